package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the shaped button widget: a plain Button (the code only uses Button members). */
public class SuperButton extends Button {
    public SuperButton(Context context, AttributeSet attrs) {
        // Shape attributes in attrs are ignored.
        super(context, attrs);
    }
}
