/*
 * Shows the user's watched dramas from PlayHistoryItem records in the poster cells of
 * PosterGridAdapter. Each cell shows the cover, the title and an episode progress text built from
 * curEps and totalEps. Tapping a cell passes the item and its current position to the
 * ItemClickListener, if one is set.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.util.ImageLoader2;

import java.util.List;

/**
 * The watched short dramas in a two-column grid, in the poster cell of MovieListAdapter: cover, title
 * and the episode reached ("3/20"). A tap hands the drama on.
 */
public class VerticalDramaAdapter extends PosterGridAdapter<PlayHistoryItem> {

    public interface ItemClickListener {
        void onItemClick(PlayHistoryItem data, int position);
    }

    private ItemClickListener listener;

    public VerticalDramaAdapter(Activity context, String source) {
        super(context, 2, true);
    }

    public void setDatas(List<PlayHistoryItem> datas) {
        // Passing the adapter's own list would otherwise be cleared before it is copied, which
        // would leave the grid empty.
        if (datas == this.datas) return;
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PosterHolder holder, int position) {
        final PlayHistoryItem item = datas.get(position);
        holder.titleText.setText(item.getTitle());
        ImageLoader2.load(context, holder.coverImage, item.cover, R.drawable.y19welcomed_maggot);
        // Example progress: curEps "3" with totalEps "20" shows "3/20"; an empty curEps with "20"
        // shows "/20"; an empty totalEps shows just "3".
        String progress = TextUtils.isEmpty(item.curEps) ? "" : item.curEps;
        if (!TextUtils.isEmpty(item.totalEps)) progress = progress + "/" + item.totalEps;
        holder.infoText.setText(progress);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; taps on a row that is being removed or updated
                // (NO_POSITION) are ignored.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(item, pos);
            }
        });
    }
}
