/*
 * Requests one page of television entries through an ApiService built by RetrofitFactory and
 * passes the response to the caller's callback.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.fragment.contract.TelevisionContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class TelevisionModel implements TelevisionContract.Model {
    @Override
    public void loadTelevisions(int page, RetrofitCallback<TelevisionBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        // The page number is turned into a string with page + "", so page 1 is sent as
        // current="1".
        params.put("current", page + "");
        RetrofitFactory.createApi(ApiService.class).getTelevisions(params).enqueue(retrofitCallback);
    }
}
