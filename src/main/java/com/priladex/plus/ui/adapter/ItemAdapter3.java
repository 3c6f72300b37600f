/*
 * Inflates one layout per episode, writes the item's num into its text view and shows the
 * IconImageView badge only when lock is exactly "1". setDatas copies the items into the adapter's
 * own list. The listener receives the tapped row's current position, the item and the tapped view.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CategoryResponse.CategoryGroup.CategoryItem;
import com.priladex.plus.ui.widget.IconImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes to pick from, as numbers in the cell of EpisodeNumberAdapter; a locked episode shows the
 * cell's badge. A tap tells the listener.
 */
public class ItemAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final List<CategoryItem> datas = new ArrayList<>();
    private OnItemClickListener<CategoryItem> listener;

    public ItemAdapter3(Activity context, int viewType) {
        this.context = context;
    }

    /**
     * Null leaves the list empty. No notify call is made here.
     */
    public void setDatas(List<CategoryItem> datas, String title, String subtitle) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setOnItemClickListener(OnItemClickListener<CategoryItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.l24label_colour, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CategoryItem item = datas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.dfRF)).setText(item.num);
        IconImageView badge = holder.itemView.findViewById(R.id.dLWl);
        // Any lock value other than "1", null included, sets the badge to GONE, so it takes up no
        // room in the cell.
        badge.setVisibility(TextUtils.equals(item.lock, "1") ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays correct after rows move. NO_POSITION, for example while the row is
                // being removed, drops the tap.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(pos, item, v);
            }
        });
    }
}
