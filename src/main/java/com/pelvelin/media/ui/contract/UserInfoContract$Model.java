package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import g.b0;

import java.util.List;

public interface UserInfoContract$Model extends b {
    /**
     * Avatar files upload separately from text-field updates, which go by key and value.
     */
    void loadUserInfo(RetrofitCallback callback);
    void updateUserInfo(String key, String value, RetrofitCallback callback);
    void uploadAvatar(List<b0.c_2> files, RetrofitCallback callback);
}
