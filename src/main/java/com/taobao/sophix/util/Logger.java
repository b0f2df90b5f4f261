/*
 * Sends info and error lines to android.util.Log under the caller's tag, passing fmt straight
 * through; the error variant also hands the throwable to Log.e so its stack trace is printed.
 */
package com.taobao.sophix.util;

import android.util.Log;

/**
 * Log wrapper: info and error lines, logged as given.
 */
public class Logger {

    /** Logs an info line. */
    public static void i(String tag, String fmt, Object... args) {
        Log.i(tag, fmt);
    }

    /** Logs an error line with its throwable. */
    public static void e(String tag, String fmt, Throwable t, Object... args) {
        Log.e(tag, fmt, t);
    }
}
