/*
 * Shows a three-column grid of service entries under an image banner, with pull-to-refresh and a
 * loading, empty or error state wrapped around the content. doBusiness triggers a refresh whose
 * listener asks the presenter for banners and services. The presenter answers through showBanners,
 * showServices, showError and showNoData, which use the adapter and loadHolder that initView sets
 * up. Tapping a grid entry or a banner page opens ArticleDetailActivity with title, url, id and
 * type in a Bundle.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ServiceSection;
import com.pelvelin.media.fragment.contract.ServiceContract;
import com.pelvelin.media.fragment.presenter.ServicePresenter;
import com.pelvelin.media.ui.ArticleDetailActivity;
import com.pelvelin.media.widget.FooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import app.adapter.BannerPagerAdapter;
import app.adapter.ServiceSectionAdapter;

import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;

import java.util.List;

/**
 * 服务
 */
public class ServiceFragment extends AbstractLazyMvpFragment<ServicePresenter> implements ServiceContract.View {
    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public FooterView footerView;
    public ServiceSectionAdapter adapter;
    public BannerPagerAdapter bannerAdapter;
    public Banner banner;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View rootView) {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        // The layout is wrapped only once, so a rerun of initView keeps the existing holder; the
        // callbacks below switch that holder between success, empty and failed.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both requests fire on every refresh, but only showServices and showError end the
                // spinner, so a banner result alone never stops it.
                presenter.loadBanners();
                presenter.loadServices();
            }
        });
        adapter = new ServiceSectionAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(context, 3));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Section header rows do nothing on tap. Entries go on to the detail page with the
            // fixed type "2", while banner taps pass the banner's own type.
            if (!adapter.getItem(position).isHeader()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", adapter.getItem(position).getTitle());
                bundle.putString("url", adapter.getItem(position).getTargetUrl());
                bundle.putString("id", adapter.getItem(position).getId());
                bundle.putString("type", "2");
                ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void showBanners(List<BannerBean> beans) {
        // A fresh Banner is built on each call and set as the adapter's header. Its height is
        // 180dp converted to pixels, and it is registered with this fragment's lifecycle.
        banner = new Banner(context);
        banner.addBannerLifecycleObserver(this);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(180)));
        bannerAdapter = new BannerPagerAdapter(beans);
        banner.setAdapter(bannerAdapter);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The indicator sits at the right, with the library's default right margin and 12dp above
        // the bottom; the left and top margins are zero.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        banner.setOnBannerListener((OnBannerListener<BannerBean>) (data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("url", data.getLink());
            bundle.putString("id", data.getTargetId());
            bundle.putString("type", data.getType() + "");
            ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
        });
        adapter.setHeaderView(banner);
    }

    @Override
    public void showServices(List<ServiceSection> list) {
        // Shows the content, ends the refresh as a success and replaces the whole list, so each
        // refresh shows only the new data.
        loadHolder.showLoadSuccess();
        smartRefreshLayout.finishRefresh(true);
        adapter.setList(list);
        footerView = new FooterView(context);
        adapter.setFooterView(footerView);
    }

    @Override
    public void showError(Object tag, String errMsg) {
        // A failed refresh ends the spinner as failed and swaps the content for the failed state,
        // with errMsg attached before the switch.
        smartRefreshLayout.finishRefresh(false);
        loadHolder.withData(errMsg);
        loadHolder.showLoadFailed();
    }

    @Override
    public void showNoData() {
        loadHolder.showEmpty();
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh runs the onRefresh listener set in initView, so that listener must already
        // be in place.
        smartRefreshLayout.autoRefresh();
    }
}
