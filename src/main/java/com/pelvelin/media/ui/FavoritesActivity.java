/*
 * Shows the user's saved items as a paged list with pull-to-refresh and load-more. The refresh
 * layout's two callbacks set a 1-based page counter and ask the presenter for that page. The
 * presenter answers through showFavorites, finishLoading, showEmpty or showError, and these read
 * the same counter to choose between replacing and appending. doBusiness starts an automatic
 * refresh, so initView must already have installed the listener and adapter. Tapping a row opens
 * the article detail screen with that row's title, target id and type.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.FavoriteBean;
import com.pelvelin.media.ui.contract.FavoritesContract;
import com.pelvelin.media.ui.presenter.FavoritesPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.FavoriteAdapter;
import app.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;

import java.util.List;

public class FavoritesActivity extends AbstractMvpActivity<FavoritesPresenter> implements FavoritesContract.View {


    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public FavoriteAdapter adapter;
    /**
     * Page last requested, counting from 1. Refresh sets it to 1, load-more adds one, and a failed
     * load of page 2 or later takes that one back.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    public void doBusiness() {
        // This runs through onRefresh below, so the first load also resets pageNum to 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        titleBar.setListener((titleView, action, extra) -> {
            // Action code 2 from the title bar closes the screen; other codes are ignored.
            if (action == 2) ActivityUtils.finishActivity(activity, true);
        });
        // Created only if the base class has not already set one. showEmpty and showError use it
        // without a null check, so initView must run first.
        if (loadHolder == null)
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 on screen, pageNum is 2, so this requests page 3.
                pageNum++;
                presenter.loadFavorites(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadFavorites(pageNum);
            }
        });
        adapter = new FavoriteAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL, DensityUtil.dp2px(1), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view2, position) -> {
            Bundle bundle = new Bundle();
            // Each field is read again from the adapter at the tapped position. The target id both
            // forms the content address and is passed unchanged under "id".
            bundle.putString("title", adapter.getItem(position).getTitle());
            bundle.putString("url", "http://api.example/cms/content/get?id=" + adapter.getItem(position).getTargetId());
            bundle.putString("id", adapter.getItem(position).getTargetId());
            bundle.putString("type", adapter.getItem(position).getType());
            ActivityUtils.startActivity(bundle, ArticleDetailActivity.class);
        });

    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void showFavorites(List<FavoriteBean.RecordsBean> beanList) {
        // Page 1 replaces the list, which clears rows left from an earlier refresh; any other page
        // is appended after the rows already shown.
        if (pageNum == 1) {
            adapter.setList(beanList);
        } else {
            adapter.addData(beanList);
        }
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Both are finished because either callback may have started this load.
        // setNoMoreData(!hasMore) stops further load-more once the presenter reports no more
        // pages.
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public FavoritesPresenter createPresenter() {
        return new FavoritesPresenter();
    }

    @Override
    public void showError(Object tag, String message) {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // A first-page failure becomes the page-level error state. Later pages only toast, so
        // items already loaded stay visible, and the failed page is asked again next time.
        if (pageNum == 1) {
            loadHolder.withData(message);
            loadHolder.showLoadFailed();
        } else {
            // Example: a failed page 3 puts pageNum back to 2, so the next load-more requests page
            // 3 again.
            pageNum--;
            ToastUtils.show(message);
        }
    }
}
