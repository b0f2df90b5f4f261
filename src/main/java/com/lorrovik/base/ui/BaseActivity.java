/*
 * Base screen that runs a fixed setup sequence in onCreate: status and navigation bars, intent
 * extras, layout from getLayoutId, then the subclass hooks initView and doBusiness. It hides the
 * soft keyboard when a press lands outside the focused EditText. When screen adaptation is on, it
 * rescales resources to a design width. It sends clicks on registered views to onThomasClick.
 */
package com.lorrovik.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import lib.base.core.ui.IBaseView;
import lib.base.util.ClickUtil;
import lib.base.util.ScreenAdapter;
import lib.base.util.ScreenUtil;
import lib.base.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    public AppCompatActivity activity;
    public View contentView;

    /**
     * One listener shared by every view passed to the two setters below, forwarding each click to
     * onThomasClick.
     */
    public View.OnClickListener clickListener = BaseActivity.this::onThomasClick;

    public void setOnClickListeners(View... views) {
        ClickUtil.setOnClickListeners(views, clickListener);
    }

    public void setClickListenersAndEnable(View... views) {
        ClickUtil.setOnClickListeners(views, clickListener);
        ClickUtil.enable(views);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set first so that later steps can read it, as BaseBindingActivity's initContentView
        // does.
        activity = this;
        super.onCreate(savedInstanceState);
        initStatusBar();
        // getExtras returns null when the intent carries no extras, so initParams must accept
        // null.
        initParams(getIntent().getExtras());
        initContentView();
        // contentView is still null here when getLayoutId is not positive, because initContentView
        // then inflates nothing.
        initView(savedInstanceState, contentView);
        doBusiness();

    }

    public void initContentView() {
        if (getLayoutId() <= 0) return;
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(contentView);
    }

    public void initStatusBar() {
        ScreenUtil.initScreen(this);

        if (StatusBarUtil.canSetStatusBar(this)) {
            StatusBarUtil.setStatusBarDarkText(this, !isLightStatusBarText());
        }
        if (StatusBarUtil.isNavigationBarSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, android.R.color.black));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only a press (ACTION_DOWN) checks the focus. The event is passed on below whether or
            // not the keyboard was hidden.
            if (isTouchOutsideEditText(v, ev))
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // The box is the window position plus the view size, with strict bounds. For example,
            // left 100 and width 200 give right 300: x 150 is inside (false), while x 300 or 90 is
            // outside (true).
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) // 点在EditText范围内
                return false;
            return true;
        }
        // A null focus, or a focused view that is not an EditText, never counts as outside, so the
        // keyboard is left alone.
        return false;
    }

    public abstract boolean isScreenAdaptEnabled();

    @Override
    public Resources getResources() {
        // The adapter is applied to the parent resources on every call. It picks landscape or
        // portrait from the current orientation and uses getDesignWidth as the reference width.
        if (isScreenAdaptEnabled()) {
            if (ScreenUtil.isLandscape()) {
                Resources resources = super.getResources();
                ScreenAdapter.adaptLandscape(resources, getDesignWidth());
                return resources;
            } else {
                Resources resources = super.getResources();
                ScreenAdapter.adaptPortrait(resources, getDesignWidth());
                return resources;
            }
        } else {
            return super.getResources();
        }

    }

    public abstract int getDesignWidth();

    @Override
    public abstract void onThomasClick(@NonNull View view);
}
