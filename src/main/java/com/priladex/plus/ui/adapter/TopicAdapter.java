/*
 * Builds a home or topic page from a list of ListItem sections, creating every row's views in
 * code. getItemViewType sorts each item into an ad, title or content kind, and onCreateViewHolder
 * fills only the matching fields of a SectionHolder. onBindViewHolder then tells the kinds apart
 * by which of those fields is non-null. Content rows go through bindSection, which records the row
 * holding a video in videoHolder; goPlayer and removePlayer attach the one shared ExoPlayer to
 * that row only. Call setExoPlayer and let a video row bind before goPlayer, because until then
 * goPlayer does nothing.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.MovieListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a home/topic page, one ListItem each:
 * type 2 is the ad slot (adView); types 3 and -3 are section titles (secdisplayname, with the "see all"
 * text moreTitle opening the section's list); every other section shows its video (link2, played by
 * the page's ExoPlayer) and a horizontal row of its movies (featureData) or entries (bannerData,
 * smallTagsData, featureChartsData, newTopicData). Scrolling a movie row to its end while its
 * moreflag is "1" asks the OnMoreClickListener for the next page of that section.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.SectionHolder> {

    public interface OnMoreClickListener {
        void onClick(ListItem item, int position);
    }

    /**
     * These view-type codes are internal and differ from ListItem.type: getItemViewType maps item
     * type 2 to TYPE_AD (1), 3 or -3 to TYPE_TITLE (2), and any other value to TYPE_SECTION (3).
     */
    private static final int TYPE_AD = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_SECTION = 3;

    private final Activity context;
    private final String tabName;
    /**
     * -1 leaves each row's background as it is; any other value is painted behind every row built
     * in onCreateViewHolder.
     */
    private final int showColor;
    private final int source;
    /**
     * Never null, because setDatas swaps a null list for an empty one. The caller's list is kept
     * by reference, and setDatas does not notify, so the caller must refresh the adapter itself.
     */
    private List<ListItem> datas = new ArrayList<>();
    private OnMoreClickListener moreClickListener;
    private ExoPlayer exoPlayer;
    /**
     * Only the most recently bound row with a non-empty link2 is tracked. bindSection clears it
     * when that same holder is rebound to an item without a video, so goPlayer never plays into a
     * row that no longer shows one.
     */
    private SectionHolder videoHolder;

    /** The ad slot, once its section was shown. */
    public FrameLayout adView;

    public TopicAdapter(Activity context, int mode, String tabName, int source) {
        this(context, mode, tabName, -1, source, null);
    }

    public TopicAdapter(Activity context, int mode, String tabName, int showColor, int source, String supportFeed) {
        this.context = context;
        this.tabName = tabName;
        this.showColor = showColor;
        this.source = source;
    }

    public void setDatas(List<ListItem> datas) {
        this.datas = datas != null ? datas : new ArrayList<ListItem>();
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public void setExoPlayer(ExoPlayer player) {
        // A different player, or null, first stops the current one and detaches it from the video
        // view. Passing the same player again keeps playback going.
        if (exoPlayer != player) removePlayer();
        this.exoPlayer = player;
    }

    /** Plays the video of the shown video section, muted and repeating. */
    public void goPlayer() {
        // The guard requires a player and a bound video row, so a call made before any video
        // section was bound is silently ignored.
        if (exoPlayer == null || videoHolder == null || videoHolder.videoUrl == null) return;
        videoHolder.playerView.setPlayer(exoPlayer);
        // The item is replaced on every call, so calling this again restarts the video from the
        // beginning.
        exoPlayer.setMediaItem(MediaItem.fromUri(videoHolder.videoUrl));
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.setVolume(0f);
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /** Stops the video and takes the player off its view. */
    public void removePlayer() {
        if (exoPlayer != null) exoPlayer.stop();
        // Only the view is cleared here; videoHolder stays set, so a later goPlayer can attach the
        // player again.
        if (videoHolder != null) videoHolder.playerView.setPlayer(null);
    }

    public void startADRefresh() {
        // adView is set only in onBindViewHolder, so this does nothing until an ad row has been
        // bound at least once.
        if (adView != null) AdManager.getInstance().resumeAd(adView, context);
    }

    public void destroyAd() {
        AdManager.getInstance().hideAd();
    }

    @Override
    public int getItemViewType(int position) {
        int type = datas.get(position).type;
        if (type == 2) return TYPE_AD;
        if (type == 3 || type == -3) return TYPE_TITLE;
        return TYPE_SECTION;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private int dp(int value) {
        // The result is truncated toward zero, e.g. dp(12) at density 2.75 gives 33 px, and
        // dp(200) at 1.5 gives 300.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root is the row itself, so it needs RecyclerView.LayoutParams: full width, height
        // from its content.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showColor != -1) root.setBackgroundColor(showColor);
        SectionHolder holder = new SectionHolder(root);
        // Only the fields for this view type are created, and onBindViewHolder relies on that to
        // choose how to fill the row.
        if (viewType == TYPE_AD) {
            holder.ad = new FrameLayout(context);
            root.addView(holder.ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == TYPE_TITLE) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding(dp(12), dp(12), dp(12), dp(6));
            holder.title = new TextView(context);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Width 0 with weight 1 lets the title take the free space, which pushes the "see all"
            // text to the right end.
            row.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            holder.more = new TextView(context);
            holder.more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.addView(holder.more);
            root.addView(row);
        } else {
            holder.playerView = new StyledPlayerView(context);
            holder.playerView.setUseController(false);
            // The video area is a fixed 200 dp tall; bindSection hides it when the item has no
            // video.
            root.addView(holder.playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
            holder.list = new RecyclerView(context);
            holder.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.list.setNestedScrollingEnabled(false);
            root.addView(holder.list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SectionHolder holder, int position) {
        final ListItem item = datas.get(position);
        // The checks follow the fields set in onCreateViewHolder: ad first, then title, otherwise
        // a content row.
        if (holder.ad != null) {
            // With several ad rows, adView ends up as the container of the one bound last.
            adView = holder.ad;
            AdManager.getInstance().showAd(holder.ad, context);
        } else if (holder.title != null) {
            holder.title.setText(item.secdisplayname);
            holder.more.setText(item.moreTitle);
            // A null or empty moreTitle hides the "see all" text, so it cannot be tapped.
            holder.more.setVisibility(TextUtils.isEmpty(item.moreTitle) ? View.GONE : View.VISIBLE);
            holder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieListActivity.startMyActivity(context, item.mlist_id, item.secdisplayname, String.valueOf(source),
                            item.videoType, item.data_type, tabName);
                }
            });
        } else {
            bindSection(holder, item);
        }
    }

    private void bindSection(final SectionHolder holder, final ListItem item) {
        // An empty link2 is treated the same as a missing one.
        holder.videoUrl = TextUtils.isEmpty(item.link2) ? null : item.link2;
        holder.playerView.setVisibility(holder.videoUrl == null ? View.GONE : View.VISIBLE);
        if (holder.videoUrl != null) {
            videoHolder = holder;
        } else if (videoHolder == holder) {
            holder.playerView.setPlayer(null);
            videoHolder = null;
        }
        // Holders are reused across items, so the end-of-row listener from the previous item is
        // removed before a new one can be added; otherwise it would request pages for the wrong
        // section.
        holder.list.clearOnScrollListeners();
        // featureData wins over every entry list: a section that has movies never reaches
        // entriesOf.
        if (item.featureData != null && !item.featureData.isEmpty()) {
            SearchMovieAdapter adapter = new SearchMovieAdapter(context);
            adapter.setDatas(item.featureData, false, item.secdisplayname, item.mlist_id, item.videoType, item.data_type,
                    true, item.secname, "", item.cldata);
            holder.list.setAdapter(adapter);
            holder.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The check reacts only to a rightward scroll that has reached the end. dx <=
                    // 0 filters out leftward scrolls and layout passes, and
                    // canScrollHorizontally(1) is false only at the right edge.
                    if (dx <= 0 || recyclerView.canScrollHorizontally(1)) return;
                    // The position is read at scroll time, not captured at bind time. It is
                    // NO_POSITION while an update is pending or after the row was removed, and
                    // then no request is made.
                    int position = holder.getBindingAdapterPosition();
                    if (TextUtils.equals(item.moreflag, "1") && moreClickListener != null && position != RecyclerView.NO_POSITION) {
                        // The flag is cleared before the callback so further scroll events at the
                        // edge do not ask for the same page again. Another request needs moreflag
                        // set back to "1".
                        item.moreflag = "";
                        moreClickListener.onClick(item, position);
                    }
                }
            });
            holder.list.setVisibility(View.VISIBLE);
            return;
        }
        List<MovieListResponse2.DataBeanX.DataBean> entries = entriesOf(item);
        if (entries.isEmpty()) {
            // The adapter is removed so a recycled holder does not keep showing the previous
            // section's row.
            holder.list.setAdapter(null);
            holder.list.setVisibility(View.GONE);
            return;
        }
        MovieTabAdapter adapter = new MovieTabAdapter(context);
        adapter.setDatas(entries, item);
        holder.list.setAdapter(adapter);
        holder.list.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first non-null list among bannerData, smallTagsData, featureChartsData and
     * newTopicData is used. A non-null but empty bannerData therefore gives an empty result even
     * when the later lists have entries. newTopicData is flattened in order, skipping null topics
     * and topics with null data.
     */
    private static List<MovieListResponse2.DataBeanX.DataBean> entriesOf(ListItem item) {
        List<MovieListResponse2.DataBeanX.DataBean> entries = new ArrayList<>();
        if (item.bannerData != null) entries.addAll(item.bannerData);
        else if (item.smallTagsData != null) entries.addAll(item.smallTagsData);
        else if (item.featureChartsData != null) entries.addAll(item.featureChartsData);
        else if (item.newTopicData != null) {
            for (MovieListResponse2.DataBeanX topic : item.newTopicData) {
                if (topic != null && topic.getData() != null) entries.addAll(topic.getData());
            }
        }
        return entries;
    }

    /**
     * Which fields are non-null depends on the view type the holder was created for; videoUrl is
     * written by bindSection.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        FrameLayout ad;
        TextView title;
        TextView more;
        StyledPlayerView playerView;
        RecyclerView list;
        String videoUrl;

        SectionHolder(View itemView) {
            super(itemView);
        }
    }
}
