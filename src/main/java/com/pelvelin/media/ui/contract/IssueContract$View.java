package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

public interface IssueContract$View extends c_2 {
    /**
     * imgIds arrives as a single string, not as a list.
     */
    void onImageUploaded(String imgIds);
    void onSubmitSuccess(String msg);
}
