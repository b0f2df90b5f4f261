/*
 * Sends an issue report and its image uploads through IssueModel and routes each reply to the
 * view. submitIssue takes a map of fields and uploadFiles takes multipart parts, and both answer
 * with a string. Neither method keeps state, so the view decides whether images are uploaded
 * before the issue is submitted.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.IssueContract;
import com.pelvelin.media.ui.model.IssueModel;

import frame.lib.base.mvp.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public class IssuePresenter extends BasePresenter<IssueContract.Model, IssueContract.View> {

    /**
     * Skipped entirely when no view is attached. The callbacks check again, since the view may be
     * gone when the reply arrives.
     */
    public void submitIssue(Map<String, Object> params) {
        if (isViewAttached()) {
            getModel().submitIssue(params, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;
                    // The reply string is forwarded to onSubmitSuccess unchanged.
                    getView().onSubmitSuccess(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (!isViewAttached()) return;
                    // Failures in both methods pass an empty string as the first argument and the
                    // message second.
                    getView().showError("", errorMsg);

                }
            });
        }
    }

    @Override
    public IssueContract.Model createModel() {
        // Builds a new IssueModel on each call.
        return new IssueModel();
    }

    /**
     * Same pattern as submitIssue: one attachment check before the upload and one in each
     * callback.
     */
    public void uploadFiles(List<MultipartBody.Part> imageFiles) {
        if (isViewAttached()) {
            getModel().uploadImages(imageFiles, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!isViewAttached()) return;
                    // onImageUploaded receives the upload reply without any parsing.
                    getView().onImageUploaded(data);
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
