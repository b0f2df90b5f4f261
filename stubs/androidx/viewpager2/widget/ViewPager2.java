package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX ViewPager2: a FrameLayout that shows one page of its adapter at a
 * time. Pages live in an inner container with a generated id. Once the adapter is set and the
 * pager is attached to a window, the pages within {@code offscreenPageLimit} of the current one
 * are created through the adapter ({@code onCreateViewHolder} + {@code onBindViewHolder}) and
 * kept; the current page is visible, the others are gone. A horizontal drag moves one page
 * unless user input is disabled. Page changes are reported to the registered callbacks.
 */
public final class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = 0;
    private static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final FrameLayout pageContainer;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final int touchSlop;
    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int orientation = ORIENTATION_HORIZONTAL;
    private boolean userInputEnabled = true;
    private boolean firstPageReported;
    private float downX;
    private float downY;

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        // Never the pager's own id: the same layout id can be on screen twice.
        pageContainer.setId(View.generateViewId());
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the pages' adapter (a FragmentStateAdapter or any list adapter); starts at page 0. */
    @SuppressWarnings("rawtypes")
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        pageContainer.removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        firstPageReported = false;
        populate();
    }

    @Nullable
    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * The orientation is stored but only changes which axis distance() reads. The library also
     * lays its pages out along the new axis, whereas here every page stacks in one frame.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    /** Number of pages kept on each side of the current one (at least 1), or the default -1. */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows page {@code item} (clamped to the adapter's range); there is no scroll animation. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = itemCount();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        dispatchSelected(item);
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        int count = itemCount();
        if (count <= 0 || !isAttachedToWindow()) {
            return;
        }
        currentItem = Math.min(currentItem, count - 1);
        // With the default of -1 the reach is 0, so only the current page is created. The library
        // leaves page creation and caching to its inner RecyclerView in that case.
        int reach = Math.max(offscreenPageLimit, 0);
        for (int position = Math.max(0, currentItem - reach); position <= Math.min(count - 1, currentItem + reach); position++) {
            if (pages.get(position) == null) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(pageContainer, adapter.getItemViewType(position));
                pages.put(position, holder);
                View page = holder.itemView;
                if (page.getLayoutParams() == null) {
                    page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                pageContainer.addView(page);
                adapter.onBindViewHolder(holder, position);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            // Pages stay in the container once made and are only set to GONE, while the library's
            // RecyclerView recycles pages that leave its range.
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : GONE);
        }
        if (!firstPageReported) {
            // Like the first layout of the real pager: the callbacks learn the starting page.
            firstPageReported = true;
            dispatchSelected(currentItem);
        }
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(position, 0f, 0);
            callback.onPageSelected(position);
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!userInputEnabled || itemCount() < 2) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float along = Math.abs(distance(ev, true));
            return along > touchSlop && along > Math.abs(distance(ev, false));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!userInputEnabled || itemCount() < 2) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float along = distance(ev, true);
            if (Math.abs(along) > touchSlop) {
                // A drag moves one page, judged by distance alone, with no fling speed and no
                // right-to-left flip. The library's snap paging weighs both.
                setCurrentItem(currentItem + (along < 0 ? 1 : -1), true);
            }
        }
        return true;
    }

    /** Drag distance along the paging axis ({@code alongPages}) or across it. */
    private float distance(MotionEvent ev, boolean alongPages) {
        boolean horizontal = (orientation == ORIENTATION_HORIZONTAL) == alongPages;
        return horizontal ? ev.getX() - downX : ev.getY() - downY;
    }

    /** Receives page changes; override what is needed. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }
}
