// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode: the one mode the app sets.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 先回调上次成功的结果（onCacheSuccess），再请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
