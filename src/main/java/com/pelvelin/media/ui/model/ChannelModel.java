/*
 * Issues the three channel-screen requests: paged content, the channel list for a type, and the
 * banners for a channel. Each method builds its call and enqueues it, so results reach the
 * callback later. None of them sends a session token or content type.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.ChannelContract;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelModel implements ChannelContract.Model {

    @Override
    public void loadContent(int page, String channelId, RetrofitCallback<ContentBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The page number is sent as a string under the key current, so page 2 becomes "2".
        params.put("current", "" + page);
        params.put("channelId", channelId);
        RetrofitFactory.createApi(ApiService.class)
                .getChannelContent(params)
                .enqueue(callback);
    }

    @Override
    public void loadChannels(String typeId, RetrofitCallback<List<ChannelBean>> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getChannels(typeId)
                .enqueue(callback);
    }

    @Override
    public void loadBanners(String type, String channelId, RetrofitCallback<List<BannerBean>> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getBanners(type, channelId)
                .enqueue(callback);
    }
}
