/*
 * Creates and attaches a presenter when the lazy fragment builds its view in initLazyView, after
 * the parent's setup. It detaches and clears it in onDestroyView. A null from createPresenter
 * skips both.
 */
package com.lorrovik.base.ui;

import frame.lib.base.mvp.BasePresenter;
import app.mvp.core.base.IView;
import lib.base.core.ui.LazyFragment;

public abstract class LazyMvpFragment<P extends BasePresenter> extends LazyFragment implements IView {
    public P presenter;

    @Override
    public void initLazyView() {
        super.initLazyView();
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
