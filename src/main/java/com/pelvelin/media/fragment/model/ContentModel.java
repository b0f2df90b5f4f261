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

/**
 * Any other id, null included, goes through unchanged as channelId or as the channel argument.
 */
public class ContentModel implements ContentContract.Model {
    @Override
    public void loadContents(int i, String str, RetrofitCallback<ContentBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("current", i + "");
        // "1000" and "1001" are never sent as channelId; they set recommend=1 or hot=1 instead,
        // alongside current.
        if (TextUtils.equals(str, "1000")) {
            params.put("recommend", "1");
        } else if (TextUtils.equals(str, "1001")) {
            params.put("hot", "1");
        } else {
            params.put("channelId", str);
        }
        RetrofitFactory.createApi(ApiService.class).getContents(params).enqueue(retrofitCallback);
    }

    @Override
    public void loadChannels(String str, RetrofitCallback<List<ChannelBean>> retrofitCallback) {
        // Channels for "1000" are requested as "1001", so both ids load the same channel list.
        if (TextUtils.equals(str, "1000")) {
            str = "1001";
        }
        RetrofitFactory.createApi(ApiService.class).getChannels(str).enqueue(retrofitCallback);
    }

    @Override
    public void loadBanners(String str, String str2, RetrofitCallback<List<BannerBean>> retrofitCallback) {
        RetrofitFactory.createApi(ApiService.class).getBanners(str, str2).enqueue(retrofitCallback);
    }
}
