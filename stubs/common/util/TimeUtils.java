package common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the utility library's time helper: date formatting and the current time. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** {@code date} as "yyyy-MM-dd HH:mm:ss". */
    public static String date2String(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** {@code date} formatted with {@code pattern}. */
    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The current time in milliseconds since the epoch. */
    public static long getNowMillis() {
        return System.currentTimeMillis();
    }
}
