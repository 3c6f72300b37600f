/*
 * Drives the series player in stages. The series detail loads first, then the chosen season's
 * episodes, then the chosen episode's source. load starts each stage, and the retry button starts
 * again from the stage that failed. playEpisode is the one way to switch episodes, whether the
 * call comes from the controls, the first episode list or an RxBus selection event. It updates
 * videoId and seasonId, and late network answers for an earlier episode are dropped by comparing
 * against them. The comment list under the player passes counts and pages through this activity to
 * the side-panel fragment. Sign-in popups share one CallbackManager, which is fed this activity's
 * results.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.android.playersdk.common.PlayerParams;
import com.android.playersdk.common.PlayerType;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.EpisodeListBean2;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.data.event.EpisodeListEvent;
import com.priladex.plus.data.event.EpisodeSelectedEvent;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.adapter.EpisodeAdapter3;
import com.priladex.plus.ui.dialogs.VideoUnlockDialog;
import com.priladex.plus.ui.fragment.CommentFragment;
import com.priladex.plus.ui.fragment.EpisodeListFragment;
import com.priladex.plus.ui.fragment.MovieCommentFragment;
import com.priladex.plus.ui.fragment.SeasonEpisodesFragment;
import com.priladex.plus.ui.popwindow.comment.CommentLoginPopup;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.CommentPanel2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.PlayerControlView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.priladex.plus.view.videogesture.VideoGestureView;

import java.io.File;
import java.util.List;

import media.player.core.VideoPlayer;
import retrofit2.Call;
import retrofit2.Response;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The series page: the series and its seasons, the episode being played (its downloaded file when there is
 * one, else the address the server gives for it) with its controls and the season's episode list, its comments (the list under the player and, in full
 * screen, the side panel), sign-in from the comments and the download lock.
 */
