/*
 * Adds no behaviour to JzvdStd; the AttributeSet constructor is what lets layout XML inflate it.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Player for a live stream (used from layout XML on the TV channel detail screen).
 */
public class LivePlayer extends JzvdStd {

    public LivePlayer(Context context) {
        super(context);
    }

    public LivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
