package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventBusHelper;
import lib.base.core.ui.LazyFragment;
import com.billy.android.loading.Gloading;

/**
 * Lazy variant of `BaseFragment`. Bus registration follows the `D`/`x` hooks and removal follows
 * `C`/`q`, all gated by `I()`.
 */
public abstract class BaseLazyFragment extends LazyFragment {
    public Gloading.Holder loadHolder;
    public Unbinder unbinder;

    @Override
    public void C() {
        // The helper checks membership first, so extra unregister calls from either hook do
        // nothing.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void D() {
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void initLazyView() {
        super.initLazyView();
        // Views are bound only after `super.E()` has run. `onDestroyView` expects that binding to
        // exist.
        unbinder = ButterKnife.bind(this, this.c);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after `super.onDestroyView()`, unlike the bus removal, which has its own
        // hooks.
        unbinder.unbind();
    }

    @Override
    public void q() {
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void x() {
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
