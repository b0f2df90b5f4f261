/*
 * Styles the system bars through the activity's window, switching dark status-bar text through the
 * light-status-bar flag and setting the navigation bar colour. canSetStatusBar and
 * isNavigationBarSupported give the API-level checks for these (API 23 and API 21).
 */
package lib.base.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar styling through the window flags.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static boolean canSetStatusBar(Activity activity) {
        return activity != null && activity.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @SuppressWarnings("deprecation")
    public static void setStatusBarDarkText(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // The window draws the bar backgrounds only with this flag, and without it the status-bar
        // flags and colours have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other visibility flags read from the decor
        // view are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static boolean isNavigationBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressWarnings("deprecation")
    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
