/*
 * Joins two data sets on one screen. Questions come as a paged list fetched by page number, and
 * the government list arrives in one unpaged call. A vote action on a single question sits
 * alongside them, and the view receives question records rather than the AskBean page.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface GovernContract {
    interface Model extends IModel {


        void loadAsks(int page, RetrofitCallback<AskBean> retrofitCallback);

        void loadGovernments(RetrofitCallback<List<GovernmentBean>> retrofitCallback);

        /**
         * Takes question id and vote type; the callback is a raw RetrofitCallback with no body type.
         */
        void voteQuestion(String questionId, String type, RetrofitCallback retrofitCallback);
    }

    interface View extends IView {


        void showEmpty();

        void showGovernments(List<GovernmentBean> list);

        /**
         * Applies to the paged questions only; the government list has no more-pages state.
         */
        void finishLoading(boolean hasMore);

        /**
         * Shows a text message apart from the records list and refresh state.
         */
        void onVoteSuccess(String reply);

        void showRecords(List<AskBean.RecordsBean> list);

    }
}
