package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the list adapter library's quick adapter .
 * Holds the data list, inflates one layout per item and hands each item to {@code convert} (full bind,
 * or with payloads). An optional header view is adapter position 0 and an optional
 * footer view the last position; the positions handed to the click listeners, and those taken by
 * {@code getItem}, {@code addData}, {@code removeAt}, are data positions (header not counted).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    static final int HEADER_VIEW = -1001;
    static final int FOOTER_VIEW = -1002;

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private final Set<Integer> childClickIds = new LinkedHashSet<>();
    private View headerView;
    private View footerView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Binds an item to its holder (convert). */
    protected abstract void convert(VH holder, T item);

    /** Binds the payloads of a partial change (no-op unless overridden). */
    protected void convert(VH holder, T item, List<?> payloads) {
    }

    /** Registers child view ids whose clicks go to the child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickIds.add(id);
        }
    }

    /** The live data list. */
    public List<T> getData() {
        return data;
    }

    /** Data position of the item, or -1. */
    public int getItemPosition(T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Inserts at a data position. */
    public void addData(int position, T item) {
        data.add(position, item);
        // Every data change here calls notifyDataSetChanged; the library notifies only the
        // inserted or removed range, so item animations differ.
        notifyDataSetChanged();
    }

    /** Appends one item. */
    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /** Appends items. */
    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /** Replaces all items (null clears). */
    public void setList(Collection<? extends T> items) {
        if (items != data) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    /** Removes the item at a data position; out of range does nothing. */
    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyDataSetChanged();
    }

    /** Sets (replaces) the header view. */
    public void setHeaderView(View header) {
        // Only one header exists here, and it is itself the list item; the library wraps headers
        // in a LinearLayout so that addHeaderView can add several.
        headerView = header;
        notifyDataSetChanged();
    }

    /** Sets (replaces) the footer view. */
    public void setFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    /** Item click listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Child click listener (ids registered with {@code addChildClickViewIds}). */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    int headerCount() {
        return headerView != null ? 1 : 0;
    }

    /** View type of the item at a data position. */
    int itemTypeAt(int dataPosition) {
        return 0;
    }

    /** Layout inflated for an item view type. */
    int layoutFor(int viewType) {
        return layoutResId;
    }

    /** Whether a view type takes a whole grid row. */
    boolean isFullSpan(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount();
        return dataPosition < data.size() ? itemTypeAt(dataPosition) : FOOTER_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return holderOf(detached(headerView));
        }
        if (viewType == FOOTER_VIEW) {
            return holderOf(detached(footerView));
        }
        VH holder = holderOf(LayoutInflater.from(parent.getContext()).inflate(layoutFor(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != -1 && itemClickListener != null) {
                itemClickListener.onItemClick(this, v, position - headerCount());
            }
        });
        for (int id : childClickIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != -1 && childClickListener != null) {
                        childClickListener.onItemChildClick(this, v, position - headerCount());
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type != HEADER_VIEW && type != FOOTER_VIEW) {
            convert(holder, getItem(position - headerCount()));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        int type = getItemViewType(position);
        if (type != HEADER_VIEW && type != FOOTER_VIEW) {
            convert(holder, getItem(position - headerCount()), payloads);
        }
    }

    /** In a grid, header, footer (and section headers) take the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFullSpan(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private VH holderOf(View view) {
        // Always a plain BaseViewHolder cast to VH, so a VH subclass fails when it is used; the
        // library instantiates the declared VH type by reflection.
        return (VH) new BaseViewHolder(view);
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
