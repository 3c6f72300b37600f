/*
 * Shows one trailer's detail page: the launching Intent supplies a title, an id and a search text,
 * a detail record is fetched, and its fields fill the text views, a horizontal trailer list and a
 * PlayDetailFragment of module sections. The video source is resolved on a background thread by
 * fetching the page at the record's source link, pulling a stream URL out of the HTML with a
 * regular expression, and preparing an ExoPlayer with it on the main thread. The activity is its
 * own click, seek bar and player listener, and player states start and stop an Rx interval that
 * refreshes the seek bar and time text. Rotation swaps the portrait and landscape controls and
 * layout params saved in initView. The subscribe button toggles a collection entry, and destroying
 * the page saves a history entry taken from the seek bar.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.MovieListResponse;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.HistoryItem;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.ModuleBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.ConfigBean;
import com.priladex.plus.data.event.CastClickEvent;
import com.priladex.plus.data.event.FeedItemEvent;
import com.priladex.plus.data.event.RefreshEvent2;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.TrailerAdapter;
import com.priladex.plus.ui.dialogs.TwoChoiceDialog2;
import com.priladex.plus.ui.fragment.PlayDetailFragment;
import com.priladex.plus.ui.popwindow.MoviePopupWindow;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TimeFormatter;
import com.priladex.plus.util.NotificationUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.TextConstants;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the click listener for the header and player controls, the seek bar listener, and the
 * ExoPlayer listener, so all UI and playback callbacks land on this one instance on the main
 * thread.
 */
