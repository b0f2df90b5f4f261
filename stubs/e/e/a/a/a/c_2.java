package e.e.a.a.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the list adapter library's section adapter (obfuscated names kept, NAMES.md
 * Table C): items whose {@code isHeader()} is true use the header layout and bind through
 * {@code f0}; the others use the layout set with {@code h0} and bind through {@code l}.
 * Section headers take a whole grid row.
 */
public abstract class c_2<T extends e.e.a.a.a.g.b, VH extends BaseViewHolder> extends b<T, VH> {
    static final int SECTION_HEADER_VIEW = -1003;

    private final int headerLayoutResId;
    private int itemLayoutResId;

    public c_2(int sectionHeadResId) {
        super(0);
        headerLayoutResId = sectionHeadResId;
    }

    /** Sets the layout of the ordinary items (setNormalLayout). */
    protected void h0(int layoutResId) {
        itemLayoutResId = layoutResId;
    }

    /** Binds a section header item (convertHeader). */
    protected abstract void f0(VH holder, T item);

    @Override
    int itemTypeAt(int dataPosition) {
        return getItem(dataPosition).isHeader() ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? headerLayoutResId : itemLayoutResId;
    }

    @Override
    boolean isFullSpan(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.isFullSpan(viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (getItemViewType(position) == SECTION_HEADER_VIEW) {
            f0(holder, getItem(position - headerCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
