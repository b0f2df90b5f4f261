package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.AboutContract;
import com.pelvelin.media.ui.presenter.AboutPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;
import common.util.TimeUtils;

import java.util.Date;

/**
 * 关于我们
 */
public class AboutActivity extends AbstractMvpActivity<AboutPresenter> implements AboutContract.View {

    /**
     * Fields are public because AboutActivity_ViewBinding assigns them directly; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.iv_logo)
    public AppCompatImageView ivLogo;
    @BindView(R.id.tv_version)
    public AppCompatTextView tvVersion;
    @BindView(R.id.btn_update)
    public SuperButton btnUpdate;
    @BindView(R.id.tv_copyright)
    public AppCompatTextView tvCopyright;

    @Override
    public void initParams(@Nullable Bundle args) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        // Any action other than 2 falls through with no effect.
        titleBar.setListener((v, action, extra) -> {
            //* 左边按钮
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });

        // The label prefix is fixed; the rest of the text comes from AppUtils.getAppVersionName().
        tvVersion.setText("当前版本：" + AppUtils.getAppVersionName());
        // Formats today's date with the pattern yyyy, so only the four-digit year follows the
        // prefix.
        tvCopyright.setText("copyright @ " + TimeUtils.date2String(new Date(), "yyyy"));

        // btnUpdate is registered through the base class helper; onThomasClick has no branch for
        // it.
        setClickListenersAndEnable(btnUpdate);
    }


    /***
     *
     *
     * 交互
     */


    @Override
    public void onThomasClick(@NonNull View v) {

    }

    /***
     *
     *
     * 请求
     */


    @Override
    public void doBusiness() {

    }


    /***
     *
     *
     * 回调
     */

    @Override
    public void showError(Object tag, String text) {
    }

}
