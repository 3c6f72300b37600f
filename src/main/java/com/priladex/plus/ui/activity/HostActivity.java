/*
 * onCreate reads the extras and puts a CommentFragment in the side panel. It builds an autoplaying
 * ExoPlayer-backed VideoPlayer, wires the seek bar, speed, retry and download buttons, then
 * applies the starting speed and calls load. load plays the local file when one exists; otherwise
 * it plays the link DownloadManager3 picks from the server's reply, and any failure shows retry.
 * The player listener drives the spinner and the 500 ms progress tick. Comments load lazily, one
 * page at a time, in fields shared by loadComments, getMoreHCommentData and onCommentTypeSelect.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.CommentListResponse;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.fragment.CommentFragment;
import com.priladex.plus.ui.popwindow.comment.CommentLoginPopup;
import com.priladex.plus.ui.widget.CommentPanel2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TimeFormatter;
import com.priladex.plus.view.PlayerControlView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.priladex.plus.view.videogesture.VideoGestureView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.player.core.VideoPlayer;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The movie page: the film being played (its downloaded file when there is one, else the address the server
 * gives for it), its speed, seek bar and download, its comments in the full-screen side panel (loaded here a
 * page at a time), and sign-in from the comments.
 */
public class HostActivity extends BaseActivity implements CommentFragment.DetailListener {
    /**
     * Sent as the target type of every comment request and given to the fragment, so fetching and
     * display use the same type.
     */
    private static final String COMMENT_TYPE = "1";
    /**
     * Extra keys are computed once at class load. startMyActivity and onCreate must use these same
     * constants.
     */
    private static final String EXTRA_MOVIE_ID = StringResolver.decode(new byte[]{1}, new byte[]{});
    private static final String EXTRA_TITLE = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final String EXTRA_TYPE = StringResolver.decode(new byte[]{3}, new byte[]{});
    private static final String EXTRA_SOURCE = StringResolver.decode(new byte[]{4}, new byte[]{});
    private static final String EXTRA_COVER = StringResolver.decode(new byte[]{5}, new byte[]{});
    private static final String EXTRA_LIST_ID = StringResolver.decode(new byte[]{6}, new byte[]{});
    /**
     * The six booleans are stored in the order flag1, flag2, flag3, flag4, flag5, flag6, so a
     * reader indexes them 0 to 5.
     */
    private static final String EXTRA_FLAGS = StringResolver.decode(new byte[]{7}, new byte[]{});
    private static final String EXTRA_TAG = StringResolver.decode(new byte[]{8}, new byte[]{});
    private static final String EXTRA_SPEED = StringResolver.decode(new byte[]{9}, new byte[]{});
    /**
     * The cycle order of the speed button. nextSpeed wraps from 2.0 back to 0.75.
     */
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    StyledPlayerView playerView;
    RelativeLayout playerContainer;
    FrameLayout fullscreenContainer;
    RelativeLayout topBar;
    TextView titleText;
    SeekBar progressSeekBar;
    SeekBar volumeSeekBar;
    TextView currentTimeText;
    IconImageView backButton;
    LinearLayout controlsLayout;
    ImageView shareButton;
    IconImageView fullscreenButton;
    ImageView likeButton;
    ImageView dislikeButton;
    ImageView favoriteButton;
    IconImageView downloadButton;
    IconImageView moreButton;
    ProgressBar loadingProgress;
    Button retryButton;
    FrameLayout errorContainer;
    View bufferingView;
    LinearLayout commentLayout;
    TextView commentCountText;
    TextView videoTitleText;
    View lockView;
    View unlockView;
    LinearLayout episodeLayout;
    RelativeLayout bottomBar;
    ImageView nextButton;
    ImageView previousButton;
    IconImageView speedButton;
    IconImageView subtitleButton;
    IconImageView qualityButton;
    ImageView orientationButton;
    LinearLayout tabsContainer;
    RelativeLayout gestureContainer;
    ImageView coverImage;
    RelativeLayout introLayout;
    ImageView introImage;
    RelativeLayout nextEpisodeLayout;
    IconImageView nextEpisodeButton;
    RelativeLayout sidePanel;
    IconImageView closeButton;
    LinearLayout shareLayout;
    IconImageView copyLinkButton;
    LinearLayout reportLayout;
    ImageView reportIcon;
    View reportView;
    TextView reportText;
    TextView uploaderNameText;
    TextView uploaderFollowerText;
    CommentPanel2 commentPanel;
    TextView emptyText;
    LinearLayout recommendLayout;
    LinearLayout relatedLayout;
    PlayerControlView playerControlView;
    ImageView thumbnailImage;
    VideoGestureView videoGestureView;
    SwipeGestureView swipeGestureView;
    IconImageView gestureHintIcon;
    IconImageView brightnessIcon;
    RelativeLayout brightnessLayout;
    View brightnessView;
    TextView brightnessText;
    TextView volumeText;
    ImageView volumeIcon;
    View volumeView;
    TextView speedText;
    ImageView speedIcon;
    LinearLayout speedLayout;
    TextView qualityText;
    TextView subtitleText;
    TextView episodeText;
    IconImageView lockIconButton;
    IconImageView screenshotButton;
    TextView progressText;
    IconImageView pipButton;
    TextView bufferText;
    View gestureView;
    TextView seekPreviewText;
    SeekBar seekBar;
    TextView speedLabelText;
    IconImageView repeatButton;
    IconImageView shuffleButton;
    IconImageView playlistButton;
    TextView playlistCountText;
    LinearLayout playlistLayout;
    View playlistView;
    IconImageView expandButton;
    IconImageView collapseButton;
    IconImageView commentButton;
    TextView commentText;
    IconImageView shareIconButton;
    IconImageView favoriteIconButton;
    RelativeLayout overlayContainer;
    RelativeLayout loadingOverlay;
    TextView loadingText;
    View castRouteView;
    MediaRouteButton mediaRouteButton;
    MediaRouteButton secondaryMediaRouteButton;
    IconImageView muteButton;
    TextView timeText;
    ImageView muteIcon;
    LinearLayout infoLayout;
    TextView infoText;
    IconImageView infoButton;
    LinearLayout extraLayout;
    TextView extraText;
    ImageView extraImage;
    IconImageView extraButton;
    TextView extraLabelText;
    TextView extraValueText;
    RelativeLayout contentContainer;
    IconImageView headerButton;
    IconImageView footerButton;
    IconImageView menuButton;
    IconImageView settingsButton;
    FrameLayout topContainer;
    FrameLayout bottomContainer;
    TextView leftText;
    TextView rightText;
    TextView centerText;
    TextView footerText;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    FrameLayout listContainer;
    SmartRefreshLayout refreshLayout;
    ContentView contentView;
    TextView hintText;
    public LinearLayout ll_container;
    IconImageView iv_show_comment;
    FrameLayout h_comment_layout;
    TextView tv_h_comment_count;
    TextView tv_h_current_text;
    FrameLayout fl_h_c;

