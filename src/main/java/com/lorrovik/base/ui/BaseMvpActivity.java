/*
 * Adds a presenter to the base screen. The presenter is created and attached right after the
 * layout is set, and detached and cleared in onDestroy.
 */
package com.lorrovik.base.ui;

import android.view.View;

import androidx.annotation.NonNull;

import frame.lib.base.mvp.BasePresenter;
import app.mvp.core.base.IView;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {
    public P presenter;

    @Override
    public void initContentView() {
        // The parent sets the layout first, so the presenter attaches to a ready view. A null
        // presenter skips attaching.
        super.initContentView();
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public abstract void onThomasClick(@NonNull View view);
}
