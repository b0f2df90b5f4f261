/*
 * Main screen that holds five fragments in a ViewPager2. Swiping is turned off, so only the bottom
 * navigation bar switches between them. The order of fragments in initView must match the page
 * indexes in onNavigationItemSelected. initParams also starts the splash screen on top of this
 * one, with custom animations, each time it runs.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractActivity;
import com.pelvelin.media.fragment.ActiveFragment;
import com.pelvelin.media.fragment.GovernFragment;
import com.pelvelin.media.fragment.IndexFragment;
import com.pelvelin.media.fragment.MineFragment;
import com.pelvelin.media.fragment.ServiceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapter.FragmentListAdapter;
import common.lib.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AbstractActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.vp_home)
    public ViewPager2 vpHome;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(@Nullable Bundle bundle, @Nullable View rootView) {
        // A null tint list keeps the icons in their own drawable colors instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        disableItemLongClick(mBottomNavigationView);

        fragments.add(IndexFragment.newInstance());
        fragments.add(ActiveFragment.newInstance());
        fragments.add(GovernFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        vpHome.setAdapter(new FragmentListAdapter(activity, fragments));
        vpHome.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpHome.setUserInputEnabled(false);
        // The limit equals the page count, so every page lies within range of any other. All five
        // fragments are therefore kept instead of being recreated on tab switches.
        vpHome.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initParams(@Nullable Bundle extras) {
        ActivityUtils.startActivity(SplashActivity.class, R.anim.activity_in, R.anim.activity_out);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_window);
    }

    public final void disableItemLongClick(BottomNavigationView bottomNavigationView) {
        // Assumes the navigation view's first child is the ViewGroup holding one child per menu
        // item.
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            // Returning true consumes the long press, so the item's default long-press handling
            // never runs.
            item.setOnLongClickListener(v -> true);
        }
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_index:
                // Passing false turns off the page-change animation; returning true marks the item
                // as selected.
                vpHome.setCurrentItem(0, false);
                return true;
            case R.id.menu_active:
                vpHome.setCurrentItem(1, false);
                return true;
            case R.id.menu_government:
                vpHome.setCurrentItem(2, false);
                return true;
            case R.id.menu_service:
                vpHome.setCurrentItem(3, false);
                return true;
            case R.id.menu_mine:
                vpHome.setCurrentItem(4, false);
                return true;
        }
        // Returning false for an unknown id leaves the current selection unchanged.
        return false;
    }

}