public class MovieDetailActivity extends BaseActivity implements MovieCommentFragment.CommentCountListener,
        CommentFragment.DetailListener {
    /**
     * Intent extra keys resolved once at class load. startMyActivity writes with them and onCreate
     * reads with them, so both sides must use these same constants.
     */
    private static final String EXTRA_TV_ID = StringResolver.decode(new byte[]{1}, new byte[]{});
    private static final String EXTRA_SEASON_ID = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final String EXTRA_VIDEO_ID = StringResolver.decode(new byte[]{3}, new byte[]{});
    private static final String EXTRA_NAME = StringResolver.decode(new byte[]{4}, new byte[]{});
    private static final String EXTRA_TYPE = StringResolver.decode(new byte[]{5}, new byte[]{});
    private static final String EXTRA_SOURCE = StringResolver.decode(new byte[]{6}, new byte[]{});
    private static final String EXTRA_EXTRA1 = StringResolver.decode(new byte[]{7}, new byte[]{});
    private static final String EXTRA_EXTRA2 = StringResolver.decode(new byte[]{8}, new byte[]{});
    private static final String EXTRA_FLAGS = StringResolver.decode(new byte[]{9}, new byte[]{});
    private static final String EXTRA_TAG = StringResolver.decode(new byte[]{10}, new byte[]{});
    private static final String EXTRA_SPEED = StringResolver.decode(new byte[]{11}, new byte[]{});
    /**
     * Step for the rewind and forward buttons. For example, rewinding at 4 000 ms gives max(0, -6
     * 000) and lands at 0.
     */
    private static final long SEEK_STEP_MS = 10_000;

    StyledPlayerView playerView;
    RelativeLayout controlsLayout;
    RelativeLayout titleLayout;
    TextView titleText;
    SeekBar seekBar;
    SeekBar volumeSeekBar;
    TextView currentTimeText;
    IconImageView playButton;
    LinearLayout bottomBar;
    ImageView backButton;
    ImageView fullscreenButton;
    ImageView lockButton;
    IconImageView nextButton;
    IconImageView prevButton;
    ProgressBar loadingProgress;
    Button retryButton;
    IconImageView castButton;
    IconImageView shareButton;
    TextView durationText;
    IconImageView favoriteButton;
    LinearLayout episodeLayout;
    IconImageView downloadButton;
    IconImageView commentButton;
    TextView episodeTitle;
    TextView ratingText;
    TextView yearText;
    TextView genreText;
    View overlayView;
    View dimView;
    LinearLayout castLayout;
    RelativeLayout gestureLayout;
    IconImageView rewindButton;
    IconImageView forwardButton;
    IconImageView speedButton;
    LinearLayout castContainer;
    LinearLayout recommendLayout;
    RelativeLayout infoLayout;
    ImageView posterImage;
    RelativeLayout errorLayout;
    ImageView coverImage;
    RelativeLayout seasonLayout;
    RelativeLayout sourceLayout;
    LinearLayout tabContent;
    View divider;
    TextView descriptionText;
    TextView directorText;
    TextView actorText;
    TextView updateText;
    CommentPanel2 commentPanel;
    LinearLayout actionLayout;
    VideoGestureView gestureView;
    SwipeGestureView swipeView;
    IconImageView likeButton;
    IconImageView collectButton;
    FrameLayout playerContainer;
    FrameLayout adContainer;
    FrameLayout loadingContainer;
    View shadowView;
    LinearLayout episodeListLayout;
    TextView episodeCountText;
    PlayerControlView playerControls;
    ImageView thumbImage;
    IconImageView menuButton;
    LinearLayout sideLayout;
    TextView timeText;
    LinearLayout bottomLayout;
    TextView progressText;
    IconImageView qualityButton;
    View maskView;
    TextView speedText;
    TextView qualityText;
    ImageView brightnessIcon;
    ImageView volumeIcon;
    ImageView nextIcon;
    ImageView prevIcon;
    View touchArea;
    TextView lengthText;
    SeekBar brightnessSeekBar;
    TextView bufferText;
    IconImageView pipButton;
    IconImageView danmakuButton;
    TextView sourceText;
    TextView resolutionText;
    View coverMask;
    IconImageView closeButton;
    IconImageView moreButton;
    IconImageView saveButton;
    View placeholderView;
    TextView scoreText;
    ImageView shareIcon;
    TextView hintText;
    IconImageView screenLockButton;
    IconImageView screenshotButton;
    ImageView nightIcon;
    RelativeLayout toolbarLayout;
    MediaRouteButton castRouteButton;
    RelativeLayout bannerLayout;
    TextView noticeText;
    View bottomMask;
    MediaRouteButton miniCastButton;
    IconImageView replayButton;
    TextView rateText;
    ImageView avatarImage;
    IconImageView refreshButton;
    IconImageView thumbsUpButton;
    IconImageView starButton;
    IconImageView subtitleButton;
    TextView subtitleText;
    RelativeLayout contentLayout;
    IconImageView ratingButton;
    FrameLayout topFrame;
    FrameLayout bottomFrame;
    TextView nameText;
    TextView idText;
    TextView tagText;
    TextView countText;
    RelativeLayout headerLayout;
    IconImageView sortButton;
    IconImageView filterButton;
    TabLayout tabLayout;
    CommentPanel commentBar;
    LinearLayout footerLayout;
    ImageView closeImage;
    public LinearLayout ll_container;
    IconImageView iv_show_comment;
    FrameLayout h_comment_layout;
    TextView tv_h_comment_count;
    TextView tv_h_current_text;
    FrameLayout fl_h_c;

    /** Where the sign-in was asked from: 1 a reply, 2 the replies panel, 3 a reply inside that panel. */
    public int loginFrom;
    /** Set once the download lock has been lifted for this page. */
    public boolean unLockDown;
    /**
     * Created in onCreate and public so other classes can reach it.
     */
    public EpisodeAdapter3 mAdapter;

    /**
     * The movie id from the intent identifies the series for the detail request, the comment
     * fragments, download keys and reports.
     */
    private String movieId;
    /**
     * seasonId and videoId start as the intent's values. playEpisode then overwrites them with the
     * episode being played.
     */
    private String seasonId;
    private String videoId;
    private String title;
    private int source;
    /**
     * Current playback rate, kept so the speed button can step from it.
     */
    private float speed;
    private VideoPlayer player;
    /**
     * Null until the series detail loads. load, showDownloadList and the event handler all check
     * it before going further, and seasonOf relies on it.
     */
    private TvDetailBean ttDetailBean;
    /**
     * The season whose episode list is being played. playEpisode reads its id, so it must be set
     * before episodes is used.
     */
    private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season;
    /**
     * The list being played. It stays null until the first season list arrives, and later lists
     * replace it only through an EpisodeSelectedEvent.
     */
    private List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;
    private int episodeIndex;
    /**
     * Last episode-detail answer, handed to the download list when it opens or when a newer answer
     * arrives.
     */
    private DetailResponse shareBean;
    private EpisodeListFragment episodeListFragment;
    private SeasonEpisodesFragment seasonEpisodesFragment;
    /**
     * Becomes true on the first onStart. Before then, playEpisode does not push episode changes to
     * the comment list, because onStart sends the current ids itself.
     */
    private boolean commentsRequested;
    private MovieCommentFragment movieCommentFragment;
    private CommentFragment commentFragment;
    private CommentLoginPopup loginPopup;
    /**
     * Created on the first sign-in popup and reused by later ones; onActivityResult forwards
     * results to it.
     */
    private CallbackManager callbackManager;

    /**
     * Opens the series with this id at the given season and episode (either may be empty); callers
     * also pass its name, a type, and where it was opened from.
     */
    public static void startMyActivity(Context context, String tvId, String seasonId, String videoId, String name,
                                       int type, int source, String extra1, String extra2,
                                       boolean flag1, boolean flag2, boolean flag3, boolean flag4, String tag,
                                       boolean flag5, float speed, boolean flag6) {
        // Every argument goes into the intent, and onCreate reads back the ids, name, source and
        // speed under the same keys.
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra(EXTRA_TV_ID, tvId);
        intent.putExtra(EXTRA_SEASON_ID, seasonId);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_EXTRA1, extra1);
        intent.putExtra(EXTRA_EXTRA2, extra2);
        // The six flags travel as one array, in the order flag1 to flag4, then flag5 and flag6.
        intent.putExtra(EXTRA_FLAGS, new boolean[]{flag1, flag2, flag3, flag4, flag5, flag6});
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_SPEED, speed);
        // A context that is not an Activity has no task to join, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e5consent_bounce;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        movieId = intent.getStringExtra(EXTRA_TV_ID);
        seasonId = intent.getStringExtra(EXTRA_SEASON_ID);
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        title = intent.getStringExtra(EXTRA_NAME);
        // The name from the intent shows until the series detail arrives and replaces it with the
        // server's title.
        titleText.setText(title);
        backButton.setOnClickListener(v -> onBackPressed());

        // Two comment fragments share this movie id. The list under the player reports counts and
        // pages through onCommentCountChanged, and this activity passes them to the side-panel
        // fragment.
        movieCommentFragment = MovieCommentFragment.newInstance(movieId);
        movieCommentFragment.setGetCommentCountListener(this);
        commentFragment = CommentFragment.newInstance(movieId, "2");
        commentFragment.setOnDetailListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dNiT, movieCommentFragment)
                .replace(R.id.dDtu, commentFragment)
                .commitAllowingStateLoss();
        // The side panel starts hidden. The comment icon shows it, and onCloseClick hides it
        // again.
        h_comment_layout.setVisibility(View.GONE);
        iv_show_comment.setOnClickListener(v -> h_comment_layout.setVisibility(View.VISIBLE));

        source = intent.getIntExtra(EXTRA_SOURCE, 0);
        mAdapter = new EpisodeAdapter3(this);
        player = new VideoPlayer(this, PlayerType.EXO_PLAYER);
        PlayerParams params = new PlayerParams();
        // Autoplay makes prepare in play start playback without a separate play call.
        params.setAutoPlay(true);
        player.setParams(params);
        player.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The spinner is visible only while the player is buffering. Any other state hides
                // it, including the end of playback.
                loadingProgress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Any playback error stops at the retry button. Retrying calls load, which replays
                // the current episode once the list exists.
                showError();
            }
        });
        playerView.setPlayer(player.getPlayer());
        // One listener serves all the controls and tells them apart by identity. A control missing
        // from the array below would never reach it.
        View.OnClickListener clicks = v -> {
            Player exo = player.getPlayer();
            if (v == playButton) {
                exo.setPlayWhenReady(!exo.getPlayWhenReady());
            } else if (v == rewindButton) {
                exo.seekTo(Math.max(0, exo.getCurrentPosition() - SEEK_STEP_MS));
            } else if (v == forwardButton) {
                // Forward is not clamped here, so seeking past the end is left to the player.
                exo.seekTo(exo.getCurrentPosition() + SEEK_STEP_MS);
            } else if (v == prevButton) {
                // Prev and next need no edge checks here. For example, prev on episode 0 asks for
                // index -1, and playEpisode ignores it.
                playEpisode(episodeIndex - 1);
            } else if (v == nextButton) {
                playEpisode(episodeIndex + 1);
            } else if (v == speedButton) {
                setSpeed(HostActivity.nextSpeed(speed));
            } else if (v == downloadButton) {
                showDownloadList();
            } else if (v == retryButton) {
                // Retry resumes at the first missing stage rather than reloading everything.
                load();
            }
        };
        for (View control : new View[]{playButton, rewindButton, forwardButton, prevButton, nextButton, speedButton,
                downloadButton, retryButton}) {
            control.setOnClickListener(clicks);
        }
        // The speed is set before loading, so the first episode starts at that rate. Without the
        // extra it is 1.0 and the label reads "1.0X".
        setSpeed(intent.getFloatExtra(EXTRA_SPEED, 1.0f));
        load();
    }

    /** Loads what is missing: the series, the season's episodes, or the episode's address. */
    private void load() {
        // Each call hides retry and shows the spinner, then picks the first stage not yet done.
        // For example, if the series loaded but its episode list failed, episodes is still null
        // and only that list is asked for again.
        retryButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        if (ttDetailBean == null) {
            loadSeries();
        } else if (episodes == null) {
            loadEpisodes(season);
        } else {
            playEpisode(episodeIndex);
        }
    }

    private void loadSeries() {
        // Asks for the series detail. On success it fills the header, chooses the season, shows
        // the season list and moves on to that season's episodes.
        com.priladex.plus.database.ApiRequests.submitTyped(movieId, new ApiCallback<TvDetailBean>() {
            @Override
            public void onResponse(Call<TvDetailBean> call, Response<TvDetailBean> response) {
                TvDetailBean body = response.body();
                // The answer can arrive after the page is gone, and then no views or fragments are
                // touched.
                if (isDestroyed()) {
                    return;
                }
                // A series without seasons counts as a failure. This also guarantees that seasonOf
                // always has a last season to fall back on.
                if (body == null || body.data == null || body.data.ssn_list == null || body.data.ssn_list.isEmpty()) {
                    showError();
                    return;
                }
                ttDetailBean = body;
                titleText.setText(body.data.title);
                descriptionText.setText(body.data.description);
                yearText.setText(body.data.pub_date);
                tagText.setText(body.data.tags);
                // An empty or unknown season id from the intent falls back to the last season.
                season = seasonOf(seasonId);
                seasonEpisodesFragment = SeasonEpisodesFragment.newInstance(source, movieId, body, season, season.title);
                // commitNow attaches the season fragment before returning, ahead of loadEpisodes'
                // answer, which only fills fragments whose view already exists.
                getSupportFragmentManager().beginTransaction().replace(R.id.dPHy, seasonEpisodesFragment)
                        .commitNowAllowingStateLoss();
                loadEpisodes(season);
            }

            @Override
            public void onFailure(Call<TvDetailBean> call, Throwable t) {
                showError();
            }
        });
    }

    /** The season with this id, else the last one (where the series screens start). */
    private TvDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonOf(String id) {
        // TextUtils.equals compares without throwing on null. For example, with seasons [a, b, c]
        // and an id of "x" or null, no id matches (unless a season's own id is also null), so c is
        // returned.
        List<TvDetailBean.MovieTVSeriesMyflixerDetailBean4> seasons = ttDetailBean.data.ssn_list;
        for (TvDetailBean.MovieTVSeriesMyflixerDetailBean4 item : seasons) {
            if (TextUtils.equals(item.id, id)) {
                return item;
            }
        }
        return seasons.get(seasons.size() - 1);
    }

    /**
     * Asks for the season's episodes and gives them to the episode lists; the first list loaded is the one
     * played, from the episode the page was opened with.
     */
    private void loadEpisodes(final TvDetailBean.MovieTVSeriesMyflixerDetailBean4 season) {
        // Every answer refreshes whichever episode lists are on screen, but only the first
        // successful one is adopted as the played list.
        ApiRequests.fetchRelatedBooks(season.id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // Parsing happens before the destroyed check, but its result is used only if the
                // page still exists.
                EpisodeListBean2 bean = JsonParser.parse(response, EpisodeListBean2.class);
                if (isDestroyed()) {
                    return;
                }
                // An empty list goes down the failure path. That path shows retry only if nothing
                // is playing yet, so a failed season switch keeps the current episode going.
                if (bean == null || bean.data == null || bean.data.eps_list == null || bean.data.eps_list.isEmpty()) {
                    onFailed(code, response);
                    return;
                }
                List<EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3> list = bean.data.eps_list;
                // A list fragment without a view is skipped, and it is not filled later from this
                // answer.
                if (episodeListFragment != null && episodeListFragment.getView() != null) {
                    episodeListFragment.setEpsData(list, season.id, season.title, season);
                }
                if (seasonEpisodesFragment != null && seasonEpisodesFragment.getView() != null) {
                    seasonEpisodesFragment.setEpsData(list, season.id, season.title);
                }
                // Later answers, such as those asked for by an EpisodeListEvent, reach only the
                // lists and leave playback alone.
                if (episodes == null) {
                    episodes = list;
                    // The start index defaults to 0, and the loop keeps the last match. For
                    // example, an empty videoId matches nothing, so playback starts at the first
                    // episode.
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).id, videoId)) {
                            index = i;
                        }
                    }
                    playEpisode(index);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (episodes == null) {
                    showError();
                }
            }
        });
    }

    /** Plays the episode at index of the played season: its downloaded file, else the address the server gives. */
    private void playEpisode(int index) {
        // Out-of-range indexes, and calls made before any list exists, are ignored without
        // touching the current episode.
        if (episodes == null || index < 0 || index >= episodes.size()) {
            return;
        }
        episodeIndex = index;
        final EpisodeListBean2.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = episodes.get(index);
        // The comment list is moved only after onStart has made its first request, and only when
        // the season or episode actually differs from what it was last given.
        if (commentsRequested && !(TextUtils.equals(videoId, episode.id) && TextUtils.equals(seasonId, season.id))) {
            movieCommentFragment.setWatchID(season.id, episode.id);
        }
        // The ids are updated before the request is made, so the callbacks below can tell whether
        // this episode is still the current one.
        videoId = episode.id;
        seasonId = season.id;
        episodeTitle.setText(episode.title);
        retryButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        // A finished download wins. Its path is looked up by a key built from the series, season
        // and episode ids, and then no network request is made.
        String path = DownloadManager2.getInstance().getPlayPath(DownloadManager2.tvId(movieId, season.id, episode.id));
        if (!TextUtils.isEmpty(path)) {
            play(Uri.fromFile(new File(path)));
            return;
        }
        // The request carries the current Unix time in whole seconds as a string.
        com.priladex.plus.database.ApiRequests.submitWithType(episode.id, "" + System.currentTimeMillis() / 1000,
                new ApiCallback<DetailResponse>() {
                    @Override
                    public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                        // A stale answer is dropped: if the user has moved on, videoId no longer
                        // equals this episode's id.
                        if (isDestroyed() || !TextUtils.equals(videoId, episode.id)) {
                            return;
                        }
                        shareBean = response.body();
                        if (episodeListFragment != null) {
                            episodeListFragment.setShareBean(shareBean);
                        }
                        // An answer without a playable link ends at the retry button.
                        String url = DownloadManager3.playLink(shareBean);
                        if (TextUtils.isEmpty(url)) {
                            showError();
                        } else {
                            play(Uri.parse(url));
                        }
                    }

                    @Override
                    public void onFailure(Call<DetailResponse> call, Throwable t) {
                        // A failure for an episode the user has already left is ignored.
                        if (TextUtils.equals(videoId, episode.id)) {
                            showError();
                        }
                    }
                });
    }

    private void play(Uri uri) {
        // The local-file branch of playEpisode calls this directly, so the destroyed check also
        // covers that path.
        if (isDestroyed()) {
            return;
        }
        // Setting the source and preparing replaces whatever was loaded before, and autoplay then
        // starts the new media.
        player.setDataSource(this, uri, null);
        player.prepare();
    }

    private void showError() {
        if (isDestroyed()) {
            return;
        }
        // Both the spinner and the retry button change here, so the retry button is the only sign
        // of failure the page shows.
        loadingProgress.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * The rate goes to the underlying player and to the label. For example, 1.5 shows as "1.5X".
     */
    private void setSpeed(float speed) {
        this.speed = speed;
        player.getPlayer().setPlaybackSpeed(speed);
        speedText.setText(speed + "X");
    }

    /** Shows the season's episode download list over the page; back closes it. */
    private void showDownloadList() {
        // The list needs the series detail and the current season, so it does nothing before the
        // series has loaded.
        if (ttDetailBean == null) {
            return;
        }
        // A new fragment is made on each open. Keeping it in episodeListFragment lets later
        // episode lists and share answers be passed to it.
        episodeListFragment = EpisodeListFragment.newInstance(movieId, ttDetailBean, season, season.title, source);
        episodeListFragment.setShareBean(shareBean);
        // Adding the change to the back stack makes the back button pop the list instead of
        // leaving the page.
        getSupportFragmentManager().beginTransaction().replace(R.id.dAsd, episodeListFragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread and ignored until the series detail exists, since
        // both branches go through seasonOf.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (ttDetailBean == null) {
                    return;
                }
                if (event instanceof EpisodeListEvent) {
                    // A season picked from a list only reloads the lists. The played list and
                    // episode stay as they are.
                    loadEpisodes(seasonOf(((EpisodeListEvent) event).seasonId));
                } else if (event instanceof EpisodeSelectedEvent) {
                    EpisodeSelectedEvent selected = (EpisodeSelectedEvent) event;
                    // The played list and season are replaced before playEpisode runs, because it
                    // reads both. An out-of-range position leaves the old episode playing with the
                    // new list in place.
                    episodes = selected.list;
                    season = seasonOf(selected.seasonId);
                    playEpisode(selected.position);
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses playback. Nothing here resumes it, so the user starts it again.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The view is detached from the player before the player is released, so the view never
        // holds a released player.
        playerView.setPlayer(null);
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the list loads once its view exists, which is from the first start on
        if (!commentsRequested) {
            // Setting the flag first means later starts, such as returning from the background, do
            // not ask for the comments again.
            commentsRequested = true;
            movieCommentFragment.setWatchID(seasonId, videoId);
        }
    }

    /** The side panel asks for the next page; the list under the player loads it and passes it on. */
    public void getMoreHCommentData() {
        // The list under the player does the paging, and its results come back through
        // onCommentCountChanged.
        if (movieCommentFragment != null) {
            movieCommentFragment.getMoreComment();
        }
    }

    @Override
    public void onCommentCountChanged(String count, List<ListItem> dataList, List<String> showCommentFlagList,
                                      boolean isRefresh, boolean scrollToPost, String v_id, String t_id, String s_id) {
        // The count label is always updated. The side-panel list is marked as a refresh when the
        // list reports a refresh or a new post to scroll to.
        tv_h_comment_count.setText(count);
        if (commentFragment != null) {
            commentFragment.setCommentListData(dataList, isRefresh || scrollToPost, v_id, t_id, s_id);
        }
    }

    @Override
    public void onTagClick(String tag) {
    }

    @Override
    public void onAvatarClick() {
        // Only guests are asked to sign in, with source "18" and origin 0. A signed-in user's tap
        // does nothing here.
        if (!UserManager.isLoggedIn()) {
            showLoginDialog("18", 0);
        }
    }

    @Override
    public void onCommentTypeSelect(String type) {
        // The selected comment type goes to the list under the player, which owns the data the
        // side panel shows.
        if (movieCommentFragment != null) {
            movieCommentFragment.onSelect(type);
        }
    }

    @Override
    public void onCloseClick() {
        h_comment_layout.setVisibility(View.GONE);
    }

    public void showLoginDialog(String source, int from) {
        // The origin is stored before the popup shows. A new popup is made on each call, but all
        // of them share one CallbackManager.
        loginFrom = from;
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        loginPopup = new CommentLoginPopup(this, callbackManager);
        loginPopup.showForSource(source);
    }

    /** Offers to lift the download lock; once it is lifted, downloads on this page go ahead. */
    public void showLockDialog(String type) {
        // The type must be a number, since Integer.parseInt throws on anything else. Only
        // confirming lifts the lock; skipping leaves unLockDown unchanged.
        new VideoUnlockDialog(this, Integer.parseInt(type), true, true, movieId, false, new VideoUnlockDialog.Callback() {
            @Override
            public void onConfirm() {
                unLockDown = true;
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onStart() {
            }
        }).show();
    }

    /** Tells whether an episode download was queued. */
    public void showDToast(boolean added) {
        // Picks between two localized messages according to whether the download was added.
        ToastUtils.show(StringResolver.getInstance().getString(added ? 1417 : 1400));
    }

    public void sendPoint(int action) {
        // Reports the action together with this series' id and title, with the last two fields
        // left empty.
        EventReporter.reportQuad(action, movieId, title, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a sign-in popup has created the manager. Before that,
        // results go only to the superclass.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