public class MovieDetailActivity2 extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Player.Listener {
    /**
     * Butter Knife injects these views; initView reads them right after super.onCreate, so they
     * must already be bound by then.
     */
    @BindView(R.id.dBeF)
    LinearLayout fullscreenButton;
    @BindView(R.id.dKxa)
    IconImageView shareButton;
    @BindView(R.id.dfUd)
    ImageView backIcon;
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dCTb)
    TextView descriptionText;
    @BindView(R.id.dDTr)
    ProgressBar loadingProgress;
    @BindView(R.id.dIbN)
    IconImageView bannerIcon;
    @BindView(R.id.dqUI)
    TextView tagsText;
    @BindView(R.id.dBfY)
    TextView publishDateText;
    @BindView(R.id.dkVA)
    TextView durationText;
    @BindView(R.id.dqPn)
    LinearLayout trailerButton;
    @BindView(R.id.diyk)
    ImageView posterImage;
    @BindView(R.id.dKPF)
    RelativeLayout playerContainer;
    @BindView(R.id.ddKX)
    StyledPlayerView playerView;
    @BindView(R.id.dlAR)
    IconImageView playPauseIcon;
    @BindView(R.id.dmma)
    TextView currentTimeText;
    @BindView(R.id.dEGQ)
    SeekBar progressSeekBar;
    @BindView(R.id.dHjZ)
    RelativeLayout controlsLayout;
    @BindView(R.id.doFK)
    LinearLayout playPauseArea;
    @BindView(R.id.dGFZ)
    LinearLayout noSourceLayout;
    @BindView(R.id.dJkz)
    TextView subscribeText;
    @BindView(R.id.dobD)
    IconImageView subscribeIcon;
    @BindView(R.id.dmUw)
    RecyclerView trailerRecyclerView;
    @BindView(R.id.dcnZ)
    TextView moreTrailersTitle;
    @BindView(R.id.dgiE)
    Button retryButton;
    @BindView(R.id.dGfM)
    View progressBarView;
    @BindView(R.id.dMhX)
    IconImageView landscapeShareButton;
    @BindView(R.id.dRwG)
    TextView landscapeTitle;
    @BindView(R.id.dgmi)
    ImageView landscapeBackIcon;

    /**
     * Created in initView and filled by initData with the movies from the matching module.
     */
    private TrailerAdapter mTrailerAdapter;
    private String mId;
    private String mtitle;
    private String msearchText;
    private MoviePopupWindow moviesDetailPopTitle;

    /**
     * Built in initExoPlayer and set back to null by releasePlayer; every method that touches it
     * checks for null first.
     */
    private ExoPlayer player;
    /**
     * Portrait layout params of the player container, captured in initView before any rotation so
     * onConfigurationChanged can restore them.
     */
    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    /**
     * Landscape params for the progress bar, built once in initView: full width, same height as
     * portrait, aligned to the parent's bottom.
     */
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;

    /**
     * Assigned only when loadData gets a body with non-null data; saveTrailer and setHistory
     * return early while it is still null.
     */
    private MovieDetailBean movieHomeBean;
    /**
     * Default extraction pattern whose group 1 is the video URL: an https mp4 link that follows a
     * 480p, video/mp4 entry in the fetched HTML. getPlayerUrl may overwrite it with a configured
     * pattern.
     */
    private String vreg = "480p.{1,2},.{1,2}mimeType.{1,2}:.{1,2}video/mp4.{1,2},.{1,2}\"url.{1,2}\":.{1,2}\"(https://imdb-video.media-imdb.com/.*?mp4.*?)\"";
    private int screenHeight;
    /**
     * initData appends to this list and nothing clears it, so it holds the movies of one loaded
     * detail record.
     */
    private final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> listMovieTabBean = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Once posted by onVideoPlayStart it reposts itself every 300 ms until onVideoPlayPause
     * removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Drives the loading spinner and the progress loop from ExoPlayer's state machine, so the UI
     * follows the player rather than the user's taps.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                System.out.println();
                break;
            case Player.STATE_BUFFERING:
                loadingProgress.setVisibility(View.VISIBLE);
                System.out.println();
                break;
            // On READY the total length is shown in whole seconds; for example a getDuration of
            // 125000 ms is passed as 125 to TimeFormatter. The progress loop starts here, and
            // startProgressLoop disposes any earlier loop, so repeated READY states after
            // buffering never stack tickers.
            case Player.STATE_READY:
                retryButton.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                if (player != null) {
                    long duration = player.getDuration();
                    long position = player.getContentPosition();
                    String formattedDuration = TimeFormatter.format(duration / 1000);
                    durationText.setText(formattedDuration);
                }
                startProgressLoop();
                break;
            // Stopping the loop leaves the seek bar and time text on their last values.
            case Player.STATE_ENDED:
                stopProgressLoop();
                break;
        }
    }

    /**
     * Any playback failure hides the spinner and shows the retry button; the player itself is left
     * as it is.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        loadingProgress.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        System.out.println();
    }

    /**
     * Reads the collection store with the same key that saveTrailer builds (id, resolved text,
     * then videofrom 3), so the initial button state matches what a toggle would store. Selected
     * state, text, color, icon and background are all set from that one lookup.
     */
    private void setSubscribeType() {
        boolean isSubscribed = DownloadManager3.getInstance().isCollected(mId + StringResolver.decode(new byte[]{}, new byte[]{}) + "3");
        subscribeText.setSelected(isSubscribed);

        if (isSubscribed) {
            subscribeText.setText(StringResolver.get().getText(782));
            subscribeText.setTextColor(getResources().getColor(R.color.ahs));
            subscribeIcon.setMyImageDrawable(309);
            trailerButton.setBackground(ResourceUtils.getDrawable(R.drawable.v12topics_cross));
        } else {
            subscribeText.setText(StringResolver.get().getText(789));
            subscribeText.setTextColor(getResources().getColor(R.color.aeP));
            subscribeIcon.setMyImageDrawable(324);
            trailerButton.setBackground(ResourceUtils.getDrawable(R.drawable.o3controls_reward));
        }
    }

    /**
     * Reports an action code with this trailer's id and title. The codes used here are 1
     * collected, 2 removed, 4 a matching bus tag, 5 share and 6 fullscreen.
     */
    private void sendPoint(int actionType) {
        EventReporter.reportQuad(actionType, mId, mtitle, "", "");
    }

    /**
     * Toggles the trailer in the collection store, then asks the store again whether it is
     * collected and updates the UI from that answer rather than assuming the toggle's result.
     */
    private void saveTrailer() {
        if (movieHomeBean == null) {
            return;
        }
        // The settings dialog is only offered; the toggle below runs whether notifications are
        // enabled or not.
        if (!NotificationUtil.areNotificationsEnabled(this)) {
            showNoticeDialog();
        }
        // Any exception inside is caught, which leaves the button showing its previous state.
        try {
            CollectionItem collectionItem = new CollectionItem();
            collectionItem.videofrom = 3;
            collectionItem.movieId = mId + StringResolver.decode(new byte[]{}, new byte[]{}) + collectionItem.videofrom;
            collectionItem.postUrl = movieHomeBean.data.cover;
            collectionItem.title = movieHomeBean.data.title;
            DownloadManager3.getInstance().toggleCollection(collectionItem, true, false);
            if (DownloadManager3.getInstance().isCollected(collectionItem.movieId)) {
                subscribeText.setText(StringResolver.get().getText(782));
                subscribeText.setTextColor(getResources().getColor(R.color.ahs));
                subscribeIcon.setMyImageDrawable(309);
                // Only adding sets the preference flag and posts the collection-changed event on
                // RxBus for other subscribers; removing only reports code 2.
                PreferenceUtil.putBoolean(this, TextConstants.PREF_COLLECT_FLAG, true);
                trailerButton.setBackground(ResourceUtils.getDrawable(R.drawable.v12topics_cross));
                RxBus.getInstance().post(TextConstants.EVENT_COLLECTION_CHANGED);
                sendPoint(1);
            } else {
                subscribeText.setText(StringResolver.get().getText(789));
                subscribeText.setTextColor(getResources().getColor(R.color.aeP));
                subscribeIcon.setMyImageDrawable(324);
                trailerButton.setBackground(ResourceUtils.getDrawable(R.drawable.o3controls_reward));
                sendPoint(2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rejecting the dialog opens the app's notification settings; accepting only closes it.
     */
    private void showNoticeDialog() {
        TwoChoiceDialog2 dialog = new TwoChoiceDialog2(this,
                StringResolver.get().getText(705),
                StringResolver.get().getText(713),
                StringResolver.get().getText(701));
        dialog.show();
        dialog.setListener(new TwoChoiceDialog2.ChoiceListener() {
            @Override
            public void onAccept() {
            }

            @Override
            public void onReject() {
                NotificationUtil.openAppNotificationSettings(ResourceUtils.getContext());
            }
        });
    }

    /**
     * Shares the trailer's id and title with type 3, the same number used as videofrom for
     * collection and history entries.
     */
    private void goShare() {
        sendPoint(5);
        ShareHelper.shareTopicText(this, StringResolver.decode(new byte[]{}, new byte[]{}), mId, mtitle, 3);
    }


    /**
     * 数据初始化
     *
     * @param movieHomeBean
     */
    private void initData(MovieDetailBean movieHomeBean) {
        // Description, tags and publish date are shown only when non-empty; otherwise they keep
        // their visibility from the layout.
        subscribeText.setVisibility(View.VISIBLE);
        String plot;
        String tags;
        String pub_date;
        plot = movieHomeBean.data.description;
        pub_date = movieHomeBean.data.pub_date;
        tags = movieHomeBean.data.tags;

        if (!TextUtils.isEmpty(plot)) {
            descriptionText.setText(plot);
            descriptionText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tags)) {
            // Shown as "label: value", the label coming from StringResolver text 669; text 576
            // labels the publish date the same way.
            tagsText.setText(StringResolver.get().getText(669) + ": " + tags);
            tagsText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(pub_date)) {
            publishDateText.setText(StringResolver.get().getText(576) + ": " + pub_date);
            publishDateText.setVisibility(View.VISIBLE);
        }

        // Each module with data becomes two ListItems for the fragment: a header of type 3 and a
        // row of type 0 that carries the module's movies. A module whose key equals the resolved
        // text feeds the trailer list instead. For modules A (matching key) and B, A's movies go
        // to listMovieTabBean and listTabBean becomes [header B, row B].
        List<ModuleBean> data_2 = movieHomeBean.data_2;
        ArrayList<ListItem> listTabBean = new ArrayList<>();
        if (data_2 != null && data_2.size() > 0) {
            for (ModuleBean moduleBean : data_2) {
                if (moduleBean.getData() == null) continue;
                String module_key = moduleBean.getModule_key();
                if (TextUtils.equals(module_key, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    listMovieTabBean.addAll(moduleBean.getData());
                    continue;
                }
                ListItem tabtitlItem = new ListItem();
                tabtitlItem.type = 3;
                tabtitlItem.mlist_id = moduleBean.getPlaylist_key();
                tabtitlItem.videoType = moduleBean.getInfo_type();
                tabtitlItem.data_type = moduleBean.getData_type();
                tabtitlItem.secdisplayname = moduleBean.getName();
                tabtitlItem.secname = moduleBean.getSecname();
                // The "see all" title is copied only when the module's seeall flag is exactly "1".
                if (TextUtils.equals("1", moduleBean.getSeeall())) {
                    tabtitlItem.moreTitle = moduleBean.getSeeall_value();
                }
                listTabBean.add(tabtitlItem);
                ListItem mListItem = new ListItem();
                mListItem.type = 0;
                mListItem.mlist_id = moduleBean.getPlaylist_key();
                mListItem.secdisplayname = moduleBean.getName();
                mListItem.secname = moduleBean.getSecname();
                mListItem.videoType = moduleBean.getInfo_type();
                if (TextUtils.equals("1", moduleBean.getSeeall())) {
                    mListItem.moreTitle = moduleBean.getSeeall_value();
                }
                mListItem.display_type = moduleBean.getDisplay_type();
                mListItem.data_type = moduleBean.getData_type();
                mListItem.featureData = moduleBean.getData();
                mListItem.moreflag = moduleBean.getModule_key();
                listTabBean.add(mListItem);
            }
        }
        // The adapter exists because onCreate runs initView before loadData; the check only guards
        // other orders.
        if (mTrailerAdapter != null) {
            mTrailerAdapter.setDatas(listMovieTabBean);
            mTrailerAdapter.notifyDataSetChanged();
        }
        // With no trailers both the section title and the list are hidden.
        if (listMovieTabBean != null && listMovieTabBean.size() < 1) {
            moreTrailersTitle.setVisibility(View.GONE);
        } else {
            moreTrailersTitle.setVisibility(View.VISIBLE);
        }
        if (listMovieTabBean.size() < 1) {
            trailerRecyclerView.setVisibility(View.GONE);
        }
        // The fragment receives the header/row pairs and setFragment places it into the activity's
        // container view.
        PlayDetailFragment playDetailFragment = PlayDetailFragment.newInstance(listTabBean);
        setFragment(playDetailFragment, R.id.dMUY);
    }

    /**
     * Must run before loadData's response arrives, because initPlayer only prepares a source when
     * the player already exists.
     */
    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getApplicationContext()).setEnableDecoderFallback(true);
        player = new ExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
        playerView.setPlayer(player);
        player.addListener(this);
        // With playWhenReady already true, playback begins as soon as initPlayer prepares a
        // source.
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
    }

    private void initView() {
        fullscreenButton.setVisibility(View.VISIBLE);
        bannerIcon.setVisibility(View.GONE);
        playPauseArea.setVisibility(View.VISIBLE);
        // All of these route to onClick; the subscribe button gets its own listener that calls
        // saveTrailer.
        fullscreenButton.setOnClickListener(this);
        playerContainer.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        landscapeBackIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        landscapeShareButton.setOnClickListener(this);
        playPauseArea.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        titleText.setText(mtitle);
        landscapeTitle.setText(mtitle);

        trailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTrailer();
            }
        });

        // Saved before any rotation, since onConfigurationChanged replaces the container's params
        // with full-screen ones.
        rl_playerview_container_layoutParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        rlParamsPor_view_progress_bar = (RelativeLayout.LayoutParams) progressBarView.getLayoutParams();
        // Full width, the portrait height, bottom-aligned with a 5 px bottom margin.
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);
        screenHeight = ScreenUtils.getScreenHeight(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trailerRecyclerView.setLayoutManager(layoutManager);

        mTrailerAdapter = new TrailerAdapter(this, mId, mtitle);
        trailerRecyclerView.setAdapter(mTrailerAdapter);
        // Sets the subscribe button from the store before the detail data arrives.
        setSubscribeType();
    }

    /**
     * Requests the detail record with the id, a resolved text and the current time in whole
     * seconds as a string; for example 1234567890123 ms is sent as "1234567890".
     */
    private void loadData() {
        ApiRequests.submitWithUserId(mId,
                StringResolver.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis() / 1000 + "",
                new ApiCallback<MovieDetailBean>() {
                    @Override
                    public void onResponse(Call<MovieDetailBean> call, Response<MovieDetailBean> response) {
                        // Only a body with non-null data is used: it stores the record, passes the
                        // logout flag to UserManager, fills the views, then resolves the video
                        // source.
                        if (response.body() != null && response.body().data != null) {
                            movieHomeBean = response.body();
                            if (movieHomeBean.data != null) {
                                UserManager.setLogout(movieHomeBean.data.logout);
                            }
                            initData(movieHomeBean);
                            getPlayerUrl(movieHomeBean.data.source_link);
                        }
                    }

                    // On failure nothing changes on screen and no retry is scheduled.
                    @Override
                    public void onFailure(Call<MovieDetailBean> call, Throwable t) {

                    }
                });
    }

    /**
     * The no-source branch runs on an empty link or one containing the resolved marker text; it
     * shows the placeholder and loads the cover into the poster, and the player is never prepared.
     */
    private void getPlayerUrl(String url) {
        retryButton.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url) || url.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            loadingProgress.setVisibility(View.GONE);
            noSourceLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, posterImage, movieHomeBean.data.cover, 0);
            return;
        }
        noSourceLayout.setVisibility(View.GONE);
        // Network fetch and regex matching run off the main thread; each outcome hops back with
        // runOnMainThread before touching views or the player.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String html = getWebHtml(StringResolver.decode(new byte[]{}, new byte[]{}), url, null);
                    ConfigBean.DataBean.Tab9Bean tab9 = AppConfig.getInstance().getTab9Config();
                    if (tab9 != null) {
                        String hls = tab9.HLS;
                        if (!TextUtils.isEmpty(hls)) {
                            // Overwrites the field, so a configured pattern stays in use for the
                            // rest of this activity's life.
                            vreg = hls;
                        }
                    }
                    // This local url shadows the method's parameter and holds the extracted link,
                    // or "" when nothing matched.
                    String url = getString(vreg, html);
                    String url_link = url.replaceAll("", "&");
                    // The branch is chosen by whether the extracted link contains a backslash:
                    // with one, the url_link variant is played; without one, the link is played as
                    // extracted.
                    int splite = url.lastIndexOf("\\");
                    if (splite != -1) {
                        String mCallbackurl = url.substring(0, splite);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                initPlayer(url_link);
                            }
                        });
                    } else {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                initPlayer(url);
                            }
                        });
                    }
                } catch (Exception e) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgress.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * No extension override is passed, so the media type is inferred from the URL itself; if the
     * player was already released the source is dropped.
     */
    private void initPlayer(String url) {
        MediaSource mediaSource = buildMediaSource(url, null);
        if (player != null) {
            player.prepare(mediaSource);
        }
    }

    /**
     * Buffering or a prepared-but-paused player counts as not playing, so a toggle in that state
     * calls onVideoPlayStart.
     */
    public boolean isPlaying() {
        return (player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady());
    }

    /**
     * Called from onResume as well, so returning to the page resumes playback and the 300 ms
     * runnable.
     */
    public void onVideoPlayStart() {
        if (player != null) {
            player.setPlayWhenReady(true);
            playPauseIcon.setMyImageDrawable(248);
            handler.post(runnable);
        }
    }

    public void onVideoPlayPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            playPauseIcon.setMyImageDrawable(249);
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * The listener is removed before stop and release so those calls do not trigger callbacks into
     * this activity; nulling the field turns later calls into no-ops.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Each call schedules its own hide 5 s later; an earlier pending hide still fires even if the
     * controls were toggled in between.
     */
    private void controllerTimer() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (controlsLayout != null && controlsLayout.getVisibility() == View.VISIBLE) {
                    controlsLayout.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    /**
     * Taps toggle the controls; auto-hide is scheduled only in landscape, so portrait controls
     * stay until tapped again.
     */
    private void showControl() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controllerTimer();
            }
        }
    }

    /**
     * Landscape swaps in the landscape back icon, title and share button, lets the player fill the
     * parent, moves the progress bar to the bottom and hides the system bars. Portrait restores
     * the params saved in initView. Any exception is caught and the layout stays as it was.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenButton.setVisibility(View.GONE);
                backIcon.setVisibility(View.GONE);
                landscapeBackIcon.setVisibility(View.VISIBLE);
                landscapeTitle.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.GONE);
                landscapeShareButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                playerContainer.setLayoutParams(params);
                progressBarView.setLayoutParams(rlParamsLand_view_progress_bar);
                goneSystemUi();
            } else {
                fullscreenButton.setVisibility(View.VISIBLE);
                backIcon.setVisibility(View.VISIBLE);
                landscapeBackIcon.setVisibility(View.GONE);
                landscapeTitle.setVisibility(View.GONE);
                shareButton.setVisibility(View.VISIBLE);
                landscapeShareButton.setVisibility(View.GONE);
                playerContainer.setLayoutParams(rl_playerview_container_layoutParams);
                progressBarView.setLayoutParams(rlParamsPor_view_progress_bar);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens a popup under the player, then loads page 1 with up to 30 entries of the item's
     * playlist. Success with movies shows them as one type-0 row copying the header's fields;
     * failure shows an empty list; success without movies leaves the popup as created.
     */
    public void onTitleClick(final ListItem item) {
        if (item == null) return;
        moviesDetailPopTitle = new MoviePopupWindow(this, item.secdisplayname);
        moviesDetailPopTitle.showAsDropDown(playerContainer);
        final List<ListItem> taplist = new ArrayList<>();
        // Uses the ApiRequests from the network package, not the database one imported above.
        com.priladex.plus.network.ApiRequests.fetchPageRange(item.mlist_id, 1, 30, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                MovieListResponse moviesInfo = JsonParser.fromJson(data, MovieListResponse.class);
                if (moviesInfo != null && moviesInfo.getData() != null) {
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info = moviesInfo.getData().getMovies_info();
                    if (movies_info != null && movies_info.size() > 0) {
                        ListItem mListItem = new ListItem();
                        mListItem.type = 0;
                        mListItem.mlist_id = item.mlist_id;
                        mListItem.secdisplayname = item.secdisplayname;
                        mListItem.secname = item.secname;
                        mListItem.videoType = item.videoType;
                        mListItem.moreTitle = item.moreTitle;
                        mListItem.display_type = item.display_type;
                        mListItem.data_type = item.data_type;
                        mListItem.featureData = movies_info;
                        taplist.add(mListItem);
                        moviesDetailPopTitle.showMovies(taplist);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                moviesDetailPopTitle.showMovies(taplist);
            }
        });
    }

    /**
     * Picks the source type from the URI's extension unless an override is given; for example a
     * path ending in .m3u8 gives HLS, .mpd DASH, .ism SmoothStreaming, and anything unrecognised
     * the progressive case.
     */
    public MediaSource buildMediaSource(String url, String overrideExtension) {
        Uri uri = Uri.parse(url);
        int type;
        if (TextUtils.isEmpty(overrideExtension)) {
            type = Util.inferContentType(uri);
        } else {
            type = Util.inferContentType("." + overrideExtension);
        }
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(this);
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        // HTTP connects and reads time out after 8 s each, and redirects between http and https
        // are followed.
        dataSourceFactory.setConnectTimeoutMs(8000);
        dataSourceFactory.setReadTimeoutMs(8000);
        dataSourceFactory.setAllowCrossProtocolRedirects(true);
        // DefaultDataSource wraps the HTTP factory so non-network URIs such as files or content
        // URIs can be read too; the bandwidth meter's transfer listener observes the transfers.
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this, dataSourceFactory);
        factory.setTransferListener(builder.build().getTransferListener());
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH:
                // DASH and SmoothStreaming read their manifests with the plain HTTP factory and
                // their chunks through the wrapping factory.
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(factory), dataSourceFactory
                ).createMediaSource(
                        MediaItem.fromUri(uri)
                );
                break;
            case C.TYPE_SS:
                mediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(factory), dataSourceFactory
                ).createMediaSource(
                        MediaItem.fromUri(uri)
                );
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(
                        factory
                ).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(
                        factory
                ).createMediaSource(MediaItem.fromUri(uri));
                break;
            // Any other inferred type has no source built here and fails with its numeric type as
            // the message.
            default:
                throw new IllegalStateException(type + "");
        }

        return new WeakReference<>(mediaSource).get();
    }

    /**
     * On API 19 and above the navigation and status bars are hidden in sticky immersive mode, so a
     * swipe shows them only briefly, and the window's fullscreen flag is set as well.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Tick period in milliseconds for the progress refresh.
     */
    protected static final int PROGRESS_LOOP_INTERVAL = 500;
    /**
     * Holds the current ticker; non-null and not disposed means the progress loop is running.
     */
    protected Disposable progressUpdateReactor;


    @Override
    protected int getLayoutId() {
        return R.layout.e5consent_bounce;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Sets the initial icons and texts; the subscribe text starts in the not-subscribed state
     * until setSubscribeType applies the stored state.
     */
    @Override
    protected void setViewText() {
        bannerIcon.setMyImageDrawable(68);
        shareButton.setMyImageDrawable(163);
        landscapeShareButton.setMyImageDrawable(163);
        moreTrailersTitle.setText(StringResolver.get().getText(781));
        subscribeText.setText(StringResolver.get().getText(789));
    }


    /**
     * Emits every 500 ms on RxJava's default interval scheduler, moves each tick to the Android
     * main thread, and drops ticks once the disposable is gone before calling
     * triggerProgressUpdate.
     */
    private Disposable getProgressReactor() {
        return Observable
                .interval(PROGRESS_LOOP_INTERVAL, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }

    /**
     * The seek bar works in milliseconds: max is the duration, progress is the position, and
     * secondary progress is the buffered share of max. For duration 200000, buffered 40 and
     * position 65000, secondary is 80000 and the time text shows the format of 65 seconds.
     */
    private void triggerProgressUpdate() {
        if (player != null) {
            int buffedPrecent = player.getBufferedPercentage();
            long positon = player.getContentPosition();
            long position_copy = positon;
            long duration = player.getDuration();
            String formateTimeDura = TimeFormatter.format(position_copy / 1000);
            currentTimeText.setText(formateTimeDura);
            progressSeekBar.setMax((int) duration);
            progressSeekBar.setSecondaryProgress((int) (progressSeekBar.getMax() * (buffedPrecent / 100f)));
            progressSeekBar.setProgress((int) position_copy);
        }
    }

    /**
     * Disposing the old ticker first guarantees at most one interval subscription at a time.
     */
    protected void startProgressLoop() {
        if (progressUpdateReactor != null) progressUpdateReactor.dispose();
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) progressUpdateReactor.dispose();
        progressUpdateReactor = null;
    }

    public boolean isProgressLoopRunning() {
        if (progressUpdateReactor == null) return false;
        return !progressUpdateReactor.isDisposed();
    }

    /**
     * Returns group 1 of the last match, or "" when the pattern is empty or nothing matches. A
     * pattern without a first group makes group(1) throw, and getPlayerUrl catches that and shows
     * retry.
     */
    private String getString(String vreg, String str) {
        if (vreg == null || vreg.isEmpty()) {
            return "";
        }
        Pattern pattern = Pattern.compile(vreg);
        Matcher matcher = pattern.matcher(str);
        String hls = "";
        while (matcher.find()) {
            hls = matcher.toMatchResult().group(1);
            System.out.println();
        }
        return hls;
    }

    /**
     * With the resolved text as user agent it sends a POST with the given headers and a 10 s
     * timeout; otherwise a GET with one header, a set user agent and a 600000 ms timeout. Both
     * read the body without a size limit, and any failure returns "" so no pattern matches.
     */
    private String getWebHtml(String userAgent, String playUrl, HashMap<String, String> headers) {
        try {
            String JMhtml = (userAgent.equals(StringResolver.decode(new byte[]{}, new byte[]{}))
                    ? org.jsoup.Jsoup.connect(playUrl).headers(headers).maxBodySize(0).timeout(10000).post()
                    : org.jsoup.Jsoup.connect(playUrl)
                    .header(StringResolver.decode(new byte[]{}, new byte[]{}),
                            StringResolver.decode(new byte[]{}, new byte[]{}))
                    .userAgent(StringResolver.decode(new byte[]{}, new byte[]{})).maxBodySize(0).timeout(600000).get()).html();
            return JMhtml;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Saves a history entry on a background thread from the detail record and the seek bar, whose
     * progress and max are milliseconds. Nothing is saved if the record never loaded.
     */
    private void setHistory() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (movieHomeBean == null || movieHomeBean.data == null) return;
                HistoryItem historyItem = new HistoryItem();
                historyItem.movieId = mId;
                historyItem.postUrl = movieHomeBean.data.cover;
                historyItem.title = movieHomeBean.data.title;
                historyItem.rate = movieHomeBean.data.rate;
                historyItem.quality = movieHomeBean.data.quality;
                historyItem.videofrom = 3;
                if (progressSeekBar != null) {
                    historyItem.playProgress = progressSeekBar.getProgress();
                    historyItem.totalPlayProgress = progressSeekBar.getMax();
                }
                DownloadManager3.getInstance().saveHistory(historyItem, true, false, "0");
            }
        });
    }

    /**
     * Handles RxBus events on the main thread: FeedItemEvent opens the title popup for its item, a
     * string equal to the resolved tag reports action 4, and CastClickEvent and RefreshEvent2 have
     * no effect here.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof CastClickEvent) {
                    CastClickEvent castClickEvent = (CastClickEvent) event;
                    MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie = castClickEvent.movie;
                } else if (event instanceof FeedItemEvent) {
                    FeedItemEvent feedItemEvent = (FeedItemEvent) event;
                    ListItem item = feedItemEvent.item;
                    onTitleClick(item);
                } else if (event instanceof RefreshEvent2) {
                } else if (event instanceof String) {
                    String tag = (String) event;
                    if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        sendPoint(4);
                    }
                }

            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * In landscape, back first returns to portrait instead of leaving the page.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: extras are read before initView uses the title and id, and the player is
     * built before loadData can lead to initPlayer.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msearchText = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mId = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        initView();
        initExoPlayer();
        loadData();
        EventReporter.reportTextPair(mId, mtitle);
    }

    /**
     * History is saved before the loop stops and the player is released, while the seek bar still
     * holds the last position; the loop stops before release so no tick reads a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setHistory();
        stopProgressLoop();
        releasePlayer();
    }

    /**
     * 100 * 1024 * 1024 * 5 is 524288000 bytes, which still fits in an int.
     */
    public long cacheBytesLength = 100 * 1024 * 1024 * 5;

    /**
     * Puts the search text, title and id into the Intent; onCreate reads back three extras in the
     * same order.
     */
    public static void startMyActivity(Context context, String title, String searchText, String video_id) {
        Intent intent = new Intent(context, MovieDetailActivity2.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), searchText);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), video_id);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onVideoPlayStart();
    }

    /**
     * Pausing in onStop keeps audio from playing while the page is hidden; onResume starts it
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        onVideoPlayPause();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only drags by the user update the time text live; the actual seek waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            String formateTimeDura = TimeFormatter.format(progress / 1000);
            currentTimeText.setText(formateTimeDura);
        }
    }

    /**
     * The progress is already in milliseconds, because triggerProgressUpdate sets the seek bar's
     * max to the duration.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    /**
     * Fullscreen forces sensor landscape, which leads to onConfigurationChanged. A player-area tap
     * toggles playback when ClickGuard.isDoubleClick(500) returns true and toggles the controls
     * otherwise. Both back icons go through onBackPressed, so landscape rotates back before the
     * page closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dBeF:
                sendPoint(6);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case R.id.dKPF:
                if (ClickGuard.isDoubleClick(500)) {
                    if (isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                } else {
                    showControl();
                }
                break;
            case R.id.doFK:
                if (player != null) {
                    if (isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                }
                break;
            case R.id.dKxa:
                goShare();
                break;
            case R.id.dMhX:
                goShare();
                break;
            case R.id.dfUd:
                onBackPressed();
                break;
            case R.id.dgmi:
                onBackPressed();
                break;
        }
    }
}
