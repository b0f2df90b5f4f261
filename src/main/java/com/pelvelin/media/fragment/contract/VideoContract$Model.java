package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

public interface VideoContract$Model extends IModel {



    void loadVideos(int i, RetrofitCallback<VideoBean> retrofitCallback);

    /**
     * Requests by video id alone; the callback receives a plain String.
     */
    void loadVideoUrl(String videoId, RetrofitCallback<String> retrofitCallback);
}
