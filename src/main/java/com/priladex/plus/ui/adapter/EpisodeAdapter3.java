/*
 * Shows a season's episodes as rows built in code. Each row has a one-line title and a percentage,
 * and the percentage appears only for an episode whose attached download item is in progress.
 * setDatas copies the episodes into an own list. Each bound row's click passes the episode and its
 * position at tap time to the listener set with setOnMoreClick.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3;
import com.priladex.plus.data.bean.TvDetailBean.MovieTVSeriesMyflixerDetailBean4;

import java.util.ArrayList;
import java.util.List;

/**
 * The episodes of a season in the download list: number and title, and the episode's download
 * progress while it downloads (its itemBean). A tap on a row hands the episode on to be downloaded.
 */
public class EpisodeAdapter3 extends RecyclerView.Adapter<EpisodeAdapter3.EpisodeHolder> {

    /**
     * Receives the tapped episode and its adapter position at tap time; while no listener is set a
     * tap does nothing.
     */
    public interface OnMoreClickListener {
        void onItemMoreClick(MovieTVSeriesMyflixerDetailEPSBeanNew3 episode, int position);
    }

    private final Activity context;
    /**
     * Owned copy of the episodes; setDatas replaces its content, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private OnMoreClickListener listener;

    public EpisodeAdapter3(Activity context) {
        this.context = context;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    /** notLastSeason: 1 when this is not the series' last season. */
    public void setDatas(List<MovieTVSeriesMyflixerDetailEPSBeanNew3> datas, MovieTVSeriesMyflixerDetailBean4 season, int notLastSeason) {
        // No change notification is sent here, so the adapter must be notified after this call
        // before the rows show the new list; a null list just empties it.
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 14 dp turned into pixels and truncated: at density 2.0 this gives 28 px on every side.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take all the space the progress text leaves, and
        // single line with an end ellipsis cuts long titles instead of wrapping them.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView progress = new TextView(context);
        progress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(progress);
        return new EpisodeHolder(row, title, progress);
    }

    @Override
    public void onBindViewHolder(@NonNull final EpisodeHolder holder, int position) {
        final MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = datas.get(position);
        holder.title.setText(EpisodeAdapter.episodeLabel(episode));
        DownloadItemBean item = episode.itemBean;
        // A row counts as downloading only with an item, a downType equal to 3 and a positive
        // totalSize; any other state hides the percentage.
        boolean downloading = item != null && item.downType == 3 && item.totalSize > 0;
        // Visibility is set on every bind because holders are recycled; without it a row could
        // keep the percentage of an earlier episode.
        holder.progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        if (downloading) holder.progress.setText(item.progress + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, since rows may
                // move after binding; NO_POSITION, as for a row being removed, skips the callback.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemMoreClick(episode, pos);
            }
        });
    }

    static class EpisodeHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView progress;

        EpisodeHolder(View itemView, TextView title, TextView progress) {
            super(itemView);
            this.title = title;
            this.progress = progress;
        }
    }
}
