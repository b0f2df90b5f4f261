/*
 * Loads paged live records through LiveModel and relays the reply to the attached view: a has-more
 * flag, then the records or an empty state. Failures go to showError with index 0.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.fragment.contract.LiveContract;
import com.pelvelin.media.fragment.model.LiveModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

public class LivePresenter extends BasePresenter<LiveContract.Model, LiveContract.View> {

    @Override
    public LiveContract.Model createModel() {
        return new LiveModel();
    }

    public void loadLive(int page) {
        getModel().loadLives(page, new RetrofitCallback<LiveBean>() {

            @Override
            public void onSuccess(LiveBean data) {
                // A reply that arrives after the view detaches is ignored.
                if (isViewAttached()) {
                    // A current page below the page count means another page can be fetched, so 1
                    // of 2 gives true and 2 of 2 gives false.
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
