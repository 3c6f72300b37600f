package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priladex.plus.data.bean.ChannelSearchResult;
import com.priladex.plus.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV channels found by a search: logo, name and the programme now on (the first entry of the
 * channel's list); a tap hands the channel on.
 */
public class ChannelSearchAdapter extends RecyclerView.Adapter<ChannelSearchAdapter.ChannelHolder> {

    public interface OnItemClickListener {
        void onItemClick(ChannelSearchResult.DataDTO channel, int position);
    }

    private final Activity context;
    private final List<ChannelSearchResult.DataDTO> datas = new ArrayList<>();
    private OnItemClickListener listener;

    public ChannelSearchAdapter(Activity context, int ptype, SearchFragment.OnTagClickListener lister, int source) {
        this.context = context;
    }

    public void setDatas(List<ChannelSearchResult.DataDTO> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(context);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) (40 * density);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(size, size);
        logoParams.setMarginEnd(pad);
        row.addView(logo, logoParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);
        TextView programme = new TextView(context);
        programme.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        programme.setSingleLine(true);
        programme.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(programme);
        return new ChannelHolder(row, logo, title, programme);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelHolder holder, int position) {
        final ChannelSearchResult.DataDTO channel = datas.get(position);
        holder.title.setText(channel.getTitle());
        String now = channel.getList() != null && !channel.getList().isEmpty() ? channel.getList().get(0).getName() : null;
        holder.programme.setText(now);
        holder.programme.setVisibility(TextUtils.isEmpty(now) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(channel.getLogo())) {
            holder.logo.setImageDrawable(null);
        } else {
            Glide.with(context).load(channel.getLogo()).into(holder.logo);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(channel, pos);
            }
        });
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView title;
        final TextView programme;

        ChannelHolder(View itemView, ImageView logo, TextView title, TextView programme) {
            super(itemView);
            this.logo = logo;
            this.title = title;
            this.programme = programme;
        }
    }
}
