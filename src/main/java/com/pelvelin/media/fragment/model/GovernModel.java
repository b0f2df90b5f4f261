/*
 * Sends vote, question-list and government-list requests through an ApiService built by
 * RetrofitFactory, enqueueing each with the given callback. The vote and question calls attach
 * UserSession.getToken(), so they depend on the current session's token.
 */
package com.pelvelin.media.fragment.model;

import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.fragment.contract.GovernContract;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.net.RetrofitFactory;

import app.media.api.ApiService;
import app.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovernModel implements GovernContract.Model {
    @Override
    public void voteQuestion(String questionId, String type, RetrofitCallback retrofitCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("type", type);
        // The map goes out with "application/json" as the first argument and the current token as
        // the second.
        RetrofitFactory.createApi(ApiService.class).vote("application/json", UserSession.getToken(), params).enqueue(retrofitCallback);
    }

    @Override
    public void loadAsks(int page, RetrofitCallback<AskBean> retrofitCallback) {
        Map<String, String> params = new HashMap<>();
        // The page is sent as a decimal string, so page 3 becomes current="3".
        params.put("current", page + "");
        RetrofitFactory.createApi(ApiService.class).getAsks(UserSession.getToken(), params).enqueue(retrofitCallback);
    }

    @Override
    public void loadGovernments(RetrofitCallback<List<GovernmentBean>> retrofitCallback) {
        RetrofitFactory.createApi(ApiService.class).getGovernments().enqueue(retrofitCallback);
    }
}
