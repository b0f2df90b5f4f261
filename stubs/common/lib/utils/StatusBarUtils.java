package common.lib.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Stand-in for the utility library's status-bar helper: light (dark-icon) status bar on or off. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Turns the light status bar of {@code activity} on or off. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
