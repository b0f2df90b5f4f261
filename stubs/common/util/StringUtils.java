package common.util;

import e.l.b.q0;

/** Stand-in for the utility library's string helper: a string resource of the application. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text of resource {@code stringRes}. */
    public static String getString(int stringRes) {
        return q0.a().getString(stringRes);
    }
}
