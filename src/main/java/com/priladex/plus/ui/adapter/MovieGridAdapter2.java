/*
 * Shows a grid of movie items, each with a rating and a poster, followed by an extra cell that
 * opens a series detail screen. setDatas copies the items and, when the list is non-empty, appends
 * a marker bean whose id is "-100". setHolder_SearHolder binds that marker as an icon cell and
 * every other item as a poster card. mAdapterType is fixed at construction; it is passed to the
 * detail screen and selects the value reported when the extra cell is tapped. Card size is
 * computed once per holder from the screen width.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieItem;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity context;
    private List<MovieItem> datas = new ArrayList<>();
    private final int screenWidth;
    /**
     * A value of 0 makes the extra cell report 3, and any other value makes it report 4. The value
     * is also passed to openSeriesDetailForResult.
     */
    private int mAdapterType;
    /**
     * Read when normal items are bound; newTag is made visible only when this is false.
     */
    private boolean mIsShowMore = true;


    public MovieGridAdapter2(Activity context, int mAdapterType) {
        this.context = context;
        this.mAdapterType = mAdapterType;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void setHolder_SearHolder(final GridViewHolder holder, final int position) {
        final MovieItem bean = datas.get(position);
        // "-100" marks the trailing "more" entry appended in setDatas
        if (TextUtils.equals(bean.getMovieId(),"-100")) {
            // The marker cell reuses the card layout: the title is cleared, the rating views are
            // hidden, and an icon is centered on a solid background instead of a cropped poster.
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateLayout.setVisibility(View.GONE);
            holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.posterImage.setBackgroundColor(context.getResources().getColor(R.color.aFE));
            holder.posterImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    // The reported value is 3 for adapter type 0 and 4 otherwise. Request code 0
                    // is passed with the adapter type when the detail screen is opened for a
                    // result.
                    if (mAdapterType==0){
                        EventReporter.reportEvent(5,"","","","",3);
                    }else {
                        EventReporter.reportEvent(5,"","","","",4);
                    }
                    IntentLauncher.openSeriesDetailForResult(context,mAdapterType,0);
                }
            });
        } else {
            if (!mIsShowMore) {
                holder.newTag.setVisibility(View.VISIBLE);
            }
            holder.rateLayout.setVisibility(View.VISIBLE);
            holder.rateText.setVisibility(View.VISIBLE);
            holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty rate hides the rating layout, and a one-character rate gains ".0", so "7"
            // becomes "7.0". The change is kept in the bean, so rebinding does not append it
            // again.
            if (TextUtils.isEmpty(bean.rate)) {
                holder.rateLayout.setVisibility(View.GONE);
            } else if (bean.rate.length() == 1) {
                bean.rate += ".0";
            }
            holder.rateText.setText(bean.rate);
            holder.titleText.setText(bean.title);
            ImageLoader2.loadPoster(DisplayUtils.getAppContext(), holder.posterImage, bean.postUrl,R.drawable.k8quick_keywords);
            holder.itemView.setOnClickListener(v -> {
                if (ClickGuard.isFastClick()) return;
                // A videofrom of 0 is reported with 3 and opened through playMovieIfAllowed. Any
                // other source is reported with 4 and opened through playMovieAndCloseQuiet, with
                // videofrom passed along.
                if (bean.videofrom==0){
                    EventReporter.reportEvent(4,bean.movieId,bean.title,"","",3);
                    IntentLauncher.playMovieIfAllowed(context,bean.movieId,bean.title,1,5,"","",false);
                }else {
                    EventReporter.reportEvent(4,bean.movieId,bean.title,"","",4);
                    if (bean.videofrom==2){
                        IntentLauncher.playMovieAndCloseQuiet(context,bean.movieId,"","",5,bean.videofrom,bean.title,4,"","",false);
                    }else {
                        IntentLauncher.playMovieAndCloseQuiet(context,bean.movieId,"","",5,bean.videofrom,bean.title,4,"","",false);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridViewHolder) {
            setHolder_SearHolder((GridViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the constructor's Activity and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.o6memory_keys, parent, false);
        return new GridViewHolder(view);
    }

    private class GridViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView posterImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout rateLayout;
        AppCompatImageView newTag;

        public GridViewHolder(@NonNull View view) {
            super(view);
            cardLayout = view.findViewById(R.id.dotD);
            posterImage = view.findViewById(R.id.dsEy);
            rateText = view.findViewById(R.id.ddas);
            titleText = view.findViewById(R.id.dKyc);
            infoLayout = view.findViewById(R.id.dhNA);
            newTag = view.findViewById(R.id.dbmU);
            rateLayout = view.findViewById(R.id.djQy);

            // On a 1080 px screen the card is (1080-160)/3 = 306 px wide and 306*268/182 = 450 px
            // tall. The info block below gets the same width, so the title lines up with the card,
            // and its height follows its content.
            int defaultImageWidth = (screenWidth - 160) / 3;
            int defaultImageHeight = defaultImageWidth * 268 / 182;
            ViewGroup.LayoutParams imageLp = cardLayout.getLayoutParams();
            imageLp.width = defaultImageWidth;
            imageLp.height = defaultImageHeight;
            cardLayout.setLayoutParams(imageLp);

            ViewGroup.LayoutParams infoLp = infoLayout.getLayoutParams();
            infoLp.width = defaultImageWidth;
            infoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoLp);

        }
    }

    /**
     * Replaces all rows with the given list, then adds the "-100" marker at the end only when the
     * list has entries, so an empty list shows no extra cell. Nothing here notifies the
     * RecyclerView.
     */
    public void setDatas(List<MovieItem> methodlist){
        this.datas.clear();
        this.datas.addAll(methodlist);
        if (methodlist.size()>0){
            MovieItem bean= new MovieItem();
            bean.setMovieId("-100");
            this.datas.add(bean);
        }
    }


}
