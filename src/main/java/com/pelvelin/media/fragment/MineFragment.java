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

import e.d.a.b;
import e.l.b.a;
import e.m.a.b.c_2;

/**
 * Profile screen that reads the logged-in user from UserSession. It has no presenter.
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
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setBackgroundResource(R.drawable.bg_title);

        // The header views are registered with the plain listener and the list rows with the
        // debouncing one.
        applyClickListener(ivUserHead, tvSignature, login);
        applyDebouncingClickListener(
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
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Re-reads the session on every resume, so profile changes made on other screens show when the
     * user returns.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder
            // text.
            tvNickname.setText(TextUtils.isEmpty(UserSession.getUserInfo().getNickname()) ? "暂无昵称" : UserSession.getUserInfo().getNickname());
            tvSignature.setText(TextUtils.isEmpty(UserSession.getUserInfo().getSignature()) ? "暂无签名" : UserSession.getUserInfo().getSignature());
            b.v(activity)
                    .s("http://media.example/file/sys/accessory/open?id=" + UserSession.getUserInfo().getAvatar())
                    .d()
                    .i(R.mipmap.avatar_default)
                    .X(R.mipmap.avatar_default)
                    .w0(ivUserHead);
        } else {
            // The logged-out state resets both texts and loads the avatar with the same
            // placeholder resources.
            tvNickname.setText("未登录");
            tvSignature.setText("登录内容更丰富");
            b.v(activity)
                    .s("")
                    .d()
                    .i(R.mipmap.avatar_default)
                    .X(R.mipmap.avatar_default)
                    .w0(ivUserHead);
        }
    }

    @Override
    public void onLazyInit(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onThomasClick(@NonNull View v) {
        // The login row, user-info row, signature and avatar all open UserInfoActivity. Settings
        // and About open directly. Every other entry adds a LoginGuard to the chain.
        if (v == login || v == stvUserInfo || v == tvSignature || v == ivUserHead) {        // 个人信息
            c_2 callChain = c_2.e();
            callChain.a(new ActivityLauncher(UserInfoActivity.class));
            callChain.b(new LoginGuard());
            callChain.d();
        } else if (v == stvMessage) {   // 消息通知
            c_2 callChain = c_2.e();
            callChain.a(new ActivityLauncher(MessageListActivity.class));
            callChain.b(new LoginGuard());
            callChain.d();
        } else if (v == stvFavorites) {   // 我的收藏
            c_2 callChain = c_2.e();
            callChain.a(new ActivityLauncher(FavoritesActivity.class));
            callChain.b(new LoginGuard());
            callChain.d();
        } else if (v == stvSettings) {   // 设置中心
            a.m(SettingActivity.class);
        } else if (v == stvAbout) {   // 关于应用
            a.m(AboutActivity.class);
        } else if (v == stvFeedback) {   // 意见反馈
            c_2 callChain = c_2.e();
            callChain.a(new ActivityLauncher(FeedbackActivity.class));
            callChain.b(new LoginGuard());
            callChain.d();
        }
    }


    /**
     * An external refresh also re-reads the session so the header matches the current login state.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        refreshUserInfo();
    }
}
