/*
 * Hosts a tab strip over a ViewPager2 with one ActiveContentFragment per state filter. doBusiness
 * fills the parallel titles and fragments lists and hands the fragments to the pager adapter.
 * TabLayoutMediator then labels each tab from titles by its position.
 */
package com.pelvelin.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.FragmentListAdapter;
import app.ui.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class ActiveFragment extends BaseLazyFragment {
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.tab_type)
    public TabLayout tabType;
    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;
    /**
     * Indexed in step with fragments: the title at position i labels the page at position i.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public static ActiveFragment newInstance() {
        return new ActiveFragment();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        titleBar.setBackgroundResource(R.drawable.bg_title);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // Titles and fragments are added in pairs, so both lists keep the same length and order,
        // which onConfigureTab relies on.
        titles.add("全部");
        fragments.add(ActiveContentFragment.newInstance(""));
        titles.add("进行中");
        fragments.add(ActiveContentFragment.newInstance("2"));
        titles.add("未开始");
        fragments.add(ActiveContentFragment.newInstance("0"));
        titles.add("已结束");
        fragments.add(ActiveContentFragment.newInstance("3"));
        // A limit equal to the page count keeps all four pages alive once created, so switching
        // tabs does not rebuild them.
        vpContent.setOffscreenPageLimit(fragments.size());
        vpContent.setAdapter(new FragmentListAdapter(activity, fragments));
        // attach links tab selection with page scrolling and must follow setAdapter, because the
        // mediator reads the pager's adapter.
        new TabLayoutMediator(tabType, vpContent, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active;
    }
}
