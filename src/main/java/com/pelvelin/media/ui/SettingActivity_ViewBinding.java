/*
 * Binds SettingActivity's title bar, five SuperTextView rows and logout SuperButton from a view
 * tree. unbind sets all seven back to null and may run only once.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view's class differs. btnLogout must be a
        // SuperButton, while the five rows are SuperTextView.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", SuperTextView.class);
        target.btnChangePwd = Utils.findRequiredViewAsType(source, R.id.btn_change_pwd, "field 'btnChangePwd'", SuperTextView.class);
        target.btnDeleteUser = Utils.findRequiredViewAsType(source, R.id.btn_delete_user, "field 'btnDeleteUser'", SuperTextView.class);
        target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_agreement, "field 'btnAgreement'", SuperTextView.class);
        target.btnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.btn_privacy_policy, "field 'btnPrivacyPolicy'", SuperTextView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", SuperButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, SettingActivity holds no references to the views bound by the constructor.
        target.titleBar = null;
        target.btnClear = null;
        target.btnChangePwd = null;
        target.btnDeleteUser = null;
        target.btnAgreement = null;
        target.btnPrivacyPolicy = null;
        target.btnLogout = null;
    }
}
