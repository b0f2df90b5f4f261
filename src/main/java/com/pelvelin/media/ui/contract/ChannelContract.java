/*
 * Contract for a channel screen that mirrors ContentContract: banners, child channels and paged
 * content load separately. The model returns ContentBean pages, but the view takes
 * ContentMultipleEntity items, so a presenter must convert each page before calling showContent.
 */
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
         * Channels are fetched per parent channel. Banners need both an id and the channel type.
         */
        void loadChannels(String parentId, RetrofitCallback<List<ChannelBean>> callback);
        /**
         * Banners take the type first and the channel id second; swapping the two strings still
         * compiles.
         */
        void loadBanners(String type, String channelId, RetrofitCallback<List<BannerBean>> callback);
        /**
         * Content is loaded one page at a time for a single channel.
         */
        void loadContent(int page, String channelId, RetrofitCallback<ContentBean> callback);
    }

    interface View extends IView {
        /**
         * Banners, channels and content are delivered separately; an empty section is hidden with
         * its show...Empty call, and finishLoading reports the end of loading.
         */
        void showBanners(List<BannerBean> beanList);
        void showChannels(List<ChannelBean> channels);
        void showContentEmpty();
        void showChannelsEmpty();
        void showContent(List<ContentMultipleEntity> content);
        void showBannersEmpty();
        /**
         * Only content is paged, so this flag concerns content alone, not banners or channels.
         */
        void finishLoading(boolean hasMore);
    }
}
