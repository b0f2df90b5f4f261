package com.lorrovik.base.ui;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.mvp.IMvpView;
import lib.base.core.ui.BaseFragment;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IMvpView {
    public P presenter;

    @Override
    public void initContentView() {
        super.initContentView();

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
