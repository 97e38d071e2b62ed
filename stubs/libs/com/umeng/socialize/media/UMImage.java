// Stands in for UMImage of Umeng share (友盟分享): an image to share, from a URL or a drawable resource.
// A plain stand-in that lets the app run.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String url;
    private int resId;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
