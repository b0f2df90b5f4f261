package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.pelvelin.media.data.UserInfoBean;

import com.alibaba.fastjson.JSON;
import common.util.TimeUtils;

public class UserSession {

    //获取有效期
    public static long getExpirationDate() {
        // With no stored value, this falls back to `TimeUtils.getNowMillis()`. The later comparison in `isLoggedIn`
        // then fails unless `TimeUtils.getNowMillis()` has since decreased.
        return SPUtils.getInstance("user").getLong("expirationDate", TimeUtils.getNowMillis());
    }

    //获取token
    public static String getToken() {
        return SPUtils.getInstance("user").getString("token", "");
    }

    public static UserInfoBean getUserInfo() {
        return JSON.parseObject(SPUtils.getInstance("user").getString("userInfo"), UserInfoBean.class);
    }

    //是否已经登录
    public static boolean isLoggedIn() {
        // Logged in requires both a non-empty token and a stored expiry greater than `TimeUtils.getNowMillis()`.
        return !TextUtils.isEmpty(getToken()) && getExpirationDate() > TimeUtils.getNowMillis();
    }

    //清除用户登录信息
    public static void clearUser() {
        // Clears the whole "user" store: token, expiry and user info together.
        SPUtils.getInstance("user").clear();
    }

    //存储有效期
    public static void setExpirationDate(long expirationDate) {
        SPUtils.getInstance("user").put("expirationDate", expirationDate);
    }

    //存储token
    public static void setToken(String token) {
        SPUtils.getInstance("user").put("token", token);
    }

    public static void setUserInfo(UserInfoBean info) {
        // User info is stored as serialized text under "userInfo", which `getUserInfo` parses
        // back.
        SPUtils.getInstance("user").put("userInfo", JSON.toJSONString(info));
    }
}
