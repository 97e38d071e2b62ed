// Stand-in for OkGo 3's com.lzy.okgo.model.Progress: a snapshot of a download's progress.
package com.lzy.okgo.model;

public class Progress {
    public long totalSize;   // -1 when the server gives no length
    public long currentSize;
    public float fraction;   // 0..1

    public Progress(long totalSize, long currentSize) {
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
