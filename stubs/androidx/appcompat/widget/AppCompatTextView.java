package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the AndroidX AppCompatTextView: the platform TextView with the constructor layouts inflate. */
public class AppCompatTextView extends TextView {
    /**
     * The library class also has one- and three-argument constructors.
     */
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
