/*
 * Lists trailers as full-width cover rows, each with a name and a view count. Taps are handed back
 * to the owner through OnItemClickListener instead of being handled here. setDatas replaces the
 * adapter's copy of the list without notifying, so the caller must refresh afterwards. The single
 * listener is read at click time, which lets it be set or replaced after rows are bound.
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
import com.priladex.plus.data.bean.TrailerResponse;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.NumberFormatter;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TrailerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<TrailerResponse.TrailerBean> datas = new ArrayList<>();
    private Activity context;
    private final int screenWidth;

    public TrailerAdapter2(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private class TrailerHolder extends RecyclerView.ViewHolder {
        TextView nameText, countText;
        ImageView coverImage;

        public TrailerHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.dlAI);
            nameText = itemView.findViewById(R.id.dKyc);
            countText = itemView.findViewById(R.id.dDyO);
            // full width, 20:11 aspect ratio
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            layoutParams.width = screenWidth;
            // The division happens before the multiplication, so the remainder is dropped first.
            // 1080 gives 54*11 = 594, while 1079 gives 53*11 = 583.
            layoutParams.height = screenWidth / 20 * 11;
            coverImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrailerHolder) {
            setHolder_SearHolder((TrailerHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.n24diplomats_ratings, parent, false);
        return new TrailerHolder(view);
    }

    private void setHolder_SearHolder(TrailerHolder holder, int position) {
        TrailerResponse.TrailerBean trailerBean = datas.get(position);
        holder.nameText.setText(trailerBean.getName());
        if (trailerBean.getBrowser_count() == 0) {
            // INVISIBLE rather than GONE keeps the count's space, so rows with and without a count
            // line up.
            holder.countText.setVisibility(View.INVISIBLE);
        } else {
            // Only non-zero counts are formatted by NumberFormatter and written to the view.
            holder.countText.setText(NumberFormatter.format(trailerBean.getBrowser_count()));
            holder.countText.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadPoster(context, holder.coverImage, trailerBean.getCover(), R.drawable.o23rate_guide);
        // The listener is replaced on every bind and reports the position this row was bound with.
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Clearing comes first, so a null or empty argument empties the adapter, unlike the other
     * adapters, which keep their rows on null.
     */
    public void setDatas(List<TrailerResponse.TrailerBean> datas) {
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }
    }

    /**
     * Null until setOnClickListener is called; until then, taps on covers do nothing.
     */
    private OnItemClickListener onClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
