/*
 * Settings screen that clears caches, opens the change-password, agreement and privacy pages, and
 * logs out. Clicks on all six buttons go to onThomasClick, which picks the action by comparing the
 * clicked view. The logout button is shown only when UserSession reports a logged-in user at the
 * time initView runs.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractActivity;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.login.guard.LoginGuard;
import app.launcher.ActivityLauncher;
import app.util.DialogUtils;
import app.util.LoadingHelper;
import app.util.UserSession;
import common.lib.utils.ActivityUtils;
import common.lib.utils.DiskCacheUtils;
import common.lib.utils.ImageCacheUtils;
import common.lib.utils.ThreadUtils;
import common.lib.utils.WebCacheUtils;
import common.nav.core.route.Navigator;

public class SettingActivity extends AbstractActivity {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.btn_clear)
    public SuperTextView btnClear;
    @BindView(R.id.btn_change_pwd)
    public SuperTextView btnChangePwd;
    @BindView(R.id.btn_delete_user)
    public SuperTextView btnDeleteUser;
    @BindView(R.id.btn_agreement)
    public SuperTextView btnAgreement;
    @BindView(R.id.btn_privacy_policy)
    public SuperTextView btnPrivacyPolicy;
    @BindView(R.id.btn_logout)
    public SuperButton btnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
        // Action value 2 from the title bar finishes the screen.
        titleBar.setListener((titleView, action, extra) -> {
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
        // Visibility is set once here and is not checked again if the login state changes while
        // the screen is open.
        if (UserSession.isLoggedIn()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }
        setOnClickListeners(btnLogout, btnClear, btnChangePwd, btnDeleteUser, btnAgreement, btnPrivacyPolicy);
    }


    @Override
    public void doBusiness() {

    }

    /**
     * Shows progress, then runs a task posted with a 2000 ms delay. That task clears the disk,
     * image and web caches, then closes the progress and shows a confirmation.
     */
    public final void clearCache() {
        LoadingHelper.showProgress("清理中...");
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The three caches are cleared one after another inside the delayed task, and the
                // progress is closed only after all three calls return.
                DiskCacheUtils.clearCache();
                ImageCacheUtils.clearCache();
                WebCacheUtils.clearCache();
                LoadingHelper.dismissProgress();
                ToastUtils.show("清理完成");
            }
        }, 2000);

    }

    @Override
    public void onThomasClick(@NonNull View v) {
        // Each branch returns after its action, so exactly one branch handles a given click.
        if (v == btnClear) {
            clearCache();
            return;
        }
        if (v == btnChangePwd) {
            // Open the change-password page behind the login guard
            // Change password opens through the navigator with a LoginGuard attached to that
            // navigation.
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(ChangePwdActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
            return;
        }
        if (v == btnAgreement) {
            Bundle bundle = new Bundle();
            // UserAgreementActivity serves both documents, and only the type value differs: 1
            // here, 0 for the privacy policy below.
            bundle.putInt("type",1);
            ActivityUtils.startActivity(bundle,UserAgreementActivity.class);
            return;
        }
        if (v == btnPrivacyPolicy) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",0);
            ActivityUtils.startActivity(bundle,UserAgreementActivity.class);
            return;
        }
        if (v == btnDeleteUser) {
            ToastUtils.show("注销用户");
            return;
        }
        if (v == btnLogout) {
            // The first listener only closes the dialog. The second closes it, clears the stored
            // user and finishes this screen.
            DialogUtils.showConfirmDialog("提示", "确认退出登录?",
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The user is cleared before the screen finishes, so the session is
                        // already empty when it closes.
                        UserSession.clearUser();
                        ActivityUtils.finishActivity(activity);
                    }
            );
        }
    }
}
