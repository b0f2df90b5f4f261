/*
 * Remembers the orientation of the last activity passed to initScreen and reports landscape when
 * either that value or the system configuration says so.
 */
package lib.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen facts read once per screen.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * Portrait until initScreen is first called.
     */
    private static int orientation = Configuration.ORIENTATION_PORTRAIT;

    public static void initScreen(Activity activity) {
        orientation = activity.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
                || Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
