package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelin.media.R;

/**
 * Stand-in for the title bar widget: a RelativeLayout built from the CommonTitleBar attributes
 * (stubs/res/values/attrs.xml) with an optional left text or image button, a centre title and an
 * optional right text or image button. Clicks reach the OnTitleBarListener with action 1 left text,
 * 2 left image button, 3 right text, 4 right image button (extra is null).
 */
public class CommonTitleBar extends RelativeLayout {
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;

    private final TextView centerTextView;
    private ImageButton rightImageButton;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        if (a.hasValue(R.styleable.CommonTitleBar_titleBarColor)) {
            setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_titleBarColor, 0));
        }
        // Only textView (1) and imageButton (2) are built for a side. Any other type, such as the
        // library's custom view, leaves that side empty in this stub.
        int leftType = a.getInt(R.styleable.CommonTitleBar_leftType, 0);
        if (leftType == TYPE_TEXT) {
            addSide(textView(a.getString(R.styleable.CommonTitleBar_leftText), 15), ALIGN_PARENT_START, 1);
        } else if (leftType == TYPE_IMAGE) {
            addSide(imageButton(a.getResourceId(R.styleable.CommonTitleBar_leftImageResource,
                    android.R.drawable.ic_menu_revert)), ALIGN_PARENT_START, 2);
        }
        // The centre is always a text title in this stub. The centerType attribute, which in the
        // library can choose a search box or a custom view, is never read.
        centerTextView = textView(a.getString(R.styleable.CommonTitleBar_centerText), 17);
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);
        int rightType = a.getInt(R.styleable.CommonTitleBar_rightType, 0);
        if (rightType == TYPE_TEXT) {
            addSide(textView(a.getString(R.styleable.CommonTitleBar_rightText), 15), ALIGN_PARENT_END, 3);
        } else if (rightType == TYPE_IMAGE) {
            rightImageButton = imageButton(a.getResourceId(R.styleable.CommonTitleBar_rightImageResource,
                    android.R.drawable.ic_menu_more));
            addSide(rightImageButton, ALIGN_PARENT_END, 4);
        }
        a.recycle();
    }

    public void setListener(OnTitleBarListener onTitleBarListener) {
        listener = onTitleBarListener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    /** The right image button, or null when rightType is not imageButton. */
    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    private void addSide(View view, int edgeRule, int action) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(edgeRule);
        params.addRule(CENTER_VERTICAL);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, action, null);
            }
        });
        addView(view, params);
    }

    private TextView textView(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    private ImageButton imageButton(int imageRes) {
        ImageButton view = new ImageButton(getContext());
        view.setImageResource(imageRes);
        view.setBackground(null);
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Title bar clicks: action 1 left text, 2 left image button, 3 right text, 4 right image button. */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
