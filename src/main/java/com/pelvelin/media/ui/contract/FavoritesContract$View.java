package com.pelvelin.media.ui.contract;

import com.pelvelin.media.data.FavoriteBean;

import e.l.a.c.c_2;

import java.util.List;

public interface FavoritesContract$View extends c_2 {
    void showLoading();
    /**
     * Receives only the records list taken from a FavoriteBean page.
     */
    void showFavorites(List<FavoriteBean.RecordsBean> records);
    void setRefreshing(boolean refreshing);
}
