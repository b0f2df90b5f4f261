/*
 * Base activity for screens without a presenter. It ties ButterKnife binding to BaseActivity's
 * content-view step and releases the binding in onDestroy. It also turns off BaseActivity's screen
 * adaptation and gives onThomasClick an empty default, so subclasses override only what they use.
 */
package com.pelvelin.media.core;

import android.view.View;

import androidx.annotation.NonNull;

import com.billy.android.loading.Gloading;
import com.lorrovik.base.ui.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * App base for screens without a presenter: binds the ButterKnife views right after the content
 * view is set (so initView can use them) and holds the screen's status-view holder.
 */
public abstract class AbstractActivity extends BaseActivity {
    /**
     * Left for the subclass to create, since only it knows which view the status views cover.
     */
    public Gloading.Holder loadHolder;
    public Unbinder unbinder;

    @Override
    public void initContentView() {
        super.initContentView();
        // Runs after super, which sets the content view, because ButterKnife can only find views
        // that are already inflated.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if the activity is destroyed before initContentView assigned it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean isScreenAdaptEnabled() {
        // Screen adaptation is off for every screen built on this class.
        return false;
    }

    @Override
    public int getDesignWidth() {
        // Returns 0 together with adaptation being off.
        return 0;
    }

    /**
     * Empty default, so a screen with no click handling needs no override.
     */
    @Override
    public void onThomasClick(@NonNull View view) {
    }
}
