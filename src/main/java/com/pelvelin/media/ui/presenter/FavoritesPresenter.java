/*
 * Loads one page of favourites and reports it to the view. finishLoading first learns whether more
 * pages follow. The records then go to showFavorites, or to showEmpty when there are none. Replies
 * that arrive with no view attached are dropped.
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.FavoritesContract;
import com.pelvelin.media.ui.model.FavoritesModel;

import frame.lib.base.mvp.BasePresenter;

public class FavoritesPresenter extends BasePresenter<FavoritesContract.Model, FavoritesContract.View> {

    @Override
    public FavoritesContract.Model createModel() {
        return new FavoritesModel();
    }

    public void loadFavorites(int page) {
        getModel().loadFavorites(page, new RetrofitCallback<FavoriteBean>() {
            @Override
            public void onSuccess(FavoriteBean data) {
                if (isViewAttached()) {
                    // Example: current 1 with pages 4 passes true; current 4 of 4 passes false, so
                    // the last page reports no more to load.
                    getView().finishLoading(data.getCurrent() < data.getPages());
                    if ((data.getRecords() != null) && (data.getRecords().size() > 0)) {
                        getView().showFavorites(data.getRecords());
                    } else {
                        // Null or empty records call showEmpty instead of showFavorites;
                        // failures use code 1.
                        getView().showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    getView().showError(1, errorMsg);
                }
            }
        });
    }
}
