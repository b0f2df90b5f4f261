package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentMultipleEntity;

import app.mvp.core.base.IView;

import java.util.List;

/**
 * Content screen callbacks: banners, channels, paged contents, plus loading, error and load-more
 * state.
 */
public interface ContentContract$View extends IView {

    void showBanners(List<BannerBean> list);

    void showChannels(List<ChannelBean> list);

    void showContents(List<ContentMultipleEntity> list);

    void showLoading(boolean z);

    void showNetworkError();

    void finishRefresh();

    void hideLoadMore();

}
