package com.youth.banner.indicator;

import android.content.Context;
import android.view.View;

/** Stand-in for the banner library's dot indicator: a view the banner keeps as a setting (it draws nothing here). */
public class CircleIndicator extends View {
    /**
     * Unlike the library's indicator, this view draws no dots.
     */
    public CircleIndicator(Context context) {
        super(context);
    }
}
