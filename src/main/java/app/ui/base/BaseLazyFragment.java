package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventBusHelper;
import e.l.a.d.e_2;

/**
 * Lazy variant of `BaseFragment`. Bus registration follows the `D`/`x` hooks and removal follows
 * `C`/`q`, all gated by `I()`.
 */
public abstract class BaseLazyFragment extends e_2 {
    public e.c.a.a.a.c_2 presenter;
    public Unbinder unbinder;

    @Override
    public void C() {
        // The helper checks membership first, so extra unregister calls from either hook do
        // nothing.
        if (I()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void D() {
        if (I()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void E() {
        super.E();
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
        if (I()) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    public void x() {
        if (I()) {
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
