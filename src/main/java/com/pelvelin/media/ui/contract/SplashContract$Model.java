package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.SplashBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

public interface SplashContract$Model extends b {
    /**
     * Takes no arguments. The SplashBean result arrives through the callback.
     */
    void loadSplash(RetrofitCallback<SplashBean> callback);
}
