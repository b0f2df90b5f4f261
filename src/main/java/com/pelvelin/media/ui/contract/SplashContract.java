/*
 * Single splash request with no inputs, where the same SplashBean type runs from the model
 * callback to showSplash. Its fields may be null, since SplashBean sets no defaults.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.SplashBean;

import app.mvp.core.base.IView;

public interface SplashContract {
    interface Model extends IModel {
        /**
         * Takes no arguments. The SplashBean result arrives through the callback.
         */
        void loadSplash(RetrofitCallback<SplashBean> callback);
    }

    interface View extends IView {
        /**
         * Receives the SplashBean loaded by loadSplash.
         */
        void showSplash(SplashBean result);
    }
}
