/*
 * Declares a fragment with a list and refresh layout bound from its view and a BuildPresenter;
 * initView wires nothing and showError ignores its arguments.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.fragment.contract.BuildContract;
import com.pelvelin.media.fragment.presenter.BuildPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The bound rvContent and smartRefreshLayout get no adapter or listener here.
 */
public class BuildFragment extends AbstractLazyMvpFragment<BuildPresenter> implements BuildContract.View {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BuildPresenter createPresenter() {
        return new BuildPresenter();
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
    }

    /**
     * Errors from the presenter are dropped: nothing is shown and the refresh layout is not
     * finished.
     */
    @Override
    public void showError(Object errorCode, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_build;
    }
}
