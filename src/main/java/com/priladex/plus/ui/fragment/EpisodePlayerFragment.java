/*
 * Shows a vertical, page-by-page feed of short videos chosen from the user's local play history.
 * When the view is created or lazily loaded, it reads the stored history ids off the main thread,
 * turns them into JSON and requests an episode list, which is mapped into adapter items. The pager
 * layout manager reports the first layout and each page change to startPlay, which tears down the
 * old player, builds a new one, binds it to an attached page view and updates the title and the
 * collapsible description. Player state drives the loading spinner, a five-second auto-hide of the
 * overlay and the analytics reports, and the end of playback opens ShortTvActivity. Own
 * visibility, parent visibility sent over RxBus, and onResume/onStop start or pause the player
 * once loading has begun.
 */
package com.priladex.plus.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.playersdk.common.PlayerParams;
import com.android.playersdk.common.PlayerType;
import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.data.bean.PlayHistoryBody;
import com.priladex.plus.data.bean.EpisodeListBean;
import com.priladex.plus.data.bean.DataTypeBean;
import com.priladex.plus.data.event.VisibilityEvent;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.adapter.HistoryAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.view.OnViewPagerListener;
import com.priladex.plus.view.ViewPagerLayoutManager;
import com.priladex.plus.view.StatusView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.player.core.VideoPlayer;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The class implements Player.Listener, but its own overrides at the bottom only forward to the
 * interface defaults. The listener actually attached to each player is the playerListener field.
 */
public class EpisodePlayerFragment extends BaseFragment implements Player.Listener {
    @BindView(R.id.dbwP)
    TextView mTvIcon;
    @BindView(R.id.dbuj)
    TextView mtv;
    @BindView(R.id.dgiE)
    Button tv_retry;
    @BindView(R.id.dfLv)
    LinearLayout ll_loading;
    @BindView(R.id.ddbZ)
    TextView tv_empty;
    @BindView(R.id.dGFh)
    RelativeLayout rl_view_me;
    @BindView(R.id.dJxO)
    TextView rl_tip;
    @BindView(R.id.dqPm)
    IconImageView ii;
    @BindView(R.id.dGfM)
    StatusView statusView;
    @BindView(R.id.dpex)
    RelativeLayout cont;
    @BindView(R.id.dKpU)
    RecyclerView rv;

    /**
     * Rebuilt for every page by startPlay and set to null by releasePlayer, so every use checks
     * for null first.
     */
    private VideoPlayer player;
    private ViewPagerLayoutManager layoutManager;
    private HistoryAdapter madapter;
    private Disposable disposable;
    /**
     * load is only ever set to true, by dealPlayerHistory, and it gates lazyLoad and
     * dealVisibleToUser. forceLoad comes from the fragment arguments and is cleared as soon as
     * loadData runs.
     */
    private boolean load = false, forceLoad;
    private boolean viewCreated = false;
    /**
     * Passed to the HistoryAdapter constructor in initRv.
     */
    private int mSource;
    /**
     * Adapter position of the episode now playing. startPlay stores it, onResume replays it and
     * setData2 scrolls back to it after a reload.
     */
    private int mIndex;
    /**
     * Fixed tab value sent with every show and click report.
     */
    private String tab_type = "1";
    /**
     * Set when playback reaches STATE_ENDED and cleared on STATE_READY. It lets onResume rebuild
     * and restart the current episode instead of resuming a finished player.
     */
    private boolean playStateEnded = false;
    /**
     * Last visibility received through a VisibilityEvent. onResume needs both this flag and the
     * fragment's own hint before it touches playback.
     */
    private boolean parentFgisVisibleToUser = false;
    /**
     * Guards the one-time mode 1 start, because the layout manager may report onInitComplete more
     * than once.
     */
    private boolean onInitComplete = false;
    private String playUrl; //当前播放地址
    private String shortTVid;
    private String eps_id;
    private String eps_name;
    private String shortTVName;
    private String shortTVDesc;

