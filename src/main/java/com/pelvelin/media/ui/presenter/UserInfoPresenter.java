/*
 * Reads and changes the current user's profile through UserInfoModel. It loads the profile bean,
 * updates one field by key and value, and uploads an avatar as multipart parts. Each reply goes to
 * its own view callback, and every failure goes to showError with "0" or an empty string first. No
 * state is kept between calls.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.UserInfoBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.UserInfoContract;
import com.pelvelin.media.ui.model.UserInfoModel;

import frame.lib.base.mvp.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {


    @Override
    public UserInfoContract.Model createModel() {
        // Builds a new UserInfoModel on each call.
        return new UserInfoModel();
    }

    /**
     * Unlike uploadFiles, this request is sent without checking isViewAttached(). Its callbacks
     * check it when the reply arrives.
     */
    public void updateUserInfo(String key, String value) {
        // Each call sends only one key and value pair, so updating several fields takes several
        // calls.
        getModel().updateUserInfo(key, value, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!isViewAttached()) return;
                getView().onUpdateSuccess(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (!isViewAttached()) return;
                // This failure path passes an empty string first, while the other two methods pass
                // "0".
                getView().showError("", errorMsg);
            }
        });
    }

    public void uploadFiles(List<MultipartBody.Part> files) {
        if (isViewAttached()) {
            // The parts go to uploadAvatar, and the reply string reaches onAvatarUploaded
            // unchanged.
            getModel().uploadAvatar(files, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;

                    getView().onAvatarUploaded(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (!isViewAttached()) return;
                    getView().showError("0", errorMsg);

                }
            });
        }
    }

    public void loadUserInfo() {

        // Same as updateUserInfo: the attachment is checked only when the reply arrives.
        getModel().loadUserInfo(new RetrofitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (!isViewAttached()) return;

                // The bean is passed on as received, with no null check here.
                getView().showUserInfo(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (!isViewAttached()) return;
                getView().showError("0", errorMsg);
            }
        });
    }
}
