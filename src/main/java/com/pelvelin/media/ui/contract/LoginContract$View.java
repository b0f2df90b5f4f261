package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.LoginBean;

import e.l.a.c.c_2;

public interface LoginContract$View extends c_2 {
    /**
     * Receives the LoginBean produced by a successful login call.
     */
    void onLoginSuccess(LoginBean success);
}
