package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.ActiveDetailBean;

import e.l.a.c.c_2;

public interface ActiveDetailContract$View extends c_2 {
    /**
     * Receives the ActiveDetailBean loaded by getActiveDetail for rendering.
     */
    void showActiveDetail(ActiveDetailBean bean);
}
