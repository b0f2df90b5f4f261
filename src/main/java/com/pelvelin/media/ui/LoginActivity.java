/*
 * Runs the login screen. Two text watchers keep the login button's look in step with whether both
 * fields hold text. A click on that button checks the input and then hands the phone and password
 * to the presenter. The presenter answers through onLoginSuccess or showError. onLoginSuccess
 * stores the token, expiration date and principal in UserSession, closes this screen and calls
 * navigate(). showError shows the message. Both callbacks close the progress dialog that was
 * opened before the request.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.ui.contract.LoginContract;
import com.pelvelin.media.ui.presenter.LoginPresenter;
import com.lorrovik.core.ToastUtils;

import app.util.LoadingHelper;
import app.util.UserSession;
import common.lib.utils.ActivityUtils;
import common.lib.utils.ColorUtils;
import common.lib.utils.DrawableUtils;
import common.lib.utils.StatusBarUtils;
import common.lib.utils.ValidatorUtils;
import common.nav.core.route.Navigator;

/**
 * Login screen. The presenter runs the login request and reports back through onLoginSuccess or
 * showError.
 */
public class LoginActivity extends AbstractMvpActivity<LoginPresenter> implements LoginContract.View {


    /**
     * These fields are assigned by LoginActivity_ViewBinding from the layout ids and set back to
     * null by its unbind.
     */
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_pwd)
    public EditText editPwd;
    @BindView(R.id.forget)
    public TextView forget;
    @BindView(R.id.login)
    public TextView login;
    @BindView(R.id.register)
    public LinearLayout register;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
        StatusBarUtils.setLightStatusBar(activity, true);

        // Both watchers run the same check, so the button reflects both fields whichever one is
        // edited. For example, clearing the password while a phone number is entered turns the
        // button grey again.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the background and text colour change here. The button stays clickable, so
                // onThomasClick has to repeat the empty checks.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || TextUtils.isEmpty(editPwd.getText().toString())) {
                    login.setBackground(DrawableUtils.getDrawable(R.drawable.bg_grey_four));
                    login.setTextColor(ColorUtils.getColor(R.color.colorHint));
                } else {
                    login.setBackground(DrawableUtils.getDrawable(R.drawable.bg_app_four));
                    login.setTextColor(ColorUtils.getColor(android.R.color.white));
                }
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test as the phone watcher: grey when either field is empty, app colours
                // when both hold text.
                if (TextUtils.isEmpty(editPhone.getText().toString()) || TextUtils.isEmpty(editPwd.getText().toString())) {
                    login.setBackground(DrawableUtils.getDrawable(R.drawable.bg_grey_four));
                    login.setTextColor(ColorUtils.getColor(R.color.colorHint));
                } else {
                    login.setBackground(DrawableUtils.getDrawable(R.drawable.bg_app_four));
                    login.setTextColor(ColorUtils.getColor(android.R.color.white));
                }
            }
        });
        // The register row has its own listener and opens RegisterActivity without touching the
        // typed values.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });

        // The login button is registered with the base class here, and its clicks are handled in
        // onThomasClick by comparing the view with login.
        setOnClickListeners(login);
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void doBusiness() {


    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The session is written before this screen finishes and navigate() runs, so anything
        // reached from there already sees the stored token and user info.
        LoadingHelper.dismissProgress();
        UserSession.setToken(bean.getToken());
        UserSession.setExpirationDate(bean.getExpirationDate());
        UserSession.setUserInfo(bean.getPrincipal());
        ActivityUtils.finishActivity(activity, true);
        Navigator.getInstance().navigate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onThomasClick(@NonNull View v) {
        super.onThomasClick(v);
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // phone, invalid phone format, then empty password. The request is sent only when all
        // three pass.
        if (v == login) {
            if (TextUtils.isEmpty(editPhone.getText().toString())) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            if (!ValidatorUtils.isPhoneNumber(editPhone.getText().toString())) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(editPwd.getText().toString())) {
                ToastUtils.show("请输入密码");
                return;
            }
            // This progress is closed in onLoginSuccess or showError. Any new exit from the login
            // flow must close it too.
            LoadingHelper.showProgress("登录中...");
            // The text is read again at send time, so the request carries exactly what passed the
            // checks above.
            presenter.login(editPhone.getText().toString(), editPwd.getText().toString());
        }
    }

    @Override
    public void showError(Object tag, String error) {
        // Closes the progress opened before presenter.login, then shows the error text as given.
        // The tag argument is not used here.
        LoadingHelper.dismissProgress();
        ToastUtils.show(error);
    }
}
