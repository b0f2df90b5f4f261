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
     * Skipped entirely when no view is attached. The callbacks call getView() unchecked, so the
     * view must still be attached when the reply arrives.
     */
    public void submitIssue(Map<String, Object> params) {
        if (isViewAttached()) {
            getModel().submitIssue(params, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    getView().onSubmitSuccess(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    getView().showError("", errorMsg);

                }
            });
        }
    }

    @Override
    public IssueContract.Model createModel() {
        return new IssueModel();
    }

    /**
     * Same pattern as submitIssue: one attachment check before the upload and none in the
     * callbacks.
     */
    public void uploadFiles(List<MultipartBody.Part> imageFiles) {
        if (isViewAttached()) {
            getModel().uploadImages(imageFiles, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    getView().onImageUploaded(data);
                }

                @Override
                public void onFailed(String errorMsg) {
                    getView().showError("", errorMsg);

                }
            });
        }
    }
}
