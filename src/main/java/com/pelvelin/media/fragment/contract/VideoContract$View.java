package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.VideoBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface VideoContract$View extends IView {


    void finishRefresh();

    void showLoading(boolean z);

    /**
     * Takes an int state and a string; the presenter decides their meaning.
     */
    void showVideoState(int i, String str);

    void showRecords(List<VideoBean.RecordsBean> records);

}
