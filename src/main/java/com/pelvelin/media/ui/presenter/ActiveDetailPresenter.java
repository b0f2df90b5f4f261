package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ActiveDetailContract;
import com.pelvelin.media.ui.model.ActiveDetailModel;

import e.l.a.c.a;

public class ActiveDetailPresenter extends a<ActiveDetailContract.Model, ActiveDetailContract.View> {

    @Override
    public ActiveDetailContract.Model b() {
        return new ActiveDetailModel();
    }

    /**
     * The result reaches the view only if f() is true when the response arrives, not when the
     * request was sent.
     */
    public void loadDetail(String id) {
        d().getActiveDetail(id, new RetrofitCallback<ActiveDetailBean>() {
            @Override
            public void onSuccess(ActiveDetailBean data) {
                if (f()) {
                    e().showActiveDetail(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (f()) {
                    // Failures go to showError with code 0.
                    e().showError(0, errorMsg);
                }
            }
        });
    }
}
