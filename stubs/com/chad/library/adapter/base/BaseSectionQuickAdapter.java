package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the list adapter library's section adapter (setNormalLayout, convertHeader): items whose {@code isHeader()} is true use the header layout and bind through
 * {@code convertHeader}; the others use the layout set with {@code setNormalLayout} and bind through {@code convert}.
 * Section headers take a whole grid row.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    static final int SECTION_HEADER_VIEW = -1003;

    private final int headerLayoutResId;
    private int itemLayoutResId;

    public BaseSectionQuickAdapter(int sectionHeadResId) {
        super(0);
        headerLayoutResId = sectionHeadResId;
    }

    /** Sets the layout of the ordinary items. */
    protected void setNormalLayout(int layoutResId) {
        itemLayoutResId = layoutResId;
    }

    /** Binds a section header item. */
    protected abstract void convertHeader(VH holder, T item);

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
        // Payload binds skip this override, so section headers reach convert with payloads; the
        // library routes them to a convertHeader overload that takes payloads.
        if (getItemViewType(position) == SECTION_HEADER_VIEW) {
            convertHeader(holder, getItem(position - headerCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
