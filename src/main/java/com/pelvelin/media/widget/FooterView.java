/*
 * Code-built footer that needs no layout file: a centred row holding one grey label. It has only
 * the Context constructor, so it cannot be inflated from XML.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Static footer at the end of a list: one small centred line of text.
 */
public class FooterView extends LinearLayout {

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 16dp to pixels; at density 2 this gives 32 pixels above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        TextView text = new TextView(context);
        text.setText("没有更多了");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.GRAY);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
