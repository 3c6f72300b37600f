/*
 * Shows one text row per SeasonItem, taking the label from its num bean. The playing marker is
 * kept on the SeasonItem objects themselves. A tap on a season that is not playing clears the flag
 * on every item, sets it on the tapped one, redraws all rows and then hands that season's bean to
 * the listener.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.SeasonItem;
import com.priladex.plus.data.bean.TvDetailBean.MovieTVSeriesMyflixerDetailBean4;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of a series' seasons; the playing one is highlighted. Tapping another season marks it playing
 * and tells the OnSeasonClickListener.
 */
public class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSeasonClickListener {
        void onSeasonSelected(MovieTVSeriesMyflixerDetailBean4 seasonBean);
    }

    private final Activity context;
    /**
     * The list is the adapter's own, but it holds the caller's SeasonItem objects, so isPlaying
     * flags changed here are seen by the caller too.
     */
    private final List<SeasonItem> datas = new ArrayList<>();
    private OnSeasonClickListener listener;

    public SeasonAdapter(Activity context, String source) {
        this.context = context;
    }

    /**
     * Replaces the items without notifying; the rows change at the next refresh.
     */
    public void setDatas(List<SeasonItem> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public void setLister(OnSeasonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SeasonItem item = datas.get(position);
        TextView view = (TextView) holder.itemView;
        // A missing num bean leaves the row blank.
        view.setText(item.num == null ? "" : item.num.title);
        view.setTypeface(item.isPlaying ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(ContextCompat.getColor(context, item.isPlaying ? R.color.akq : R.color.ahW));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the playing season, or on one with no bean, do nothing and call no
                // listener.
                if (item.isPlaying || item.num == null) return;
                // Example: with seasons 1 (playing) and 2, a tap on 2 clears 1, marks 2, and the
                // listener receives season 2's bean.
                for (SeasonItem other : datas) other.isPlaying = false;
                item.isPlaying = true;
                // Every row is redrawn because the previously playing row may be anywhere in the
                // list.
                notifyDataSetChanged();
                if (listener != null) listener.onSeasonSelected(item.num);
            }
        });
    }
}
