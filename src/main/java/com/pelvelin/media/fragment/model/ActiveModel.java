package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.fragment.contract.ActiveContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class ActiveModel implements ActiveContract.Model {
    @Override
    public void loadActives(int page, String status, RetrofitCallback<ActiveBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as text, so page 2 becomes "2" under current.
        params.put("current", page + "");
        // status is put in unchanged; a null status is kept as a null value in the HashMap.
        params.put("status", status);
        RetrofitFactory.createApi(ApiService.class).getActives(params).enqueue(retrofitCallback);
    }
}
