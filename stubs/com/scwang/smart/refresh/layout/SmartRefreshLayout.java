package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for the pull-to-refresh layout (obfuscated member names kept, NAMES.md Table C): a
 * FrameLayout around its content that keeps the refreshing / loading / no-more-data state.
 * {@code p()} is the pull-down (auto refresh) and {@code autoLoadMore()} the pull-up a user would
 * make; each fires its listener at once unless a refresh or load is already running (and, for
 * load-more, unless no more data is set). The success flags of the finish calls only change the
 * library's header text, which this stand-in does not draw.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Auto refresh: marks refreshing and fires onRefresh; false when a refresh or load is running. */
    public boolean p() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** The pull-up gesture: marks loading and fires onLoadMore; false when no more data is set or a refresh or load is running. */
    public boolean autoLoadMore() {
        if (noMoreData || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Finish refresh. */
    public void x(boolean success) {
        refreshing = false;
    }

    /** Finish load-more. */
    public void t(boolean success) {
        loading = false;
    }

    /** Set no-more-data. */
    public void F(boolean noMore) {
        noMoreData = noMore;
    }
}
