/*
 * Unlike the banner library's adapter, this one extends no RecyclerView adapter, so nothing shows
 * these pages.
 */
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the banner library's page adapter: holds the page data; subclasses create and bind the page holders. */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> {
    private List<T> datas = new ArrayList<>();

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    /** Replaces the page data (null = none). */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public int getRealCount() {
        return datas.size();
    }

    public T getData(int position) {
        return datas.get(position);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
