package common.lib.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the utility library's thread helper: runs work on the main thread later. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs {@code task} on the main looper after {@code delayMillis}. */
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
