/*
 * Pairs a paged lives request with its view callbacks: the model returns the whole LiveBean page,
 * and the view takes only its records.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.LiveBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface LiveContract {
    interface Model extends IModel {


        /**
         * Loads one page of lives; LiveModel sends the page as an Integer.
         */
        void loadLives(int page, RetrofitCallback<LiveBean> retrofitCallback);
    }

    /**
     * View side of the lives list: records, loading and refresh state.
     */
    interface View extends IView {


        void showEmpty();

        /**
         * Ends the loading state; the flag decides whether the list offers another page.
         */
        void finishLoading(boolean hasMore);

        void showRecords(List<LiveBean.RecordsBean> list);

    }
}
