// Stands in for UMWeb of Umeng share (友盟分享): a web link to share, with title, thumbnail and description.
// A plain stand-in that lets the app run: no platform app is opened, so the link and its texts are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
