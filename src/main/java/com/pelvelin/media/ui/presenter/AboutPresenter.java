/*
 * Presenter for the about screen. It only supplies an AboutModel through createModel and issues no
 * requests.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.ui.contract.AboutContract;
import com.pelvelin.media.ui.model.AboutModel;

import frame.lib.base.mvp.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {

    @Override
    public AboutContract.Model createModel() {
        return new AboutModel();
    }
}
