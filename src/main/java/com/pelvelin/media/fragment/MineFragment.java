/*
 * Shows the signed-in user's nickname, signature and avatar from UserSession, or a logged-out
 * prompt. Taps on the profile header and the six menu rows are routed to their activities.
 * refreshUserInfo runs on the first lazy load and again on every resume, so profile changes made
 * in other screens appear on return. Most routes go through the Navigator behind a LoginGuard;
 * settings and about open directly.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.pelvelin.media.ui.AboutActivity;
import com.pelvelin.media.ui.FavoritesActivity;
import com.pelvelin.media.ui.FeedbackActivity;
import com.pelvelin.media.ui.MessageListActivity;
import com.pelvelin.media.ui.SettingActivity;
import com.pelvelin.media.ui.UserInfoActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.ui.base.BaseLazyFragment;
import app.login.guard.LoginGuard;
import app.launcher.ActivityLauncher;
import app.util.UserSession;

import com.bumptech.glide.Glide;
import common.lib.utils.ActivityUtils;
import common.nav.core.route.Navigator;

/**
 * Uses no presenter; all shown data comes from UserSession.
 */
public class MineFragment extends BaseLazyFragment {

    @BindView(R.id.login)
    public RelativeLayout login;
    @BindView(R.id.stv_user_info)
    public SuperTextView stvUserInfo;
    @BindView(R.id.stv_message)
    public SuperTextView stvMessage;
    @BindView(R.id.stv_favorites)
    public SuperTextView stvFavorites;
    @BindView(R.id.stv_settings)
    public SuperTextView stvSettings;
    @BindView(R.id.stv_about)
    public SuperTextView stvAbout;
    @BindView(R.id.stv_feedback)
    public SuperTextView stvFeedback;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    public AppCompatImageView ivUserHead;
    @BindView(R.id.tv_nickname)
    public AppCompatTextView tvNickname;
    @BindView(R.id.tv_signature)
    public AppCompatTextView tvSignature;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setBackgroundResource(R.drawable.bg_title);

        // The avatar, signature and login area all lead to the user-info route in onThomasClick.
        setOnClickListeners(ivUserHead, tvSignature, login);
        // The six menu rows are made clickable and enabled; onThomasClick tells them apart by
        // reference.
        setClickListenersAndEnable(
                stvUserInfo,
                stvMessage,
                stvFavorites,
                stvSettings,
                stvAbout,
                stvFeedback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        // Each field falls back to fixed text when the stored value is empty or null, since
        // TextUtils.isEmpty treats both as empty.
        if (UserSession.isLoggedIn()) {
            tvNickname.setText(TextUtils.isEmpty(UserSession.getUserInfo().getNickname()) ? "暂无昵称" : UserSession.getUserInfo().getNickname());
            tvSignature.setText(TextUtils.isEmpty(UserSession.getUserInfo().getSignature()) ? "暂无签名" : UserSession.getUserInfo().getSignature());
            // The avatar address is a fixed prefix followed by the user's avatar id; the image is
            // circle-cropped, with the default avatar shown while loading and on failure.
            Glide.with(activity)
                    .load("http://media.example/file/sys/accessory/open?id=" + UserSession.getUserInfo().getAvatar())
                    .circleCrop()
                    .error(R.mipmap.avatar_default)
                    .placeholder(R.mipmap.avatar_default)
                    .into(ivUserHead);
        } else {
            // When logged out, fixed prompt texts replace the profile, and the head image reuses
            // the same Glide chain with the default avatar as placeholder and error image.
            tvNickname.setText("未登录");
            tvSignature.setText("登录内容更丰富");
            Glide.with(activity)
                    .load("")
                    .circleCrop()
                    .error(R.mipmap.avatar_default)
                    .placeholder(R.mipmap.avatar_default)
                    .into(ivUserHead);
        }
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {

    }


    @Override
    public void onThomasClick(@NonNull View v) {
        // Four different views share the user-info route, which needs a login.
        if (v == login || v == stvUserInfo || v == tvSignature || v == ivUserHead) {        // 个人信息
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(UserInfoActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
        } else if (v == stvMessage) {   // 消息通知
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(MessageListActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
        } else if (v == stvFavorites) {   // 我的收藏
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(FavoritesActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
        } else if (v == stvSettings) {   // 设置中心
            // Settings and about open directly, without the login guard.
            ActivityUtils.startActivity(SettingActivity.class);
        } else if (v == stvAbout) {   // 关于应用
            ActivityUtils.startActivity(AboutActivity.class);
        } else if (v == stvFeedback) {   // 意见反馈
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(FeedbackActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
        }
    }


    @Override
    public void doBusiness() {
        super.doBusiness();
        // Fills the header on the first lazy load as well as on each resume.
        refreshUserInfo();
    }
}
