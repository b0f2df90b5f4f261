package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import java.util.List;

public interface GovernmentContract$Model extends b {
    /**
     * Loads the whole government list in one call, with no paging parameter.
     */
    void loadGovernments(RetrofitCallback<List<GovernmentBean>> callback);
}
