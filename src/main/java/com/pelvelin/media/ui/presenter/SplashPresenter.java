/*
 * Loads the launch screen data through SplashModel and shows it, or the error, on the view.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.SplashContract;
import com.pelvelin.media.ui.model.SplashModel;

import frame.lib.base.mvp.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {


    @Override
    public SplashContract.Model createModel() {
        return new SplashModel();
    }

    /**
     * 加载启动页数据
     */
    public void loadSplash() {

        // The request goes out with no attachment check first. The callbacks make that check, so a
        // reply that arrives after the view is gone is dropped.
        getModel().loadSplash(new RetrofitCallback<SplashBean>() {
            @Override
            public void onSuccess(SplashBean data) {
                if (isViewAttached()) {
                    getView().showSplash(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    // Errors carry 0 as the first argument.
                    getView().showError(0, errorMsg);
                }
            }
        });
    }
}
