package lib.base.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lazy variant of BaseFragment: the content view is inflated the first time the fragment is shown
 * (resumed and not hidden). Hooks: x() once the lazy view exists, q() when it is destroyed, D() each
 * time the fragment becomes visible, C() each time it is hidden; onFragmentResume() follows D().
 */
public abstract class LazyFragment extends BaseFragment {
    /** The lazily created content view. */
    public View c;
    private boolean lazyCreated;
    private Bundle savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        b = new FrameLayout(context);
        return b;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // the hooks run on first show instead
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            C();
        } else if (isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!lazyCreated) {
            lazyCreated = true;
            initLazyView();
            ((ViewGroup) b).addView(c);
            initView(savedState, c);
            x();
            doBusiness();
        }
        D();
        onFragmentResume();
    }

    public void initLazyView() {
        c = LayoutInflater.from(context).inflate(getLayoutId(), (ViewGroup) b, false);
    }

    @Override
    public void onDestroyView() {
        if (lazyCreated) {
            lazyCreated = false;
            q();
        }
        super.onDestroyView();
    }

    public void onFragmentResume() {
    }

    /** The fragment was hidden. */
    public void C() {
    }

    /** The fragment became visible. */
    public void D() {
    }

    /** The lazy view is being destroyed. */
    public void q() {
    }

    /** The lazy view was created. */
    public void x() {
    }
}
