package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvelin.media.R;

/**
 * Stand-in for the text-row widget: a horizontal row of left text, centre text, right text and
 * right icon, filled from the SuperTextView attributes (stubs/res/values/attrs.xml).
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageView rightIconView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(44));
        setPadding(dp(16), 0, dp(16), 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView = text(a.getString(R.styleable.SuperTextView_sLeftTextString), Gravity.START);
        addView(leftTextView);
        // The centre text is never read from XML here, unlike the library's sCenterTextString;
        // only the left text, the right text and the right icon come from attributes.
        centerTextView = text(null, Gravity.CENTER);
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightTextView = text(a.getString(R.styleable.SuperTextView_sRightTextString), Gravity.END);
        addView(rightTextView);
        rightIconView = icon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0));
        addView(rightIconView);
        a.recycle();
    }

    /** Centre text. */
    public void setCenterString(CharSequence text) {
        centerTextView.setText(text);
    }

    /** Left text. */
    public void setLeftString(CharSequence text) {
        leftTextView.setText(text);
    }

    /** Right text. */
    public void setRightString(CharSequence text) {
        rightTextView.setText(text);
    }

    public ImageView getRightIconIV() {
        return rightIconView;
    }

    private TextView text(String value, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setGravity(gravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(4), 0, dp(4), 0);
        return view;
    }

    private ImageView icon(int drawableRes) {
        ImageView view = new ImageView(getContext());
        if (drawableRes != 0) {
            view.setImageResource(drawableRes);
        }
        view.setAdjustViewBounds(true);
        view.setMaxWidth(dp(40));
        view.setMaxHeight(dp(40));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
