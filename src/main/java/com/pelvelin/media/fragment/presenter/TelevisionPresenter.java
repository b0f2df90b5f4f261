/*
 * Loads paged television records through TelevisionModel and relays each reply to the attached
 * view. The view first gets a has-more flag, then the records or an empty state, or index 0 on
 * failure.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.fragment.contract.TelevisionContract;
import com.pelvelin.media.fragment.model.TelevisionModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

public class TelevisionPresenter extends BasePresenter<TelevisionContract.Model, TelevisionContract.View> {

    @Override
    public TelevisionContract.Model createModel() {
        return new TelevisionModel();
    }

    public void loadTelevision(int page) {
        getModel().loadTelevisions(page, new RetrofitCallback<TelevisionBean>() {

            @Override
            public void onSuccess(TelevisionBean data) {
                if (isViewAttached()) {
                    // The flag compares the returned current page with the page count, so 3 of 4
                    // gives true and 4 of 4 gives false.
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
                // The message from the callback is passed to the view unchanged.
                if (isViewAttached())
                    getView().showError(0, msg);
            }
        });
    }

}
