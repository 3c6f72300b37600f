/*
 * Holds a list of items and one row layout id. Each row inflates that layout into a ViewHolder,
 * and binding hands the item at that position to the subclass's convert. The list is never null: a
 * null passed to the constructor or to setDatas is replaced by an empty list, so getItemCount
 * returns 0 instead of failing.
 */
package com.priladex.plus.ui.widget.refreshrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter of one row layout: subclasses fill each row in convert. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    private final int layoutId;
    private List<T> datas;

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        // The given list is kept as is, not copied, so the caller's later changes to it show only
        // after a notify call.
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract void convert(ViewHolder holder, T data, int position);

    /** Shows this list instead of the current one. */
    public void setDatas(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
        // A full refresh: every row is rebound and no per-item animations run.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's XML layout params apply
        // while RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position given to convert is the one at bind time; a click handler that keeps it can
        // be stale after later insertions or removals.
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
