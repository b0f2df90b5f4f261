/*
 * Requests one page of active records for a status through the ActiveModel that createModel
 * supplies. The reply goes to the view only while it is attached: first a has-more flag, then the
 * records or an empty state, or showError with index 0 on failure.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.fragment.contract.ActiveContract;
import com.pelvelin.media.fragment.model.ActiveModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

public class ActivePresenter extends BasePresenter<ActiveContract.Model, ActiveContract.View> {

    @Override
    public ActiveContract.Model createModel() {
        return new ActiveModel();
    }

    public void loadActivePage(int page, String status) {
        getModel().loadActives(page, status, new RetrofitCallback<ActiveBean>() {

            @Override
            public void onSuccess(ActiveBean data) {
                if (isViewAttached()) {
                    // The flag is true while the returned current page is below the page count.
                    // For example, page 2 of 5 gives true and page 5 of 5 gives false.
                    getView().finishLoading(data.getCurrent() < data.getPages());

                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        getView().showRecords(data.getRecords());
                    } else {
                        getView().showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(0, msg);
            }
        });
    }

}
