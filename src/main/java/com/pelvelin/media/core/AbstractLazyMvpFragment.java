/*
 * Base for lazily built MVP pages. After super.initLazyView creates the page's lazyContentView,
 * ButterKnife binds the page's views against it. The page joins the event bus in onLazyViewCreated
 * and leaves it in onLazyViewDestroyed, both only when isEventBusEnabled is true. That method must
 * return the same value at both points, or registration and unregistration stop pairing up.
 * onDestroyView releases the ButterKnife binding.
 */
package com.pelvelin.media.core;

import android.view.View;

import androidx.annotation.NonNull;

import com.billy.android.loading.Gloading;
import com.lorrovik.base.ui.LazyMvpFragment;

import app.util.EventBusHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import frame.lib.base.mvp.BasePresenter;

/**
 * App base for the lazy MVP pages: binds the ButterKnife views once the lazy view and the presenter
 * exist, holds the page's status-view holder, and keeps the page on the event bus (when
 * isEventBusEnabled()) for as long as its view lives, so events posted while another screen is on
 * top still arrive.
 */
public abstract class AbstractLazyMvpFragment<P extends BasePresenter> extends LazyMvpFragment<P> {
    /**
     * Left for the subclass to create around the lazy content.
     */
    public Gloading.Holder loadHolder;
    public Unbinder unbinder;

    @Override
    public void initLazyView() {
        super.initLazyView();
        // Binds against lazyContentView rather than the fragment's root, because the page's own
        // views live in the lazy layout. It must follow super, which creates that layout.
        unbinder = ButterKnife.bind(this, this.lazyContentView);
    }

    @Override
    public void onLazyViewCreated() {
        // Registration follows the lazy view's life, not the fragment's visibility, so a page that
        // is hidden but still built keeps receiving events.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onLazyViewDestroyed() {
        // Unregisters at the matching point, so the bus no longer holds the page once its lazy
        // view is gone.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null when the view is destroyed before the lazy view was ever built, for
        // example a page that was never shown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Empty default, so pages without click handling need no override.
     */
    @Override
    public void onThomasClick(@NonNull View view) {
    }
}
