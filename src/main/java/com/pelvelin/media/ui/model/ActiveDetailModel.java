package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.ActiveDetailContract;

import app.media.api.ApiService;

/**
 * Fetches the detail for id with no session token; the result reaches callback through enqueue().
 */
public class ActiveDetailModel implements ActiveDetailContract.Model {
    @Override
    public void getActiveDetail(String id, RetrofitCallback<ActiveDetailBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getActiveDetail(id).enqueue(callback);
    }
}
