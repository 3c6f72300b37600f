/*
 * Binds a chart of movies and series into detailed cards showing poster, rating, flag badge,
 * quality, tags, comment count, description, country, stars and an episode or release line, and
 * handles their taps. The chart id, chart name, fromType and source given to the constructor are
 * shared by every row. They feed both the origin code chosen in mJump and each StatsTracker event,
 * which also reads the static tab id and name from CategoryTabActivity. Row and comment taps go
 * through mJump to open a detail screen. The save area calls goSave to update the DownloadManager3
 * entry and repaint the save icon and label in place. Rows come only from setDatas, which replaces
 * the list.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.CategoryTabActivity;
import com.priladex.plus.ui.widget.ExtraInfoView;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.TagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MovieChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String chartId;
    private String chartName;
    /**
     * fromType 0 selects origin code 16 and rank-click statistics in mJump; any other value
     * selects 15 and chart events.
     */
    private int fromType;

    /**
     * The string "4" switches the origin code to 10 and the statistics source argument from 1 to
     * 4.
     */
    private String source;


    public MovieChartAdapter(Activity context, int fromType, String chartName, String chartId, String source) {
        this.context = context;
        this.fromType = fromType;
        this.chartId=chartId;
        this.chartName=chartName;
        this.source=source;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Returns true only when the manager accepted the update and then reports the movie as saved.
     * The LocalVideoBean it builds uses an id scheme that depends on the item's m_type_2.
     */
    private boolean goSave(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieListBean, IconImageView saveIcon, TextView saveLabel) {
        boolean downSuc = false;
        if (movieListBean == null)
            return downSuc;
        LocalVideoBean video = new LocalVideoBean();
        // Items whose m_type_2 equals this decoded string keep their bare id and store the quality
        // in path with videofrom 0. All others get videofrom 2 and an id of the form id +
        // separator + videofrom. That id must stay in step with movieIdToCheck in the binder, or
        // the saved state would not show on rebind.
        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), movieListBean.getM_type_2())) {
            video.movieId = movieListBean.getId();
            video.postUrl = movieListBean.getCover();
            video.title = movieListBean.getTitle();
            video.path = movieListBean.getQuality();
            video.videofrom = 0;
        } else {
            video.videofrom = 2;
            video.movieId = movieListBean.getId() + StringResolver.decode(new byte[]{}, new byte[]{}) + video.videofrom;
            video.postUrl = movieListBean.getCover();
            video.title = movieListBean.getTitle();
        }

        // If updateSaved returns false, the icon, label and preference stay as they were and false
        // is returned. Otherwise the saved state is read back with isSaved rather than taken from
        // updateSaved.
        if (DownloadManager3.getInstance().updateSaved(context, video, true, false)) {
            if (DownloadManager3.getInstance().isSaved(video.movieId)) {
                downSuc = true;
            }
            if (downSuc) {
                // Records in preferences that something has been saved; this method only ever sets
                // it to true.
                PreferenceUtil.putBoolean(DisplayUtils.getAppContext(), TextConstants.KEY_HAS_SAVED, true);
            }
            if (downSuc) {
                saveIcon.setMyImageDrawable(560);
                saveLabel.setText(StringResolver.getInstance().getString(1417));
                // Event "5" marks a save and event "6" below marks the opposite outcome. The last
                // argument is 4 when source is "4" and 1 otherwise.
                StatsTracker.logChartEvent("5",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);

            } else {
                saveIcon.setMyImageDrawable(559);
                saveLabel.setText(StringResolver.getInstance().getString(1400));
                StatsTracker.logChartEvent("6",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);

            }
        }
        return downSuc;
    }

    /**
     * Compares chartName with a decoded string. mJump passes the adapter's own chartName, so the
     * answer is the same for every row.
     */
    public boolean isTrendingModule(String chartName)
    {
        if (TextUtils.equals(chartName,StringResolver.decode(new byte[]{}, new byte[]{})))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Picks an origin code, opens the detail screen matching the item's m_type_2, then logs the
     * click, passing jumpToComment through unchanged. Source "4" gives 10 whatever fromType is;
     * source "1" gives 16 with fromType 0 and 15 with fromType 1. If m_type_2 matches neither
     * decoded string, nothing opens and nothing is logged.
     */
    private void mJump(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieListBean, boolean jumpToComment) {
        int nFromType;

        if (TextUtils.equals(source,"4")) {
            nFromType = 10;
        }
        else
        {
            nFromType = fromType == 0 ? 16 : 15;
        }

        if (TextUtils.equals(movieListBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            // This type opens through openDetail with type argument 1, and its rank clicks report
            // 1. The second branch uses openDetailFull and reports 3.
            IntentLauncher.openDetail(context, movieListBean.getId() + "", movieListBean.getTitle(), 1, nFromType, "", "", false, jumpToComment);
            // Trending charts log both chart event "3" and a trending event. Otherwise fromType 0
            // logs a rank click with code 43, and any other fromType logs chart event "3".
            if(isTrendingModule(chartName))
            {
                StatsTracker.logChartEvent("3",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);
                StatsTracker.logTrendingEvent("1", "", 1, movieListBean.getId(), movieListBean.getTitle(), "1", "8");
            }
            else if(fromType == 0){
                StatsTracker.logRankItemClick(movieListBean.getId(), movieListBean.getTitle(), 43, 1, chartName, chartId);
            }
            else
            {
                StatsTracker.logChartEvent("3",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);
            }
        } else if (TextUtils.equals(movieListBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            IntentLauncher.openDetailFull(context, movieListBean.getId() + "", "", "", nFromType, 2, movieListBean.getTitle(), 4, "", "", false, jumpToComment);
            if(isTrendingModule(chartName))
            {
                StatsTracker.logChartEvent("3",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);
                StatsTracker.logTrendingEvent("1", "", 1, movieListBean.getId(), movieListBean.getTitle(), "1", "8");
            }
            else if(fromType == 0){
                StatsTracker.logRankItemClick(movieListBean.getId(), movieListBean.getTitle(), 43, 3, chartName, chartId);
            }
            else
            {
                StatsTracker.logChartEvent("3",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);
            }
        }
    }

    /**
     * Fills every view of a card from one bean and wires its three tap targets. Most visibilities
     * are set in both branches because holders are recycled and may still show a previous row's
     * state.
     */
    private void setHolder_SearHolder(final MovieViewHolder holder, final int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieListBean = datas.get(position);

        if (TextUtils.isEmpty(movieListBean.getRate())) {
            holder.rateText.setVisibility(View.GONE);
            holder.ratingRow.setVisibility(View.GONE);
            holder.ratingStar.setVisibility(View.GONE);
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
            holder.ratingRow.setVisibility(View.VISIBLE);
            holder.ratingStar.setVisibility(View.VISIBLE);

        }

        // A one-character rate is written back into the bean with ".0" appended, so "7" shows as
        // "7.0". The bean then holds three characters, so later binds do not append again.
        if (!TextUtils.isEmpty(movieListBean.getRate()) && movieListBean.getRate().length() == 1) {
            movieListBean.setRate(movieListBean.getRate() + ".0");

        }
        holder.rateText.setText(movieListBean.getRate());

        // Flags "1" and "2" pick different badge drawables; any other value hides the badge.
        if (TextUtils.equals(movieListBean.getFlag(), "1"))
        {
            holder.flagBadge.setVisibility(View.VISIBLE);
            holder.flagBadge.setMyImageDrawable(15);
        } else if(TextUtils.equals(movieListBean.getFlag(), "2"))
        {
            holder.flagBadge.setVisibility(View.VISIBLE);
            holder.flagBadge.setMyImageDrawable(110);
        }
        else {
            holder.flagBadge.setVisibility(View.GONE);
        }

        if (TextUtils.equals(movieListBean.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        // Rebuilds the key goSave stores: the bare id for one m_type_2 value, otherwise id +
        // separator + "2", matching videofrom 2.
        String movieIdToCheck;
        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), movieListBean.getM_type_2())) {
            movieIdToCheck = movieListBean.getId();

        } else {
            movieIdToCheck = movieListBean.getId() + StringResolver.decode(new byte[]{}, new byte[]{}) + "2";
        }

        if (DownloadManager3.getInstance().isSaved(movieIdToCheck)) {// if the movie is saved
            holder.saveIcon.setMyImageDrawable(560);
            holder.saveLabel.setText(StringResolver.getInstance().getString(1417));

        } else {
            holder.saveIcon.setMyImageDrawable(559);
            holder.saveLabel.setText(StringResolver.getInstance().getString(1400));
        }

        holder.tagLabels.setMaxLines(1);
        if (movieListBean != null && !TextUtils.isEmpty(movieListBean.getTags())) {
            holder.tagLabels.setVisibility(View.VISIBLE);

            ArrayList<String> tags = new ArrayList<>();
            // String.split treats its argument as a regular expression and drops trailing empty
            // parts, so a tag string ending in the separator adds no empty label.
            if (movieListBean.getTags().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                String[] temps = movieListBean.getTags().split(StringResolver.decode(new byte[]{}, new byte[]{}));
                for (int m = 0; m < temps.length; m++) {
                    tags.add(temps[m]);
                }
            } else {
                tags.add(movieListBean.getTags());
            }
            holder.tagLabels.setLabels(tags);
        } else {
            holder.tagLabels.setVisibility(View.GONE);
        }

        // The comment row shows only when c_cnts is non-null and differs from a decoded string.
        if (movieListBean.getC_cnts() != null && !TextUtils.equals(movieListBean.getC_cnts(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            holder.commentLayout.setVisibility(View.VISIBLE);
            holder.commentCountText.setText(movieListBean.getC_cnts());
        } else {
            holder.commentLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(movieListBean.getDescription())) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(movieListBean.getDescription());
        }

        if (TextUtils.isEmpty(movieListBean.getCountry())) {
            holder.countryText.setVisibility(View.GONE);
        } else {
            holder.countryText.setVisibility(View.VISIBLE);
            // Country and stars are each prefixed with a localized label and " : ".
            holder.countryText.setText(StringResolver.getInstance().getString(678) + " : " + movieListBean.getCountry());
        }

        if (TextUtils.isEmpty(movieListBean.getStars())) {
            holder.starsText.setVisibility(View.GONE);
        } else {
            holder.starsText.setVisibility(View.VISIBLE);
            holder.starsText.setText(StringResolver.getInstance().getString(611) + " : " + movieListBean.getStars());
        }

        // getM_type_2 is dereferenced without a null check here, so every bound bean needs a
        // non-null m_type_2. Matching items show ss_eps, others the pub_date, and only the flagged
        // case is bold.
        if (movieListBean.getM_type_2().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            holder.episodeText.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
            if (TextUtils.isEmpty(movieListBean.getNew_flag())) {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.episodeText.setText(movieListBean.getSs_eps());
                holder.episodeText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aEn));
                // Locale.ROOT keeps the upper-casing independent of the device language, avoiding
                // mappings such as the Turkish dotted i.
                String newFlag = StringResolver.getInstance().getString(444).toUpperCase(Locale.ROOT);
                // The decoded strings around the label go through Html.fromHtml together with the
                // rest of the text, followed by " | " and ss_eps.
                holder.episodeText.setText(Html.fromHtml(StringResolver.decode(new byte[]{}, new byte[]{}) + newFlag + StringResolver.decode(new byte[]{}, new byte[]{}) + " | " + movieListBean.getSs_eps()));
                holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aEn));
            holder.episodeText.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
            holder.episodeText.setText(movieListBean.getPub_date());
            holder.episodeText.setTypeface(Typeface.DEFAULT);
        }

        // This overrides the GONE set for the star earlier in the method: with an empty rate the
        // star ends up INVISIBLE and keeps its space in the layout.
        if (TextUtils.isEmpty(movieListBean.getRate())) {
            holder.ratingStar.setVisibility(View.INVISIBLE);
        } else {
            holder.ratingStar.setVisibility(View.VISIBLE);
        }
        holder.rateText.setText(movieListBean.getRate());
        holder.titleText.setText(movieListBean.getTitle());
        // A GIF url takes precedence over the cover image; both use the same placeholder and the
        // application context.
        if (!TextUtils.isEmpty(movieListBean.getGif())) {
            ImageLoader2.loadGif(DisplayUtils.getAppContext(), holder.posterImage, movieListBean.getGif(), R.drawable.k8quick_keywords);
        } else {
            ImageLoader2.loadImage(DisplayUtils.getAppContext(), holder.posterImage, movieListBean.getCover(), R.drawable.k8quick_keywords);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick())
                    return;
                mJump(movieListBean, false);
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                mJump(movieListBean, true);
                // Chart event "7" is logged after the jump, only for comment taps, in addition to
                // whatever event mJump itself logged.
                StatsTracker.logChartEvent("7",  CategoryTabActivity.tabId,  CategoryTabActivity.tabName, chartId,  chartName, movieListBean.getId(),  TextUtils.equals(source,"4")?4:1);

            }
        });

        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // goSave repaints this holder's save icon and label directly.
                goSave(movieListBean, holder.saveIcon, holder.saveLabel);
            }
        });
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        LinearLayout topLayout;
        ImageView posterImage;
        IconImageView ratingStar;
        IconImageView flagBadge;
        TextView titleText;
        TagLayout tagLabels;

        LinearLayout saveLayout;
        TextView qualityText;
        TextView starsText;
        TextView countryText;
        TextView headerText;
        TextView descriptionText;
        TextView rateText;
        TextView episodeText;
        TextView extraText;
        IconImageView infoIcon;
        IconImageView shareIcon;
        TextView commentCountText;
        IconImageView saveIcon;
        IconImageView moreIcon;
        ExtraInfoView saveLabel;
        LinearLayout commentLayout;
        View ratingRow;

        /**
         * The header text and the star, more, info and share drawables are the same for every row,
         * so they are set once when the holder is created. Per-row views are filled in
         * setHolder_SearHolder.
         */
        public MovieViewHolder(View itemView) {
            super(itemView);
            this.topLayout = itemView.findViewById(R.id.dhlm);
            this.posterImage = itemView.findViewById(R.id.dlAI);
            this.ratingStar = itemView.findViewById(R.id.dcCi);
            this.flagBadge = itemView.findViewById(R.id.dAPc);
            this.titleText = itemView.findViewById(R.id.dpCK);
            this.tagLabels = itemView.findViewById(R.id.dDoM);

            this.saveLayout = itemView.findViewById(R.id.dPAG);
            this.qualityText = itemView.findViewById(R.id.dGib);
            this.starsText = itemView.findViewById(R.id.dddF);
            this.countryText = itemView.findViewById(R.id.dAdM);
            this.headerText = itemView.findViewById(R.id.dIFy);
            this.descriptionText = itemView.findViewById(R.id.dqoy);
            this.rateText = itemView.findViewById(R.id.dFbj);
            this.episodeText = itemView.findViewById(R.id.dQNq);
            this.extraText = itemView.findViewById(R.id.dOsS);
            this.infoIcon = itemView.findViewById(R.id.daLM);
            this.shareIcon = itemView.findViewById(R.id.dmOg);
            this.commentCountText = itemView.findViewById(R.id.dQET);
            this.saveIcon = itemView.findViewById(R.id.dIJh);
            this.moreIcon = itemView.findViewById(R.id.dgUB);
            this.saveLabel = itemView.findViewById(R.id.drGb);
            this.commentLayout = itemView.findViewById(R.id.dKOQ);
            this.ratingRow = itemView.findViewById(R.id.dBWE);

            this.ratingStar.setMyImageDrawable(637);
            moreIcon.setMyImageDrawable(94);
            infoIcon.setMyImageDrawable(577);
            shareIcon.setMyImageDrawable(604);
            headerText.setText(StringResolver.getInstance().getString(1539));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(context);
        // Every row uses this one layout and holder type.
        View view = inflater.inflate(R.layout.u20betrayed_extension, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * A null list is ignored; otherwise the list is copied in. Nothing here notifies the
     * RecyclerView, so the caller has to trigger a refresh.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        if (null != datas) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }
}
