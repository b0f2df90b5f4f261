package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import java.util.List;

public interface ContentContract$Model extends IModel {


    void loadBanners(String str, String str2, RetrofitCallback<List<BannerBean>> retrofitCallback);

    void loadChannels(String str, RetrofitCallback<List<ChannelBean>> retrofitCallback);

    /**
     * The second argument is a channel id, or "1000"/"1001", which ContentModel turns into
     * recommend and hot flags.
     */
    void loadContents(int i, String str, RetrofitCallback<ContentBean> retrofitCallback);
}
