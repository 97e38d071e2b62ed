// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode: the one mode the app sets.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 替身只记下这个模式，不做缓存：照常请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
