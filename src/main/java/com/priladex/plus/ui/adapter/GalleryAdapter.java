/*
 * Shows banner covers as fixed-size posters loaded with Glide. setDatas copies the items and
 * refreshes the list itself. A tap reports the tapped view and its current position to the
 * ItemClickListener.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priladex.plus.data.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/** The posters of the featured-titles gallery; a tap tells the ItemClickListener the poster's position. */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Own copy of the banner items; setDatas replaces its content.
     */
    private final List<BannerBean.PUshBean> datas = new ArrayList<>();
    private ItemClickListener listener;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<BannerBean.PUshBean> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        // The whole list is redrawn after every replacement, so callers need not notify the
        // adapter.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = (int) (182 * density);
        // The height keeps a 182:268 ratio to the width using integer math: at density 2.0 the
        // width is 364 px and the height is 364*268/182 = 536 px.
        poster.setLayoutParams(new RecyclerView.LayoutParams(width, width * 268 / 182));
        return new RecyclerView.ViewHolder(poster) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Glide loads the cover into the holder's ImageView, and a new load into a recycled view
        // replaces any earlier request for that view.
        Glide.with(context).load(datas.get(position).cover).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because the bound position can be stale; NO_POSITION skips the
                // callback.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(v, pos);
            }
        });
    }
}