    private String movieId;
    private String title;
    private String cover;
    /**
     * The speed last applied by setSpeed; the speed button steps on from this value.
     */
    private float speed;
    private VideoPlayer player;
    private CommentFragment commentFragment;
    /**
     * Every comment loaded so far across pages, with one header item first when page 1 has loaded.
     * The whole list goes to the fragment on each update.
     */
    private final List<ListItem> comments = new ArrayList<>();
    /**
     * The page of the latest request. It is raised before a request and lowered again on failure,
     * so a retry asks for the same page.
     */
    private int commentPage = 1;
    /**
     * The sort value sent with each request and copied into the header item. onCommentTypeSelect
     * replaces it.
     */
    private String commentSort = "1";
    /**
     * Created when the login popup first shows. From then on onActivityResult forwards results to
     * it.
     */
    private CallbackManager callbackManager;

    /**
     * Opens the movie with this id (callers pass its title, its type, where it was opened from, and
     * the list it belongs to, if any).
     */
    public static void startMyActivity(Context context, String movieId, String title, int type, int source,
                                       String cover, String listId, boolean flag1, boolean flag2, boolean flag3,
                                       boolean flag4, String tag, boolean flag5, float speed, boolean flag6) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_COVER, cover);
        intent.putExtra(EXTRA_LIST_ID, listId);
        intent.putExtra(EXTRA_FLAGS, new boolean[]{flag1, flag2, flag3, flag4, flag5, flag6});
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_SPEED, speed);
        // A non-activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start the activity from it.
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
        movieId = intent.getStringExtra(EXTRA_MOVIE_ID);
        title = intent.getStringExtra(EXTRA_TITLE);
        // A missing title extra shows as empty text.
        titleText.setText(title);
        cover = intent.getStringExtra(EXTRA_COVER);
        // An empty or missing cover leaves coverImage as the layout sets it.
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(coverImage);
        }
        backButton.setOnClickListener(v -> onBackPressed());

        // The fragment shows this movie's comments, and this activity receives its events as
        // DetailListener.
        commentFragment = CommentFragment.newInstance(movieId, COMMENT_TYPE);
        commentFragment.setOnDetailListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dDtu, commentFragment)
                .commitAllowingStateLoss();
        // The panel stays hidden until the comment button is pressed. A press loads page 1 only
        // while the list is empty, so after a failed first load the next press tries again.
        h_comment_layout.setVisibility(View.GONE);
        iv_show_comment.setOnClickListener(v -> {
            h_comment_layout.setVisibility(View.VISIBLE);
            if (comments.isEmpty()) {
                loadComments();
            }
        });

        player = new VideoPlayer(this, PlayerType.EXO_PLAYER);
        PlayerParams params = new PlayerParams();
        params.setAutoPlay(true);
        player.setParams(params);
        player.getPlayer().addListener(playerListener);
        playerView.setPlayer(player.getPlayer());
        retryButton.setOnClickListener(v -> load());
        downloadButton.setOnClickListener(v -> download());
        // Each press moves to the next SPEEDS value, for example 1.25 to 1.5.
        speedButton.setOnClickListener(v -> setSpeed(nextSpeed(speed)));
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The seek bar works in milliseconds, since its max is the duration. Progress
                    // 95000 passes 95 seconds to the formatter.
                    currentTimeText.setText(TimeFormatter.format(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, when the finger lifts, not on every move while dragging.
                player.seekTo(seekBar.getProgress());
            }
        });
        // Uses 1.0 when the extra is absent. A value outside SPEEDS is still applied, and the next
        // press then gives 1.25. The player accepts only speeds above zero.
        setSpeed(intent.getFloatExtra(EXTRA_SPEED, 1.0f));
        load();
    }

    /** Plays the downloaded file of the movie, or asks the server for its address and plays that. */
    private void load() {
        // Resets the screen, so a retry shows the spinner again instead of the button.
        retryButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        // A downloaded file takes priority over the network. An empty path means there is none.
        String path = DownloadManager2.getInstance().getPlayPath(movieId);
        if (!TextUtils.isEmpty(path)) {
            play(Uri.fromFile(new File(path)));
            return;
        }
        // The second argument is the current time in whole seconds, as text; 12345678 ms gives
        // "12345".
        com.priladex.plus.database.ApiRequests.submitWithType(DownloadManager2.getInstance().getMovieKey(movieId),
                "" + System.currentTimeMillis() / 1000, new ApiCallback<DetailResponse>() {
                    @Override
                    public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                        // Every reply, even an error status, goes through playLink, and only an
                        // empty link shows the error.
                        String url = DownloadManager3.playLink(response.body());
                        if (TextUtils.isEmpty(url)) {
                            showError();
                        } else {
                            play(Uri.parse(url));
                        }
                    }

                    @Override
                    public void onFailure(Call<DetailResponse> call, Throwable t) {
                        showError();
                    }
                });
    }

    private void play(Uri uri) {
        // A server reply can arrive after the page is closed and the player released. This check
        // keeps it from using the released player.
        if (isDestroyed()) {
            return;
        }
        player.setDataSource(this, uri, null);
        // The autoplay set in onCreate's params starts playback once preparation finishes.
        player.prepare();
    }

    private void showError() {
        if (isDestroyed()) {
            return;
        }
        loadingProgress.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Only buffering shows the spinner; READY, IDLE and ENDED all hide it.
            loadingProgress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            // Removing the tick first keeps just one running, because READY can be reported more
            // than once.
            progressSeekBar.removeCallbacks(progressTick);
            if (state == Player.STATE_READY) {
                // The duration is in milliseconds, cast to int for the seek bar's max.
                progressSeekBar.setMax((int) player.getDuration());
                progressTick.run();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Leaves the player as it is. The retry button calls load, which sets a new source and
            // prepares again.
            showError();
        }
    };

    /** Moves the seek bar and the time along with the playback while the movie is ready. */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            long position = player.getPlayer().getCurrentPosition();
            progressSeekBar.setProgress((int) position);
            currentTimeText.setText(TimeFormatter.format(position / 1000));
            // Reschedules itself every 500 ms until a state change or onDestroy removes it.
            // Pausing keeps the state READY, so the tick keeps running while paused.
            progressSeekBar.postDelayed(this, 500);
        }
    };

    /** The speed after this one, in the order of SPEEDS (1.0 comes after one that isn't there). */
    static float nextSpeed(float speed) {
        // Examples: 2.0 sits at index 4 and wraps to 0.75. An unknown speed such as 3.0 counts as
        // index 1, so the result is 1.25.
        return SPEEDS[(indexOf(speed) + 1) % SPEEDS.length];
    }

    private static int indexOf(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) {
            // Exact float comparison. It matches because the stored speeds come from this array or
            // from the same float passed in the extra.
            if (SPEEDS[i] == speed) {
                return i;
            }
        }
        // An unknown speed is treated as the position of 1.0.
        return 1;
    }

    private void setSpeed(float speed) {
        this.speed = speed;
        player.getPlayer().setPlaybackSpeed(speed);
        // The label shows Java's float text, for example "1.25X" or "1.0X".
        speedText.setText(speed + "X");
    }

    /** Stores the movie's download and hands it to the download manager, which asks for its address. */
    private void download() {
        DownloadItemBean bean = new DownloadItemBean();
        bean.setMovie_id(movieId);
        bean.videofrom = 0;
        bean.setVideoType(StringResolver.decode(new byte[]{}, new byte[]{}));
        bean.downPosterUrl = cover;
        bean.setFileName(title);
        bean.setTitle(title);
        DownloadManager3.getInstance().addDownload(bean, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The tick is stopped before release so it can't read the released player. The view is
        // detached from the player before release as well.
        progressSeekBar.removeCallbacks(progressTick);
        playerView.setPlayer(null);
        player.release();
        super.onDestroy();
    }

    /** The side panel asks for the next page of comments. */
    public void getMoreHCommentData() {
        // For example, with pages 1 and 2 loaded, a failed request for page 3 puts the counter
        // back to 2.
        commentPage++;
        loadComments();
    }

    private void loadComments() {
        // Without a movie id the fragment is told there is no more, and no request is sent.
        if (TextUtils.isEmpty(movieId)) {
            commentFragment.noMoreData();
            return;
        }
        ApiRequests.submitReportTarget(COMMENT_TYPE, movieId, commentPage, commentSort, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the fragment gets the list it already had again, with false as the
                // first-page flag.
                commentFragment.setCommentListData(comments, false, movieId, "", "");
                // Page 1 is never lowered, so a later retry still asks for page 1.
                if (commentPage > 1) {
                    commentPage--;
                }
            }

            @Override
            public void onSuccess(int code, String content) {
                CommentListResponse response = JsonParser.fromJson(content, CommentListResponse.class);
                // A parse failure, a missing data part and an empty page all end the list in the
                // same way.
                List<ListItem> page = response == null || response.getData() == null ? null : response.getData().getListData();
                if (page == null || page.isEmpty()) {
                    commentFragment.noMoreData();
                    return;
                }
                // Only page 1 adds the header item, with type 10 and the current sort. Every
                // comment is then given type 6.
                if (commentPage == 1) {
                    ListItem header = new ListItem();
                    header.data_type = commentSort;
                    header.type = 10;
                    comments.add(header);
                }
                for (ListItem item : page) {
                    item.type = 6;
                }
                comments.addAll(page);
                tv_h_comment_count.setText(response.getData().getLen());
                // The whole accumulated list is sent each time, flagged true only for page 1.
                commentFragment.setCommentListData(comments, commentPage == 1, movieId, "", "");
            }
        });
    }

    @Override
    public void onTagClick(String tag) {
    }

    @Override
    public void onAvatarClick() {
        if (!UserManager.isLoggedIn()) {
            // For signed-in users nothing happens here.
            showLoginDialog("18", 0);
        }
    }

    @Override
    public void onCommentTypeSelect(String type) {
        // A new sort starts over: page 1 and an empty list, so the new header goes first.
        commentSort = type;
        commentPage = 1;
        comments.clear();
        loadComments();
    }

    @Override
    public void onCloseClick() {
        h_comment_layout.setVisibility(View.GONE);
    }

    public void showLoginDialog(String source, int from) {
        if (callbackManager == null) {
            // Created once and kept, so results from a later sign-in reach the same manager.
            callbackManager = CallbackManager.Factory.create();
        }
        new CommentLoginPopup(this, callbackManager).showForSource(source);
    }

    public void sendPoint(int action) {
        // Reports the action with this movie's id and title, and empty strings for the last two
        // arguments.
        EventReporter.reportQuad(action, movieId, title, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Results reach the Facebook CallbackManager only after the login popup has created
            // it.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
