/*
 * Handles the favourite state of an article screen. toggleFavorite sends the change, then passes
 * the server's string reply to onFavoriteToggled or the error to showError. checkFavorited asks
 * whether the item is favourited. While a view is attached, it ends with showShareSheet after both
 * a success and a failure, so the sheet opens even when the check fails. Each callback returns
 * early if no view is attached.
 */
package com.pelvelin.media.ui.presenter;

import android.text.TextUtils;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ArticleDetailContract;
import com.pelvelin.media.ui.model.ArticleDetailModel;

import frame.lib.base.mvp.BasePresenter;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailContract.Model, ArticleDetailContract.View> {

    @Override
    public ArticleDetailContract.Model createModel() {
        return new ArticleDetailModel();
    }

    public void toggleFavorite(String title, String type, String targetId) {
        // isViewAttached() is checked before sending, and again by each callback before calling
        // getView().
        if (!isViewAttached()) return;
        getModel().toggleFavorite(title, type, targetId, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!isViewAttached()) return;
                getView().onFavoriteToggled(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (!isViewAttached()) return;
                getView().showError("", errorMsg);
            }
        });
    }

    public void checkFavorited(String targetId, String type) {
        // Unlike toggleFavorite, no view check runs before sending; only the callbacks check.
        getModel().checkFavorited(targetId, type, new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // A non-empty response counts as favourited; null or empty does not.
                    getView().showShareSheet(!TextUtils.isEmpty(data));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (!isViewAttached()) return;
                // A failed check shows not favourited rather than an error.
                getView().showShareSheet(false);
            }
        });
    }
}
