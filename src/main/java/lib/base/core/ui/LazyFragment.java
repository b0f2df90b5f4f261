/*
 * Puts off building a BaseFragment's screen until the fragment is actually shown. onCreateView
 * returns an empty frame, and the first onResume or unhide while resumed inflates the layout into
 * it and runs initView, onLazyViewCreated and doBusiness. onDestroyView resets the flag, so a
 * recreated view is built lazily again.
 */
package lib.base.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lazy variant of BaseFragment: the content view is inflated the first time the fragment is shown
 * (resumed and not hidden). Hooks: onLazyViewCreated() once the lazy view exists,
 * onLazyViewDestroyed() when it is destroyed, onFragmentVisible() each time the fragment becomes
 * visible, onFragmentHidden() each time it is hidden; onFragmentResume() follows
 * onFragmentVisible().
 */
public abstract class LazyFragment extends BaseFragment {
    /** The lazily created content view. */
    public View lazyContentView;
    private boolean lazyCreated;
    private Bundle savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept because the lazy view is built later, in onResume or onHiddenChanged, where the
        // saved state is not passed in.
        savedState = savedInstanceState;
        // An empty placeholder returned at once; onVisible adds the real layout into it.
        contentView = new FrameLayout(context);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // the hooks run on first show instead
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added in the hidden state resumes without being shown, so it waits for
        // onHiddenChanged(false).
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHidden();
        } else if (isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        // The flag makes the inflation and one-time hooks run once per view, e.g. show, hide, show
        // calls initView once but onFragmentVisible twice.
        if (!lazyCreated) {
            lazyCreated = true;
            initLazyView();
            ((ViewGroup) contentView).addView(lazyContentView);
            initView(savedState, lazyContentView);
            onLazyViewCreated();
            doBusiness();
        }
        onFragmentVisible();
        onFragmentResume();
    }

    public void initLazyView() {
        // Inflated against the placeholder so the root's layout params are applied, but not
        // attached, because onVisible adds it.
        lazyContentView = LayoutInflater.from(context).inflate(getLayoutId(), (ViewGroup) contentView, false);
    }

    @Override
    public void onDestroyView() {
        if (lazyCreated) {
            // Reset so that a view recreated after a back-stack return is built again on its next
            // show.
            lazyCreated = false;
            onLazyViewDestroyed();
        }
        super.onDestroyView();
    }

    public void onFragmentResume() {
    }

    /** The fragment was hidden. */
    public void onFragmentHidden() {
    }

    /** The fragment became visible. */
    public void onFragmentVisible() {
    }

    /** The lazy view is being destroyed. */
    public void onLazyViewDestroyed() {
    }

    /** The lazy view was created. */
    public void onLazyViewCreated() {
    }
}
