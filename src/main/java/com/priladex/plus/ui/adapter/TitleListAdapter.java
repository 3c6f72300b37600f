/*
 * Base for simple BaseAdapter lists. It owns a copy of the items, builds or reuses a padded
 * TextView per row, and asks the subclass only to put the item's title into it. The constructor
 * and bindTitle are package-private, so subclasses have to live in this package.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A plain list of items, one padded title per row; the host hands the items in with setDatas. */
public abstract class TitleListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> datas = new ArrayList<>();

    TitleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items (null leaves the list empty) and tells the host to redraw.
     */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the old row when it is a TextView; padding and text size are set again either
        // way.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Twelve dp on every side, truncated: at density 2 that is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bindTitle(view, datas.get(position));
        return view;
    }

    /** Shows the item's title in its row. */
    abstract void bindTitle(TextView view, T item);
}
