/*
 * Fills a services screen from ServiceModel with banners and a list of grouped services.
 * loadServices flattens each group into one header ServiceSection followed by one section per
 * item, so the view receives a single list. Banner failures report index 1 and service failures
 * report index 0. An empty banner reply leaves the view untouched.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceBean;
import com.pelvelin.media.data.ServiceSection;
import com.pelvelin.media.fragment.contract.ServiceContract;
import com.pelvelin.media.fragment.model.ServiceModel;
import com.pelvelin.media.net.RetrofitCallback;

import frame.lib.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {

    @Override
    public ServiceContract.Model createModel() {
        return new ServiceModel();
    }

    public void loadBanners() {
        getModel().loadBanners(new RetrofitCallback<List<BannerBean>>() {

            @Override
            public void onSuccess(List<BannerBean> data) {
                if (isViewAttached()) {
                    if (data != null && data.size() > 0) {
                        getView().showBanners(data);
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

    public void loadServices() {
        getModel().loadServices(new RetrofitCallback<List<ServiceBean>>() {

            @Override
            public void onSuccess(List<ServiceBean> data) {
                if (isViewAttached()) {
                    List<ServiceSection> list = new ArrayList<>();

                    // One header section per group, followed by its items
                    if (data != null && data.size() > 0) {
                        for (ServiceBean service : data) {
                            if (service.getItems() != null && service.getItems().size() > 0) {
                                // The header row has true as its first argument, with only the
                                // group name filled in. Groups with null or empty items are
                                // skipped without a header, so groups of 3 and 0 items give 4
                                // sections.
                                list.add(new ServiceSection(true, "", service.getName(), "", ""));

                                for (ServiceBean.ItemsBean item : service.getItems()) {
                                    // Item rows pass false. The logo address is built by appending
                                    // the item's logo icon id to a fixed file URL.
                                    list.add(new ServiceSection(false, item.getId(), item.getTitle(), item.getLink(), "http://media.example/file/sys/accessory/open?id=" + item.getLogoIcon()));
                                }
                            }
                        }
                    }

                    // Checks the built list rather than the raw data, so a reply in which every
                    // group lacks items also ends in showNoData.
                    if (list.size() == 0) {
                        getView().showNoData();
                    } else {
                        getView().showServices(list);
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

}
