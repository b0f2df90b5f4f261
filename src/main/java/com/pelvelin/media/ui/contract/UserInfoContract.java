/*
 * Profile contract with three model calls: load the profile, update one field by key, and upload
 * avatar files. Every model callback is untyped while showUserInfo takes a UserInfoBean, so a
 * presenter must turn the raw reply into that bean.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import okhttp3.MultipartBody;

import java.util.List;

import com.pelvelin.media.data.UserInfoBean;

import app.mvp.core.base.IView;

public interface UserInfoContract {
    interface Model extends IModel {
        /**
         * Avatar files upload separately from text-field updates, which go by key and value.
         */
        void loadUserInfo(RetrofitCallback callback);
        void updateUserInfo(String key, String value, RetrofitCallback callback);
        void uploadAvatar(List<MultipartBody.Part> files, RetrofitCallback callback);
    }

    interface View extends IView {
        void showUserInfo(UserInfoBean bean);
        void onUpdateSuccess(String msg);
        /**
         * Receives the raw upload response, which UserInfoActivity strips of brackets and quotes.
         */
        void onAvatarUploaded(String path);
    }
}
