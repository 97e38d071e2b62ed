/*
 * Callbacks for a rewarded video's close, playback and download events.
 */
package com.valvira.lock.config;

/**
 * 激励视频播放回调
 */
public interface AdVideoListener {
    void onClose();

    void OnPlayComplete();

    void OnPlaying();

    void onDownload();

    void onDownloadComplete();
}
