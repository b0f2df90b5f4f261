/*
 * Picker that loads a list of GovernmentBean entries and hands the tapped one back to the calling
 * screen. doBusiness shows the loading state and asks the presenter, which answers with
 * showGovernments, showEmpty or showError. Each of these switches the same loading holder. Tapping
 * a row puts the item into the result and finishes, so callers must start this screen for a result
 * and read the "bundle" extra, then its "data" entry.
 */
package com.pelvelin.media.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.ui.contract.GovernmentContract;
import com.pelvelin.media.ui.presenter.GovernmentPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.adapter.GovernmentAdapter;
import app.widget.DividerItemDecoration;
import common.lib.utils.ActivityUtils;

import java.util.List;

public class GovernmentActivity extends AbstractMvpActivity<GovernmentPresenter> implements GovernmentContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public GovernmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_government;
    }

    @Override
    public void doBusiness() {
        // Loading starts here, after the view is built, and not in initParams, which is empty.
        loadHolder.showLoading();
        // loadHolder is created in initView, so this method needs initView to have run first.
        presenter.loadGovernments();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        titleBar.setListener((titleView, action, extra) -> {
            if (action == 2) ActivityUtils.finishActivity(activity, true);
        });
        // Wrapping the refresh layout lets the loading, empty and error states replace the list
        // area. A holder already set by the base class is kept.
        if (loadHolder == null)
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        adapter = new GovernmentAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // hand the picked item back to the caller and close
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                // putSerializable requires GovernmentBean to implement Serializable; the caller
                // reads the item back under the same key.
                bundle.putSerializable("data", adapter.getItem(position));
                intent.putExtra("bundle", bundle);
                setResult(Activity.RESULT_OK, intent);
                ActivityUtils.finishActivity(activity, true);
            }
        });
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public GovernmentPresenter createPresenter() {
        return new GovernmentPresenter();
    }

    @Override
    public void showGovernments(List<GovernmentBean> beans) {
        loadHolder.showLoadSuccess();
        adapter.setList(beans);
    }

    @Override
    public void showError(Object tag, String message) {
        // The message is handed to the holder's failure view before that view is shown.
        loadHolder.withData(message);
        loadHolder.showLoadFailed();
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }
}
