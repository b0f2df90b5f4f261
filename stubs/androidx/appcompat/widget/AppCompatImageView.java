package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the AndroidX AppCompatImageView: the platform ImageView with the constructor layouts inflate. */
public class AppCompatImageView extends ImageView {
    /**
     * The library class also has one- and three-argument constructors.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
