/*
 * Shows a list of strings as padded, wrap-content text rows built in code; setDatas swaps in the
 * list and redraws. Rows get no click handling here.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the side drawer (mode 1: the first section, 0: the second): a row of its entries, one
 * text each. The drawer's listener is told when the drawer closes, by the drawer itself.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    /**
     * The list given to setDatas itself, not a copy, so the caller's later changes to it show at
     * the next refresh.
     */
    private List<String> datas = new ArrayList<>();

    public SectionAdapter(Activity context, int mode, AdapterListener listener) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        // Null becomes an empty list, so the count is 0.
        this.datas = datas != null ? datas : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Ten dp left and right and 6 dp top and bottom, each truncated to whole pixels: at
        // density 1.5 that is 15 and 9 px.
        view.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Wrap content in width too, so each row is only as wide as its text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
