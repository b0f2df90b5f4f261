/*
 * Fetches the list of governments through GovernmentModel and hands the view the list, an empty
 * state or an error. The request is sent whether or not a view is attached, and the attachment is
 * checked only in the callbacks.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.GovernmentContract;
import com.pelvelin.media.ui.model.GovernmentModel;

import frame.lib.base.mvp.BasePresenter;

import java.util.List;

/**
 * Government module bridge to load data view
 *
 */

public class GovernmentPresenter extends BasePresenter<GovernmentContract.Model, GovernmentContract.View> {

    @Override
    public GovernmentContract.Model createModel() {
        return new GovernmentModel();
    }

    public void loadGovernments() {
        getModel().loadGovernments(new RetrofitCallback<List<GovernmentBean>>() {
            @Override
            public void onSuccess(List<GovernmentBean> data) {
                if (isViewAttached()) {
                    // A null list and a list of size zero both lead to showEmpty(), while a list
                    // of three beans goes to showGovernments.
                    if (data != null && data.size() > 0) {
                        getView().showGovernments(data);
                    } else {
                        getView().showEmpty();
                    }

                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    // Errors from this request carry 0 as the first argument.
                    getView().showError(0, errorMsg);
                }
            }
        });
    }
}
