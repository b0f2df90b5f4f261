/*
 * Lists television channels in a paged vertical list with pull-to-refresh and load-more. Refresh
 * resets pageNum to 1 and load-more advances it, then both call loadTelevision. The presenter
 * replies through showRecords, showEmpty, finishLoading and showError, which read pageNum to
 * choose between replacing, appending or rolling back. Tapping a row opens LiveDetailActivity with
 * that record.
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
import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.fragment.contract.TelevisionContract;
import com.pelvelin.media.fragment.presenter.TelevisionPresenter;
import com.pelvelin.media.ui.LiveDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrovik.core.ToastUtils;

import app.adapter.TelevisionAdapter;
import app.widget.DividerItemDecoration;

import common.lib.utils.ActivityUtils;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;

import java.util.List;

/**
 * 电视台
 */
public class TelevisionFragment extends AbstractLazyMvpFragment<TelevisionPresenter> implements TelevisionContract.View {
    public static TelevisionFragment newInstance() {
        return new TelevisionFragment();
    }

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    public TelevisionAdapter adapter;
    /**
     * The page last requested, starting at 1. The listeners set it, and the callbacks read it to
     * tell a first page from a later one.
     */
    public int pageNum=1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View rootView) {
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(smartRefreshLayout);
        }
        adapter = new TelevisionAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // Rows are split by a 1dp divider in the background color.
        rvContent.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(1), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the whole record at that position as a Serializable.
            bundle.putSerializable("data", adapter.getData().get(position));
            ActivityUtils.startActivity(bundle, LiveDetailActivity.class);
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that showRecords appends. For
                // example, from page 1 load-more asks for page 2; if that fails, showError steps
                // back to 1, so the next try asks for 2 again.
                pageNum++;
                presenter.loadTelevision(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadTelevision(pageNum);
            }
        });

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_television;
    }

    @Override
    public TelevisionPresenter createPresenter() {
        return new TelevisionPresenter();
    }

    @Override
    public void showRecords(List<TelevisionBean.RecordsBean> list) {
        loadHolder.showLoadSuccess();
        // Page 1 replaces the list, as a refresh does; any later page is appended.
        if (pageNum == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }


    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Both spinners are ended because either kind of request may be running. When hasMore is
        // false, no more data is marked, so load-more stops.
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void showError(Object tag, String msg) {
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        // A failed first page replaces the list with the failed state. A failed later page keeps
        // the rows already shown, undoes the bump from onLoadMore and shows the message in a
        // toast.
        if(pageNum==1){
            loadHolder.withData(msg);
            loadHolder.showLoadFailed();
        }else{
            pageNum--;
            ToastUtils.show(msg);
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh runs onRefresh above, so the first request is for page 1.
        smartRefreshLayout.autoRefresh();
    }
}
