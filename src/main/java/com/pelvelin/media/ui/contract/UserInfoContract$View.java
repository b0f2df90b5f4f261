package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.UserInfoBean;

import e.l.a.c.c_2;

public interface UserInfoContract$View extends c_2 {
    void showUserInfo(UserInfoBean bean);
    void onUpdateSuccess(String msg);
    /**
     * Receives the raw upload response, which UserInfoActivity strips of brackets and quotes.
     */
    void onAvatarUploaded(String path);
}
