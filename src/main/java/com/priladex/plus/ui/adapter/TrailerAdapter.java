/*
 * Shows a movie's trailers as wide cells in a horizontal row, using an inflated layout with a
 * cover, a name and a count field. setDatas copies the given trailers into the adapter's own list,
 * and the caller must still notify the adapter. Each cover is sized when its holder is created,
 * from a width computed once in the constructor. Tapping a cover hands the trailer's id and title
 * to IntentLauncher.playMovieIfAllowed.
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
import com.priladex.plus.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trailers of a movie page in a horizontal row, in the cell of TrailerAdapter2 (cover and name);
 * a tap plays the trailer.
 */
public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerHolder> {
    private final Activity context;
    private final int cellWidth;
    private final List<Movies20Bean> datas = new ArrayList<>();

    public TrailerAdapter(Activity context, String movieId, String movieTitle) {
        this.context = context;
        // The width is two thirds of the screen, computed once, e.g. 1080 px gives 720 px.
        this.cellWidth = ScreenUtils.getScreenWidth(context) * 2 / 3;
    }

    public void setDatas(List<Movies20Bean> datas) {
        // The trailers are copied into the adapter's own list, so later changes to the caller's
        // list do not show; null leaves the list empty.
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public TrailerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrailerHolder(LayoutInflater.from(context).inflate(R.layout.n24diplomats_ratings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrailerHolder holder, int position) {
        final Movies20Bean trailer = datas.get(position);
        holder.nameText.setText(trailer.getTitle());
        // INVISIBLE, not GONE, keeps the count's space so the layout of the name stays the same.
        holder.countText.setVisibility(View.INVISIBLE);
        ImageLoader2.loadPoster(context, holder.coverImage, trailer.getCover(), R.drawable.o23rate_guide);
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.playMovieIfAllowed(context, trailer.getId(), trailer.getTitle(), 1, 3, "", "", false);
            }
        });
    }

    class TrailerHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView nameText;
        final TextView countText;

        TrailerHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.dlAI);
            nameText = itemView.findViewById(R.id.dKyc);
            countText = itemView.findViewById(R.id.dDyO);
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            params.width = cellWidth;
            // The width is divided before multiplying, so the result is truncated, e.g. 720 / 20 =
            // 36, and 36 * 11 = 396 px.
            params.height = cellWidth / 20 * 11;
            coverImage.setLayoutParams(params);
        }
    }
}
