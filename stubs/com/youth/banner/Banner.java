package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Stand-in for the banner carousel: creates and binds one page view per data item through its
 * adapter and shows the current page (the first at start; no auto-play); a horizontal swipe turns
 * to the next or previous page, and a tap on a page calls the OnBannerListener with that page's
 * data and position. Indicator and lifecycle calls are accepted and ignored.
 */
public class Banner extends FrameLayout {
    private final int touchSlop;
    private BannerAdapter<?, ?> adapter;
    private OnBannerListener<?> listener;
    private int currentItem;
    private float downX;
    private float downY;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BannerAdapter<?, ?> bannerAdapter) {
        adapter = bannerAdapter;
        showPages();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setDatas(List<?> datas) {
        if (adapter != null) {
            ((BannerAdapter) adapter).setDatas(datas);
        }
        showPages();
    }

    public void setOnBannerListener(OnBannerListener<?> bannerListener) {
        listener = bannerListener;
    }

    /** The activity or fragment whose lifecycle the real banner follows (kept). */
    public void addBannerLifecycleObserver(Object owner) {
    }

    public void setIndicator(CircleIndicator circleIndicator) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setIndicatorMargins(IndicatorConfig.Margins margins) {
    }

    /**
     * Keeps the parents from taking a touch that starts on the banner, until the finger moves
     * more across than along the pages; a horizontal drag past the touch slop is the banner's.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float along = Math.abs(event.getX() - downX);
            float across = Math.abs(event.getY() - downY);
            if (across > touchSlop && across > along) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            return along > touchSlop && along > across;
        }
        return false;
    }

    /** A swipe to the left shows the next page, to the right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float along = event.getX() - downX;
            if (Math.abs(along) > touchSlop) {
                showPage(currentItem + (along < 0 ? 1 : -1));
            }
        }
        return true;
    }

    private void showPage(int item) {
        // Pages are clamped to the first and last, so a swipe past either end stays where it is.
        // The library's banner loops infinitely by default and wraps around.
        currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    private void showPages() {
        removeAllViews();
        currentItem = 0;
        if (adapter != null) {
            addPages(adapter);
        }
    }

    private <T, VH extends RecyclerView.ViewHolder> void addPages(BannerAdapter<T, VH> pages) {
        int size = pages.getRealCount();
        for (int i = 0; i < size; i++) {
            // Every page is created with view type 0 here. The library passes the adapter's item
            // view type, so an adapter that picks its layout by view type always gets type 0 in
            // this stub.
            VH holder = pages.onCreateHolder(this, 0);
            T data = pages.getData(i);
            pages.onBindView(holder, data, i, size);
            int position = i;
            holder.itemView.setOnClickListener(v -> click(data, position));
            holder.itemView.setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void click(Object data, int position) {
        if (listener != null) {
            ((OnBannerListener) listener).OnBannerClick(data, position);
        }
    }
}
