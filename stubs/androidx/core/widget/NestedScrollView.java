package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Stand-in for the AndroidX NestedScrollView: the platform vertical ScrollView. */
public class NestedScrollView extends ScrollView {
    /**
     * No nested scrolling here, and the library class extends FrameLayout.
     */
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
