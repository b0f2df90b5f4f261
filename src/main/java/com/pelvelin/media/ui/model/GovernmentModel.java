/*
 * Fetches the government list with no token or parameters and enqueues the call, so the list, or a
 * failure, reaches callback asynchronously.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.GovernmentContract;

import app.media.api.ApiService;

import java.util.List;

public class GovernmentModel implements GovernmentContract.Model {
    @Override
    public void loadGovernments(RetrofitCallback<List<GovernmentBean>> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getGovernments().enqueue(callback);
    }
}
