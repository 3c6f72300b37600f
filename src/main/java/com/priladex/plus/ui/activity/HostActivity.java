package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.CommentListResponse;
import com.priladex.plus.mvc.view.ContentView;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.ui.fragment.CommentFragment;
import com.priladex.plus.ui.popwindow.comment.CommentLoginPopup;
import com.priladex.plus.ui.widget.CommentPanel2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.PlayerControlView;
import com.priladex.plus.view.videogesture.SwipeGestureView;
import com.priladex.plus.view.videogesture.VideoGestureView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie page: the film being played, its comments in the full-screen side panel (loaded here a
 * page at a time), and sign-in from the comments.
 */
public class HostActivity extends BaseActivity implements CommentFragment.DetailListener {
    private static final String COMMENT_TYPE = "1";
    private static final String EXTRA_MOVIE_ID = StringResolver.decode(new byte[]{1}, new byte[]{});
    private static final String EXTRA_TITLE = StringResolver.decode(new byte[]{2}, new byte[]{});
    private static final String EXTRA_TYPE = StringResolver.decode(new byte[]{3}, new byte[]{});
    private static final String EXTRA_SOURCE = StringResolver.decode(new byte[]{4}, new byte[]{});
    private static final String EXTRA_COVER = StringResolver.decode(new byte[]{5}, new byte[]{});
    private static final String EXTRA_LIST_ID = StringResolver.decode(new byte[]{6}, new byte[]{});
    private static final String EXTRA_FLAGS = StringResolver.decode(new byte[]{7}, new byte[]{});
    private static final String EXTRA_TAG = StringResolver.decode(new byte[]{8}, new byte[]{});
    private static final String EXTRA_SPEED = StringResolver.decode(new byte[]{9}, new byte[]{});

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
    private CommentFragment commentFragment;
    private final List<ListItem> comments = new ArrayList<>();
    private int commentPage = 1;
    private String commentSort = "1";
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
        titleText.setText(title);
        String cover = intent.getStringExtra(EXTRA_COVER);
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).into(coverImage);
        }
        backButton.setOnClickListener(v -> onBackPressed());

        commentFragment = CommentFragment.newInstance(movieId, COMMENT_TYPE);
        commentFragment.setOnDetailListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dDtu, commentFragment)
                .commitAllowingStateLoss();
        h_comment_layout.setVisibility(View.GONE);
        iv_show_comment.setOnClickListener(v -> {
            h_comment_layout.setVisibility(View.VISIBLE);
            if (comments.isEmpty()) {
                loadComments();
            }
        });
    }

    /** The side panel asks for the next page of comments. */
    public void getMoreHCommentData() {
        commentPage++;
        loadComments();
    }

    private void loadComments() {
        if (TextUtils.isEmpty(movieId)) {
            commentFragment.noMoreData();
            return;
        }
        ApiRequests.submitReportTarget(COMMENT_TYPE, movieId, commentPage, commentSort, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                commentFragment.setCommentListData(comments, false, movieId, "", "");
            }

            @Override
            public void onSuccess(int code, String content) {
                CommentListResponse response = JsonParser.fromJson(content, CommentListResponse.class);
                List<ListItem> page = response == null || response.getData() == null ? null : response.getData().getListData();
                if (page == null || page.isEmpty()) {
                    commentFragment.noMoreData();
                    return;
                }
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
            showLoginDialog("18", 0);
        }
    }

    @Override
    public void onCommentTypeSelect(String type) {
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
            callbackManager = CallbackManager.Factory.create();
        }
        new CommentLoginPopup(this, callbackManager).showForSource(source);
    }

    public void sendPoint(int action) {
        EventReporter.reportQuad(action, movieId, title, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
