/*
 * Binds a list of movie entries into a two-column poster grid for a RecyclerView. The owner fills
 * the adapter through setDatas. onCreateViewHolder inflates one item layout and sizes its poster
 * container from the screen width, which the constructor reads once. onBindViewHolder passes each
 * LongDataViewHolder to setHolder_LongDataHolder, which fills the title, rating, cover, board or
 * tags, quality badge and date line. It also installs click listeners that open a category tab or
 * start playback, and the playback events carry the source string given at construction.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class LongDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Owned list that setDatas replaces in place; it starts empty, so getItemCount returns 0
     * before any data arrives.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    /**
     * Source label passed unchanged as the second field of each playback event reported on tap.
     */
    private String mSource;
    /**
     * Read once so every view holder computes the same column width without querying the display
     * again.
     */
    private final int screenWidth;

    public LongDataAdapter(Activity context, String mSource) {
        this.context = context;
        this.mSource = mSource;
        this.screenWidth = ScreenUtils.getScreenWidth(context);

    }

    /**
     * Fills one recycled holder from the entry at position. Holders are reused, so this method
     * resets every optional view: board and tags are hidden first, and the badge and date line get
     * a visibility on every path. Only then are the row's own values applied.
     */
    private void setHolder_LongDataHolder(LongDataViewHolder viewHolder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        viewHolder.titleText.setText(movie.getTitle());
        viewHolder.rateText.setText(movie.getRate());
        // A rating of exactly one character gets a resolved suffix appended; empty or longer
        // ratings are shown as received.
        if (!TextUtils.isEmpty(movie.getRate()) && movie.getRate().length() == 1) {
            viewHolder.rateText.setText(movie.getRate() + StringResolver.resolve(new byte[]{}, new byte[]{}));

        }

        // Loads the cover through the context from ResourceUtils, with a drawable shown as the
        // placeholder.
        ImageLoader2.load(ResourceUtils.getContext(), viewHolder.coverImage, movie.getCover(), R.drawable.k8quick_keywords);
        viewHolder.boardText.setVisibility(View.GONE);
        viewHolder.tagsText.setVisibility(View.GONE);

        // The board label is shown and clickable only when the board text and both board ids are
        // non-empty. Otherwise the tags are shown if present, so at most one of the two is ever
        // visible.
        if (!TextUtils.isEmpty(movie.getBoard()) && !TextUtils.isEmpty(movie.getBoard_id_1()) && !TextUtils.isEmpty(movie.getBoard_id_2())) {
            viewHolder.boardText.setVisibility(View.VISIBLE);
            viewHolder.boardText.setText(movie.getBoard());
            viewHolder.boardText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the category tab screen with a fixed first argument followed by this
                    // movie's two board ids.
                    CategoryTabActivity.startActivity(context, "2", movie.getBoard_id_1(), movie.getBoard_id_2());
                }
            });
        } else if (!TextUtils.isEmpty(movie.getTags())) {
            viewHolder.tagsText.setVisibility(View.VISIBLE);
            viewHolder.tagsText.setText(movie.getTags());
        }

        if (TextUtils.equals(movie.getQuality(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            viewHolder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.qualityBadge.setVisibility(View.GONE);
        }

        // An empty new-flag draws the episode text in one color with the plain typeface. A
        // non-empty flag prefixes a resolved string, switches the color and uses bold. The
        // typeface is set on both paths because the view is recycled.
        if (TextUtils.isEmpty(movie.getNew_flag())) {
            viewHolder.dateText.setTextColor(context.getResources().getColor(R.color.aEn));
            viewHolder.dateText.setText(movie.getSs_eps());
            Typeface t = Typeface.DEFAULT;
            viewHolder.dateText.setTypeface(t);
        } else {
            viewHolder.dateText.setTextColor(context.getResources().getColor(R.color.adq));
            viewHolder.dateText.setText(StringResolver.getResolver().getString(444) + "" + movie.getSs_eps());
            Typeface t = Typeface.DEFAULT_BOLD;
            viewHolder.dateText.setTypeface(t);
        }

        // This runs after the block above. For the matching type, the publication date overwrites
        // the episode text but keeps the color and typeface chosen above. For other types the line
        // is hidden only when there is no episode text.
        if (TextUtils.equals(movie.getM_type_2(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            viewHolder.dateText.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(movie.getPub_date());
        } else if (TextUtils.isEmpty(movie.getSs_eps())) {
            viewHolder.dateText.setVisibility(View.GONE);
        } else {
            viewHolder.dateText.setVisibility(View.VISIBLE);
        }

        // The listener captures this binding's movie, and rebinding the recycled view replaces it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ClickGuard reports as too close to the previous one.
                if (ClickGuard.isRapidClick())
                    return;

                // Each type branch reports an event with a different third field and starts
                // playback through a different launcher. A type matching neither branch does
                // nothing on tap.
                if (TextUtils.equals(movie.getM_type_2(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportSixStrings("2", mSource, "0", movie.getId(), movie.getTitle(), "0");
                    IntentLauncher.playMovieIfAllowed(context, movie.getId(), movie.getTitle(), 1, 1, "", "", false);
                } else if (TextUtils.equals(movie.getM_type_2(), StringResolver.resolve(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportSixStrings("2", mSource, "2", movie.getId(), movie.getTitle(), "0");
                    IntentLauncher.playMovieAndCloseQuiet(context, movie.getId(), "", "", 1, 2, movie.getTitle(), 3, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the default type, so one holder class serves every row.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check guards the cast; a holder of any other type is left unbound.
        if (holder instanceof LongDataViewHolder) {
            setHolder_LongDataHolder((LongDataViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.j14crosses_credential, parent, false);
        return  new LongDataViewHolder(view);
    }

    /**
     * Copies the given list into the owned one without notifying the RecyclerView, so the caller
     * must request a refresh afterwards. A null argument makes addAll throw.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Looks up the child views once per inflated row and fixes the poster container size, so
     * binding only sets content.
     */
    private class LongDataViewHolder extends RecyclerView.ViewHolder {
        TextView tagsText;
        TextView boardText;
        ImageView coverImage;
        TextView rateText;
        TextView dateText;
        TextView titleText;
        TextView qualityBadge;
        LinearLayout infoLayout;
        RelativeLayout container;

        public LongDataViewHolder(View itemView) {
            super(itemView);
            tagsText = itemView.findViewById(R.id.dgNI);
            boardText = itemView.findViewById(R.id.dNaT);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            dateText = itemView.findViewById(R.id.dQNq);
            titleText = itemView.findViewById(R.id.dKyc);
            qualityBadge = itemView.findViewById(R.id.dGib);
            infoLayout = itemView.findViewById(R.id.djQy);
            // two columns, poster ratio 182:268
            int width = (screenWidth - 48) / 2;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
        }


    }

}
