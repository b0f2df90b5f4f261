/*
 * Handles profile requests: uploading an avatar, changing one profile field, and loading the
 * profile. Each method builds a call and enqueues it, and the result arrives through callback. The
 * two profile calls carry the JSON content type and the current UserSession token. The avatar
 * upload uses the shared uploadImages call without a token.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.UserInfoContract;

import app.media.api.ApiService;
import app.util.UserSession;

import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public void uploadAvatar(List<MultipartBody.Part> parts, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .uploadImages(parts)
                .enqueue(callback);
    }

    @Override
    public void updateUserInfo(String key, String value, RetrofitCallback callback) {
        // Each call updates one field: the body is a one-entry map from key to value.
        Map<String, String> data = new HashMap<>();
        data.put(key, value);
        RetrofitFactory.createApi(ApiService.class)
                .updateUserInfo("application/json", UserSession.getToken(), data)
                .enqueue(callback);
    }

    @Override
    public void loadUserInfo(RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getUserInfo("application/json", UserSession.getToken())
                .enqueue(callback);
    }
}
