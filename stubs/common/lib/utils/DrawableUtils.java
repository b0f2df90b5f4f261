package common.lib.utils;

import android.graphics.drawable.Drawable;

import e.l.b.q0;

/** Stand-in for the utility library's resource helper: a drawable resource of the application. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The drawable of resource {@code drawableRes}. */
    public static Drawable getDrawable(int drawableRes) {
        return q0.a().getDrawable(drawableRes);
    }
}
