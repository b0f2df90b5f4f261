package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ChangePwdContract;
import com.pelvelin.media.ui.model.ChangePwdModel;

import e.l.a.c.a;

import java.util.Map;

public class ChangePwdPresenter extends a<ChangePwdContract.Model, ChangePwdContract.View> {

    @Override
    public ChangePwdContract.Model b() {
        return new ChangePwdModel();
    }

    /**
     * The params map goes to the model as is; both outcomes are passed straight to e() with no f()
     * check.
     */
    public void changePassword(Map<String, String> params) {
        d().changePassword(params, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                e().onChangePwdSuccess(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                e().showError("", errorMsg);
            }
        });
    }
}
