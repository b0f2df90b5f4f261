package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import java.util.Map;

public interface RegisterContract$Model extends b {
    /**
     * Registration fields travel as a string map, and the callback is untyped.
     */
    void register(Map<String, String> params, RetrofitCallback callback);
}
