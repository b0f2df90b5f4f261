package ext.kit.tools;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the utility library's size helper: dp to pixels. */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** {@code dp} in pixels of the application's display, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
