/*
 * One-shot login contract in which credentials go in as two strings. The same LoginBean type flows
 * from the model callback to onLoginSuccess, so no conversion is needed between them.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.LoginBean;

import app.mvp.core.base.IView;

public interface LoginContract {
    interface Model extends IModel {
        /**
         * Account and password are passed as separate strings, and a LoginBean comes back through the
         * callback.
         */
        void login(String account, String password, RetrofitCallback<LoginBean> callback);
    }

    interface View extends IView {
        /**
         * Receives the LoginBean produced by a successful login call.
         */
        void onLoginSuccess(LoginBean loginBean);
    }
}
