package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.GovernmentBean;

import e.l.a.c.c_2;

import java.util.List;

public interface GovernmentContract$View extends c_2 {
    /**
     * Receives the full list produced by loadGovernments.
     */
    void showGovernments(List<GovernmentBean> bankBeans);

    void showLoading();
}
