package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface ArticleDetailContract {
    interface Model extends IModel {
        /**
         * This callback is untyped, unlike loadArticleUrl, whose callback delivers a String.
         */
        void loadArticleDetail(String id, String channelId, String userId,RetrofitCallback callback);
        void loadArticleUrl(String id, String channelId, RetrofitCallback<String> callback);
    }

    interface View extends IView {
        /**
         * Receives the article address to show. setLiked reports the current like state.
         */
        void showArticle(String url);
        void setLiked(boolean isLiked);
    }
}
