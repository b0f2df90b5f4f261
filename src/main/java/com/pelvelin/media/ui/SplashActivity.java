/*
 * Shows a splash image and slogan supplied by the presenter, then closes itself. doBusiness asks
 * the presenter to load the splash data. showSplash loads the image with Glide, sets the app name
 * and schedules a close after 3000 ms. showError schedules the same close without changing the
 * views. The back key is consumed, so during this time the screen leaves only through that delayed
 * close.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.ui.contract.SplashContract;
import com.pelvelin.media.ui.presenter.SplashPresenter;

import common.lib.utils.ActivityUtils;
import common.lib.utils.ThreadUtils;
import com.bumptech.glide.Glide;

public class SplashActivity extends AbstractMvpActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_splash)
    public AppCompatImageView ivSplash;
    @BindView(R.id.tv_slogan)
    public AppCompatTextView tvSlogan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
    }



    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void doBusiness() {
        presenter.loadSplash();
    }


    @Override
    public void showSplash(SplashBean splashBean) {
        // The launch image value is appended to a fixed request address as its id parameter.
        // centerCrop fills ivSplash and crops whatever overflows.
        Glide.with(activity).load("http://files.example/file/sys/accessory/open?id=" + splashBean.getLaunchImage()).centerCrop()
                .into(ivSplash);
        tvSlogan.setText(splashBean.getAppName());
        // Closing is delayed so the image and slogan stay visible for 3000 ms after they are set.
        ThreadUtils.postDelayed(()-> ActivityUtils.finishActivity(activity, false), 3000);
    }

    @Override
    public void showError(Object tag, String error) {
        // On failure the screen still closes after the same 3000 ms, with the views left as the
        // layout defines them.
        ThreadUtils.postDelayed(()-> ActivityUtils.finishActivity(activity, false), 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it cannot cut the splash short. All other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
