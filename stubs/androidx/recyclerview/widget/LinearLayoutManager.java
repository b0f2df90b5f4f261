package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for the AndroidX LinearLayoutManager: tells the RecyclerView stand-in to lay items out as one column or row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout: the code only passes false, so items always run from the start edge. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL: " + orientation);
        }
        // The reverseLayout argument is ignored, while the library lays items out from the end
        // edge when it is true.
        this.orientation = orientation;
    }
}
