/*
 * Links one id-based request to one render callback, both typed on the same ActiveDetailBean, so
 * no conversion step is needed between model and view.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.ActiveDetailBean;

import app.mvp.core.base.IView;

public interface ActiveDetailContract {
    interface Model extends IModel {
        /**
         * The detail for the given id arrives through the callback as an ActiveDetailBean.
         */
        void getActiveDetail(String id, RetrofitCallback<ActiveDetailBean> callback);
    }

    interface View extends IView {
        /**
         * Receives the ActiveDetailBean loaded by getActiveDetail for rendering.
         */
        void showActiveDetail(ActiveDetailBean bean);
    }
}
