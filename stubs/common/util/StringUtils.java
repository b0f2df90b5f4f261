package common.util;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's string helper: a string resource of the application. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text of resource {@code stringRes}. */
    public static String getString(int stringRes) {
        return Utils.getApp().getString(stringRes);
    }
}
