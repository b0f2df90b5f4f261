/*
 * Shows short toasts through the application context from Utils.getApp(), so callers need no
 * Context of their own.
 */
package com.lorrovik.core;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Toast helper: shows a short plain {@link Toast} (callers are on the main thread).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows {@code text} as a short toast. */
    public static void show(CharSequence text) {
        // Uses the application context, so the toast keeps no reference to an activity.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
