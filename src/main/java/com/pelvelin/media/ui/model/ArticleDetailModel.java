/*
 * Sends the two favourite requests for a detail screen. Each method builds a new body map, adds
 * the JSON content type and the token that UserSession holds at call time, and enqueues the call,
 * so the result reaches the callback later.
 */
package com.pelvelin.media.ui.model;

import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.contract.ArticleDetailContract;

import app.media.api.ApiService;
import app.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailModel implements ArticleDetailContract.Model {
    @Override
    public void toggleFavorite(String title, String type, String targetId, RetrofitCallback callback) {
        // HashMap accepts null values, so a null argument still puts its key into the map.
        Map<String, Object> data = new HashMap<>();
        data.put("title", title);
        data.put("type", type);
        data.put("targetId", targetId);
        RetrofitFactory.createApi(ApiService.class)
                .toggleFavorite("application/json", UserSession.getToken(), data)
                .enqueue(callback);
    }

    @Override
    public void checkFavorited(String targetId, String type, RetrofitCallback<String> callback) {
        // Unlike toggleFavorite, no title is sent; only targetId and type identify the item.
        Map<String, Object> data = new HashMap<>();
        data.put("targetId", targetId);
        data.put("type", type);
        RetrofitFactory.createApi(ApiService.class)
                .checkFavorited("application/json", UserSession.getToken(), data)
                .enqueue(callback);
    }
}
