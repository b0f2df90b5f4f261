package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventBusHelper;
import lib.base.core.ui.LazyFragment;
import com.billy.android.loading.Gloading;

/**
 * Lazy variant of `BaseFragment`. Bus registration follows the `onFragmentVisible`/
 * `onLazyViewCreated` hooks and removal follows `onFragmentHidden`/`onLazyViewDestroyed`, all gated
 * by `isEventBusEnabled()`.
 */
public abstract class BaseLazyFragment extends LazyFragment {
    public Gloading.Holder loadHolder;
    public Unbinder unbinder;

    @Override
    public void onFragmentHidden() {
        // The helper checks membership first, so extra unregister calls from either hook do
        // nothing.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void onFragmentVisible() {
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void initLazyView() {
        super.initLazyView();
        // Views are bound only after `super.initLazyView()` has run. `onDestroyView` expects that binding to
        // exist.
        unbinder = ButterKnife.bind(this, this.lazyContentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after `super.onDestroyView()`, unlike the bus removal, which has its own
        // hooks.
        unbinder.unbind();
    }

    @Override
    public void onLazyViewDestroyed() {
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void onLazyViewCreated() {
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }


    @Override
    public boolean v() {
        return true;
    }

    @Override
    public void onThomasClick(@NonNull View v) {

    }
}
