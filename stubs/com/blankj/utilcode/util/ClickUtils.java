package com.blankj.utilcode.util;

import android.os.SystemClock;
import android.view.View;

/** Stand-in for the utility library's click helper: a click listener that ignores repeat taps. */
public final class ClickUtils {

    /** Taps closer than this to the last accepted one are dropped. */
    private static final long WINDOW_MS = 500L;

    private ClickUtils() {
    }

    /** Sets {@code listener} on {@code view}, dropping taps within 500 ms of the last accepted one. */
    public static void applySingleDebouncing(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (last >= 0 && now - last < WINDOW_MS) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }
}
