/*
 * Builds request parameters for paged content, channel lists and banners, then hands each call to
 * an ApiService made by RetrofitFactory with the caller's callback enqueued. No state is kept
 * between calls, and results reach the caller only through the callback.
 */
package com.pelvelin.media.fragment.model;

import android.text.TextUtils;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.fragment.contract.ContentContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentModel implements ContentContract.Model {
    @Override
    public void loadContents(int page, String channelId, RetrofitCallback<ContentBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", page + "");
        // Channel id "1000" asks for recommended items and "1001" for hot items instead of
        // filtering by channelId; for example, page 2 with "1001" sends current=2 and hot=1, with
        // no channelId key.
        if (TextUtils.equals(channelId, "1000")) {
            params.put("recommend", "1");
        } else if (TextUtils.equals(channelId, "1001")) {
            params.put("hot", "1");
        } else {
            params.put("channelId", channelId);
        }
        RetrofitFactory.createApi(ApiService.class).getContents(params).enqueue(retrofitCallback);
    }

    @Override
    public void loadChannels(String parentId, RetrofitCallback<List<ChannelBean>> retrofitCallback) {
        // A parent id of "1000" is replaced with "1001" before the request goes out; any other id
        // is passed through unchanged.
        if (TextUtils.equals(parentId, "1000")) {
            parentId = "1001";
        }
        RetrofitFactory.createApi(ApiService.class).getChannels(parentId).enqueue(retrofitCallback);
    }

    @Override
    public void loadBanners(String type, String channelId, RetrofitCallback<List<BannerBean>> retrofitCallback) {
        RetrofitFactory.createApi(ApiService.class).getBanners(type, channelId).enqueue(retrofitCallback);
    }
}
