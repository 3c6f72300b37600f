/*
 * Shows watch-history items as a cover image with a title and no click handling. setDatas replaces
 * the adapter's own list, which getItemCount and bindHistoryHolder read by position. The inflater
 * is made on the first onCreateViewHolder and then reused.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.HistoryBean;
import com.priladex.plus.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; callers hand over lists through setDatas, which copies them in.
     */
    private List<HistoryBean.HistoryItem> datas = new ArrayList<>();
    private LayoutInflater inflater;


    public HistoryListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the base class default, so every row shares one view type and layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryHolder) {
            bindHistoryHolder((HistoryHolder) holder, position);
        }
    }

    private void bindHistoryHolder(HistoryHolder holder, int position) {
        final HistoryBean.HistoryItem data = datas.get(position);

        // The cover is loaded through ImageLoader2 with a fixed placeholder drawable, and the
        // title is read straight from the item's field.
        ImageLoader2.loadImage(context, holder.cover, data.cover, R.drawable.k8quick_keywords);
        holder.title.setText(data.title);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View rootView = inflater.inflate(R.layout.l20author_property, parent, false);

        HistoryHolder mMixHolder = new HistoryHolder(rootView);

        return mMixHolder;
    }


    /**
     * Expects a non-null list, since addAll throws NullPointerException on null after the clear.
     * It does not notify the RecyclerView, so callers must trigger the refresh.
     */
    public void setDatas(List<HistoryBean.HistoryItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the row root, but binding attaches no listener to it.
         */
        View itemRoot;
        ImageView cover;
        TextView title;

        public HistoryHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            cover = itemView.findViewById(R.id.dlik);
            title = itemView.findViewById(R.id.dNLm);
        }

    }
}
