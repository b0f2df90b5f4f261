package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface GovernContract$View extends IView {


    void finishRefresh();

    void showGovernments(List<GovernmentBean> list);

    void showLoading(boolean z);

    /**
     * Shows a text message apart from the records list and refresh state.
     */
    void showMessage(String str);

    void showRecords(List<AskBean.RecordsBean> list);

}
