/*
 * Requests one page of live entries through an ApiService built by RetrofitFactory and delivers
 * the result to the caller's callback.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.fragment.contract.LiveContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class LiveModel implements LiveContract.Model {
    @Override
    public void loadLives(int page, RetrofitCallback<LiveBean> retrofitCallback) {
        Map<String, Object> params = new HashMap<>();
        // Here current is put as an Integer object, not as a string, because this map holds Object
        // values.
        params.put("current", page);
        RetrofitFactory.createApi(ApiService.class).getLives(params).enqueue(retrofitCallback);
    }
}
