package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

public interface FeedbackContract$View extends c_2 {
    /**
     * imgIds arrives as a single string, not as a list.
     */
    void onImageUploaded(String imgIds);
    void onSubmitSuccess(String msg);
}
