/*
 * Shows a list of cast members, each as a cropped photo with a name, and reports taps on a row to
 * an optional listener. The host fills the adapter with setDatas and registers the listener.
 * RecyclerView then calls onCreateViewHolder, which inflates one layout per row, and
 * onBindViewHolder, which hands each CastViewHolder to setHolder_SearHolder. Photos load through
 * ImageLoader2 with a placeholder drawable, and taps pass through ClickGuard before the listener
 * is called.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created on the first onCreateViewHolder call from whichever context is set at that point,
     * then reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * May be null when passed in; onCreateViewHolder then uses the parent view's context instead.
     */
    private Context context;
    /**
     * Owned by the adapter; setDatas copies entries into it rather than keeping the caller's list.
     */
    private List<TvDetailBean.MovieTVSeriesMyflixerDetailBean3> datas = new ArrayList<>();

    private OnCastClickListener onCastClickListener;
    /**
     * Implemented by the host to receive the bean of the tapped cast row.
     */
    public interface OnCastClickListener {
        void onCastClick(TvDetailBean.MovieTVSeriesMyflixerDetailBean3 bean);
    }
    public CastAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The click handler captures the bean read at bind time, so a tap reports the item this holder
     * was last bound to. The listener field is read when the click happens, so a listener set
     * after binding still takes effect.
     */
    private void setHolder_SearHolder(final CastViewHolder holder, final int position) {
        TvDetailBean.MovieTVSeriesMyflixerDetailBean3 bean = datas.get(position);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.nameText.setText(bean.star_name);
        // The image request uses the application context rather than the row's context.
        ImageLoader2.loadImage(DisplayUtils.getAppContext(), holder.posterImage, bean.cover,R.drawable.y19welcomed_maggot);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard reports a fast click, so rapid repeats don't reach
                // the listener.
                if (ClickGuard.isFastClick()) return;
                if (onCastClickListener != null) {
                    onCastClickListener.onCastClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastViewHolder) {
            setHolder_SearHolder((CastViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the inflater is created below, because LayoutInflater.from needs a
        // context and the constructor's may be null.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.f12memory_animation, parent, false);
        return new CastViewHolder(view);
    }

    private class CastViewHolder extends RecyclerView.ViewHolder {

        ImageView posterImage;
        TextView nameText;

        public CastViewHolder(@NonNull View view) {
            super(view);
            posterImage = view.findViewById(R.id.dsEy);
            nameText = view.findViewById(R.id.dCMs);
        }
    }


    /**
     * A null argument leaves the current rows untouched, while a non-null list replaces them, even
     * when it is empty. Nothing here notifies the RecyclerView, so the caller has to trigger the
     * refresh.
     */
    public void setDatas(List<TvDetailBean.MovieTVSeriesMyflixerDetailBean3> methodlist){
        if (methodlist != null) {
            this.datas.clear();
            this.datas.addAll(methodlist);
        }
    }

    public void setOnCastClickListener(OnCastClickListener listener) {
        this.onCastClickListener = listener;
    }



}
