// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: collects tag, params and cache mode,
// sends the request through OkGo's OkHttpClient and delivers the result on the main thread
// (onSuccess or onError, then onFinish). A request cancelled by OkGo.cancelTag delivers nothing.
// The cache mode is only recorded: this stand-in keeps no cache, so onCacheSuccess never comes.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);   // 空值按空串发出
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        // Only stored and never read in this stub, unlike OkGo, where FIRST_CACHE_THEN_REQUEST
        // first hands any cached body to onCacheSuccess and then still requests the network.
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** GET 把参数放进地址，POST 放进请求体 */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** 与OkGo一样先在主线程回调onStart,再用那时的OkHttpClient发出请求 */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                send(main, callback);
            }
        });
    }

    private void send(final Handler main, final Callback<T> callback) {
        final okhttp3.Request request = generateRequest().tag(tag).build();
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, call, callback, new Response<T>(-1, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliver(main, call, callback, new Response<T>(raw.code(), null, new IOException("HTTP " + raw.code())), false);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliver(main, call, callback, new Response<>(raw.code(), body, null), true);
                } catch (Throwable e) {
                    deliver(main, call, callback, new Response<T>(raw.code(), null, e), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler main, final Call call, final Callback<T> callback,
                                    final Response<T> response, final boolean success) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
