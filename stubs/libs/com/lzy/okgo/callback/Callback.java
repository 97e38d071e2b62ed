// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback): the hooks StringCallback and
// FileCallback share. All hooks run on the main thread; onFinish comes last.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** 有调用方覆盖它；这个替身不做缓存，所以从不回调 */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed, code " + response.code(), response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** 在 OkHttp 的线程上把应答体转换成 T */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
