package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.FavoritesContract;
import com.pelvelin.media.ui.model.FavoritesModel;

import e.l.a.c.a;

public class FavoritesPresenter extends a<FavoritesContract.Model, FavoritesContract.View> {

    @Override
    public FavoritesContract.Model b() {
        return new FavoritesModel();
    }

    public void loadFavorites(int page) {
        d().loadFavorites(page, new RetrofitCallback<FavoriteBean>() {
            @Override
            public void onSuccess(FavoriteBean data) {
                if (f()) {
                    // Passes true while pages remain, e.g. page 1 of 3 gives true, page 3 of 3
                    // false.
                    e().setRefreshing(data.getCurrent() < data.getPages());
                    if ((data.getRecords() != null) && (data.getRecords().size() > 0)) {
                        e().showFavorites(data.getRecords());
                    } else {
                        // Null or empty records call showLoading instead of showFavorites;
                        // failures use code 1.
                        e().showLoading();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (f()) {
                    e().showError(1, errorMsg);
                }
            }
        });
    }
}
