package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

public interface ChangePwdContract$View extends c_2 {
    /**
     * Called after a successful password change, with the returned message.
     */
    void onChangePwdSuccess(String msg);
}
