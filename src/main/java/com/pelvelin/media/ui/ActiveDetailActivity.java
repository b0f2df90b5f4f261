/*
 * Loads one activity record by gameId and shows its thumbnail, time span, view and join counts and
 * HTML description, with a Gloading holder around llContent switching between loading, failed and
 * success states. initParams must run before initView and doBusiness, which read title and gameId.
 * showActiveDetail and showError are this screen's ActiveDetailContract callbacks that fill or
 * fail the screen. The join button opens ArticleDetailActivity behind a login guard.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import app.launcher.ActivityLauncher;
import app.login.guard.LoginGuard;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.billy.android.loading.Gloading;
import com.bumptech.glide.Glide;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.ui.contract.ActiveDetailContract;
import com.pelvelin.media.ui.presenter.ActiveDetailPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;
import common.nav.core.route.Navigator;

/**
 * 详情
 */
public class ActiveDetailActivity extends AbstractMvpActivity<ActiveDetailPresenter> implements ActiveDetailContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.iv_thumbnail)
    public AppCompatImageView ivThumbnail;
    @BindView(R.id.web_content)
    public WebView webContent;
    @BindView(R.id.btn_state)
    public SuperButton btnState;
    @BindView(R.id.stv_time)
    public SuperTextView stvTime;
    @BindView(R.id.ll_content)
    public NestedScrollView llContent;
    @BindView(R.id.stv_browse)
    public SuperTextView stvBrowse;
    @BindView(R.id.stv_join)
    public SuperTextView stvJoin;

    public String gameId;
    public String title;

    @Override
    public void initParams(@Nullable Bundle args) {
        // The launch bundle is required; a missing id or title key leaves that field null.
        gameId = args.getString("id");
        title = args.getString("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    public ActiveDetailPresenter createPresenter() {
        return new ActiveDetailPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener((v, action, extra) -> {
            //* 左边按钮
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });

        // Created only once and attached to llContent. doBusiness and the callbacks rely on initView
        // having set it.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(llContent);
        }

        setOnClickListeners(btnState);
    }


    /***
     *
     *
     * 交互
     */


    @Override
    public void onThomasClick(@NonNull View v) {

        if (v == btnState) {

            final Bundle arguments = new Bundle();
            arguments.putString("title", "活动详情");
            // Type 9 tells ArticleDetailActivity to append a slash and the signed-in user's id to
            // url. For gameId 42 and user id 7, the path ends in /game/info/42/7. Type 9 also
            // keeps that screen's share button hidden.
            arguments.putString("type", "9");
            arguments.putString("url", "http://api.example/game/info/" + gameId);

            // 需登录后才打开活动页
            // The launcher is added to the chain before the guard.
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(arguments, ArticleDetailActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();


        }

    }

    /***
     *
     *
     * 请求
     */

    @Override
    public void doBusiness() {
        // Runs after initView, so loadHolder is already set.
        loadHolder.showLoading();
        // gameId is the one read in initParams; the outcome arrives later through showActiveDetail
        // or showError.
        presenter.loadDetail(gameId);
    }


    /***
     *
     *
     * 回调
     */

    @Override
    public void showError(Object tag, String text) {
        // The text is attached before the failed state is shown so the failure view can display
        // it.
        loadHolder.withData(text);
        loadHolder.showLoadFailed();
    }

    @Override
    public void showActiveDetail(ActiveDetailBean data) {
        loadHolder.showLoadSuccess();

        // The thumbnail is fetched by its id from the file endpoint, and default_photo is passed
        // to both error and placeholder.
        Glide.with(activity)
                .load("http://api.example/file/sys/accessory/open?id=" + data.getThumbnail())
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .centerCrop()
                .into(ivThumbnail);

        // Builds "<startTime> <dayStartTime> 至 <endTime> <dayEndTime>" from the values as
        // returned, so a null part appears as the text null.
        stvTime.setCenterString(data.getStartTime() + " " + data.getDayStartTime() + " 至 " + data.getEndTime() + " " + data.getDayEndTime());
        // Appending an empty string turns the numeric counts into text for setLeftString.
        stvBrowse.setLeftString(data.getViewCount()+"");
        stvJoin.setLeftString(data.getJoinCount()+"");
        webContent.loadData(data.getDescription(), "text/html","utf-8");


        // The button is made visible only here, once details have arrived.
        btnState.setVisibility(View.VISIBLE);

        // Status 1 disables the button and labels it 已结束; any other status enables it as 参加活动.
        // getStatus() must be non-null for this check.
        if (data.getStatus().equals("1")) {
            btnState.setClickable(false);
            btnState.setEnabled(false);
            btnState.setText("已结束");
        } else {
            btnState.setClickable(true);
            btnState.setEnabled(true);
            btnState.setText("参加活动");
        }



    }

}
