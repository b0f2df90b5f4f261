package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AndroidX ConstraintLayout: a platform FrameLayout (constraint attributes are
 * ignored; children are placed by gravity and margins).
 */
public class ConstraintLayout extends FrameLayout {
    /**
     * The library's ConstraintLayout extends ViewGroup, not FrameLayout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
