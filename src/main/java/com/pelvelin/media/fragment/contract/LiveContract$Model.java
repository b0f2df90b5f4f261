package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

public interface LiveContract$Model extends IModel {


    /**
     * Loads one page of lives; LiveModel sends the page as an Integer.
     */
    void loadLives(int i, RetrofitCallback<LiveBean> retrofitCallback);
}
