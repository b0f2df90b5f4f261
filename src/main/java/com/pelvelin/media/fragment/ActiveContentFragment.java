/*
 * Shows one paged, pull-to-refresh list of activity records filtered by a state string taken from
 * its arguments, and opens a detail screen when a row is tapped. initParams reads the state,
 * initView wires the refresh layout, adapter and row clicks, and doBusiness starts the first load
 * through autoRefresh. Refresh and load-more both call the presenter with the shared page field.
 * The presenter answers through showRecords, showEmpty, finishLoading or showError, and each of
 * these reads page to tell a first page from a later one.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.ActiveBean;
import com.pelvelin.media.fragment.contract.ActiveContract;
import com.pelvelin.media.fragment.presenter.ActivePresenter;
import com.pelvelin.media.ui.ActiveDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;

import app.adapter.ActiveAdapter;
import app.widget.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;

import java.util.List;

/**
 * Acts as the View side of ActiveContract; createPresenter supplies the ActivePresenter that the
 * base class holds in presenter.
 */
public class ActiveContentFragment extends AbstractLazyMvpFragment<ActivePresenter> implements ActiveContract.View {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based page of the last request; refresh sets it to 1, load-more raises it, and showError
     * lowers it again when a later page fails.
     */
    public int page = 1;
    public String state = "";
    public ActiveAdapter adapter;

    /**
     * The "state" key must match the one read in initParams. The unfiltered tab passes an empty
     * string.
     */
    public static ActiveContentFragment newInstance(String status) {
        ActiveContentFragment instance = new ActiveContentFragment();
        Bundle args = new Bundle();
        args.putString("state", status);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        // The holder is built only while loadHolder is still null, so a later initView keeps the
        // first holder around the refresh layout.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }
        // onRefresh resets page to 1 and onLoadMore moves to the next page. Both request with the
        // current state, and showRecords relies on page to choose its branch.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadActivePage(page, state);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadActivePage(page, state);
            }
        });
        adapter = new ActiveAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // A 16dp divider, converted to pixels, in the background color separates the rows.
        rvContent.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, DensityUtil.dp2px(16), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // position comes from the adapter's own click callback, so getItem reads the
                // record that was tapped.
                bundle.putString("id", adapter.getItem(position).getId());
                bundle.putString("title", adapter.getItem(position).getName());
                ActivityUtils.startActivity(bundle, ActiveDetailActivity.class);
            }
        });

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        // Assumes newInstance set the arguments; a fragment created without them would fail here
        // on a null Bundle.
        state = arguments.getString("state");
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    @Override
    public void showRecords(List<ActiveBean.RecordsBean> data) {
        loadHolder.showLoadSuccess();
        // Page 1 replaces the whole list and scrolls to the top, so a refresh drops rows from
        // earlier pages; later pages append.
        if (page == 1) {
            adapter.setList(data);
            rvContent.scrollToPosition(0);
        } else {
            adapter.addData(data);

        }
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        // The flag is set again on every finishLoading, so a later reply with more data turns
        // load-more back on.
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void showError(Object errorCode, String msg) {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // errorCode must be an Integer, because null or another type fails on the cast or
        // unboxing. Only code 0 on the first page goes to loadHolder. Everything else becomes a
        // toast.
        if ((Integer) errorCode == 0 && page == 1) {
            loadHolder.withData(msg);
            loadHolder.showLoadFailed();
        } else {
            // Undoes the page++ from onLoadMore so the next load-more asks for the same page, e.g.
            // a failed request for page 3 leaves page at 2.
            if (page > 1) page--;
            ToastUtils.show(msg);
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh runs onRefresh, so the first page loads through the same path as a
        // pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active_content;
    }

}
