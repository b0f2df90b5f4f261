/*
 * Screen that only supplies a layout and a presenter; every lifecycle hook is empty, so nothing is
 * bound, loaded or shown beyond the layout.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.ForgetPwdContract;
import com.pelvelin.media.ui.presenter.ForgetPwdPresenter;

public class ForgetPwdActivity extends AbstractMvpActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {

    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    /**
     * Errors from the presenter are ignored, so a failed request leaves the screen unchanged.
     */
    @Override
    public void showError(Object tag, String message) {

    }
}
