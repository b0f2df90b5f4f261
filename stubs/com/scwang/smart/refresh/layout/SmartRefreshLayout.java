package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for the pull-to-refresh layout: a FrameLayout around its content that keeps the
 * refreshing / loading / no-more-data state.
 * A finger that drags vertically past the touch slop pulls the layout: downwards while the content
 * under it cannot scroll up, the release refreshes; upwards while it cannot scroll down, the
 * release loads more. {@code autoRefresh()} is the auto refresh. Neither fires while a refresh or
 * load is running, and load-more not once no more data is set. The success flags of the finish
 * calls only change the library's header text, which this stand-in does not draw.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Auto refresh: marks refreshing and fires onRefresh; false when a refresh or load is running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            // In this stub, onRefresh runs synchronously inside autoRefresh(). The library first
            // animates its header open and calls the listener after that.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** The pull-up: marks loading and fires onLoadMore, unless no more data is set or a refresh or load is running. */
    private void loadMore() {
        if (noMoreData || refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows the finger; true once it pulls the content where the content cannot scroll. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (pulling == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)
                        && !canScroll(this, dy > 0 ? -1 : 1, downX, downY)) {
                    // In this stub, any vertical drag past the touch slop counts. The library
                    // refreshes only when the header is released after being pulled past its
                    // trigger height, and it moves the content with the finger, which this stub
                    // never does.
                    pulling = dy > 0 ? 1 : -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling > 0) {
                    autoRefresh();
                } else if (pulling < 0) {
                    loadMore();
                }
                pulling = 0;
                break;
            default:
                pulling = 0;
        }
        return pulling != 0;
    }

    /** Whether the view, or a view under the point (in the view's coordinates), can scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth()
                        && childY < child.getHeight() && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Finish refresh. */
    public void finishRefresh(boolean success) {
        // The state clears at once here. For a refresh that has only just opened, the library
        // waits out a short delay before closing its header.
        refreshing = false;
    }

    /** Finish load-more. */
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    /** Set no-more-data. */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }
}
