/*
 * Forwards a password change to ChangePwdModel and reports back. The server's string reply goes to
 * onChangePwdSuccess, and a failure message goes to showError with an empty first argument.
 * Nothing is validated here, so the params map must already hold what the request needs.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ChangePwdContract;
import com.pelvelin.media.ui.model.ChangePwdModel;

import frame.lib.base.mvp.BasePresenter;

import java.util.Map;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.Model, ChangePwdContract.View> {

    @Override
    public ChangePwdContract.Model createModel() {
        return new ChangePwdModel();
    }

    /**
     * The params map goes to the model as is; both outcomes are passed to getView() while
     * isViewAttached() holds.
     */
    public void changePassword(Map<String, String> params) {
        // The request is sent even when no view is attached; only the reply is dropped in that
        // case.
        getModel().changePassword(params, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!isViewAttached()) return;
                getView().onChangePwdSuccess(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (!isViewAttached()) return;
                getView().showError("", errorMsg);
            }
        });
    }
}