    /**
     * Listener registered on each new player in initExoPlayer and removed again in releasePlayer.
     */
    Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            switch (playbackState) {
                case Player.STATE_IDLE:
                    System.out.println();
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_BUFFERING:
                    statusView.setVisibility(View.VISIBLE);
                    rl_tip.setVisibility(View.VISIBLE);
                    rl_view_me.setVisibility(View.VISIBLE);
                    break;
                // READY clears the ended flag, restarts the overlay hide countdown, hides the
                // spinner and reports a successful play. playSuccess ignores a URL it has already
                // reported, so READY firing again after rebuffering does not report twice.
                case Player.STATE_READY:
                    playStateEnded = false;
                    controllerTimer();
                    statusView.setVisibility(View.GONE);
                    playSuccess(playUrl);
                    break;
                // The activity check avoids starting a screen from a detached fragment. The id
                // passed is shortTVid, which startPlay copies from the episode's sid.
                case Player.STATE_ENDED:
                    if (getActivity() != null) {
                        playStateEnded = true;
                        ShortTvActivity.startActivity(getActivity(), shortTVid, 1, 36);
                    }
            }
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.Listener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        // The message is the cause's message when there is a cause, otherwise the exception's own
        // message, followed by one line per stack frame. For example, cause message "x" with two
        // frames gives "x\nframe1\nframe2". A null message still concatenates as the text "null".
        // The result is reported with the current URL.
        @Override
        public void onPlayerError(PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            String errorMsg;
            if (error.getCause() != null) {
                errorMsg = error.getCause().getMessage();
            } else {
                errorMsg = error.getMessage();
            }
            StackTraceElement[] stackTraceElements = error.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                String methodName = stackTraceElement.getMethodName();
                errorMsg = errorMsg + "\n" + stackTraceElement.toString();
            }
            sendPointPlayFinished(errorMsg, playUrl);

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.g9eggnog_rendered;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * The pending hide timer is disposed before the player is released, so it cannot fire against
     * the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
        releasePlayer();
    }

    /**
     * Repeat is turned off so that a finished episode reaches STATE_ENDED, which hands off to
     * ShortTvActivity. Auto-play makes playback begin as soon as prepare completes.
     */
    private void initExoPlayer() {
        DefaultTrackSelector trackSelector;
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(getActivity(), trackSelectionFactory);
        player = new VideoPlayer(getActivity(), PlayerType.EXO_PLAYER);
        //repeat
        player.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
        PlayerParams params = new PlayerParams();
        params.setAutoPlay(true);
        player.setParams(params);
        player.getPlayer().addListener(playerListener);
    }

    /**
     * Any exception from parsing the URL, setting the source or preparing is caught, which leaves
     * the player without media.
     */
    private void initPlayer(String playUrl) {
        try {
            player.setDataSource(getActivity(), Uri.parse(playUrl), null);
            player.prepare();
        } catch (Exception ignore) {

        }
    }

    /**
     * 重置控制条显示
     */
    private void controllerTimer() {
        // The previous timer is disposed before a new one is scheduled, so each call restarts a
        // full 5000 ms countdown. Only the latest countdown hides the overlay, title and info
        // panel.
        if (disposable != null){
            disposable.dispose();
        }
        disposable = io.reactivex.Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    cont.setVisibility(View.GONE);
                    rl_tip.setVisibility(View.GONE);
                    rl_view_me.setVisibility(View.GONE);
                });
    }


    /**
     * Playback is resumed only if both this page and its parent are visible. A finished episode is
     * restarted from scratch with mode 3, because resuming an ended player would not replay it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && parentFgisVisibleToUser) {
            if (playStateEnded && player != null) {
                startPlay(mIndex, 3);
            } else {
                onVideoPlayStart();
            }
        }
    }

    /**
     * Pausing also clears keep-screen-on, so a stopped screen does not stay lit.
     */
    @Override
    public void onStop() {
        super.onStop();
        onVideoPlayPause();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        madapter = new HistoryAdapter(mSource, getActivity());
        layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(madapter);
        // A double tap toggles play and pause on the live player. A single tap toggles the overlay
        // controls.
        madapter.setOnItemClickListener(new HistoryAdapter.ItemClickListener() {
            @Override
            public void doubleClick() {
                if (player != null && player.getPlayer() != null) {
                    if (player.getPlayer().isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                }
            }

            @Override
            public void onSinClick() {
                showControl();

            }
        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            // The first completed layout starts playback at mIndex, which is 0 unless a page was
            // already selected.
            @Override
            public void onInitComplete() {
                if (!onInitComplete) {
                    onInitComplete = true;
                    startPlay(mIndex, 1);
                }

            }

            // Negative positions are ignored. If the selected page equals a non-zero mIndex, the
            // list scrolls back to 0 and nothing is played. For example, with mIndex 3, selecting
            // 3 scrolls to 0. Selecting 0 while mIndex is 0 falls through and restarts page 0 in
            // mode 2.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position < 0) {
                    return;
                }
                if (position == mIndex) {
                    if (mIndex != 0) {
                        if (mIndex > 0) {
                            rv.scrollToPosition(0);
                        }
                        return;
                    }
                }
                startPlay(position, 2);
            }
        });
    }


    /**
     * 开始播放
     * mode 1 初始化第一次进入
     *      2 翻页切换
     *      3 播放结束后重新回到页面
     */
    private void startPlay(int mIndex, int mode) {
        // Returns before touching the player when there is no data or the index is not below the
        // size. For example, with 5 items, index 5 returns here.
        if (madapter.getdata() == null || madapter.getdata().size() <= mIndex){
            return;
        }

        if (madapter.getdata().size() - 1 - mIndex < 0) {
            return;
        }

        // mIndex and the episode fields are stored before the player is rebuilt, so the listener's
        // reports and onResume see the new episode. shortTVid receives the same sid as eps_id.
        currentEpisode = madapter.getdata().get(mIndex);
        this.mIndex = mIndex;
        eps_id = currentEpisode.sid;
        eps_name = currentEpisode.num;
        if (currentEpisode != null) {
            String finalShortTVName = currentEpisode.sDtitle;
            shortTVName = finalShortTVName;
            String finalShortTVid = eps_id;
            shortTVid = finalShortTVid;
            rl_tip.setText(finalShortTVName);

            // Every newly selected episode starts with its description collapsed.
            isCollapsed = true;
            setViewCloseIcon(isCollapsed);
            String sDdesc = currentEpisode.sDdesc;  //当前播放剧集的简介
            shortTVDesc = sDdesc;
            if (isCollapsed) {
                setDescText(sDdesc);
            } else {
                mtv.setText(sDdesc);
            }
            rl_view_me.setVisibility(View.VISIBLE);
        }
        // The old player is released before a new one is built, so only one player instance and
        // one registered listener exist at a time.
        releasePlayer();
        initExoPlayer();

        // The view holder comes from the tag of the RecyclerView's first attached child, and the
        // new player is bound to that child's view. If the tag is null, the player is created but
        // never given a URL or prepared.
        HistoryAdapter.HistoryHolder viewHolder = (HistoryAdapter.HistoryHolder) rv.getChildAt(0).getTag();
        if (viewHolder != null) {
            playUrl = currentEpisode.link;
            viewHolder.my_rlview.setPlayer(player.getPlayer());
            initPlayer(playUrl);
        }
        // Once a play has been started, dealVisibleToUser re-sends the show report each time the
        // page becomes visible again.
        isSendPoint = true;
        sendPointSh();
    }

    /**
     * The listener is removed before stop() so that the resulting idle-state callback cannot reach
     * playerListener and show the spinner.
     */
    private void releasePlayer() {
        if (player != null) {
            player.getPlayer().removeListener(playerListener);
            player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * The icon reports a click of type "1", opens ShortTvActivity and restarts the hide countdown.
     * The retry button reloads the history and the list.
     */
    @OnClick({R.id.dgiE, R.id.dqPm})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dqPm:
                sendPointCl("1");
                if (getActivity() != null) {
                    ShortTvActivity.startActivity(getActivity(), shortTVid, 2, 37);
                }
                controllerTimer();
                break;
            case R.id.dgiE:
                dealPlayerHistory(true);
                break;
            default:
        }
    }

    /**
     * The type is "1" from the icon button and "2" from the description toggle.
     */
    private void sendPointCl(String patronType) {
        EventReporter.reportRegisterEvent(shortTVid, shortTVName, tab_type, patronType);
    }

    private boolean isSendPoint = false;

    private void sendPointSh() {
        EventReporter.reportShortEvent(shortTVid, shortTVName, tab_type);
    }

    /**
     * Last URL reported as successfully played. It lets playSuccess send one report per URL.
     */
    private String upLoadMovieUrl = ""; // 播放成功后上报的电影地址

    /**
     * Skips the report when the URL is empty, equals the last reported URL or no episode id is
     * set. Otherwise the URL is remembered first, so later READY events for the same URL return
     * early.
     */
    private void playSuccess(String data) {
        if (TextUtils.isEmpty(data) ||
                TextUtils.equals(upLoadMovieUrl, data) || TextUtils.isEmpty(eps_id)) {
            return;
        }
        upLoadMovieUrl = data;
        sendPointPlayFinished(StringResolver.decode(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Shared by the success, error and load-failure paths. Only the message and the URL differ,
     * and the other fields come from the current episode.
     */
    private void sendPointPlayFinished(String fail, String url) {
        EventReporter.reportEightStringsTagged(fail, shortTVid, eps_id, "1", "9", url, shortTVName, eps_name);
    }

    /**
     * 主开启播放
     */
    public void onVideoPlayStart() {
        // Keep-screen-on is set even when no player exists yet.
        if (getActivity() != null) {
            AppUtils2.setKeepScreenOn(getActivity());
        }
        if (player != null) {
            player.start();
        }
    }

    /**
     * 通知播放器暂停
     */
    public void onVideoPlayPause() {
        if (getActivity() != null) {
            AppUtils2.clearKeepScreenOn(getActivity());
        }
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }


    @Override
    protected void lazyLoad() {
        // Loads only after onViewCreated has run and only if no load has started yet.
        if (viewCreated && !load) {
            dealPlayerHistory(true);
        }
    }

    private void dealPlayerHistory(boolean needLoadMore) {
        // The flag is set before the asynchronous work, so a second lazyLoad during loading is
        // ignored and visibility changes can start the player.
        load = true;
        Observable.create(new Observable.OnSubscribe<PlayHistoryBody>() {
            @Override
            public void call(Subscriber<? super PlayHistoryBody> subscriber) {
                PlayHistoryBody playHistoryBody = new PlayHistoryBody();
                List<String> idlist = new ArrayList<>();
                List<PlayHistoryItem> playHistoryItemList = DownloadManager3.getInstance().getPlayHistoryList();
                if (playHistoryItemList != null) {
                    for (PlayHistoryItem playHistoryItem : playHistoryItemList) {
                        // The loop adds while the list holds 100 ids or fewer, so up to 101 ids
                        // are sent. At size 100 one more is added, and at 101 the loop stops.
                        if (idlist.size() > 100) {
                            break;
                        }
                        idlist.add(playHistoryItem.getShortTvId());
                    }
                }
                playHistoryBody.setHistoryIds(idlist);
                subscriber.onNext(playHistoryBody);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PlayHistoryBody>() {
            @Override
            public void call(PlayHistoryBody playHistoryBody) {
                String body = JsonParser.toJson(playHistoryBody.getHistoryIds());
                loadData(body, needLoadMore);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    private EpisodeListBean databean;
    private DataTypeBean.Episode currentEpisode;

    private void loadData(String body, boolean loadMore) {
        // The flag is cleared so the argument-driven forced load happens only once. The retry
        // button and spinner are hidden before the request starts.
        forceLoad = false;
        long l = System.currentTimeMillis();
        tv_retry.setVisibility(View.GONE);
        ll_loading.setVisibility(View.GONE);
        ApiRequests.requestShortTvList(body, new ResultCallback() {
            @Override
            public void onFailed(int responseCode, String responseErrMsg) {
                // A failure shows the retry button and reports the server's error message with an
                // empty URL.
                if ( tv_retry != null){
                    tv_retry.setVisibility(View.VISIBLE);
                }
                ll_loading.setVisibility(View.GONE);
                sendPointPlayFinished(StringResolver.decode(new byte[]{}, new byte[]{}) +
                        responseErrMsg, "");
            }

            @Override
            public void onSuccess(int responseCode, String responseBody) {
                // The parsed result goes straight to setData2, which also handles a null result.
                ll_loading.setVisibility(View.GONE);
                databean = JsonParser.fromJson(responseBody, EpisodeListBean.class);
                setData2(databean);
            }
        });

    }

    /**
     * A missing result or list only sends a report. Otherwise each DTO is mapped to an adapter
     * Episode (link, id as sid, cover, title, description, empty type). When a page other than 0
     * was already current, the list is scrolled back to it. The empty-state icon and text are set
     * in both cases.
     */
    private void setData2(EpisodeListBean data) {
        if (data == null || data.data == null || data.data == null) {
            sendPointPlayFinished(StringResolver.decode(new byte[]{}, new byte[]{}), "");
        } else {
            List<EpisodeListBean.DataDTO> data1 = data.data;
            List<DataTypeBean.Episode> mall_type_sl = new ArrayList<>();
            for (int i = 0; i < data1.size(); i++) {
                EpisodeListBean.DataDTO dataDTO = data1.get(i);
                // Episode is an inner class, so each item needs an enclosing DataTypeBean
                // instance.
                DataTypeBean.Episode variety = new DataTypeBean().new Episode();
                variety.link = dataDTO.link;
                variety.sid = dataDTO.id;
                variety.cover = dataDTO.cover;
                variety.sDtitle = dataDTO.title;
                variety.sDdesc = dataDTO.desc;
                variety.type = "";
                mall_type_sl.add(variety);
            }
            madapter.addDatas(mall_type_sl);
            madapter.notifyDataSetChanged();
            if (mIndex > 0) {
                rv.scrollToPosition(mIndex);
            }
        }
        ii.setMyImageDrawable(671);
        tv_empty.setText(StringResolver.getInstance().getString(733));
    }

    /**
     * The source and load flag are stored under keys built by StringResolver and read back by
     * onViewCreated through the same calls.
     */
    public static EpisodePlayerFragment newInstance(int source, boolean needLoadData) {
        Bundle args = new Bundle();
        args.putInt(StringResolver.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(StringResolver.decode(new byte[]{}, new byte[]{}), needLoadData);
        EpisodePlayerFragment fragment = new EpisodePlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewCreated is set before initView so a later lazyLoad can proceed. A forced load starts
        // the request at once instead of waiting for lazyLoad.
        viewCreated = true;
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResolver.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        if (forceLoad) {
            dealPlayerHistory(true);
        }

        if (getActivity() != null) {
            AppUtils2.setKeepScreenOn(getActivity());
        }
    }

    @Override
    protected Subscription subscribeEvents() {
        // Parent visibility is always recorded, but playback only changes when this page's own
        // hint is true. A hidden page therefore stays paused even when its parent appears.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof VisibilityEvent) {
                    VisibilityEvent visibilityEvent = (VisibilityEvent) o;
                    parentFgisVisibleToUser = visibilityEvent.visible;
                    if (getUserVisibleHint()) {
                        dealVisibleToUser(visibilityEvent.visible);
                    }
                }
            }
        }).subscribe(RxBus.errorHandler());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before loading has begun, and dealVisibleToUser ignores it until load is
        // true.
        dealVisibleToUser(isVisibleToUser);
    }

    /**
     * For example, when a loaded page becomes visible after a play has started, playback resumes
     * and the show report is sent again. When it becomes hidden, playback only pauses.
     */
    private void dealVisibleToUser(boolean isVisibleToUser) {
        if (!load) {
            return;
        }
        if (isVisibleToUser) {
            onVideoPlayStart();
        } else {
            onVideoPlayPause();
        }
        if (isVisibleToUser && isSendPoint) {
            sendPointSh();
        }
    }

    /**
     * Tapping the description only restarts the hide countdown. Tapping the toggle flips the
     * collapsed state, reports a click of type "2" and redraws the text and icon.
     */
    private void initView() {
        initRv();
        statusView.setProgressColor(Color.WHITE);//根据实际需求可以改变加载的颜色
        setViewCloseIcon(true);
        mtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllerTimer();
            }
        });
        mTvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPointCl("2");
                isCollapsed = !isCollapsed;
                if (isCollapsed) {
                    setDescText(shortTVDesc);
                } else {
                    mtv.setText(shortTVDesc);
                }
                setViewCloseIcon(isCollapsed);
            }
        });

    }

    /**
     * Shared by startPlay, which resets it to collapsed for each episode, and the toggle click
     * handler.
     */
    boolean isCollapsed = true;

    /**
     * A description longer than 90 characters shows its first 89 characters plus a resolved suffix
     * and shows the toggle. For example, 120 characters display 89. Shorter text is shown whole
     * and the toggle is hidden. A null description throws on length(), which the catch turns into
     * a hidden toggle and null text.
     */
    private void setDescText(String sDdesc) {
        try {
            if (sDdesc.length() > 90) {
                mtv.setText(sDdesc.substring(0, 89)+StringResolver.decode(new byte[]{}, new byte[]{}));
                mTvIcon.setVisibility(View.VISIBLE);

            } else {
                mTvIcon.setVisibility(View.GONE);
                mtv.setText(sDdesc);
            }
        } catch (Exception e) {
            mTvIcon.setVisibility(View.GONE);
            mtv.setText(sDdesc);
        }
    }

    /**
     * Each state sets a label and an end drawable. setBounds is required because
     * setCompoundDrawables draws with the drawable's own bounds, unlike the WithIntrinsicBounds
     * variant.
     */
    private void setViewCloseIcon(boolean isCollapsed) {
        try {
            if (isCollapsed) {
                mTvIcon.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                Drawable drawable = getResources().getDrawable(R.drawable.a11vertical_recommend);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvIcon.setCompoundDrawables(null, null, drawable, null);
            } else {
                mTvIcon.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
                Drawable drawable = getResources().getDrawable(R.drawable.s7text_uses);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvIcon.setCompoundDrawables(null, null, drawable, null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each call toggles the overlay, title and info panel together. Only showing them restarts the
     * countdown, so a pending countdown after hiding merely hides them again.
     */
    private void showControl(){
        if (cont == null) return;
        if (cont.getVisibility() == View.VISIBLE) {
            cont.setVisibility(View.GONE);
            rl_tip.setVisibility(View.GONE);
            rl_view_me.setVisibility(View.GONE);
        } else {
            cont.setVisibility(View.VISIBLE);
            rl_tip.setVisibility(View.VISIBLE);
            rl_view_me.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    /**
     * These Player.Listener overrides on the fragment only call the interface defaults and change
     * no state.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onEvents(Player p, Player.Events events) {
        Player.Listener.super.onEvents(p, events);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    /**
     * The older callback forms below also just forward to the interface defaults.
     */
    @Override
    public void onIsLoadingChanged(boolean b) {
        Player.Listener.super.onIsLoadingChanged(b);
    }

    @Override
    public void onLoadingChanged(boolean b) {
        Player.Listener.super.onLoadingChanged(b);
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
        Player.Listener.super.onPlayerStateChanged(b, i);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }
}
