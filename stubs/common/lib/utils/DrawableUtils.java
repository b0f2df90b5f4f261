package common.lib.utils;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's resource helper: a drawable resource of the application. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The drawable of resource {@code drawableRes}. */
    public static Drawable getDrawable(int drawableRes) {
        return Utils.getApp().getDrawable(drawableRes);
    }
}
