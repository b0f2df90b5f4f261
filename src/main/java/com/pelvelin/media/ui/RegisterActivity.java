/*
 * Collects a phone number and a password typed twice, checks them when the next button is clicked,
 * and passes them to the presenter as a map. Results come back through onRegisterSuccess, which
 * shows a confirmation and closes the screen. They can also come through showError, which shows
 * the message, or closes the screen when the message is null.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.RegisterContract;
import com.pelvelin.media.ui.presenter.RegisterPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;
import common.lib.utils.ValidatorUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AbstractMvpActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.phone_num)
    public EditText phoneNum;
    @BindView(R.id.pwd)
    public EditText pwd;
    @BindView(R.id.pwd_again)
    public EditText pwdAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
        // Action value 2 closes the screen; other title bar actions do nothing.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleView, int action, String extra) {
                if (action == 2) {
                    ActivityUtils.finishActivity(activity, true);
                }
            }
        });

        // The next button is looked up directly instead of through a bound field.
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure, each with its own toast, in this order:
                // empty phone, bad phone format, empty password, empty repeat, then mismatch. For
                // example, the passwords "abc" and "abd" pass every emptiness check and fail only
                // at the comparison.
                if (TextUtils.isEmpty(phoneNum.getText().toString())) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                if (!ValidatorUtils.isPhoneNumber(phoneNum.getText().toString())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd.getText().toString())) {
                    ToastUtils.show("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(pwdAgain.getText().toString())) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                if (!pwd.getText().toString().equals(pwdAgain.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致，请谨慎输入");
                    return;
                }
                // The repeat field is used only for the comparison. The map carries just the keys
                // phone and password.
                Map<String, String> params = new HashMap<>();
                params.put("phone", phoneNum.getText().toString());
                params.put("password", pwd.getText().toString());
                presenter.register(params);
            }
        });

    }


    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void showError(Object tag, String error) {
        // A null error closes the screen without a toast, while any other value, even an empty
        // string, is shown.
        if (error != null) ToastUtils.show(error);
        else ActivityUtils.finishActivity(this);
    }

    @Override
    public void onRegisterSuccess(String tips) {
        // The tips argument is not used; a fixed message is shown instead, and then the screen
        // closes.
        ToastUtils.show("注册成功，请登录");
        ActivityUtils.finishActivity(this);
    }
}
