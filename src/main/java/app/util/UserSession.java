package app.util;

import android.text.TextUtils;

import com.pelvelin.media.data.UserInfoBean;

import com.alibaba.fastjson.JSON;
import e.l.b.j0;
import common.util.TimeUtils;

public class UserSession {

    //获取有效期
    public static long getExpirationDate() {
        // With no stored value, this falls back to `p0.e()`. The later comparison in `isLoggedIn`
        // then fails unless `p0.e()` has since decreased.
        return j0.c("user").e("expirationDate", TimeUtils.getNowMillis());
    }

    //获取token
    public static String getToken() {
        return j0.c("user").g("token", "");
    }

    public static UserInfoBean getUserInfo() {
        UserInfoBean info = JSON.parseObject(j0.c("user").f("userInfo"), UserInfoBean.class);
        return info;
    }

    //是否已经登录
    public static boolean isLoggedIn() {
        // Logged in requires both a non-empty token and a stored expiry greater than `p0.e()`.
        return !TextUtils.isEmpty(getToken()) && getExpirationDate() > TimeUtils.getNowMillis();
    }

    //清除用户登录信息
    public static void clearUser() {
        // Clears the whole "user" store: token, expiry and user info together.
        j0.c("user").a();
    }

    //存储有效期
    public static void setExpirationDate(long expirationDate) {
        j0.c("user").i("expirationDate", expirationDate);
    }

    //存储token
    public static void setToken(String token) {
        j0.c("user").k("token", token);
    }

    public static void setUserInfo(UserInfoBean info) {
        // User info is stored as serialized text under "userInfo", which `getUserInfo` parses
        // back.
        j0.c("user").k("userInfo", JSON.toJSONString(info));
    }
}
