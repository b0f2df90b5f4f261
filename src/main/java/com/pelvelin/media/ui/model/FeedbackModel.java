/*
 * Uploads feedback images and submits feedback. The upload sends the multipart parts with no
 * token. The submission carries the caller's data map with the JSON content type and the
 * UserSession token. Both calls are enqueued and report through their callback. The model does not
 * chain them, so the caller sets any order.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.FeedbackContract;

import app.media.api.ApiService;
import app.util.UserSession;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public void uploadImages(List<MultipartBody.Part> parts, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .uploadImages(parts)
                .enqueue(callback);
    }

    @Override
    public void submitFeedback(Map<String, Object> data, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .submitFeedback("application/json", UserSession.getToken(), data)
                .enqueue(callback);
    }
}
