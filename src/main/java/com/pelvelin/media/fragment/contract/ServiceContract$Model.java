package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

public interface ServiceContract$Model extends IModel {


    /**
     * Takes no arguments; ServiceModel fixes the banner request parameters itself.
     */
    void loadBanners(RetrofitCallback<List<BannerBean>> retrofitCallback);

    void loadServices(RetrofitCallback<List<ServiceBean>> retrofitCallback);
}
