package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.LoginBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

public interface LoginContract$Model extends b {
    /**
     * Account and password are passed as separate strings, and a LoginBean comes back through the
     * callback.
     */
    void login(String account, String password, RetrofitCallback<LoginBean> callback);
}
