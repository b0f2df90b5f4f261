package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.net.RetrofitCallback;

import e.l.a.c.b;

public interface FavoritesContract$Model extends b {
    /**
     * Favorites load one page at a time, and the whole FavoriteBean reaches the callback.
     */
    void loadFavorites(int page, RetrofitCallback<FavoriteBean> callback);
}
