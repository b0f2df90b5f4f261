/*
 * Builds the home screen's channel tabs. Six titles and six fragments are added in matching order:
 * three ContentFragment pages built from "1000", "1001" and "1002", then video, live and
 * television pages. A TabLayoutMediator names each tab from the title at the same pager position.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractLazyMvpFragment;
import com.pelvelin.media.fragment.contract.IndexContract;
import com.pelvelin.media.fragment.presenter.IndexPresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.FragmentListAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends AbstractLazyMvpFragment<IndexPresenter> implements IndexContract.View {

    @BindView(R.id.tab_channel)
    public TabLayout tabChannel;
    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;


    /**
     * titles and fragments are parallel lists; adding to one without the other makes the
     * mediator's titles.get(position) misname a tab or go out of range.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setBackgroundResource(R.drawable.bg_title);

        titles.add("推荐");
        fragments.add(ContentFragment.newInstance("1000"));

        titles.add("热点");
        fragments.add(ContentFragment.newInstance("1001"));

        titles.add("党建");
        fragments.add(ContentFragment.newInstance("1002"));

        titles.add("短视频");
        fragments.add(VideoFragment.newInstance());

        titles.add("在现场");
        fragments.add(LiveFragment.newInstance());

        titles.add("看直播");
        fragments.add(TelevisionFragment.newInstance());

        // With the limit equal to the page count, 6 here, every page stays alive off screen
        // instead of being rebuilt when swiped back to.
        vpContent.setOffscreenPageLimit(fragments.size());

        vpContent.setAdapter(new FragmentListAdapter(activity, fragments));
        // attach() links tab selection with swiping, and the callback sets each tab's text from
        // titles by position.
        new TabLayoutMediator(tabChannel, vpContent, ((tab, position) -> {
            tab.setText(titles.get(position));
        })).attach();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void showError(Object errorCode, String message) {

    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        // Only logs the app's external files path; no arguments are read.
        LogUtils.d(PathUtils.getExternalAppFilesPath() + "...");
    }

}
