/*
 * Rewrites the given Resources' DisplayMetrics so that designWidth dp span one side of the
 * physical screen, reading the real pixel size from Resources.getSystem().
 */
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
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        adapt(resources, Math.min(screen.widthPixels, screen.heightPixels), designWidth);
    }

    public static void adaptLandscape(Resources resources, int designWidth) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        adapt(resources, Math.max(screen.widthPixels, screen.heightPixels), designWidth);
    }

    private static void adapt(Resources resources, int screenPixels, int designWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // E.g. a 1080-pixel short side and a design width of 360 give density 3.0 and densityDpi
        // 480 (3.0 × 160); scaledDensity is set to the same value, so sp sizes follow dp and do
        // not apply the user's font scale.
        metrics.density = metrics.scaledDensity = screenPixels / (float) designWidth;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
