/*
 * Loads three independent kinds of data for a channel screen through ContentModel: paged content,
 * banners and child channels. Each method passes an anonymous RetrofitCallback to the model. When
 * the view is still attached, that callback forwards the results, an empty state or an error.
 * Content records are turned into ContentMultipleEntity items whose type number depends on the
 * record's images and url, while banners and channels are passed on as received. Content failures
 * report index 0, and banner and channel failures report index 1.
 */
package com.pelvelin.media.fragment.presenter;

import android.text.TextUtils;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentBean;
import com.pelvelin.media.data.ContentMultipleEntity;
import com.pelvelin.media.fragment.contract.ContentContract;
import com.pelvelin.media.fragment.model.ContentModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ContentPresenter extends BasePresenter<ContentContract.Model, ContentContract.View> {

    @Override
    public ContentContract.Model createModel() {
        return new ContentModel();
    }


    public void loadContent(int page, String channelId) {
        getModel().loadContents(page, channelId, new RetrofitCallback<ContentBean>() {

            @Override
            public void onSuccess(ContentBean data) {
                if (isViewAttached()) {
                    // Passes true while current is below pages, so page 1 of 3 gives true and page
                    // 3 of 3 gives false. It is sent before the records are checked, so the view
                    // also gets it for an empty page.
                    getView().finishLoading(data.getCurrent() < data.getPages());

                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        List<ContentMultipleEntity> list = new ArrayList<>();
                        // Item type depends on the number of images and whether a url is set
                        for (ContentBean.RecordsBean record : data.getRecords()) {
                            // The type numbers are: 5 for no images (a null or empty list), 1 for
                            // one image with a non-empty url, 2 for one image without one, 3 for
                            // two images and 4 for three or more. For example, a record with four
                            // imgIds becomes type 4.
                            if (record.getImgIds() == null || record.getImgIds().size() <= 0) {
                                list.add(new ContentMultipleEntity(5, record));

                            } else if (record.getImgIds().size() == 1) {
                                // TextUtils.isEmpty treats a null url the same as an empty one, so
                                // both give type 2.
                                if (!TextUtils.isEmpty(record.getUrl())) {
                                    list.add(new ContentMultipleEntity(1, record));
                                } else {
                                    list.add(new ContentMultipleEntity(2, record));
                                }

                            } else if (record.getImgIds().size() == 2) {
                                list.add(new ContentMultipleEntity(3, record));

                            } else {
                                list.add(new ContentMultipleEntity(4, record));
                            }
                        }

                        getView().showContents(list);
                    } else {
                        getView().showContentsEmpty();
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

    public void loadBanners(String type, String channelId) {
        getModel().loadBanners(type, channelId, new RetrofitCallback<List<BannerBean>>() {

            @Override
            public void onSuccess(List<BannerBean> data) {
                // Returns early instead of nesting. A null or empty banner list goes to
                // showBannersEmpty.
                if (!isViewAttached()) return;
                if (data != null && data.size() > 0) {
                    getView().showBanners(data);
                } else {
                    getView().showBannersEmpty();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(1, msg);
            }
        });
    }

    public void loadChannels(String parentId) {
        getModel().loadChannels(parentId, new RetrofitCallback<List<ChannelBean>>() {

            @Override
            public void onSuccess(List<ChannelBean> data) {
                if (isViewAttached()) {
                    if (data != null && data.size() > 0) {
                        getView().showChannels(data);
                    } else {
                        getView().showChannelsEmpty();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isViewAttached())
                    getView().showError(1, msg);
            }
        });
    }

}
