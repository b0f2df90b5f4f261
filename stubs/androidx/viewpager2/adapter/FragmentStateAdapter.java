package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the AndroidX FragmentStateAdapter: ViewPager2 pages that are fragments. Each page
 * is a frame with a generated id; binding it adds {@code createFragment(position)} to the
 * activity's fragment manager in that frame (hidden unless it is the pager's current page). When
 * the pager's page changes, the new page's fragment is shown and all others are hidden. Pages
 * stay added while the activity lives.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private ViewPager2 pager;

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /** The fragment of page {@code position}. */
    @NonNull
    public abstract Fragment createFragment(int position);

    @Override
    public abstract int getItemCount();

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setId(View.generateViewId());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(frame);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        ViewPager2 owner = findPager(holder.itemView);
        if (owner != null && owner != pager) {
            pager = owner;
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int selected) {
                    showOnly(selected);
                }
            });
        }
        // createFragment runs on every bind here, and the new object replaces the one held for
        // that position; the library's adapter keeps one fragment per item id and reuses it.
        Fragment fragment = createFragment(position);
        fragments.put(position, fragment);
        if (fragment.isAdded()) {
            return;
        }
        // Committed, not executed now: binding may happen while another transaction runs.
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment);
        // Off-screen pages are only hidden and are never removed. The library's adapter instead
        // caps their lifecycle at STARTED, and it removes and saves the state of fragments that
        // leave its range.
        if (pager != null && pager.getCurrentItem() != position) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void showOnly(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.keyAt(i) == position) {
                transaction.show(fragments.valueAt(i));
            } else {
                transaction.hide(fragments.valueAt(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private static ViewPager2 findPager(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }
        return (ViewPager2) parent;
    }

    /** The holder of one page: a frame that hosts the page's fragment. */
    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(@NonNull FrameLayout frame) {
            super(frame);
        }
    }
}
