/*
 * Requests one page of the user's favourites with the JSON content type and the current
 * UserSession token; the result reaches callback asynchronously.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.FavoritesContract;

import app.media.api.ApiService;
import app.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class FavoritesModel implements FavoritesContract.Model {
    @Override
    public void loadFavorites(int page, RetrofitCallback<FavoriteBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The page is sent as a string, so 3 goes out as "3".
        params.put("current", "" + page);
        RetrofitFactory.createApi(ApiService.class)
                .getFavorites("application/json", UserSession.getToken(), params)
                .enqueue(callback);
    }
}
