/*
 * Shows a paged vertical list of videos with inline players, pull-to-refresh and load-more. The
 * listeners set pageNum and call loadVideo, and the presenter answers through showRecords,
 * showEmpty, finishLoading and showError. Playback is tied to the shared Jzvd.CURRENT_JZVD: a tap
 * starts the row's player, and a detaching row can release it. The adapter's listener calls
 * loadVideoUrl, and its reply, onVideoUrlLoaded, raises that row's view count.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.fragment.contract.VideoContract;
import com.pelvelin.media.fragment.presenter.VideoPresenter;
import com.pelvelin.media.widget.VideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrovik.core.ToastUtils;

import app.adapter.VideoAdapter;

import java.util.List;

/**
 * 视频
 */
public class VideoFragment extends AbstractLazyMvpFragment<VideoPresenter> implements VideoContract.View {
    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    /**
     * The page last requested. The load listeners set it, and showRecords and showError read it.
     */
    public int pageNum = 1;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public VideoAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View rootView) {
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadVideo(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadVideo(pageNum);
            }
        });
        adapter = new VideoAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tapped row must contain an item_player view. The tap starts playback on it
            // directly, without going through the presenter.
            VideoPlayer videoPlayer = view.findViewById(R.id.item_player);
            videoPlayer.startVideo();
        });
        // The adapter reports a row position and id, and both go to the presenter, so the reply in
        // onVideoUrlLoaded can find the same row.
        adapter.setListener((position, id) -> presenter.loadVideoUrl(position, id));
        // Release the playing video once its item scrolls out, unless it is in full screen
        rvContent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoPlayer jzvdStd = view.findViewById(R.id.item_player);
                // Rows without a player are skipped. Rows are matched by URL: only a row whose
                // data source holds the current player's URL counts, so rows recycled for other
                // videos are left alone.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    //刷新浏览记录
    @Override
    public void onVideoUrlLoaded(int position, String url) {
        // Counts the view locally by adding 1 to the row's viewCount, so 41 becomes 42, without
        // reloading the list.
        adapter.getItem(position).setViewCount(adapter.getItem(position).getViewCount() + 1);
        //这里刷新视图要注意
        adapter.notifyItemChanged(position, 110);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {

    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void showRecords(List<VideoBean.RecordsBean> list) {
        loadHolder.showLoadSuccess();
        if (pageNum == 1) {
            adapter.setList(list);
            // After a refresh the list jumps back to the top, so the new first page is in view.
            rvContent.scrollToPosition(0);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void showError(Object tag, String msg) {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // tag is cast to Integer, so callers must pass an Integer. Only code 0 on the first
        // page replaces the screen through loadHolder, and everything else goes to ToastUtils.
        if ((Integer) tag == 0 && pageNum == 1) {
            loadHolder.withData(msg);
            loadHolder.showLoadFailed();
        } else {
            // Only a code-0 failure on a later page undoes the load-more bump, so pageNum 3 goes
            // back to 2; other codes leave pageNum as it is.
            if ((Integer) tag == 0) pageNum--;
            ToastUtils.show(msg);
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh triggers onRefresh, so the first request loads page 1.
        smartRefreshLayout.autoRefresh();
    }
}
