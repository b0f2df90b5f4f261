/*
 * Drives a government screen through GovernModel: a list of government bodies, a paged list of
 * questions, and voting on a question. Each call hands the model an anonymous RetrofitCallback,
 * and its results reach the view only while the view is attached. Failures are told apart by
 * index: 0 for the bodies list, 1 for the question page and 2 for a vote.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.fragment.contract.GovernContract;
import com.pelvelin.media.fragment.model.GovernModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

import java.util.List;

public class GovernPresenter extends BasePresenter<GovernContract.Model, GovernContract.View> {

    @Override
    public GovernContract.Model createModel() {
        return new GovernModel();
    }

    public void loadGovernments() {
        getModel().loadGovernments(new RetrofitCallback<List<GovernmentBean>>() {

            @Override
            public void onSuccess(List<GovernmentBean> data) {
                if (isViewAttached()) {
                    if (data != null && data.size() > 0) {
                        getView().showGovernments(data);
                    } else {
                        // A null or empty list of bodies goes to showError with index 0 and a
                        // fixed message, not to an empty-state method. The view therefore receives
                        // it the same way as a failed load of the bodies.
                        getView().showError(0, "暂无机构部门");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(0, msg);
            }
        });
    }

    public void loadAsk(int page) {
        getModel().loadAsks(page, new RetrofitCallback<AskBean>() {

            @Override
            public void onSuccess(AskBean data) {
                if (isViewAttached()) {
                    // True while pages remain, so page 4 of 6 gives true.
                    getView().finishLoading(data.getCurrent() < data.getPages());

                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        getView().showRecords(data.getRecords());
                    } else {
                        // Also reached when a page past the last one comes back with no records.
                        getView().showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(1, msg);
            }
        });
    }

    /**
     * Sends the vote type for the question through the model's voteQuestion. The server's reply
     * string is handed to the view as is, and failures use index 2.
     */
    public void voteQuestion(String questionId, String voteType) {
        getModel().voteQuestion(questionId, voteType, new RetrofitCallback<String>() {

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().onVoteSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(2, msg);
            }
        });
    }

}
