package com.valvira.ryjy.activities;

/**
 * 网页广告(ad_type 5): 与WebViewAcitvity相同的extras和页面, ButterKnife沿父类找到其绑定
 */
public class WebView2Acitvity extends WebViewAcitvity {
}
