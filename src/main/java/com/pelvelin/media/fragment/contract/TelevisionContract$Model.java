package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

public interface TelevisionContract$Model extends IModel {


    /**
     * Loads one page of televisions; the page is sent as current.
     */
    void loadTelevisions(int i, RetrofitCallback<TelevisionBean> retrofitCallback);
}
