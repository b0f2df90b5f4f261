/*
 * Binds the forgot-password contract's view to a new ForgetPwdModel and adds no requests beyond
 * createModel().
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.ui.contract.ForgetPwdContract;
import com.pelvelin.media.ui.model.ForgetPwdModel;

import frame.lib.base.mvp.BasePresenter;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {


    @Override
    public ForgetPwdContract.Model createModel() {
        return new ForgetPwdModel();
    }

}
