/*
 * Pairs a paged television request with its view callbacks. The model returns a TelevisionBean
 * page and the view takes only its records, which are Serializable so one can travel in a Bundle.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.TelevisionBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface TelevisionContract {
    interface Model extends IModel {


        /**
         * Loads one page of televisions; the page is sent as current.
         */
        void loadTelevisions(int page, RetrofitCallback<TelevisionBean> retrofitCallback);
    }

    /**
     * View side of the television list: records, loading and refresh state.
     */
    interface View extends IView {


        void showEmpty();

        /**
         * The flag decides whether loading another page stays possible.
         */
        void finishLoading(boolean hasMore);

        void showRecords(List<TelevisionBean.RecordsBean> list);

    }
}
