/*
 * Two-step feedback submission in which images upload first and the view receives their ids as one
 * string. Those ids can then go into the body map passed to submitFeedback. Both model callbacks
 * are untyped.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import app.mvp.core.base.IView;

public interface FeedbackContract {
    interface Model extends IModel {
        /**
         * Images upload separately from the feedback body, which is then submitted as a map.
         */
        void uploadImages(List<MultipartBody.Part> images, RetrofitCallback callback);
        void submitFeedback(Map<String,Object> body, RetrofitCallback callback);
    }

    interface View extends IView {
        /**
         * imgIds arrives as a single string, not as a list.
         */
        void onImageUploaded(String imgIds);
        void onSubmitSuccess(String msg);
    }
}
