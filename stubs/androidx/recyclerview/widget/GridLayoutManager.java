package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the AndroidX GridLayoutManager: tells the RecyclerView stand-in to lay items out in rows
 * of spanCount equal cells; a SpanSizeLookup lets an item take several cells (the list adapter
 * stand-in uses it for full-width headers and footers).
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    /**
     * Null until set, where the library starts with a one-cell default; RecyclerView treats null
     * the same way.
     */
    SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount must be 1 or more: " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        lookup = spanSizeLookup;
    }

    /** Number of cells the item at an adapter position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
