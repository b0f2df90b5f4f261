package com.lorrovik.base.ui;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.mvp.IMvpView;
import lib.base.core.ui.LazyFragment;

public abstract class LazyMvpFragment<P extends BasePresenter> extends LazyFragment implements IMvpView {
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
