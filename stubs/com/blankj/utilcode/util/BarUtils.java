package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for the utility library's status-bar helper: colour and light mode via window flags. */
public final class BarUtils {

    private BarUtils() {
    }

    /** Paints the status bar of {@code activity} with {@code color}. */
    @SuppressWarnings("deprecation")
    public static void setStatusBarColor(Activity activity, int color) {
        // Sets the window's own status-bar colour; the library instead makes the bar transparent,
        // adds a coloured fake bar view and returns it.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Light status bar (dark icons) when {@code light} is true, else the default light icons. */
    @SuppressWarnings("deprecation")
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
