package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentMultipleEntity;

import e.l.a.c.c_2;

import java.util.List;

public interface ChannelContract$View extends c_2 {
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
