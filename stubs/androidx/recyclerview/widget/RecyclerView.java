package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AndroidX RecyclerView: a plain ViewGroup without recycling. Whenever the adapter
 * is set or reports a change it creates one holder per item and binds it (a change with a payload
 * re-binds the existing holder only). Item views are laid out as a list or a grid, as the layout
 * manager says, with the item decorations' offsets; decorations draw under the items; the list
 * scrolls by dragging and tells whether it can still scroll each way; child attach listeners hear
 * an item view attached when it comes into the visible area and detached when it leaves it
 * (scrolled away or removed).
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final java.util.Set<View> shown = new java.util.HashSet<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebind(positionStart, itemCount, payload);
        }
    };

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /** Length of all rows along the scrolling axis, without padding. */
    private int contentLength;
    private int pendingScrollPosition = -1;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            // No detach callback reaches the old adapter, unlike the library, which calls
            // onDetachedFromRecyclerView.
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    /** Scrolls so that the item at the position starts at the top (or left) edge, as far as possible. */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    /**
     * Creates and binds a holder for every item at once, inside the setAdapter or notify call,
     * whereas the library defers this to its next layout pass and creates holders only for the
     * items it lays out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        if (adapter != null) {
            Adapter raw = adapter;
            int count = raw.getItemCount();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(i));
                holder.position = i;
                holders.add(holder);
                raw.onBindViewHolder(holder, i, Collections.emptyList());
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Binds synchronously inside notifyItemChanged, where the library applies the change on its
     * next layout pass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebind(int start, int count, Object payload) {
        Adapter raw = adapter;
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        for (int i = Math.max(0, start); i < start + count && i < holders.size(); i++) {
            raw.onBindViewHolder(holders.get(i), i, payloads);
        }
        requestLayout();
        invalidate();
    }

    private boolean isVertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private int spanSize(int position, int spans) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).lookup;
            if (lookup != null) {
                return Math.max(1, Math.min(spans, lookup.getSpanSize(position)));
            }
        }
        return 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null) {
            // Without a layout manager nothing is laid out (as the library does).
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = isVertical();
        int spans = spanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int crossSpace = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        boolean mainKnown = MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED;
        int mainSpace = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int cell = crossSpace / spans;

        int rowStart = 0;
        int rowExtent = 0;
        int usedSpans = 0;
        int crossContent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = spanSize(i, spans);
            if (usedSpans + span > spans) {
                rowStart += rowExtent;
                rowExtent = 0;
                usedSpans = 0;
            }
            lp.mainOffset = rowStart;
            lp.crossOffset = cell * usedSpans;
            usedSpans += span;
            if (child.getVisibility() == GONE) {
                continue;
            }
            lp.decorInsets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                lp.decorInsets.left += offsets.left;
                lp.decorInsets.top += offsets.top;
                lp.decorInsets.right += offsets.right;
                lp.decorInsets.bottom += offsets.bottom;
            }
            Rect in = lp.decorInsets;
            int crossInset = vertical ? in.left + in.right + lp.leftMargin + lp.rightMargin
                    : in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int mainInset = vertical ? in.top + in.bottom + lp.topMargin + lp.bottomMargin
                    : in.left + in.right + lp.leftMargin + lp.rightMargin;
            int crossDim = vertical ? lp.width : lp.height;
            int mainDim = vertical ? lp.height : lp.width;
            // A grid cell has an exact width; a list row gets the list's own cross measure spec.
            int childCrossSpec = getChildMeasureSpec(spans > 1 && crossKnown
                    ? MeasureSpec.makeMeasureSpec(cell * span, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(crossSpace, MeasureSpec.getMode(crossSpec)), crossInset, crossDim);
            int childMainSpec;
            if (mainDim >= 0) {
                childMainSpec = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
            } else if (mainDim == LayoutParams.MATCH_PARENT && mainKnown) {
                childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainSpace - mainInset), MeasureSpec.EXACTLY);
            } else {
                childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(childCrossSpec, childMainSpec);
            } else {
                child.measure(childMainSpec, childCrossSpec);
            }
            int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainInset;
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossInset;
            rowExtent = Math.max(rowExtent, childMain);
            crossContent = Math.max(crossContent, lp.crossOffset + childCross);
        }
        contentLength = rowStart + rowExtent;
        int mainWanted = contentLength + mainPadding;
        int crossWanted = (spans > 1 && crossKnown ? crossSpace : crossContent) + crossPadding;
        if (vertical) {
            setMeasuredDimension(resolveSize(Math.max(crossWanted, getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(mainWanted, getSuggestedMinimumHeight()), heightSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.max(mainWanted, getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(crossWanted, getSuggestedMinimumHeight()), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect in = lp.decorInsets;
            int left = getPaddingLeft() + in.left + lp.leftMargin + (vertical ? lp.crossOffset : lp.mainOffset);
            int top = getPaddingTop() + in.top + lp.topMargin + (vertical ? lp.mainOffset : lp.crossOffset);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        int target = vertical ? getScrollY() : getScrollX();
        if (pendingScrollPosition >= 0 && pendingScrollPosition < getChildCount()) {
            target = ((LayoutParams) getChildAt(pendingScrollPosition).getLayoutParams()).mainOffset;
        }
        pendingScrollPosition = -1;
        scrollToOffset(target);
        updateShown();
    }

    private int maxScroll() {
        int visible = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, contentLength - visible);
    }

    private void scrollToOffset(int offset) {
        int value = Math.max(0, Math.min(offset, maxScroll()));
        if (isVertical()) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    /** Whether the list can scroll further up (direction < 0) or down from where it is now. */
    @Override
    public boolean canScrollVertically(int direction) {
        // canScrollHorizontally is not overridden, so with a horizontal layout View's default
        // always answers false, while the library reports the real scroll range.
        int scroll = getScrollY();
        return isVertical() && (direction < 0 ? scroll > 0 : scroll < maxScroll());
    }

    private float touchCoordinate(MotionEvent event) {
        return isVertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = touchCoordinate(event);
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(touchCoordinate(event) - lastTouch) > touchSlop && maxScroll() > 0) {
            lastTouch = touchCoordinate(event);
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touchCoordinate(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float now = touchCoordinate(event);
                scrollToOffset((isVertical() ? getScrollY() : getScrollX()) + (int) (lastTouch - now));
                lastTouch = now;
                return true;
            default:
                // Lifting the finger stops scrolling at once, with no fling as the library has.
                dragging = false;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShown();
    }

    /** Tells the attach listeners which item views came into or left the visible area. */
    private void updateShown() {
        boolean vertical = isVertical();
        int from = vertical ? getScrollY() : getScrollX();
        int to = from + (vertical ? getHeight() : getWidth());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int start = vertical ? child.getTop() : child.getLeft();
            int end = vertical ? child.getBottom() : child.getRight();
            boolean inside = child.getVisibility() != GONE && end > from && start < to;
            if (inside ? shown.add(child) : shown.remove(child)) {
                for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
                    if (inside) {
                        listener.onChildViewAttachedToWindow(child);
                    } else {
                        listener.onChildViewDetachedFromWindow(child);
                    }
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (shown.remove(child)) {
            for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
                listener.onChildViewDetachedFromWindow(child);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** Supplies and binds the item holders; observers hear about data changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** A bind with payloads; with none it is a full bind. */
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(position, 1, payload);
            }
        }
    }

    /** Listens to an adapter; a range change defaults to a full change. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }
    }

    /** Holds one item view and the adapter position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("a holder needs an item view");
            }
            this.itemView = itemView;
        }

        /** The position in the list, or -1 once the item view has been dropped. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Adds space around items and draws under them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Arranges the items (see LinearLayoutManager and GridLayoutManager). */
    public abstract static class LayoutManager {
    }

    /** Passed to decorations; carries nothing here. */
    public static class State {
    }

    /** Told about each item view coming into or leaving the visible area. */
    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    /** Item layout params: margins plus the decoration offsets and place worked out in measure. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        final Rect decorInsets = new Rect();
        int mainOffset;
        int crossOffset;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
