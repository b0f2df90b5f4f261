package lib.base.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen-width adaptation: scales the resources' density so that the design width (in dp) fills the
 * screen's short (portrait) or long (landscape) side.
 */
public final class ScreenAdapter {
    private ScreenAdapter() {
    }

    public static void adaptPortrait(Resources resources, int designWidth) {
        adapt(resources, Math.min(widthPixels(), heightPixels()), designWidth);
    }

    public static void adaptLandscape(Resources resources, int designWidth) {
        adapt(resources, Math.max(widthPixels(), heightPixels()), designWidth);
    }

    private static void adapt(Resources resources, int screenPixels, int designWidth) {
        if (designWidth <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = screenPixels / (float) designWidth;
        metrics.density = density;
        metrics.scaledDensity = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    private static int widthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static int heightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
