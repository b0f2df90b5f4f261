package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.ActiveBean;

import app.mvp.core.base.IView;

import java.util.List;

/**
 * View side of the actives list: records, loading and refresh state.
 */
public interface ActiveContract$View extends IView {


    void finishRefresh();

    void showLoading(boolean z);

    void showRecords(List<ActiveBean.RecordsBean> list);

}
