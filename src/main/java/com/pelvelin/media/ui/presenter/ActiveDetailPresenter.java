/*
 * Loads one active detail by id and sends the outcome to the view. A success goes to
 * showActiveDetail, and a failure goes to showError with code 0. createModel supplies the
 * ActiveDetailModel that getModel returns.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ActiveDetailContract;
import com.pelvelin.media.ui.model.ActiveDetailModel;

import frame.lib.base.mvp.BasePresenter;

public class ActiveDetailPresenter extends BasePresenter<ActiveDetailContract.Model, ActiveDetailContract.View> {

    @Override
    public ActiveDetailContract.Model createModel() {
        return new ActiveDetailModel();
    }

    /**
     * The result reaches the view only if isViewAttached() is true when the response arrives, not when the
     * request was sent.
     */
    public void loadDetail(String id) {
        // No view check runs before sending, so the request goes out even when no view is
        // attached.
        getModel().getActiveDetail(id, new RetrofitCallback<ActiveDetailBean>() {
            @Override
            public void onSuccess(ActiveDetailBean data) {
                if (isViewAttached()) {
                    getView().showActiveDetail(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError(0, errorMsg);
                }
            }
        });
    }
}
