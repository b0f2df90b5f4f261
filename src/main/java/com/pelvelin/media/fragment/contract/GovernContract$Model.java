package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

public interface GovernContract$Model extends IModel {


    void loadAsks(int i, RetrofitCallback<AskBean> retrofitCallback);

    void loadGovernments(RetrofitCallback<List<GovernmentBean>> retrofitCallback);

    /**
     * Takes question id and vote type; the callback is a raw RetrofitCallback with no body type.
     */
    void voteQuestion(String str, String str2, RetrofitCallback retrofitCallback);
}
