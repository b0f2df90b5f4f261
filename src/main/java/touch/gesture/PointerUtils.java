/*
 * Extracts the pointer index packed into a MotionEvent action; e.g. ACTION_POINTER_DOWN for the
 * second pointer is 0x0105, which masks to 0x0100 and shifts right by 8 to give 1.
 */
package touch.gesture;

import android.view.MotionEvent;

/**
 * Pointer helpers for {@link TouchGestureDetector}.
 */
public final class PointerUtils {

    private PointerUtils() {
    }

    /** The index of the pointer an ACTION_POINTER_DOWN/UP {@code action} refers to. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
