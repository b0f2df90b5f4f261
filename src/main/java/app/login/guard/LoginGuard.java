/*
 * Gates access on login state: check passes only if UserSession has a non-empty token whose
 * expiration value is later than TimeUtils.getNowMillis(). onFailed toasts a login prompt and
 * opens LoginActivity.
 */
package app.login.guard;

import android.text.TextUtils;

import com.pelvelin.media.ui.LoginActivity;
import com.lorrovik.core.ToastUtils;

import app.util.UserSession;
import common.lib.utils.ActivityUtils;
import common.util.TimeUtils;
import interceptor.Interceptor;

/**
 * 登录守卫
 */
public class LoginGuard implements Interceptor {

    @Override
    public boolean check() {
        return !TextUtils.isEmpty(UserSession.getToken())&&UserSession.getExpirationDate() > TimeUtils.getNowMillis();

    }

    @Override
    public void onFailed() {
        ToastUtils.show("请先登录！");
        ActivityUtils.startActivity( LoginActivity.class);
    }
}
