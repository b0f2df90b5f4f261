/*
 * Loads paged video lists and, separately, a String result for a single video id, both through an
 * ApiService built by RetrofitFactory with the caller's callback enqueued.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.fragment.contract.VideoContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class VideoModel implements VideoContract.Model {
    @Override
    public void loadVideos(int page, RetrofitCallback<VideoBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        // The page is sent as a string, so page 4 becomes current="4".
        params.put("current", page + "");
        RetrofitFactory.createApi(ApiService.class).getVideos(params).enqueue(retrofitCallback);
    }

    @Override
    public void loadVideoUrl(String id, RetrofitCallback<String> retrofitCallback) {
        // The id is passed as is, and the result is typed as a plain String rather than a bean.
        RetrofitFactory.createApi(ApiService.class).getVideoUrl(id).enqueue(retrofitCallback);
    }
}
