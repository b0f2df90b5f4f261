/*
 * Passes the caller's form map to the register call unchanged, with no session token, and enqueues
 * it so the outcome arrives through callback.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.RegisterContract;

import app.media.api.ApiService;

import java.util.Map;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public void register(Map<String, String> formData, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .register(formData).enqueue(callback);
    }
}
