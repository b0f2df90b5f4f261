package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Material BottomNavigationView. It inflates the menu of {@code app:menu} and
 * shows one clickable item (icon over title) per visible menu item in a horizontal row, which is
 * its first child. Clicking an item asks the listener; when it returns true (or there is no
 * listener) the item becomes the checked one (menu item checked, item view in checked state so
 * selector icons switch). The first item starts checked.
 */
public class BottomNavigationView extends FrameLayout {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private final List<ItemView> itemViews = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Menu menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read here; the Material view also applies itemIconTint, itemTextColor,
        // labelVisibilityMode and its other attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, com.pelvelin.media.R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(com.pelvelin.media.R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Any number of visible items is shown here; the Material view throws when the menu has
        // more than five.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                item.setCheckable(true);
                ItemView view = new ItemView(context, item);
                itemViews.add(view);
                menuView.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        if (!itemViews.isEmpty()) {
            check(itemViews.get(0).item);
        }
    }

    /** Tint of the item icons; null shows the icons in their own colours. */
    public void setItemIconTintList(@Nullable ColorStateList tint) {
        for (ItemView view : itemViews) {
            view.icon.setImageTintList(tint);
        }
    }

    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(MenuItem item) {
        // This code has no reselect listener, no setSelectedItemId and no getMenu; the Material
        // view has all three.
        if (listener == null || listener.onNavigationItemSelected(item)) {
            check(item);
        }
    }

    private void check(MenuItem item) {
        for (ItemView view : itemViews) {
            boolean checked = view.item == item;
            view.item.setChecked(checked);
            view.setChecked(checked);
        }
    }

    /** Told when an item is clicked; true makes it the checked item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }

    /** One item: icon over title; its checked state reaches both (state_checked selectors). */
    private final class ItemView extends LinearLayout implements Checkable {
        final MenuItem item;
        final ImageView icon;
        private boolean checked;

        ItemView(Context context, MenuItem item) {
            super(context);
            this.item = item;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = Math.round(6 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            icon.setDuplicateParentStateEnabled(true);
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setDuplicateParentStateEnabled(true);
            addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setClickable(true);
            setOnClickListener(v -> onItemClicked(item));
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
