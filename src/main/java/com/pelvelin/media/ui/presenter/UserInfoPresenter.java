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
        return new UserInfoModel();
    }

    /**
     * Unlike uploadFiles, neither this request nor its callbacks check isViewAttached(). getView()
     * is called directly when the reply arrives.
     */
    public void updateUserInfo(String key, String value) {
        getModel().updateUserInfo(key, value, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onUpdateSuccess(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                getView().showError("", errorMsg);
            }
        });
    }

    public void uploadFiles(List<MultipartBody.Part> files) {
        if (isViewAttached()) {
            getModel().uploadAvatar(files, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {

                    getView().onAvatarUploaded(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Avatar and profile-load failures pass the string "0" as the code, while
                    // updateUserInfo passes an empty string.
                    getView().showError("0", errorMsg);

                }
            });
        }
    }

    public void loadUserInfo() {

        // Same as updateUserInfo: there is no attachment check before or after the request.
        getModel().loadUserInfo(new RetrofitCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {

                getView().showUserInfo(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                getView().showError("0", errorMsg);
            }
        });
    }
}
