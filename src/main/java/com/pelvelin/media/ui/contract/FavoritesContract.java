/*
 * Paged favourites contract: the model returns the whole FavoriteBean page, and the view takes
 * only its records. showEmpty and finishLoading cover the empty and paging states.
 */
package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.FavoriteBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface FavoritesContract {
    interface Model extends IModel {
        /**
         * Favorites load one page at a time, and the whole FavoriteBean reaches the callback.
         */
        void loadFavorites(int page, RetrofitCallback<FavoriteBean> callback);
    }

    interface View extends IView {
        void showEmpty();
        /**
         * Receives only the records list taken from a FavoriteBean page.
         */
        void showFavorites(List<FavoriteBean.RecordsBean> records);
        /**
         * The flag decides whether another page of favourites may be requested.
         */
        void finishLoading(boolean hasMore);
    }
}
