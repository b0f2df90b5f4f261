package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

/**
 * Contract for paged actives; ActiveModel sends page and status as query parameters.
 */
public interface ActiveContract$Model extends IModel {


    void loadActives(int i, String str, RetrofitCallback<ActiveBean> retrofitCallback);
}
