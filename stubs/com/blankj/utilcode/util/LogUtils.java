package com.blankj.utilcode.util;

import android.util.Log;

/** Stand-in for the utility library's log helper: debug lines under the tag "Utils". */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs {@code text} at debug level. */
    public static void d(String text) {
        // The library takes its tag from the calling class.
        Log.d("Utils", text);
    }
}
