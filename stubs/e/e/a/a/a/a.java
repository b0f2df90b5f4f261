package e.e.a.a.a;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the list adapter library's multi-item adapter (obfuscated names kept, NAMES.md
 * Table C): each item's {@code getItemType()} picks the layout registered with {@code d0}.
 */
public abstract class a<T extends e.e.a.a.a.g.a, VH extends BaseViewHolder> extends b<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a() {
        super(0);
    }

    /** Registers the layout of an item type (addItemType). */
    protected void d0(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int itemTypeAt(int dataPosition) {
        return getItem(dataPosition).getItemType();
    }

    @Override
    int layoutFor(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalArgumentException("No layout registered for item type " + viewType);
        }
        return layout;
    }
}
