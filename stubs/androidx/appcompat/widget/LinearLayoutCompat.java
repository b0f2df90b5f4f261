package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the AndroidX LinearLayoutCompat: the platform LinearLayout with the constructor layouts inflate. */
public class LinearLayoutCompat extends LinearLayout {
    /**
     * The library class also has one- and three-argument constructors.
     */
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout parameters of LinearLayoutCompat children: the platform LinearLayout ones. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
