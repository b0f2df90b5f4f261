package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Stand-in for the banner carousel: creates and binds one page view per data item through its
 * adapter and shows the current page (the first; no auto-play); a tap on a page calls the
 * OnBannerListener with that page's data and position. Indicator and lifecycle calls are kept as
 * settings.
 */
public class Banner extends FrameLayout {
    private BannerAdapter<?, ?> adapter;
    private OnBannerListener<?> listener;
    private Object lifecycleOwner;
    private CircleIndicator indicator;
    private int indicatorGravity;
    private IndicatorConfig.Margins indicatorMargins;
    private int currentItem;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        lifecycleOwner = owner;
    }

    public void setIndicator(CircleIndicator circleIndicator) {
        indicator = circleIndicator;
    }

    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
    }

    public void setIndicatorMargins(IndicatorConfig.Margins margins) {
        indicatorMargins = margins;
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
