/*
 * Sends a username and password through LoginModel and reports the LoginBean or the failure text
 * to the view.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.LoginContract;
import com.pelvelin.media.ui.model.LoginModel;

import frame.lib.base.mvp.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    @Override
    public LoginContract.Model createModel() {
        return new LoginModel();
    }

    public void login(String username, String password) {
        // No attachment check comes before the request, so it is sent even with no view attached;
        // each callback checks before it touches the view.
        getModel().login(username, password, new RetrofitCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if (isViewAttached()) {
                    getView().onLoginSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    // Failures pass an empty string as the first argument.
                    getView().showError("", errorMsg);
                }

            }
        });
    }
}
