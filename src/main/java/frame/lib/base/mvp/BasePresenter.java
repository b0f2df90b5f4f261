/*
 * Gives MVP presenters a lazily created model and a weakly held view. Subclasses supply
 * createModel, callers attach and detach the view around the view's life, and getView returns null
 * once the view is detached or has been garbage collected.
 */
package frame.lib.base.mvp;

import java.lang.ref.WeakReference;

import app.mvp.core.base.IModel;
import app.mvp.core.base.IView;

/**
 * Presenter base. The model is created on first use, so a presenter can send requests before a view
 * is attached; the view is held weakly and checked with isViewAttached() before each callback.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    private M model;
    private WeakReference<V> viewRef;

    public abstract M createModel();

    public M getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void attachView(V view) {
        // Replaces any earlier reference without clearing it.
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
