/*
 * One password-change request paired with one success callback. The field names are set by whoever
 * builds the map, not by this contract.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.Map;

import app.mvp.core.base.IView;

public interface ChangePwdContract {
    interface Model extends IModel {
        /**
         * Password fields travel as a string map, and the callback is untyped.
         */
        void changePassword(Map<String,String> params,RetrofitCallback callback);
    }

    interface View extends IView {
        /**
         * Called after a successful password change, with the returned message.
         */
        void onChangePwdSuccess(String msg);
    }
}
