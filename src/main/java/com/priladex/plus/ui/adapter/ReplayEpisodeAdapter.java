/*
 * Lists replay episodes as plain text rows built in code, each labelled with its 1-based position
 * rather than any field of the episode. A row is bold and in the first color when curPlayId is set
 * and equals the episode's id; otherwise it is plain and in the second color. setDatas replaces
 * the list and redraws. A tap hands the episode to the listener set with setLister.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ReplayResponse.ReplayDDTO.ReplayListDTO;

import java.util.ArrayList;
import java.util.List;

/** The episodes of a replay, numbered in order; the playing one (curPlayId) is highlighted. */
public class ReplayEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ReplayListDTO model);
    }

    private final Context context;
    private final List<ReplayListDTO> datas = new ArrayList<>();
    private String curPlayId;
    private ItemClickListener listener;

    public ReplayEpisodeAdapter(Context context) {
        this.context = context;
    }

    public void setLister(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the adapter's own list (null leaves it empty), stores the playing id
     * and redraws every row.
     */
    public void setDatas(List<ReplayListDTO> datas, String curPlayId, String videoType) {
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        this.curPlayId = curPlayId;
        notifyDataSetChanged();
    }

    /**
     * Only stores the id; rows show the new highlight when they are next bound.
     */
    public void setCurPlayId(String curPlayId) {
        this.curPlayId = curPlayId;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Fourteen dp of padding on every side; at density 3 that is 42 px.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous holder is enough, since the row is the TextView itself.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ReplayListDTO model = datas.get(position);
        // A null or empty curPlayId highlights no row, even when an episode's id is empty too.
        boolean playing = !TextUtils.isEmpty(curPlayId) && TextUtils.equals(curPlayId, model.id);
        TextView row = (TextView) holder.itemView;
        // Row 0 reads "1" and row 9 reads "10".
        row.setText(String.valueOf(position + 1));
        row.setTypeface(playing ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        row.setTextColor(ContextCompat.getColor(context, playing ? R.color.akq : R.color.ahW));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at tap time, so one set after binding still receives taps.
                if (listener != null) listener.onItemClick(model);
            }
        });
    }
}
