package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the AndroidX AppCompatEditText: the platform EditText with the constructor layouts inflate. */
public class AppCompatEditText extends EditText {
    /**
     * The library class also has one- and three-argument constructors.
     */
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
