/*
 * Shows a paged list of live streams with pull-to-refresh and load-more, loaded through
 * LivePresenter.loadLive with the shared page counter. Results come back through showRecords,
 * showEmpty, finishLoading and showError, which read page to replace, append or roll back. Tapping
 * a stream whose status is 2 only shows a dialog; any other status opens PlayActivity with its
 * name and play URL.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.LiveBean;
import com.pelvelin.media.fragment.contract.LiveContract;
import com.pelvelin.media.fragment.presenter.LivePresenter;
import com.pelvelin.media.ui.PlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;

import app.adapter.LiveAdapter;
import app.util.DialogUtils;
import app.widget.DividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;

import java.util.List;

public class LiveFragment extends AbstractLazyMvpFragment<LivePresenter> implements LiveContract.View {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;


    public LiveAdapter liveAdapter;

    /**
     * Starts at 1; load-more raises it before the request, refresh resets it, and a failed later
     * page with code 0 lowers it back.
     */
    public int page = 1;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        // Wrapped once, so a repeated initView keeps the existing Gloading holder.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault()
                    .wrap(smartRefreshLayout);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before loading so showRecords appends; a code-0 failure lowers it again
                // so the same page is retried.
                page++;
                presenter.loadLive(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so the result replaces the whole list.
                page = 1;
                presenter.loadLive(page);
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.addItemDecoration(new DividerItemDecoration(activity, LinearLayout.VERTICAL, DensityUtil.dp2px(10F), ColorUtils.getColor(R.color.colorBackground)));

        liveAdapter = new LiveAdapter();
        rvContent.setAdapter(liveAdapter);


        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // status 2: the live stream has ended
            if (liveAdapter.getItem(position).getStatus() == 2) {
                // Both dialog buttons only dismiss it; nothing is opened.
                DialogUtils.showConfirmDialog("提示", "直播已结束", (dialogInterface, i) -> dialogInterface.dismiss(), (dialogInterface, i) -> dialogInterface.dismiss());
            } else {
                // PlayActivity gets the stream name as "title" and its play URL as "url".
                Bundle bundle = new Bundle();
                bundle.putString("title", liveAdapter.getItem(position).getName());
                bundle.putString("url", liveAdapter.getItem(position).getPlayUrl());
                ActivityUtils.startActivity(bundle, PlayActivity.class);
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
        return R.layout.fragment_live;
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    public void showRecords(List<LiveBean.RecordsBean> data) {
        loadHolder.showLoadSuccess();
        // page 1 replaces the list, e.g. after a refresh; page 2 or more appends.
        if (page == 1) {
            liveAdapter.setList(data);
        } else {
            liveAdapter.addData(data);
        }
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Either indicator may be running, so both are stopped; hasMore false tells the layout no
        // further pages exist.
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void showError(Object errorCode, String message) {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // Only code 0 changes state. On page 1 the holder shows a failed page with the message. On
        // a later page the counter drops back, e.g. 3 to 2, and the message is toasted. Any other
        // code only stops the indicators and leaves page raised.
        if ((int) errorCode == 0 && page == 1) {
            loadHolder.withData(message);
            loadHolder.showLoadFailed();
        } else {
            if ((int) errorCode == 0) {
                page--;
                ToastUtils.show(message);
            }
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh fires onRefresh, so the first lazy load requests page 1.
        smartRefreshLayout.autoRefresh();
    }
}
