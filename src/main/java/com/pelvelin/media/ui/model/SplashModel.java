/*
 * Fetches splash data with no parameters or token; the enqueued call delivers a SplashBean or a
 * failure to callback.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.SplashContract;

import app.media.api.ApiService;

public class SplashModel implements SplashContract.Model {
    @Override
    public void loadSplash(RetrofitCallback<SplashBean> callback) {
        RetrofitFactory.createApi(ApiService.class).getSplash().enqueue(callback);
    }
}
