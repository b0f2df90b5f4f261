/*
 * Extends the JzvdStd player so that one optional listener is told each time playback starts
 * through startVideo.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器
 *
 */
public class VideoPlayer extends JzvdStd {
    /**
     * Holds one listener; a later call replaces it, and null turns the callback off.
     */
    public VideoStartListener listener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置视频监听
    public void setVideoListener(VideoStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // 视频播放回调
        if (listener != null) {
            // Called after super.startVideo() returns, so the parent's start logic has already
            // run.
            listener.onVideoStart();
        }
    }

    public interface VideoStartListener {
        void onVideoStart();
    }
}
