package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the cover carousel, one full-size image each. With more than one cover the pages repeat
 * without end (page n shows cover n % count); a tap on a page tells the CoverClickListener.
 */
public class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CoverClickListener {
        void click();
    }

    private final Context context;
    private final List<String> covers = new ArrayList<>();
    private CoverClickListener listener;

    public CoverAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> covers) {
        this.covers.clear();
        if (covers != null) this.covers.addAll(covers);
    }

    public void setClickList(CoverClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return covers.size() > 1 ? Integer.MAX_VALUE : covers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(covers.get(position % covers.size())).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.click();
            }
        });
    }
}
