/*
 * Shows a message list screen whose refresh layout is wrapped in a Gloading holder for loading,
 * empty and failure states. initView wires the title bar's back action and creates the holder.
 * doBusiness then drives the holder, so initView must run first or loadHolder is still null there.
 * The presenter is created, but no call into it appears in this class.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.MessageListContract;
import com.pelvelin.media.ui.presenter.MessageListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;

public class MessageListActivity extends AbstractMvpActivity<MessageListPresenter> implements MessageListContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
        // Action value 2 from the title bar closes the screen, and any other action is ignored.
        titleBar.setListener((titleView, action, extra) -> {
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
        // The null check keeps an existing holder from being replaced if initView runs again.
        if (loadHolder == null) loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public void doBusiness() {
        // Update the status views wrapped around the refresh layout
        loadHolder.showLoading();
        // Each show call replaces the status view the holder displays, so after this sequence the
        // last call, showLoadSuccess, decides what is visible. withData hands its value to the
        // holder before showLoadFailed.
        loadHolder.showEmpty();
        loadHolder.withData("错误原因");
        loadHolder.showLoadFailed();
        loadHolder.showLoadSuccess();
    }

    @Override
    public void showError(Object tag, String error) {

    }
}
