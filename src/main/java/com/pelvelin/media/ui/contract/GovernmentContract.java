/*
 * Unpaged government list contract: one call returns the full list. The view therefore needs no
 * finishLoading, only showGovernments for results and showEmpty otherwise.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

import com.pelvelin.media.data.GovernmentBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface GovernmentContract {
    interface Model extends IModel {
        /**
         * Loads the whole government list in one call, with no paging parameter.
         */
        void loadGovernments(RetrofitCallback<List<GovernmentBean>> callback);
    }

    interface View extends IView {
        /**
         * Receives the full list produced by loadGovernments.
         */
        void showGovernments(List<GovernmentBean> governments);

        /**
         * Has no paging counterpart, since the list never arrives in parts.
         */
        void showEmpty();
    }
}
