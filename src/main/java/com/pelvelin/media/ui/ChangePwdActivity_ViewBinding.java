/*
 * Connects a ChangePwdActivity to its views: the constructor looks up the five view fields by id
 * under a root view and assigns them, and unbind clears them. Each lookup is required, so a
 * missing or wrongly typed view makes construction fail instead of leaving a field null. The
 * binding keeps the activity in target until unbind, which can succeed only once.
 */
package com.pelvelin.media.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public ChangePwdActivity target;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
        this.target = target;

        // The quoted field names serve only as labels in the failure message when a lookup fails.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", EditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
        target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'newPwdAgain'", EditText.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is set to null, so after unbind the activity no longer holds references
        // to its views.
        target.titleBar = null;
        target.oldPwd = null;
        target.newPwd = null;
        target.newPwdAgain = null;
        target.change = null;
    }
}
