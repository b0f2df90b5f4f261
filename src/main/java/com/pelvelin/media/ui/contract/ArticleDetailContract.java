/*
 * Favourite handling for an article. checkFavorited asks whether the target is already saved, and
 * toggleFavorite flips that state using the title, type and target id. The view gets the toggle
 * reply as text, and the share sheet receives the current state.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface ArticleDetailContract {
    interface Model extends IModel {
        /**
         * This callback is untyped, unlike checkFavorited, whose callback delivers a String.
         */
        void toggleFavorite(String title, String type, String targetId,RetrofitCallback callback);
        void checkFavorited(String targetId, String type, RetrofitCallback<String> callback);
    }

    interface View extends IView {
        /**
         * Receives the server's reply to a favourite toggle. showShareSheet opens the share sheet
         * with the current favourite state.
         */
        void onFavoriteToggled(String reply);
        void showShareSheet(boolean favorited);
    }
}
