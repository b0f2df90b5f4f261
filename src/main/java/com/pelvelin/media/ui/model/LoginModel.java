/*
 * Sends the username and password to the login call with no session token; the LoginBean, or a
 * failure, reaches callback when the enqueued call finishes.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.LoginContract;

import app.media.api.ApiService;

public class LoginModel implements LoginContract.Model {

    @Override
    public void login(String username, String password, RetrofitCallback<LoginBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .login(username, password).enqueue(callback);
    }
}
