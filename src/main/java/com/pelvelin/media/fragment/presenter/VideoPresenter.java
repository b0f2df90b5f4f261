package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.fragment.contract.VideoContract;
import com.pelvelin.media.fragment.model.VideoModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {

    @Override
    public VideoContract.Model createModel() {
        return new VideoModel();
    }

    /**
     * Paged video list, with the same load-more and empty-page handling as the other list
     * presenters.
     */
    public void loadVideo(int page) {
        getModel().loadVideos(page, new RetrofitCallback<VideoBean>() {

            @Override
            public void onSuccess(VideoBean data) {
                if (isViewAttached()) {
                    getView().finishLoading(data.getCurrent() < data.getPages());

                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        getView().showRecords(data.getRecords());
                    } else {
                        getView().showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(0, msg);
            }
        });
    }

    /**
     * position is final so the callback can capture it. It is handed back unchanged with the URL,
     * so the view can match the reply to its request.
     */
    public void loadVideoUrl(final int position, String videoId) {
        getModel().loadVideoUrl(videoId, new RetrofitCallback<String>() {

            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().onVideoUrlLoaded(position, data);
                }
            }

            @Override
            public void onFailed(String msg) {
                // URL lookup failures use index 1, so they leave the list and its page alone.
                if (isViewAttached())
                    getView().showError(1, msg);
            }
        });
    }

}
