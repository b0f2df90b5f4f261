/*
 * Shows a horizontal strip of government departments above a paged list of questions, both filled
 * by GovernPresenter through the GovernContract.View callbacks. A refresh resets page to 1 and
 * reloads the departments and the first question page. A load-more raises page and asks for the
 * next one. showRecords and showError read that same page to decide whether to replace, append or
 * roll back. An agree or disagree tap stores questionId, position and voteType, then navigates to
 * the fragment itself behind a LoginGuard; call() then sends the vote and onVoteSuccess flips the
 * row locally.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.fragment.contract.GovernContract;
import com.pelvelin.media.fragment.presenter.GovernPresenter;
import com.pelvelin.media.ui.IssueActivity;
import com.pelvelin.media.ui.IssueDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;
import com.toptechs.libaction.action.Action;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.AskAdapter;
import app.adapter.GovernmentDepartmentAdapter;
import app.model.TagHolder;
import app.login.guard.LoginGuard;
import app.launcher.ActivityLauncher;
import app.widget.DividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import ext.kit.tools.DensityUtil;
import common.lib.utils.ColorUtils;
import common.nav.core.route.Navigator;
import common.lib.utils.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class GovernFragment extends AbstractLazyMvpFragment<GovernPresenter> implements GovernContract.View, Action {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_department)
    public RecyclerView rvDepartment;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * Feeds the horizontal department strip; a tapped department is passed as "data" to
     * IssueActivity behind the login guard.
     */
    public GovernmentDepartmentAdapter departmentAdapter;

    public AskAdapter contentAdapter;

    /**
     * Starts at 1. Load-more raises it before asking for the next page, and refresh sets it back
     * to 1. showRecords and showError both read it.
     */
    public int page = 1;

    /**
     * questionId and position are written on each agree or disagree tap and read later by call()
     * and onVoteSuccess(), so they always hold the most recent tap only.
     */
    public String questionId;

    public int position;

    // 1 = agree, 2 = disagree
    public int voteType;

    public static GovernFragment newInstance() {
        return new GovernFragment();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 4 opens IssueActivity, with an empty Bundle and behind the
                // login guard; other actions are ignored.
                if (action == 4) {
                    Navigator.getInstance()
                            .setTarget(new ActivityLauncher(new Bundle(), IssueActivity.class))
                            .addGuard(new LoginGuard())
                            .navigate();
                }
            }
        });

        // The Gloading holder is created only once, so a second initView reuses it instead of
        // wrapping the refresh layout again.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault()
                    .wrap(smartRefreshLayout);
        }
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so showRecords appends; if the load fails showError
                // lowers it again, e.g. 2 becomes 3 and back to 2, so the next load-more retries
                // page 3.
                page++;
                presenter.loadAsk(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before loading makes showRecords replace the list, and makes a
                // failure show the full-screen error instead of a toast.
                page = 1;
                presenter.loadGovernments();
                presenter.loadAsk(page);
            }
        });


        departmentAdapter = new GovernmentDepartmentAdapter();
        rvDepartment.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvDepartment.setAdapter(departmentAdapter);

        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", departmentAdapter.getItem(position));
            Navigator.getInstance()
                    .setTarget(new ActivityLauncher(bundle, IssueActivity.class))
                    .addGuard(new LoginGuard())
                    .navigate();
        });

        contentAdapter = new AskAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.addItemDecoration(new DividerItemDecoration(activity, LinearLayout.VERTICAL, DensityUtil.dp2px(16F), ColorUtils.getColor(R.color.colorBackground)));
        rvContent.setAdapter(contentAdapter);


        // Opening a question's detail needs no login, unlike the department and title-bar routes.
        contentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", contentAdapter.getItem(position));
            ActivityUtils.startActivity(bundle, IssueDetailActivity.class);
        });

        // Any child click overwrites questionId and position, but only the two agree and disagree
        // ids change voteType and start the chain.
        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            questionId = contentAdapter.getItem(position).getQuestionId();
            this.position = position;
            // voteType must be set before navigate(), because call() reads it once the guard lets
            // the navigation through.
            if (view.getId() == R.id.item_iv_agree) {
                voteType = 1;
                Navigator.getInstance()
                        .setTarget(this)
                        .addGuard(new LoginGuard())
                        .navigate();
            } else if (view.getId() == R.id.item_iv_disagree) {
                voteType = 2;
                Navigator.getInstance()
                        .setTarget(this)
                        .addGuard(new LoginGuard())
                        .navigate();
            }

        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_government;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {

    }

    @Override
    public GovernPresenter createPresenter() {
        return new GovernPresenter();
    }


    @Override
    public void showGovernments(List<GovernmentBean> data) {
        // Made visible again on each department result, since an error with code 0 hides the
        // strip.
        rvDepartment.setVisibility(View.VISIBLE);
        departmentAdapter.setList(data);
    }

    @Override
    public void showRecords(List<AskBean.RecordsBean> data) {
        loadHolder.showLoadSuccess();

        // page was set by the refresh or load-more listener before the request, so 1 means a fresh
        // list and anything higher means a further page.
        if (page == 1) {
            contentAdapter.setList(data);
        } else {
            contentAdapter.addData(data);
        }
    }

    @Override
    public void showEmpty() {
        loadHolder.showEmpty();
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Either a refresh or a load-more may be running, so both are stopped; hasMore false tells
        // the layout no further pages exist.
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * Runs when the navigation started by an agree or disagree tap gets past the login guard,
     * voting on the last tapped question.
     */
    @Override
    public void call() {
        // Sends the vote type as its decimal text, "1" for agree or "2" for disagree.
        presenter.voteQuestion(questionId, voteType + "");
    }

    @Override
    public void showError(Object errorCode, String message) {
        // Both indicators are stopped with a failed result before the error code is examined.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);

        // errorCode must be an Integer or the cast throws. Code 0 hides the department strip and
        // code 2 only toasts. Any other code is a question-list failure: on page 1 the holder
        // shows a failed page carrying the message; on a later page the counter rolls back, e.g. 4
        // to 3, and the message is toasted.
        if ((int) errorCode == 0) {
            rvDepartment.setVisibility(View.GONE);
        } else if ((int) errorCode == 2) {
            ToastUtils.show(message);
        } else {
            if (page == 1) {
                loadHolder.withData(message);
                loadHolder.showLoadFailed();
            } else {
                page--;
                ToastUtils.show(message);
            }
        }
    }

    @Override
    public void onVoteSuccess(String text) {
        // Uses the voteType and position stored at tap time. The flag flips and the count follows
        // it, e.g. isUp false with upNumber 5 becomes true and 6, and a second successful agree
        // returns it to false and 5; disagree does the same with isDown and downNumber.
        if (voteType == 1) {
            contentAdapter.getItem(position).setUp(!contentAdapter.getItem(position).isUp());
            if (contentAdapter.getItem(position).isUp()) {
                contentAdapter.getItem(position).setUpNumber(contentAdapter.getItem(position).getUpNumber() + 1);
            } else {
                contentAdapter.getItem(position).setUpNumber(contentAdapter.getItem(position).getUpNumber() - 1);
            }
        } else {
            contentAdapter.getItem(position).setDown(!contentAdapter.getItem(position).isDown());
            if (contentAdapter.getItem(position).isDown()) {
                contentAdapter.getItem(position).setDownNumber(contentAdapter.getItem(position).getDownNumber() + 1);
            } else {
                contentAdapter.getItem(position).setDownNumber(contentAdapter.getItem(position).getDownNumber() - 1);
            }
        }
        // Redraws only the changed row, passing 110 as the payload to the adapter's bind.
        contentAdapter.notifyItemChanged(position, 110);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagHolder tag) {
        // Only the "issue" tag triggers a refresh; a null tag would throw on equals.
        if (tag.getTag().equals("issue")) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // autoRefresh fires onRefresh, so the first lazy load fetches the departments and page 1
        // of the questions.
        smartRefreshLayout.autoRefresh();
    }
}
