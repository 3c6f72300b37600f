/*
 * Shows filter options as a row of inflated items and keeps exactly one of them selected. A tap on
 * an unselected option clears isselect on all options and sets it on the tapped one. It then
 * redraws every row so the colors follow, and passes the option to the listener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.FilterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of filter options (types, countries, years, ...). Tapping an option selects it alone, redraws
 * the row and tells the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.OptionHolder> {

    public interface OnFilterItemClickListener {
        void onItemClick(FilterOption option);
    }

    protected final Context context;
    /**
     * Holds the caller's list itself, not a copy, so selection changes are written into the
     * caller's FilterOption objects.
     */
    private List<FilterOption> datas = new ArrayList<>();
    private OnFilterItemClickListener listener;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FilterOption> datas) {
        // Null becomes an empty list, so getItemCount and the click loop never meet null.
        this.datas = datas != null ? datas : new ArrayList<FilterOption>();
    }

    public void setItemClickLister(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.b16size_expected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        final FilterOption option = datas.get(position);
        holder.title.setText(option.title);
        // The color follows isselect on every bind: R.color.akq for the selected option,
        // R.color.ahW for the rest.
        holder.title.setTextColor(ContextCompat.getColor(context, option.isselect ? R.color.akq : R.color.ahW));
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the option already selected does nothing, so the listener is not called
                // again for it.
                if (option.isselect) return;
                for (FilterOption o : datas) o.isselect = false;
                option.isselect = true;
                // All rows are redrawn because the option that lost its selection can be any row,
                // not just the tapped one.
                notifyDataSetChanged();
                if (listener != null) listener.onItemClick(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView title;

        OptionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dqxU);
        }
    }
}
