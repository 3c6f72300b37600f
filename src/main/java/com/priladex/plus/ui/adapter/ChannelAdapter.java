/*
 * Shows channel entries in a RecyclerView. setDatas copies entries into an internal list, and
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder fills the cover, title
 * and description for a position and wires the row tap to the registered ItemClickListener. There
 * is a single view type, and the divider under the last row is hidden. setDatas sends no change
 * notification, so the caller refreshes the view itself.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ChannelBean;
import com.priladex.plus.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy; setDatas replaces its contents rather than the list itself, so later changes to
     * the caller's list do not affect the rows.
     */
    private List<ChannelBean.DataDTO> datas = new ArrayList<>();

    private Activity context;

    private LayoutInflater inflater;

    private String mSource;

    private ItemClickListener lister;

    public ChannelAdapter(Activity context, String source) {
        this.context = context;
        this.mSource = source;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on first use and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.b10controls_increased, parent, false);
        return new ChannelViewHolder(itemView);
    }


    private void bindChannelItemHolder(ChannelViewHolder holder, int pos) {
        ChannelBean.DataDTO itemData = datas.get(pos);
        // Recycled holders can come from any position, so the divider is set both ways: with three
        // items, positions 0 and 1 show it and position 2 hides it.
        if (pos == datas.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadRounded(context, 8, holder.cover, itemData.cover, R.drawable.k8quick_keywords);

        holder.desc.setText(itemData.desc);
        holder.title.setText(itemData.title);

        // The listener is looked up at click time, so one set after binding still receives taps;
        // the item and position passed are those captured at this bind.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lister != null) {
                    lister.onItemClick(itemData, pos);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelViewHolder) {
            bindChannelItemHolder((ChannelViewHolder) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    public void setDatas(ArrayList<ChannelBean.DataDTO> datas) {
        // A null list makes addAll throw a NullPointerException after the old items have already
        // been cleared.
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public interface ItemClickListener {
        void onItemClick(ChannelBean.DataDTO tab, int pos);
    }

    private class ChannelViewHolder extends RecyclerView.ViewHolder {

        public View itemRoot;
        public View divider;
        public ImageView cover;
        public TextView title;
        public TextView desc;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            divider = itemView.findViewById(R.id.dnOa);
            cover = itemView.findViewById(R.id.dCEe);
            title = itemView.findViewById(R.id.dggW);
            desc = itemView.findViewById(R.id.dpZh);
        }
    }

}
