/*
 * Sends a map of string registration fields through RegisterModel and passes the reply string or
 * the failure message to the view.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.RegisterContract;
import com.pelvelin.media.ui.model.RegisterModel;

import frame.lib.base.mvp.BasePresenter;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    @Override
    public RegisterContract.Model createModel() {
        // Builds a new RegisterModel on each call.
        return new RegisterModel();
    }

    /**
     * Nothing is sent when no view is attached. The callbacks check again, since the view may be
     * gone when the reply arrives.
     */
    public void register(Map<String, String> params) {
        if (isViewAttached()) {
            // The map is handed to the model as it is; no fields are checked or added here.
            getModel().register(params, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;
                    getView().onRegisterSuccess(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (!isViewAttached()) return;
                    // An empty string goes first and the error text second.
                    getView().showError("", errorMsg);

                }
            });
        }
    }
}
