package common.lib.utils;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's colour helper: a colour resource of the application. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour value of resource {@code colorRes}. */
    public static int getColor(int colorRes) {
        return Utils.getApp().getColor(colorRes);
    }
}
