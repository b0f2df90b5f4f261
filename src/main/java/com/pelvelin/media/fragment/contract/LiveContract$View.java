package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.LiveBean;

import app.mvp.core.base.IView;

import java.util.List;

/**
 * View side of the lives list: records, loading and refresh state.
 */
public interface LiveContract$View extends IView {


    void finishRefresh();

    void showLoading(boolean z);

    void showRecords(List<LiveBean.RecordsBean> list);

}
