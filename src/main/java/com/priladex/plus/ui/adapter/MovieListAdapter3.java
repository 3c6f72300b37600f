/*
 * Renders movie-list items as a three-column grid showing quality and update badges, episode or
 * quality text, rating, poster and an optional subscribe toggle. setDatas stores the items
 * together with the context strings (video type, item type, list id, list type, search word) that
 * binding, routing and event reports read. A tap is routed by itemType and by the item's m_type_2
 * and m_type to playback, a nested list screen or a player. Subscribe state is read from
 * DownloadManager3's favorites, and after each toggle setSubscribeType reads that state again to
 * restyle the button.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.FavoriteEntry;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Refilled in place by setDatas and indexed directly by RecyclerView positions.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * These context fields stay null until setDatas receives a non-null list. Click listeners read
     * them when clicked, not when bound, so a later setDatas call changes what existing rows do.
     */
    private String videoType;
    private String itemType;
    private String word;
    private String tabName;
    /**
     * Passed as the first argument of every click report; tabName is passed last.
     */
    private String source;
    private String listType;
    private String movielistID;

    public MovieListAdapter3(Activity context, String tabName, String source) {
        this.context = context;
        this.tabName = tabName;
        this.source = source;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * View lookups and sizing happen once per holder. Binding only changes content and visibility.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView qualityLabel;
        TextView updateLabel;
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView episodeText;
        TextView ratingText;
        TextView titleText;
        LinearLayout bottomLayout;
        LinearLayout rateLayout;

        TextView subscribeText;
        ImageView subscribeIcon;

        public MovieViewHolder(View itemRoot) {
            super(itemRoot);

            qualityLabel = itemRoot.findViewById(R.id.dGib);
            updateLabel = itemRoot.findViewById(R.id.dLSN);
            posterLayout = itemRoot.findViewById(R.id.dotD);
            posterImage = itemRoot.findViewById(R.id.dsEy);
            episodeText = itemRoot.findViewById(R.id.dQNq);
            ratingText = itemRoot.findViewById(R.id.ddas);
            titleText = itemRoot.findViewById(R.id.dKyc);
            bottomLayout = itemRoot.findViewById(R.id.dhNA);
            rateLayout = itemRoot.findViewById(R.id.djQy);

            subscribeText = itemRoot.findViewById(R.id.dJkz);

            // Starts with the same string id (471) that setSubscribeType shows for a favorite.
            // Binding replaces it when itemType is "6" and hides the view otherwise.
            subscribeText.setText(StringResolver.getInstance().getString(471));

            subscribeIcon = itemRoot.findViewById(R.id.dobD);

            // Three columns after reserving 64 in total. For example, a width of 1080 gives 1016 /
            // 3 = 338.
            int subWidth = (screenWidth - 64) / 3;

            // 182:268 aspect ratio: 338 * 268 / 182 = 90584 / 182, which truncates to 497.
            int subHeight = (subWidth * 268) / 182;

            ViewGroup.LayoutParams piclp = posterLayout.getLayoutParams();
            piclp.width = subWidth;
            piclp.height = subHeight;
            posterLayout.setLayoutParams(piclp);

            ViewGroup.LayoutParams bottompiclp = bottomLayout.getLayoutParams();
            bottompiclp.width = subWidth;
            bottompiclp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(bottompiclp);
        }
    }

    /**
     * Builds a FavoriteEntry with videofrom 0 from the item's id, cover and title, saves it,
     * reports the result and restyles the button. An exception anywhere ends the method before
     * setSubscribeType runs, so the button keeps its previous look.
     */
    private void saveTrailer(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean data, TextView subscribeText, ImageView subscribeIcon) {

        try {
            FavoriteEntry favoriteEntry = new FavoriteEntry();
            favoriteEntry.videofrom = 0;
            favoriteEntry.movieId = data.getId();
            favoriteEntry.postUrl = data.getCover();
            favoriteEntry.title = data.getTitle();

            DownloadManager3.getInstance().save(favoriteEntry);
            // The state after save is read back rather than assumed, so the reported code matches
            // what was stored: 4 when the item is now a favorite, 5 when it is not.
            if (DownloadManager3.getInstance().isFavorite(favoriteEntry.movieId)) {
                EventReporter.reportSevenText("1", movielistID, 4, data.getId(), data.getTitle(), "1", listType);
                // This flag is only ever set to true here and is never cleared.
                PreferenceUtil.putBoolean2(ResourceUtils.getContext(), TextConstants.KEY_HAS_SUBSCRIBED, true);
            } else {
                EventReporter.reportSevenText("1", movielistID, 5, data.getId(), data.getTitle(), "1", listType);
            }

            setSubscribeType(data, subscribeText, subscribeIcon);
        } catch (Exception e) {

        }
    }


    /**
     * Binds one item. Every visibility and text that varies between items is set on each pass, so
     * a recycled holder does not keep the previous item's state.
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int pos) {

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = datas.get(pos);

        // Reset on every bind because recycled holders may carry old values.
        holder.ratingText.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The quality label shows only when the quality equals the resolved string; otherwise it
        // is removed from the layout.
        if (TextUtils.equals(data.getQuality(), StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
            holder.qualityLabel.setVisibility(View.VISIBLE);
        } else {
            holder.qualityLabel.setVisibility(View.GONE);
        }

        // An empty rate hides the whole rating block.
        if (TextUtils.isEmpty(data.getRate())) {
            holder.rateLayout.setVisibility(View.GONE);
        } else {
            holder.rateLayout.setVisibility(View.VISIBLE);
            // A one-character rate gets ".0" appended, so "8" becomes "8.0". The value is written
            // back into the bean, so the next bind sees three characters and does not append
            // again.
            if (data.getRate().length() == 1) {
                data.setRate(data.getRate() + ".0");
            }
        }


        // Items whose m_type_2 contains the resolved string show episode text in color aEn plus an
        // update badge. All other items hide the badge and show quality-based text in color akq.
        if (data.getM_type_2().contains(StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
            holder.episodeText.setText(data.getSs_eps());
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aEn));

            // An update code that is empty or "0" hides the badge. Codes "1", "2" and "3" pick
            // string ids 1332, 1328 and 1329, and "3" also changes the episode text to "Update to
            // " followed by the episode count.
            if (TextUtils.isEmpty(data.getUpdate()) || TextUtils.equals(data.getUpdate(), "0")) {
                holder.updateLabel.setVisibility(View.GONE);
            } else {
                holder.updateLabel.setVisibility(View.VISIBLE);
                if (TextUtils.equals(data.getUpdate(), "1")) {
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1332));

                } else if (TextUtils.equals(data.getUpdate(), "2")) {
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1328));
                } else if (TextUtils.equals(data.getUpdate(), "3")) {
                    holder.episodeText.setText("Update to " + data.getSs_eps());
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1329));
                }
            }
        } else {
            holder.updateLabel.setVisibility(View.GONE);
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.akq));
            // Builds text such as the string for id 1330, a space and the quality when update is
            // "1", or 1333 in the same way when it is "2". Any other code clears the text.
            if (TextUtils.equals(data.getUpdate(), "1")) {
                holder.episodeText.setText(StringResolver.getInstance().getString(1330) + " " + data.getQuality());

            } else if (TextUtils.equals(data.getUpdate(), "2")) {
                holder.episodeText.setText(StringResolver.getInstance().getString(1333) + " " + data.getQuality());
            } else {
                holder.episodeText.setText("");
            }
        }

        holder.ratingText.setText(data.getRate());

        holder.titleText.setText(data.getTitle());

        ImageLoader2.loadImage(ResourceUtils.getContext(), holder.posterImage, data.getCover(), R.drawable.y19welcomed_maggot);

        // The captured item decides the route when tapped. Both branches compare m_type_2 with
        // resolved strings and report the tap, with "1" in the first branch and "2" in the second,
        // before navigating.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Suppressed rapid taps return before reporting, so they are neither logged nor
                // routed.
                if (ClickGuard.isRapidClick()) return;
                if (TextUtils.equals(data.getM_type_2(), StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
                    EventReporter.reportNineField(source, movielistID, 1, data.getId(), data.getTitle(), "1", listType, word, tabName);
                    // itemType "1", "4", "7" and any value not matched below play the movie. "2"
                    // opens a nested list screen and "6" opens the player directly.
                    if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4") || TextUtils.equals(itemType, "7")) {
                        IntentLauncher.playMovieIfAllowed(context, data.getId() + "", data.getTitle(), 1, 10, "", movielistID, false);
                    } else if (TextUtils.equals(itemType, "2")) {
                        MovieListActivity.startMyActivity(context, data.getId() + "", data.getTitle(), videoType, itemType, "", "");
                    } else if (TextUtils.equals(itemType, "6")) {
                        IntentLauncher.openPlayer(context, data.getId() + "", data.getTitle());
                    } else {
                        IntentLauncher.playMovieIfAllowed(context, data.getId() + "", data.getTitle(), 1, 10, "", movielistID, false);
                    }
                } else if (TextUtils.equals(data.getM_type_2(), StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
                    EventReporter.reportNineField(source, movielistID, 1, data.getId(), data.getTitle(), "2", listType, word, tabName);
                    // m_type selects the numeric arguments (2 and 3, or 1 and 2). If neither value
                    // matches, nothing is launched, but the event has already been reported.
                    if (TextUtils.equals(itemType, "1")) {
                        if (TextUtils.equals(data.getM_type(), StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
                            IntentLauncher.playMovieAndCloseQuiet(context, data.getId() + "", "", "", 10, 2, data.getTitle(), 3, "", movielistID, false);

                        } else if (TextUtils.equals(data.getM_type(), StringResolver.getStringBytes(new byte[]{},new byte[]{}))) {
                            IntentLauncher.playMovieAndCloseQuiet(context, data.getId() + "", "", "", 10, 1, data.getTitle(), 2, "", movielistID, false);
                        }
                    } else if (TextUtils.equals(itemType, "2")) {
                        MovieListActivity.startMyActivity(context, data.getId() + "", data.getTitle(), videoType, itemType, "", "");
                    }
                }
            }
        });

        // Subscribe controls exist only when itemType is "6" and are hidden for other types so
        // recycled rows do not show them. The click listener is re-attached on every bind with the
        // current item.
        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);

            setSubscribeType(data, holder.subscribeText, holder.subscribeIcon);
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    saveTrailer(data, holder.subscribeText, holder.subscribeIcon);

                }
            });
        } else {
            holder.subscribeIcon.setVisibility(View.GONE);
            holder.subscribeText.setVisibility(View.GONE);
        }
    }

    /**
     * isFavorite both selects the view and chooses the text and color: string 471 with color ahs
     * for a favorite, string 292 with color aeP otherwise.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean data, TextView subscribeText, ImageView subscribeIcon) {
        boolean isFavorite = DownloadManager3.getInstance().isFavorite(data.getId());
        subscribeText.setSelected(isFavorite);

        if (isFavorite) {
            subscribeText.setText(StringResolver.getInstance().getString(471));
            subscribeText.setTextColor(ResourceUtils.getColor(R.color.ahs));
        } else {
            subscribeText.setText(StringResolver.getInstance().getString(292));
            subscribeText.setTextColor(ResourceUtils.getColor(R.color.aeP));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The item's id, parsed as an int, serves as the view type, and an empty id gives 0. For
        // example, id "123" gives type 123. Holders are then recycled only between items with the
        // same id, although onCreateViewHolder ignores viewType.
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder produces only this holder type.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created lazily on the first holder and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View itemRoot = inflater.inflate(R.layout.d8inline_operation, parent, false);

        MovieViewHolder holder = new MovieViewHolder(itemRoot);

        return holder;
    }

    /**
     * A null list is ignored completely: the previous items and context strings stay. The adapter
     * is not notified, so the caller must refresh it.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> pdmData, String videoType, String itemType, String movielistID, String listType, String word) {

        if (pdmData != null) {
            this.videoType = videoType;
            this.itemType = itemType;
            this.word = word;
            this.listType = listType;
            this.movielistID = movielistID;

            datas.clear();
            datas.addAll(pdmData);
        }
    }

}
