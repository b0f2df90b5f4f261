package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.EventBusHelper;

/**
 * Base for fragments using `initContentView()`. It binds ButterKnife views and ties bus
 * registration to `onStart`/`onDestroyView` when `isEventBusEnabled()` allows it.
 */
public abstract class BaseFragment extends lib.base.core.ui.BaseFragment {
    public Unbinder unbinder;

    @Override
    public void initContentView() {
        super.initContentView();
        // Binding waits until `super.initContentView()` has run, so `unbinder` stays null before that.
        unbinder = ButterKnife.bind(this, this.contentView);
    }

    @Override
    public void onDestroyView() {
        // This pairs with `onStart`. Unregistering happens before the view is torn down.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // `onStart` can run many times, but the helper skips an object that is already registered.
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
