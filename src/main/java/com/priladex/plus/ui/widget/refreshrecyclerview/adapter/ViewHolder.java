/*
 * Keeps a SparseArray cache of child views by id, filled on the first lookup of each id. The
 * chained setters all go through that cache. BaseAdapter creates one holder per row and passes it
 * to convert.
 */
package com.priladex.plus.ui.widget.refreshrecyclerview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder that finds its views by id once and keeps them. */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A miss calls findViewById once and stores the result. An id that is not in this row is
        // looked up again on every call, because a stored null reads as a miss.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment, not here.
        return (V) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        // A missing id makes the next line throw a NullPointerException. Each setter returns this
        // holder so calls can be chained.
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ViewHolder setOnclickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
