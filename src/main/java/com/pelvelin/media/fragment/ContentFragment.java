/*
 * Shows one channel's page: a banner carousel, a grid of sub-channels and a paged content list
 * inside a pull-to-refresh layout, where each item can be tapped to open a detail or channel
 * screen. initParams reads the channel id, initView wires the listeners and adapters, and the
 * autoRefresh in doBusiness runs onRefresh. onRefresh resets page and asks the presenter for
 * banners and content, and for some channels also for sub-channels. The presenter calls back per
 * section: show* makes a section visible, show*Empty hides it, and checkEmptyState shows the empty
 * state once all three are hidden. finishLoading or showError then ends the refresh.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentMultipleEntity;
import com.pelvelin.media.fragment.contract.ContentContract;
import com.pelvelin.media.fragment.presenter.ContentPresenter;
import com.pelvelin.media.ui.ActiveDetailActivity;
import com.pelvelin.media.ui.ArticleDetailActivity;
import com.pelvelin.media.ui.ChannelActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import app.adapter.BannerPagerAdapter;
import app.adapter.ContentMultiAdapter;
import app.adapter.ServiceContentAdapter;
import app.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends AbstractLazyMvpFragment<ContentPresenter> implements ContentContract.View {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.rv_channel)
    public RecyclerView rvChannel;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public BannerPagerAdapter bannerAdapter;
    public ContentMultiAdapter adapter;
    public ServiceContentAdapter channelAdapter;
    /**
     * Set once from the arguments; it decides which presenter calls onRefresh makes.
     */
    public String channelId;
    /**
     * One-based page of the content list; the banner and channel requests take no page and reload
     * in full on each refresh.
     */
    public int page = 1;

    /**
     * The "channelId" key must match the one read in initParams.
     */
    public static ContentFragment newInstance(String channelId) {
        ContentFragment instance = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        // Built only while loadHolder is still null, so a later initView keeps the first holder.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // loadChannels is requested only for channels "1000" and "1002".
                if (TextUtils.equals(channelId, "1000") || TextUtils.equals(channelId, "1002")) {
                    presenter.loadChannels(channelId);
                }
                // loadBanners gets ("1", "") for "1000", ("2", "") for "1001", and ("", channelId) for every
                // other channel.
                if (TextUtils.equals(channelId, "1000")) {
                    presenter.loadBanners("1", "");
                } else if (TextUtils.equals(channelId, "1001")) {
                    presenter.loadBanners("2", "");
                } else {
                    presenter.loadBanners("", channelId);
                }
                // Content is requested for page 1 on every refresh, after the banner and channel
                // calls have been issued.
                presenter.loadContent(page, channelId);
            }


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the content list pages, and banners and channels are left as they are.
                page++;
                presenter.loadContent(page, channelId);
            }
        });
        // The banner starts with an empty list and gets its data later through setDatas in
        // showBanners.
        bannerAdapter = new BannerPagerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        // Registering the fragment lets the banner react to this fragment's lifecycle events.
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The indicator sits on the right, with the library's default right margin and a bottom
        // margin of 12dp converted to pixels.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        banner.setOnBannerListener(new OnBannerListener<BannerBean>() {
            @Override
            public void OnBannerClick(BannerBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getTitle());
                // Type 1 builds the article address from targetId, type 2 uses the banner's own
                // link, and type 3 opens the activity detail with targetId as id. Any other type
                // does nothing, because there is no default case. Only types 1 and 2 pass id and
                // type.
                switch (data.getType()) {
                    case 1:
                        bundle.putString("url", "http://content.example/cms/content/get?id=" + data.getTargetId());
                        bundle.putString("id", data.getId());
                        bundle.putString("type", data.getType() + "");
                        ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
                        break;
                    case 2:
                        bundle.putString("url", data.getLink());
                        bundle.putString("id", data.getId());
                        bundle.putString("type", data.getType() + "");
                        ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
                        break;
                    case 3:
                        bundle.putString("id", data.getTargetId());
                        ActivityUtils.startActivity(bundle, ActiveDetailActivity.class);
                        break;
                }
            }
        });
        channelAdapter = new ServiceContentAdapter();
        // Four columns by default; showChannels narrows this when fewer items arrive.
        rvChannel.setLayoutManager(new GridLayoutManager(context, 4));
        rvChannel.setAdapter(channelAdapter);

        adapter = new ContentMultiAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dp2px(1), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", adapter.getItem(position).getRecordsBean().getTitle());
            // An empty record url falls back to an address built from the record id, and a
            // non-empty one is passed as is.
            bundle.putString("url", TextUtils.isEmpty(adapter.getItem(position).getRecordsBean().getUrl()) ?
                    "http://content.example/cms/content/get?id=" + adapter.getItem(position).getRecordsBean().getId() :
                    adapter.getItem(position).getRecordsBean().getUrl());
            bundle.putString("id", adapter.getItem(position).getRecordsBean().getId());
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
        });
        channelAdapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", channelAdapter.getItem(position).getName());
            // A channel without a link opens ChannelActivity for its id, and one with a link opens
            // that link in ArticleDetailActivity with type "2".
            if (TextUtils.isEmpty(channelAdapter.getItem(position).getLink())) {
                bundle.putString("channelId", channelAdapter.getItem(position).getId());
                ActivityUtils.startActivity(bundle, ChannelActivity.class);
            } else {
                bundle.putString("type", "2");
                bundle.putString("url", channelAdapter.getItem(position).getLink());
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
        // Assumes newInstance set the arguments; without them this would fail on a null Bundle.
        channelId = arguments.getString("channelId");
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        // Setting the flag on every reply lets a later page that has more data re-enable
        // load-more.
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void showBanners(List<BannerBean> data) {
        // Makes the banner visible again in case an earlier showBannersEmpty hid it.
        banner.setVisibility(View.VISIBLE);
        banner.setDatas(data);
    }

    @Override
    public void showChannels(List<ChannelBean> data) {
        rvChannel.setVisibility(View.VISIBLE);
        // With fewer than four channels the span equals the count, e.g. 3 channels give 3 columns
        // so they fill the row. The list must not be empty, because GridLayoutManager rejects a
        // span of 0. A count of 4 or more leaves whatever manager is already set.
        if (data.size() < 4)
            rvChannel.setLayoutManager(new GridLayoutManager(context, data.size()));
        channelAdapter.setList(data);
    }

    @Override
    public void showContents(List<ContentMultipleEntity> data) {
        loadHolder.showLoadSuccess();
        rvContent.setVisibility(View.VISIBLE);

        // Page 1 replaces the list so a refresh drops earlier pages, and later pages append to it.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    // Switches to the empty state once channels, contents and banner are all hidden.
    public final void checkEmptyState() {

        // Sections are hidden only by the show*Empty methods and shown only by their show*
        // counterparts, so a section that got no reply keeps its current visibility.
        if (rvChannel.getVisibility() == View.GONE && rvContent.getVisibility() == View.GONE && banner.getVisibility() == View.GONE) {
            loadHolder.showEmpty();
        }
    }

    @Override
    public void showError(Object errorCode, String msg) {

        // Both calls get false here, whereas finishLoading passes true to the same two methods.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // errorCode must be an Integer, because null or another type fails on the cast or
        // unboxing. Code 0 on page 1 goes to loadHolder, and code 0 on later pages becomes a
        // toast. Any other code shows nothing.
        if ((Integer) errorCode == 0 && page == 1) {
            loadHolder.withData(msg);
            loadHolder.showLoadFailed();
        } else if ((Integer) errorCode == 0) {
            // Steps back after a failed later page so the next load-more retries it, e.g. a failed
            // page 3 leaves page at 2.
            page--;
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showBannersEmpty() {

        // Hiding the banner before the check lets this call complete the all-hidden condition by
        // itself.
        banner.setVisibility(View.GONE);
        checkEmptyState();

    }

    @Override
    public void showChannelsEmpty() {
        rvChannel.setVisibility(View.GONE);

        checkEmptyState();
    }

    @Override
    public void showContentsEmpty() {
        rvContent.setVisibility(View.GONE);
        checkEmptyState();
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // Starts the first load through onRefresh, so page 1, the banners and the channels are all
        // requested by the same path.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content;
    }
}
