/*
 * Lists search results as poster-and-title rows. setDatas copies non-null lists without
 * refreshing, and each bind loads the cover and sets a click listener. That listener drops rapid
 * repeats through ClickGuard and passes the movie to the registered OnCastClickListener.
 * getItemViewType returns each movie's numeric id, but onCreateViewHolder ignores the type and
 * inflates one layout for every row.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Own copy filled by setDatas; the caller's list is never kept.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    public SearchAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnCastClickListener {
        void onMovieClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean);
    }

    private OnCastClickListener onCastClickListener;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The id is parsed as an integer, so a non-numeric id throws NumberFormatException; an
        // empty id gives type 0. Example: id "123" gives type 123.
        if (datas.size()>0){
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 :
                    Integer.parseInt(datas.get(position).getId());
        }
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder){
            setHolder_SearHolder((SearchViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context==null){
            context = parent.getContext();
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
            View v = inflater.inflate(R.layout.f12memory_animation, parent, false);
            viewHolder = new SearchViewHolder(v);
        return viewHolder;
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        TextView title;

        public SearchViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.dsEy);
            title = itemView.findViewById(R.id.dCMs);

        }

    }

    /**
     * The listener is set again on every bind so it captures this row's movie. onCastClickListener
     * is read at click time, so a listener set after binding still gets clicks.
     */
    private void setHolder_SearHolder(SearchViewHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        holder.title.setText(movie.getTitle());
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImage(ResourceUtils.getContext(), holder.poster, movie.getCover(), R.drawable.y19welcomed_maggot);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops taps that follow too soon after the last one.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (onCastClickListener != null) {
                    onCastClickListener.onMovieClick(movie);
                }
            }
        });
    }

    /**
     * A null list is ignored and keeps the current rows; callers must refresh the adapter
     * themselves.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setOnCastClickListener(OnCastClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

}
