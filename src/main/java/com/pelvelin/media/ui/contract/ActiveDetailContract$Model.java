package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.ActiveDetailBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

public interface ActiveDetailContract$Model extends b {
    /**
     * The detail for the given id arrives through the callback as an ActiveDetailBean.
     */
    void getActiveDetail(String id, RetrofitCallback<ActiveDetailBean> callback);
}
