/*
 * Pairs a paged actives request with the view callbacks that render it: the model returns a whole
 * ActiveBean page, while the view receives only its record list.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.ActiveBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface ActiveContract {
    /**
     * Contract for paged actives; ActiveModel sends page and status as query parameters.
     */
    interface Model extends IModel {


        void loadActives(int page, String status, RetrofitCallback<ActiveBean> retrofitCallback);
    }

    /**
     * View side of the actives list: records, loading and refresh state.
     */
    interface View extends IView {


        void showEmpty();

        /**
         * The flag tells the view whether another page may be requested.
         */
        void finishLoading(boolean hasMore);

        void showRecords(List<ActiveBean.RecordsBean> list);

    }
}
