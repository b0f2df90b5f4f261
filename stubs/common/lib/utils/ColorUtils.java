package common.lib.utils;

import e.l.b.q0;

/** Stand-in for the utility library's colour helper: a colour resource of the application. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour value of resource {@code colorRes}. */
    public static int getColor(int colorRes) {
        return q0.a().getColor(colorRes);
    }
}
