/*
 * One registration request paired with one success callback. The contract fixes no field names, so
 * the map's keys are chosen by whoever builds it.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.Map;

import app.mvp.core.base.IView;

public interface RegisterContract {
    interface Model extends IModel {
        /**
         * Registration fields travel as a string map, and the callback is untyped.
         */
        void register(Map<String, String> params, RetrofitCallback callback);
    }

    interface View extends IView {
        /**
         * Success delivers a token string rather than a user object.
         */
        void onRegisterSuccess(String token);
    }
}
