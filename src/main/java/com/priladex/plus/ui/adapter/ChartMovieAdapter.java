/*
 * Shows a ranked movie chart in a RecyclerView, where every row uses one layout holding the rank,
 * title, rating, star line, date and tags, and a cover poster. Callers fill the list with
 * setDatas, which copies the entries into the adapter's own list and calls no notify method, so
 * the caller must refresh the adapter afterwards. Each bind fills a row from the entry at that
 * position and installs a click listener. The listener reports an analytics event and opens
 * playback. fromType picks the event kind and the source code passed to the launcher: 0 selects
 * one set and any other value selects the other.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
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
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class ChartMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created on the first onCreateViewHolder call from the activity and reused for every later
     * row.
     */
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setDatas replaces its contents rather than the reference, so later
     * changes to the caller's list do not reach the rows.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    /**
     * 0 selects detailed-event reporting and launcher source 16; any other value selects
     * download-event reporting with CategoryTabActivity's static tab id and name, and source 15.
     */
    private int fromType;
    /**
     * Passed unchanged into every click's event report so the event names the chart the tap came
     * from.
     */
    private String chartId, chartName;
    private final int screenWidth;

    public ChartMovieAdapter(Activity context, int fromType,
                             String chartName, String chartId) {
        this.context = context;
        this.fromType = fromType;
        this.chartId = chartId;
        this.chartName = chartName;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Looks up each child view once per inflated row. ratingIcon gets its drawable here because it
     * is the same for every row, while rankIcon is reset on every bind because it depends on the
     * entry's order.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        TextView orderText, titleText, rateText, starsText, infoText;
        ImageView coverImage;
        IconImageView rankIcon, ratingIcon;

        public SearchHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.dsKr);
            orderText = itemView.findViewById(R.id.dNqd);
            coverImage = itemView.findViewById(R.id.dEkv);
            rankIcon = itemView.findViewById(R.id.dpxU);
            titleText = itemView.findViewById(R.id.dnca);
            starsText = itemView.findViewById(R.id.doga);
            rateText = itemView.findViewById(R.id.dDBJ);
            ratingIcon = itemView.findViewById(R.id.deKp);
            ratingIcon.setMyImageDrawable(292);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a SearchHolder, so this check only guards the cast.
        if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.c14platform_inhale, parent, false);
        return new SearchHolder(view);
    }

    /**
     * Holders are recycled, so every view is written on each bind. Visibility is set in both
     * branches, so a row that last showed a rated movie does not keep its rating icon for an
     * unrated one.
     */
    private void setHolder_SearHolder(SearchHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.ratingIcon.setVisibility(View.GONE);
        } else {
            holder.ratingIcon.setVisibility(View.VISIBLE);
        }
        holder.rateText.setText(movie.getRate());
        holder.titleText.setText(movie.getTitle());
        // Concatenation joins the date and tags with no separator, so a date "2020" and tags
        // "Drama" display as "2020Drama".
        holder.infoText.setText(movie.getPub_date() + "" + movie.getTags());
        // Appending "" converts the order to text, so 3 is shown as "3".
        holder.orderText.setText(movie.getOrder() + "");
        // The resolved label and the star value are joined by " : ".
        holder.starsText.setText(StringResolver.getInstance().getText(611) + " : " + movie.getStars());
        ImageLoader2.loadPoster(context, holder.coverImage,
                movie.getCover(), R.drawable.k8quick_keywords);
        // top three ranks get their own badge
        if (movie.getOrder() == 1) {
            holder.rankIcon.setMyImageDrawable(9);
        } else if (movie.getOrder() == 2) {
            holder.rankIcon.setMyImageDrawable(123);
        } else if (movie.getOrder() == 3) {
            holder.rankIcon.setMyImageDrawable(39);
        } else {
            // Any order other than 1, 2 or 3, including 0 or a negative value, falls through to
            // this shared drawable.
            holder.rankIcon.setMyImageDrawable(284);
        }
        // A new listener replaces the old one on each bind and captures this bind's movie, so a
        // tap acts on the entry currently shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two m_type_2 comparisons are tried in order and the first match wins. When
                // m_type_2 matches neither resolved value, the tap reports nothing and opens
                // nothing.
                if (TextUtils.equals(movie.getM_type_2(), StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    if (fromType == 0) {
                        EventReporter.reportDetailedEvent(movie.getId(), movie.getTitle(),
                                43, 1, chartName, chartId);
                    } else {
                        EventReporter.reportDownloadEvent("3",
                                CategoryTabActivity.tabId, CategoryTabActivity.tabName, chartId, chartName,
                                movie.getId(), 1);
                    }
                    // The id is turned into text with +"", and the source argument is 16 when
                    // fromType is 0 and 15 otherwise.
                    IntentLauncher.playMovieIfAllowed(context, movie.getId() + "",
                            movie.getTitle(), 1,
                            fromType == 0 ? 16 : 15,
                            "", "", false);
                } else if (TextUtils.equals(movie.getM_type_2(), StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
                    if (fromType == 0) {
                        EventReporter.reportDetailedEvent(movie.getId(), movie.getTitle(),
                                43, 3, chartName, chartId);
                    } else {
                        EventReporter.reportDownloadEvent("3",
                                CategoryTabActivity.tabId, CategoryTabActivity.tabName, chartId, chartName,
                                movie.getId(), 1);
                    }
                    // This branch launches through playMovieAndCloseQuiet, and its detailed event
                    // uses 3 where the first branch uses 1.
                    IntentLauncher.playMovieAndCloseQuiet(context, movie.getId() + "", "", "",
                            fromType == 0 ? 16 : 15,
                            2, movie.getTitle(), 4, "", "", false);
                }
            }
        });
    }

    /**
     * A null list is ignored and the current rows are kept, while an empty list clears them. No
     * notify call is made here.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

}
