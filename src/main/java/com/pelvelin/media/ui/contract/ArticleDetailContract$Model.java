package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

public interface ArticleDetailContract$Model extends b {
    /**
     * This callback is untyped, unlike loadArticleUrl, whose callback delivers a String.
     */
    void loadArticleDetail(String id, String channelId, String userId,RetrofitCallback callback);
    void loadArticleUrl(String id, String channelId, RetrofitCallback<String> callback);
}
