// Stands in for SHARE_MEDIA of Umeng share (友盟分享): the platforms a share can go to.
// A plain stand-in that lets the app run: the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
