/*
 * Two-step video contract: loadVideos fetches a page of records, and loadVideoUrl later fetches a
 * playable address for one id. The address arrives separately through onVideoUrlLoaded, so records
 * can be shown before any address is known.
 */
package com.pelvelin.media.fragment.contract;

import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.net.RetrofitCallback;

import app.mvp.core.base.IModel;

import com.pelvelin.media.data.VideoBean;

import app.mvp.core.base.IView;

import java.util.List;

public interface VideoContract {
    interface Model extends IModel {



        void loadVideos(int page, RetrofitCallback<VideoBean> retrofitCallback);

        /**
         * Requests by video id alone; the callback receives a plain String.
         */
        void loadVideoUrl(String videoId, RetrofitCallback<String> retrofitCallback);
    }

    interface View extends IView {


        void showEmpty();

        /**
         * The flag decides whether another page of videos may be requested.
         */
        void finishLoading(boolean hasMore);

        /**
         * Takes an int state and a string; the presenter decides their meaning.
         */
        void onVideoUrlLoaded(int position, String url);

        void showRecords(List<VideoBean.RecordsBean> records);

    }
}
