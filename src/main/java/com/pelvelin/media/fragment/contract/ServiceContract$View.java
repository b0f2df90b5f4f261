package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceSection;

import app.mvp.core.base.IView;

import java.util.List;

/**
 * Banners and services arrive through separate calls; showNoData is its own callback.
 */
public interface ServiceContract$View extends IView {


    void showBanners(List<BannerBean> list);

    void showServices(List<ServiceSection> list);

    void showNoData();

}
