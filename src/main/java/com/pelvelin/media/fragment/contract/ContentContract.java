/*
 * Contract for the content screen, which loads three independent pieces: banners for a channel,
 * child channels of a parent, and paged content. The model hands back raw beans, while the view
 * takes ContentMultipleEntity items. A presenter must therefore convert each ContentBean page
 * before calling showContents.
 */
package com.pelvelin.media.fragment.contract;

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

public interface ContentContract {
    interface Model extends IModel {


        /**
         * Banners need both a type and a channel id, unlike channels, which need only the parent
         * id.
         */
        void loadBanners(String type, String channelId, RetrofitCallback<List<BannerBean>> retrofitCallback);

        void loadChannels(String parentId, RetrofitCallback<List<ChannelBean>> retrofitCallback);

        /**
         * The second argument is a channel id, or "1000"/"1001", which ContentModel turns into
         * recommend and hot flags.
         */
        void loadContents(int page, String channelId, RetrofitCallback<ContentBean> retrofitCallback);
    }

    /**
     * Content screen callbacks: banners, channels, paged contents, plus loading, error and load-more
     * state.
     */
    interface View extends IView {

        void showBanners(List<BannerBean> list);

        void showChannels(List<ChannelBean> list);

        void showContents(List<ContentMultipleEntity> list);

        /**
         * Ends the refresh or load-more state; the flag says whether another content page exists.
         */
        void finishLoading(boolean hasMore);

        void showBannersEmpty();

        void showContentsEmpty();

        void showChannelsEmpty();

    }
}
