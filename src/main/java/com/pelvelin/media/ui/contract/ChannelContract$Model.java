package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import java.util.List;

public interface ChannelContract$Model extends b {
    /**
     * Channels are fetched per channelType. Banners need both an id and the channel type.
     */
    void loadChannels(String channelType, RetrofitCallback<List<ChannelBean>> callback);
    void loadBanners(String id, String channelType, RetrofitCallback<List<BannerBean>> callback);
    /**
     * Content is loaded one page at a time for a single channel.
     */
    void loadContent(int page, String channel, RetrofitCallback<ContentBean> callback);
}
