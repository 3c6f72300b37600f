package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.data.bean.EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3;

import java.util.ArrayList;
import java.util.List;

/** The episodes of a season, one row each (number and title); a tap hands the episode on. */
public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMoreClickListener {
        void onMoreClick(MovieTVSeriesMyflixerDetailEPSBeanNew3 bean, int position);
    }

    private final Context context;
    private final List<MovieTVSeriesMyflixerDetailEPSBeanNew3> datas = new ArrayList<>();
    private OnMoreClickListener listener;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<MovieTVSeriesMyflixerDetailEPSBeanNew3> datas) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    public List<MovieTVSeriesMyflixerDetailEPSBeanNew3> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** "3. Title", or the title alone when there is no number. */
    static String episodeLabel(MovieTVSeriesMyflixerDetailEPSBeanNew3 bean) {
        String title = bean.title == null ? "" : bean.title;
        return TextUtils.isEmpty(bean.eps_num) ? title : bean.eps_num + ". " + title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setSingleLine(true);
        row.setEllipsize(TextUtils.TruncateAt.END);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final MovieTVSeriesMyflixerDetailEPSBeanNew3 bean = datas.get(position);
        ((TextView) holder.itemView).setText(episodeLabel(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) listener.onMoreClick(bean, pos);
            }
        });
    }
}
