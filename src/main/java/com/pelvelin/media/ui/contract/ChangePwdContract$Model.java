package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import java.util.Map;

public interface ChangePwdContract$Model extends b {
    /**
     * Password fields travel as a string map, and the callback is untyped.
     */
    void changePassword(Map<String,String> params,RetrofitCallback callback);
}
