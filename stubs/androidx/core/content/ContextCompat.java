package androidx.core.content;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/** Stand-in for the AndroidX ContextCompat helpers: forwards to the platform Context. */
public class ContextCompat {
    protected ContextCompat() {
    }

    /** The colour of a colour resource, resolved against the context's theme. */
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        // Context.getColor needs API 23, but the library also falls back on older platforms.
        return context.getColor(id);
    }
}
