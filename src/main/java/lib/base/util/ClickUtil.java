/*
 * Applies one click listener, or the enabled and clickable state, to a batch of views, skipping a
 * null array and null entries so callers can pass optional views.
 */
package lib.base.util;

import android.view.View;

/**
 * Click helpers for the base screens.
 */
public final class ClickUtil {
    private ClickUtil() {
    }

    /**
     * A null listener removes whatever listener the views had.
     */
    public static void setOnClickListeners(View[] views, View.OnClickListener listener) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    /**
     * Makes the views enabled and clickable (and so able to show their pressed state).
     */
    public static void enable(View[] views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setEnabled(true);
                view.setClickable(true);
            }
        }
    }
}
