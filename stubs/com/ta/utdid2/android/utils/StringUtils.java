package com.ta.utdid2.android.utils;

/** Stand-in for the device-id SDK's string helper. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when {@code text} is null or has no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
