/*
 * Drives the feedback screen's two server calls: uploading image parts and submitting a map of
 * form fields. Each call goes through the model from createModel(). Its callback passes the reply
 * string to the view, or passes the error text to showError. The two calls share no state here, so
 * the order of uploading and submitting is left to the view.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.FeedbackContract;
import com.pelvelin.media.ui.model.FeedbackModel;

import frame.lib.base.mvp.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {

    @Override
    public FeedbackContract.Model createModel() {
        // Builds a new FeedbackModel on each call, with nothing passed in.
        return new FeedbackModel();
    }


    /**
     * Does nothing if no view is attached. The callbacks check again, since the view may be gone
     * when the upload answers.
     */
    public void uploadFiles(List<MultipartBody.Part> files) {
        if (isViewAttached()) {
            getModel().uploadImages(files, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;

                    // The upload reply string goes to the view unchanged; its contents are not
                    // parsed here.
                    getView().onImageUploaded(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (!isViewAttached()) return;
                    // The failure message is passed with an empty string as the first argument.
                    getView().showError("", errorMsg);


                }
            });
        }
    }

    public void submitFeedback(Map<String, Object> params) {
        if (isViewAttached()) {
            getModel().submitFeedback(params, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;
                    getView().onSubmitSuccess(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (!isViewAttached()) return;
                    getView().showError("", errorMsg);

                }
            });
        }
    }
}
