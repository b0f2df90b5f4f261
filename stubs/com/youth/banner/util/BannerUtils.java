package com.youth.banner.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Stand-in for the banner library's helper: dp to px with the display density. */
public final class BannerUtils {
    private BannerUtils() {
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
