/*
 * Handles a password change: the user types the old password and the new one twice, and the submit
 * button's look shows whether all three fields are filled. On tap, the input is checked locally
 * before a map is handed to the presenter. After each edit, the text watchers apply one shared
 * rule across all three fields, not just the field that changed. The presenter replies through
 * showError, which shows a toast, or through onChangePwdSuccess, which clears the stored user
 * session and closes the screen.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.ChangePwdContract;
import com.pelvelin.media.ui.presenter.ChangePwdPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;
import app.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends AbstractMvpActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    /**
     * ButterKnife.bind in onCreate assigns these view fields from layout ids. They stay null
     * before that call and are set back to null by ChangePwdActivity_ViewBinding.unbind.
     */
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    @BindView(R.id.old_pwd)
    public EditText oldPwd;
    @BindView(R.id.new_pwd)
    public EditText newPwd;
    @BindView(R.id.new_pwd_again)
    public EditText newPwdAgain;
    @BindView(R.id.change)
    public TextView change;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned only from this call onward. Any earlier access to them
        // would see null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 2 closes the screen. Every other action reported by the
                // title bar is ignored.
                if (action == 2) {
                    ActivityUtils.finishActivity(activity, true);
                }
            }
        });

        // After any edit, each of the three watchers rechecks all three fields. While any field is
        // empty, the button gets the grey background and hint-coloured text. Once all fields are
        // filled, it gets the app background and white text. Only the look changes: the button
        // stays clickable, and the click listener runs its own checks.
        oldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(oldPwd.getText().toString()) || TextUtils.isEmpty(newPwd.getText().toString()) || TextUtils.isEmpty(newPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.colorHint));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Uses the same rule as the old-password watcher, so editing any field updates the button.
        newPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(oldPwd.getText().toString()) || TextUtils.isEmpty(newPwd.getText().toString()) || TextUtils.isEmpty(newPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.colorHint));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Applies the same all-fields rule for the repeated new password.
        newPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(oldPwd.getText().toString()) || TextUtils.isEmpty(newPwd.getText().toString()) || TextUtils.isEmpty(newPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.colorHint));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: an empty old password,
                // then either new field empty, then a mismatch. Example: old "a", new "b", repeat
                // "c" passes the first two checks, fails the equality check, and sends nothing.
                if (TextUtils.isEmpty(oldPwd.getText().toString())) {
                    ToastUtils.show("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd.getText().toString()) || TextUtils.isEmpty(newPwdAgain.getText().toString())) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (!newPwd.getText().toString().equals(newPwdAgain.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致，请谨慎输入");
                    return;
                }
                // Only the new and old passwords are sent, keyed newPwd and oldPwd. The repeated
                // entry is used only for the local comparison. Values are sent exactly as typed,
                // with no trimming, so spaces count.
                Map<String, String> map = new HashMap<>();
                map.put("newPwd", newPwd.getText().toString());
                map.put("oldPwd", oldPwd.getText().toString());
                presenter.changePassword(map);
            }
        });
    }

    @Override
    public ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    /**
     * This screen needs no launch extras and no startup load; it acts only on user input.
     */
    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void showError(Object tag, String msg) {
        // tag is ignored here. Every error message is shown as a toast.
        ToastUtils.show(msg);
    }

    /**
     * The stored user is cleared before the screen finishes. Unlike the title bar handler,
     * finishActivity is called here without the extra true argument.
     */
    @Override
    public void onChangePwdSuccess(String result) {
        ToastUtils.show("密码修改成功");
        UserSession.clearUser();
        ActivityUtils.finishActivity(activity);
    }
}
