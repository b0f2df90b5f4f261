package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentMultipleEntity;

import app.mvp.core.base.IView;

import java.util.List;

public interface ChannelContract {
    interface Model extends IModel {
        /**
         * Channels are fetched per channelType. Banners need both an id and the channel type.
         */
        void loadChannels(String channelType, RetrofitCallback<List<ChannelBean>> callback);
        void loadBanners(String type, String channelId, RetrofitCallback<List<BannerBean>> callback);
        /**
         * Content is loaded one page at a time for a single channel.
         */
        void loadContent(int page, String channel, RetrofitCallback<ContentBean> callback);
    }

    interface View extends IView {
        /**
         * Banners, channels and content are delivered separately. onLoadComplete and setRefreshing
         * report the end of loading.
         */
        void showBanners(List<BannerBean> beanList);
        void showChannels(List<ChannelBean> channels);
        void showLoading();
        void hideLoading();
        void showContent(List<ContentMultipleEntity> content);
        void onLoadComplete();
        void setRefreshing(boolean refreshing);
    }
}
