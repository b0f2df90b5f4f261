package com.pelvelin.media.ui.presenter;

import android.text.TextUtils;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ArticleDetailContract;
import com.pelvelin.media.ui.model.ArticleDetailModel;

import e.l.a.c.a;

public class ArticleDetailPresenter extends a<ArticleDetailContract.Model, ArticleDetailContract.View> {

    @Override
    public ArticleDetailContract.Model b() {
        return new ArticleDetailModel();
    }

    public void submitArticle(String title, String type, String targetId) {
        // f() is checked once before sending; neither callback checks it again before calling e().
        if (!f()) return;
        d().loadArticleDetail(title, type, targetId, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                e().showArticle(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                e().showError("", errorMsg);
            }
        });
    }

    public void checkFavorited(String targetId, String type) {
        d().loadArticleUrl(targetId, type, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (f()) {
                    // A non-empty response counts as liked; null or empty does not.
                    e().setLiked(!TextUtils.isEmpty(data));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed check shows not liked rather than an error.
                e().setLiked(false);
            }
        });
    }
}
