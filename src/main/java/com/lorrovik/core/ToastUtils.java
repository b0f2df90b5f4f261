package com.lorrovik.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import e.l.b.q0;

/**
 * Toast helper: shows a short plain {@link Toast} on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows {@code text} as a short toast (posted to the main thread when called elsewhere). */
    public static void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(q0.a(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }
}
