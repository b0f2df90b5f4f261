package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

public interface RegisterContract$View extends c_2 {
    /**
     * Success delivers a token string rather than a user object.
     */
    void onRegisterSuccess(String token);
}
