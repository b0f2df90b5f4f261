package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

import g.b0;

import java.util.List;
import java.util.Map;

public interface FeedbackContract$Model extends b {
    /**
     * Images upload separately from the feedback body, which is then submitted as a map.
     */
    void uploadImages(List<b0.c_2> images, RetrofitCallback callback);
    void submitFeedback(Map<String,Object> body, RetrofitCallback callback);
}
