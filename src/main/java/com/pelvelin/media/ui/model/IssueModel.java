/*
 * Uploads issue images and submits an issue. uploadImages sends the multipart parts with no token.
 * submitIssue sends the data map with the JSON content type and the UserSession token. Both
 * enqueue their call and report through callback, and neither waits for the other.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.IssueContract;

import app.media.api.ApiService;
import app.util.UserSession;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public class IssueModel implements IssueContract.Model {

    @Override
    public void uploadImages(List<MultipartBody.Part> parts, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .uploadImages(parts).enqueue(callback);
    }

    @Override
    public void submitIssue(Map<String, Object> data, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .submitIssue("application/json", UserSession.getToken(), data)
                .enqueue(callback);
    }
}
