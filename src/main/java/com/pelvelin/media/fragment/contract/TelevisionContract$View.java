package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.TelevisionBean;

import app.mvp.core.base.IView;

import java.util.List;

/**
 * View side of the television list: records, loading and refresh state.
 */
public interface TelevisionContract$View extends IView {


    void finishRefresh();

    void showLoading(boolean z);

    void showRecords(List<TelevisionBean.RecordsBean> list);

}
