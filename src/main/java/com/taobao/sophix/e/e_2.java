package com.taobao.sophix.e;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Log wrapper: info and error lines built with {@link String#format}.
 */
public class e_2 {

    /** Logs an info line. */
    public static void a(String tag, String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    /** Logs an error line with its throwable. */
    public static void b(String tag, String fmt, Throwable t, Object... args) {
        Log.e(tag, format(fmt, args), t);
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        try {
            return String.format(fmt, args);
        } catch (IllegalFormatException e) {
            return fmt;
        }
    }
}
