/*
 * Fetches the service list and a banner list through an ApiService built by RetrofitFactory, and
 * each result goes straight to the given callback.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceBean;
import com.pelvelin.media.fragment.contract.ServiceContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.List;

public class ServiceModel implements ServiceContract.Model {
    @Override
    public void loadServices(RetrofitCallback<List<ServiceBean>> retrofitCallback) {
        RetrofitFactory.createApi(ApiService.class).getServices().enqueue(retrofitCallback);
    }

    @Override
    public void loadBanners(RetrofitCallback<List<BannerBean>> retrofitCallback) {
        // Banners here use fixed arguments, type "5" and an empty channel id, while ContentModel
        // takes both from its caller.
        RetrofitFactory.createApi(ApiService.class).getBanners("5", "").enqueue(retrofitCallback);
    }
}
