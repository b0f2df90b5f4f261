/*
 * Shows one channel's page: a banner carousel, a four-column grid of sub-channels and a paged
 * content list, all inside a pull-to-refresh layout. initParams reads channelId and title from the
 * launch extras, and doBusiness starts a refresh. A refresh resets page to 1 and asks the
 * presenter for channels, banners and the first content page; load-more asks only for the next
 * content page. The presenter replies through the show and showEmpty methods, finishLoading and
 * showError. The shared page field decides whether content replaces or extends the list and how an
 * error is shown. Taps on banners, grid items and list items open detail screens or another
 * ChannelActivity.
 */
package com.pelvelin.media.ui;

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
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.BannerBean;
import com.pelvelin.media.data.ChannelBean;
import com.pelvelin.media.data.ContentMultipleEntity;
import com.pelvelin.media.ui.contract.ChannelContract;
import com.pelvelin.media.ui.presenter.ChannelPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;
import app.adapter.BannerPagerAdapter;
import app.adapter.ContentMultiAdapter;
import app.adapter.ServiceContentAdapter;
import app.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends AbstractMvpActivity<ChannelPresenter> implements ChannelContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rv_channel)
    public RecyclerView rvChannel;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Created empty in initView and filled with presenter results. The banner items must be
     * BannerBean, because the click handler casts them.
     */
    public BannerPagerAdapter bannerAdapter;
    public ServiceContentAdapter channelAdapter;
    public ContentMultiAdapter contentAdapter;

    /**
     * A 1-based content page. It is incremented before each load-more request and decremented by
     * showError when that request fails with tag 0, so a retry asks for the same page again.
     */
    public int page = 1;

    /**
     * Read from the launch extras and passed with every presenter request.
     */
    public String channelId;

    /**
     * Shown as the title bar text in initView, so initParams must have set it before initView
     * runs.
     */
    public String title;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    ActivityUtils.finishActivity(activity, true);
                }
            }
        });
        // Wraps the refresh layout in Gloading once, so the failed, empty and success states can
        // replace its content. The null check keeps any existing holder.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more sets page to 3 before the request. If that
                // request fails with tag 0, showError sets page back to 2.
                page++;
                presenter.loadContent(page, channelId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page must be reset before loadContent, so that showContent replaces the list
                // instead of appending to it.
                page = 1;
                presenter.loadChannels(channelId);
                presenter.loadBanners("", channelId);
                presenter.loadContent(page, channelId);
            }
        });

        // Starts with an empty list; showBanners supplies the data through setDatas.
        bannerAdapter = new BannerPagerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(activity));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // Places the indicator at the bottom right: the right margin uses the library's default
        // indicator margin, and the bottom margin is 12dp converted to pixels.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        // A banner tap is routed by type. Type 1 opens ArticleDetailActivity with the fixed
        // content address plus targetId as the URL. Type 2 opens it with the banner's own link.
        // Type 3 opens ActiveDetailActivity with targetId as the id. Any other type returns
        // without navigating. Types 1 and 2 also pass the banner id and the type as text, for
        // example "2".
        banner.setOnBannerListener((data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", ((BannerBean) data).getTitle());
            Class targetActivity;
            switch (((BannerBean) data).getType()) {
                case 1:
                    targetActivity = ArticleDetailActivity.class;
                    bundle.putString("url", "http://content.example/cms/content/get?id=" + ((BannerBean) data).getTargetId());
                    bundle.putString("id", ((BannerBean) data).getId());
                    bundle.putString("type", ((BannerBean) data).getType() + "");
                    break;
                case 2:
                    targetActivity = ArticleDetailActivity.class;
                    bundle.putString("url", ((BannerBean) data).getLink());
                    bundle.putString("id", ((BannerBean) data).getId());
                    bundle.putString("type", ((BannerBean) data).getType() + "");
                    break;
                case 3:
                    targetActivity = ActiveDetailActivity.class;
                    bundle.putString("id", ((BannerBean) data).getTargetId());
                    break;
                default:
                    return;
            }
            ActivityUtils.startActivity(bundle, targetActivity);
        });

        channelAdapter = new ServiceContentAdapter();
        // Lays out sub-channels four per row.
        rvChannel.setLayoutManager(new GridLayoutManager(activity, 4));
        rvChannel.setAdapter(channelAdapter);

        contentAdapter = new ContentMultiAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        // Draws a 1dp divider in the background colour between content rows.
        rvContent.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL, DensityUtil.dp2px(1), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(contentAdapter);
        // A list item opens ArticleDetailActivity with type "1". The URL is the record's own url
        // when it is non-empty, otherwise the fixed content address plus the record id.
        contentAdapter.setOnItemClickListener((helper, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", contentAdapter.getItem(position).getRecordsBean().getTitle());
            bundle.putString("url", TextUtils.isEmpty(contentAdapter.getItem(position).getRecordsBean().getUrl()) ? "http://content.example/cms/content/get?id=" + contentAdapter.getItem(position).getRecordsBean().getId() : contentAdapter.getItem(position).getRecordsBean().getUrl());
            bundle.putString("id", contentAdapter.getItem(position).getRecordsBean().getId());
            bundle.putString("type", "1");
            ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
        });
        // A grid item without a link opens a new ChannelActivity for that item's id, so channel
        // pages can nest. An item with a link opens ArticleDetailActivity with type "2" and that
        // link. Both cases pass the item name as the title.
        channelAdapter.setOnItemClickListener((helper, view, position) -> {
            Class targetActivity;
            Bundle bundle = new Bundle();
            bundle.putString("title", channelAdapter.getItem(position).getName());
            if (TextUtils.isEmpty(channelAdapter.getItem(position).getLink())) {
                targetActivity = ChannelActivity.class;
                bundle.putString("channelId", channelAdapter.getItem(position).getId());
            } else {
                targetActivity = ArticleDetailActivity.class;
                bundle.putString("type", "2");
                bundle.putString("url", channelAdapter.getItem(position).getLink());
            }
            ActivityUtils.startActivity(bundle, targetActivity);
        });
    }

    @Override
    public ChannelPresenter createPresenter() {
        return new ChannelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {
        // extras is dereferenced directly, so the launching bundle must be non-null. Either key
        // may be absent, in which case the value is null.
        channelId = extras.getString("channelId");
        title = extras.getString("title");
    }

    @Override
    public void doBusiness() {
        // autoRefresh triggers onRefresh, which starts the first load of all three sections.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(Object tag, String msg) {
        // Both finish calls run whichever request failed; the false argument marks each finish as
        // failed.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // tag is cast to int, so it must be an Integer. For tag 0, the first page shows the
        // message in the status view and later pages show a toast. Other flags show no message.
        if ((int) tag == 0 && page == 1) {
            loadHolder.withData(msg);
            loadHolder.showLoadFailed();
        } else if ((int) tag == 0) {
            page--;
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showBanners(List<BannerBean> results) {
        banner.setVisibility(View.VISIBLE);
        banner.setDatas(results);
    }

    @Override
    public void showBannersEmpty() {
        // The section is hidden first, so that showEmptyIfNoData counts it as empty.
        banner.setVisibility(View.GONE);
        showEmptyIfNoData();
    }

    @Override
    public void showChannels(List<ChannelBean> results) {
        rvChannel.setVisibility(View.VISIBLE);
        channelAdapter.setList(results);
    }

    @Override
    public void showChannelsEmpty() {
        rvChannel.setVisibility(View.GONE);
        showEmptyIfNoData();
    }

    @Override
    public void showContent(List<ContentMultipleEntity> results) {
        // Any content result replaces a previous failed or empty Gloading state. On page 1 the
        // result replaces the list; on later pages it is appended.
        loadHolder.showLoadSuccess();
        rvContent.setVisibility(View.VISIBLE);
        if (page == 1) {
            contentAdapter.setList(results);
        } else {
            contentAdapter.addData(results);
        }
    }

    @Override
    public void showContentEmpty() {
        // Hiding the list lets the empty check count it as gone. The empty view appears only when
        // the other two sections are hidden as well.
        rvContent.setVisibility(View.GONE);
        showEmptyIfNoData();
    }

    // Shows the empty state only once channels, banners and content are all hidden
    public final void showEmptyIfNoData() {
        // Visibility is the only record of emptiness here. A section counts as empty only after
        // its showEmpty method has hidden it and no later result has shown it again.
        if (rvChannel.getVisibility() == View.GONE && banner.getVisibility() == View.GONE && rvContent.getVisibility() == View.GONE) {
            loadHolder.showEmpty();
        }
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Ends both loading indicators as successful. A false hasMore blocks further load-more,
        // and a true value allows it again.
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }
}
