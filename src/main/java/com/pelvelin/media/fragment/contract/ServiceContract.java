/*
 * Contract for the service hall, where banners and services load through two separate calls. The
 * model returns ServiceBean groups, but the view takes a flat ServiceSection list of header and
 * entry rows. A presenter must turn the groups into those rows before calling showServices.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceSection;

import app.mvp.core.base.IView;

import java.util.List;

public interface ServiceContract {
    interface Model extends IModel {


        /**
         * Takes no arguments; ServiceModel fixes the banner request parameters itself.
         */
        void loadBanners(RetrofitCallback<List<BannerBean>> retrofitCallback);

        void loadServices(RetrofitCallback<List<ServiceBean>> retrofitCallback);
    }

    /**
     * Banners and services arrive through separate calls; showNoData is its own callback.
     */
    interface View extends IView {


        void showBanners(List<BannerBean> list);

        void showServices(List<ServiceSection> list);

        void showNoData();

    }
}
