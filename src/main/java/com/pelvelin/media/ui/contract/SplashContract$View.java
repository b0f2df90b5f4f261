package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.SplashBean;

import e.l.a.c.c_2;

public interface SplashContract$View extends c_2 {
    /**
     * Receives the SplashBean loaded by loadSplash.
     */
    void showSplash(SplashBean result);
}
