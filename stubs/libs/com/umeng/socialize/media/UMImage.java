// Stands in for UMImage of Umeng share (友盟分享): an image to share, from a URL or a drawable resource.
// A plain stand-in that lets the app run: no platform app is opened, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
