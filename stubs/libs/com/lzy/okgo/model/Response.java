// Stand-in for OkGo 3's com.lzy.okgo.model.Response: what a callback receives (HTTP code, the
// converted body, or the exception of a failed request).
package com.lzy.okgo.model;

public class Response<T> {
    private final int code;
    private final T body;
    private final Throwable exception;

    /** code is -1 when no HTTP answer arrived */
    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
