package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Material TabLayout: a horizontally scrolling row of clickable text tabs.
 * Clicking a tab selects it (selected tab: selected state, bold text) and tells the listeners.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Tab attributes such as tabMode, tabGravity and tabTextColor are not read here, and no
        // indicator line is drawn under the selected tab.
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    /** Appends the tab; the first tab added is selected. */
    public void addTab(@NonNull Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** Selects the tab and tells the listeners; selecting the selected tab again does nothing. */
    public void selectTab(@Nullable Tab tab) {
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            selected.view.setTypeface(Typeface.DEFAULT);
        }
        selected = tab;
        if (tab != null) {
            tab.view.setSelected(true);
            tab.view.setTypeface(Typeface.DEFAULT_BOLD);
            smoothScrollTo(Math.max(0, tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2), 0);
            // Listeners hear only onTabSelected; the Material listener also has onTabUnselected,
            // and onTabReselected for a click on the selected tab, which does nothing here.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab);
            }
        }
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Told when another tab becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: a clickable text view in the row. */
    public static class Tab {
        final TextView view;
        int position = -1;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setClickable(true);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }
}
