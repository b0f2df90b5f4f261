/*
 * Loads banners, channels and paged content for a channel screen, and turns each reply into a view
 * call. Each callback first checks that a view is attached and drops the reply if not. A null or
 * empty list goes to the matching empty method instead of the show method. Content records are
 * wrapped into ContentMultipleEntity items, and each item's type number, 1 to 5, is chosen from
 * its image count and url before the page goes to showContent.
 */
package com.pelvelin.media.ui.presenter;

import android.text.TextUtils;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.data.ContentMultipleEntity;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.contract.ChannelContract;
import com.pelvelin.media.ui.model.ChannelModel;

import frame.lib.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenter extends BasePresenter<ChannelContract.Model, ChannelContract.View> {

    @Override
    public ChannelContract.Model createModel() {
        return new ChannelModel();
    }

    /**
     * A null or empty banner list ends with showBannersEmpty instead of showBanners; errors use code
     * 1.
     */
    public void loadBanners(String type, String channelId) {
        getModel().loadBanners(type, channelId, new RetrofitCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> data) {
                if (!isViewAttached()) return;
                if ((data != null) && (data.size() > 0)) {
                    getView().showBanners(data);
                } else {
                    getView().showBannersEmpty();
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

    public void loadChannels(String typeId) {
        // Same shape as loadBanners: a non-empty list goes to showChannels, otherwise
        // showChannelsEmpty; failures also use code 1.
        getModel().loadChannels(typeId, new RetrofitCallback<List<ChannelBean>>() {
            @Override
            public void onSuccess(List<ChannelBean> data) {
                if (isViewAttached()) {
                    if ((data != null) && (data.size() > 0)) {
                        getView().showChannels(data);
                    } else {
                        getView().showChannelsEmpty();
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

    public void loadContent(int page, String channelId) {
        getModel().loadContent(page, channelId, new RetrofitCallback<ContentBean>() {
            @Override
            public void onSuccess(ContentBean data) {
                if (isViewAttached()) {
                    // More pages remain while current is below pages. Current 2 of 3 passes true,
                    // and 3 of 3 passes false. finishLoading runs before any content call, even
                    // for an empty page.
                    getView().finishLoading(data.getCurrent() < data.getPages());
                    if ((data.getRecords() != null) && (data.getRecords().size() > 0)) {
                        // A new list is built for each page, and records keep the order the server
                        // returned.
                        List<ContentMultipleEntity> recordList = new ArrayList<>();
                        for (ContentBean.RecordsBean bean : data.getRecords()) {
                            ContentMultipleEntity entity;
                            // item type depends on the number of images and on whether a url is set
                            if ((bean.getImgIds() != null) && (bean.getImgIds().size() > 0)) {
                                // Example: one image with a url gives type 1; one image with a
                                // null or empty url gives 2; two images give 3; three or more give
                                // 4.
                                if (bean.getImgIds().size() == 1) {
                                    if (!TextUtils.isEmpty(bean.getUrl())) {
                                        entity = new ContentMultipleEntity(1, bean);
                                    } else {
                                        entity = new ContentMultipleEntity(2, bean);
                                    }
                                } else if (bean.getImgIds().size() == 2) {
                                    entity = new ContentMultipleEntity(3, bean);
                                } else {
                                    entity = new ContentMultipleEntity(4, bean);
                                }
                            } else {
                                // A null or empty image list gives type 5, whatever the url.
                                entity = new ContentMultipleEntity(5, bean);
                            }
                            recordList.add(entity);
                        }
                        getView().showContent(recordList);
                    } else {
                        // An empty page calls showContentEmpty, not showContent with an empty list.
                        getView().showContentEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (isViewAttached()) {
                    // Content failures use code 0, unlike banner and channel failures, which use
                    // 1.
                    getView().showError(0, errorMsg);
                }
            }
        });
    }
}
