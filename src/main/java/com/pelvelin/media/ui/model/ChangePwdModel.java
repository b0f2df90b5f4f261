/*
 * Sends a password change request. The caller's params map goes through unchanged, with the JSON
 * content type and the current UserSession token, and the result reaches callback asynchronously.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.ChangePwdContract;

import app.media.api.ApiService;
import app.util.UserSession;

import java.util.Map;

public class ChangePwdModel implements ChangePwdContract.Model {
    @Override
    public void changePassword(Map<String, String> params, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .changePassword("application/json", UserSession.getToken(), params)
                .enqueue(callback);
    }
}
