/*
 * Plays a short-TV series one episode per vertical page and handles locked episodes, resume
 * history and playback statistics. loadData fetches the episode list and setData2 fills the
 * adapter and picks the starting index. The paging layout manager then calls startPlay, which
 * builds a fresh player for each episode and binds it to the visible page. playerListener reacts
 * to buffering, ready and ended states, shows or pauses for the unlock dialog, and advances to the
 * next episode. Overlay hiding, progress updates and ad retries run on RxJava timers that are
 * disposed and replaced on each restart.
 */
package com.priladex.plus.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.playersdk.common.PlayerConfig;
import com.android.playersdk.common.PlayerType;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.manager.ads.ActivityStack;
import com.priladex.plus.core.media.player.PlayerHelper;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.CategoryResponse;
import com.priladex.plus.data.bean.DataTypeBean;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.data.bean.UnlockRecord;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.SearchActivity2;
import com.priladex.plus.ui.adapter.HistoryAdapter;
import com.priladex.plus.ui.dialogs.ItemPickerDialog;
import com.priladex.plus.ui.dialogs.LinkActionDialog;
import com.priladex.plus.ui.dialogs.UpdatesArticleDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ContextHandler;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.TimeFormatter;
import com.priladex.plus.view.OnViewPagerListener;
import com.priladex.plus.view.StatusView;
import com.priladex.plus.view.ViewPagerLayoutManager;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mediaplayer.sdk.core.PlayerWrapper;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements Player.Listener itself, but only the separate playerListener field is registered on
 * each player; the SeekBar callbacks are registered in initView.
 */
public class ShortTvFragment extends BaseFragment implements Player.Listener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Matches the 500 ms period that getProgressReactor passes to Observable.interval.
     */
    protected static final int PROGRESS_LOOP_INTERVAL = 500;
    private static final String TAG = "";
    @BindView(R.id.dlhg)
    IconImageView ivPlayPause;
    @BindView(R.id.dKpU)
    RecyclerView rvEpisodes;
    @BindView(R.id.dJxO)
    TextView tvTitle;
    @BindView(R.id.ddSd)
    TextView tvEpisodeNum;
    @BindView(R.id.dbuj)
    TextView tvDesc;
    @BindView(R.id.dbwP)
    TextView tvExpand;
    @BindView(R.id.djfe)
    ImageView ivBack;
    @BindView(R.id.dPUl)
    TextView tvCurrentTime;
    @BindView(R.id.dIHU)
    TextView tvDuration;
    @BindView(R.id.dEGQ)
    SeekBar seekBar;
    @BindView(R.id.dgiE)
    Button btnRetry;
    @BindView(R.id.ddbZ)
    TextView tvTitleBig;
    @BindView(R.id.dEsu)
    TextView tvTotalEps;
    @BindView(R.id.dqPm)
    IconImageView ivEpisodeButton;
    @BindView(R.id.dGFh)
    RelativeLayout layoutInfo;
    @BindView(R.id.dGfM)
    StatusView loadingView;
    @BindView(R.id.dpex)
    RelativeLayout layoutControls;
    @BindView(R.id.dFFz)
    RelativeLayout layoutBottomControls;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Source code from the arguments; it is passed to the adapter and to every reported event.
     */
    private int mSource;
    /**
     * Launch mode from the arguments: 0 restores the history episode and may show the login guide,
     * 1 starts at index 1, 2 opens the episode picker once data arrives.
     */
    private int action;
    /**
     * Episode id and progress read from play history by showGuideLoginDialog; setData2 matches
     * msid against the list to choose mIndex.
     */
    private String msid;
    private int msProgress;
    private Disposable disposable;
    private Disposable disposableAd;
    private LinkActionDialog guideDetailLoginDialog;
    private UpdatesArticleDialog unlockDialog;
    /**
     * Preference key built as a prefix plus the series id; onViewCreated moves a stored value
     * under this key into an UnlockRecord and then clears it.
     */
    private String unlockEpsIdSpName;
    /**
     * Last parsed server response; stays null until the request succeeds, and several methods
     * return early while it is null.
     */
    private CategoryResponse databean;
    private boolean forceLoad;
    private PlayerWrapper player;
    /**
     * Set by loadData; dealVisibleToUser does nothing until a load has started, so visibility
     * changes before that don't start or pause playback.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    private String tabName = "";
    /**
     * Guards startPlay from onInitComplete so the first episode starts only once, even if the
     * layout manager reports completion again.
     */
    private boolean onInitComplete = false;
    /**
     * Live interval subscription while progress is shown; null or disposed means the loop is
     * stopped.
     */
    protected Disposable progressUpdateReactor;
    // Drives the controls and the playback statistics from the player's state
    Player.Listener playerListener = new Player.Listener() {
        // Runs on each player state change and drives the overlay, unlock checks, auto-advance and
        // the timing counters sent by sendTimePoint.
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    loadingView.setVisibility(View.VISIBLE);
                    layoutInfo.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    // The first buffering of this fragment starts the startup timers; the READY
                    // branch turns them into elapsed seconds and milliseconds.
                    if (isFirstPlayer) {
                        firsttime = System.currentTimeMillis();
                        firsttime2 = System.currentTimeMillis();
                    }
                    STATE_BUFFERING_time = System.currentTimeMillis();
                    // A buffering event counts as a stall only when it isn't caused by a seek,
                    // isn't the first load, clickServiceType is false, and more than 500 ms
                    // separate it from STATE_READY_time.
                    boolean is100ms = STATE_BUFFERING_time - STATE_READY_time > 500 ? true : false;
                    if (!isSeekBarTo && !isFirstPlayer && is100ms && !clickServiceType) {
                        lagtimes_server++;
                    }
                    is100ms = STATE_BUFFERING_time - STATE_READY_time > 500 ? true : false;
                    if (!isSeekBarTo && !isFirstPlayer && is100ms && !clickServiceType && is100ms) {
                        BUFFERING_NUM++;
                    }
                    STATE_READY_time = 0;
                    break;
                // Auto-advance: with 10 episodes and mIndex 8, size 10 > 9 so episode 9 is played
                // with reason 3; at mIndex 9 the check fails and only the play icon is shown.
                case Player.STATE_ENDED:
                    if (madapter.getdata() != null && madapter.getdata().size() > mIndex + 1) {
                        loadingView.setVisibility(View.GONE);
                        seekBar.setVisibility(View.GONE);
                        // Reports the watch time of the finishing episode before startPlay
                        // switches eps_id to the next one.
                        sendTimePoint(2L);
                        rvEpisodes.scrollToPosition(mIndex + 1);
                        startPlay(mIndex + 1, 3);
                    } else {
                        setPlayerState(false);
                    }
                    break;
                case Player.STATE_IDLE:
                    System.out.println();
                    loadingView.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.GONE);
                    break;
                case Player.STATE_READY:
                    // A locked episode that becomes ready is paused at once, and checkNeedUnlock
                    // opens the dialog; only an unlocked one starts the progress loop.
                    if (checkNeedUnlock()) {
                        onVideoPlayPause();
                    } else {
                        startProgressLoop();
                    }
                    if (player != null) {
                        long dur = player.getDuration() / 1000;
                        tvDuration.setText(TimeFormatter.format(dur));
                        long position = player.getExoPlayer().getContentPosition() / 1000;
                        tvCurrentTime.setText(TimeFormatter.format(position));
                        // startPlay sets if_success to 3, so this block runs only on the first
                        // ready state after each episode starts.
                        if (if_success == 3) {
                            if_success = 1;
                            cache_len = (new Date().getTime() - cache_len) / 1000;
                        }
                        total_len = dur;
                    }
                    // startPlay hides these controls as INVISIBLE while the new episode loads; the
                    // first ready state shows them again.
                    if (tvCurrentTime.getVisibility() != View.VISIBLE) {
                        ivPlayPause.setVisibility(View.VISIBLE);
                        seekBar.setVisibility(View.VISIBLE);
                        tvCurrentTime.setVisibility(View.VISIBLE);
                        tvDuration.setVisibility(View.VISIBLE);
                    }
                    controllerTimer();
                    setPlayerState(isPlaying());
                    loadingView.setVisibility(View.GONE);
                    seekBar.setVisibility(View.VISIBLE);
                    // Seeks to the saved progress at most once per fragment, then reports a
                    // successful start for this url.
                    setShortTvHistoryProgress();
                    playSuccess(playUrl);
                    // Turns the startup timers into elapsed times: firsttime in whole seconds,
                    // firsttime2 in milliseconds.
                    if (isFirstPlayer) {
                        isFirstPlayer = false;
                        firsttime = (System.currentTimeMillis() - firsttime) / 1000;
                        firsttime2 = System.currentTimeMillis() - firsttime2;
                    }
                    if (isSeekBarTo) {
                        isSeekBarTo = false;
                    }
                    STATE_BUFFERING_time = 0;
                    break;
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Player.Listener.super.onPlayerError(error);
            String errorMessage = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
            for (StackTraceElement traceElement : error.getStackTrace()) {
                traceElement.getMethodName();
                errorMessage += "\n" + traceElement.toString();
            }
            sendPointPlayFinished(errorMessage, playUrl);
        }
    };
    private String shortTVid;
    private String shortTVName;
    private String shortTVDesc;
    private DataTypeBean.Episode curEpisode;
    private int mIndex;
    private HistoryAdapter madapter;
    private long openTime;
    private long stayTime;
    private String curUnlockId = "";
    private String curUnlockName = "";
    private int adTimerRetry = 0;
    boolean isCollapsed = true;
    String defaultDes;

    private String upLoadMovieUrl = "";
    private String playUrl;

    private String eps_id;
    private String eps_name;
    private boolean isSaveHistory;
    private boolean isSetHistory;

    private boolean isFirstPlayer = true;
    private long STATE_READY_time = 0L;
    private long STATE_BUFFERING_time = 0L;
    private long BUFFERING_NUM = 0L;
    private boolean isSeekBarTo = false;
    private boolean clickServiceType = false;
    private int if_success = 3;
    private long total_len = 0L;
    private long link_len = 0L;
    private long m123_len = 0L;
    private long flixer_len = 0L;
    private long server_len = 0L;
    private long cache_len = 0L;
    private long firsttime = -1L;
    private long firsttime2 = -1L;
    private long lagtimes = 0L;
    private long lagtimes_server = 0L;
    private int if_first = 0;
    private String lname = "0";
    private long is_local = 0L;
    private HashMap<String, String> hashMapPoint = new HashMap<>();

    /**
     * Packs the four values into the arguments Bundle; onViewCreated reads them back with the same
     * resolved keys, so the keys of both methods must stay in step.
     */
    public static ShortTvFragment newInstance(String shortTvId, int source, int action, boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), shortTvId);
        bundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        bundle.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), action);
        bundle.putBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}), forceLoad);
        ShortTvFragment fragment = new ShortTvFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the host activity save the current episode and progress before it closes.
     */
    public void activityBackPressed() {
        saveShortTvHistoryTime();
    }

    /**
     * Shared click handler for the play/pause button, back arrow, retry button and episode-list
     * button; the play and episode actions restart the overlay hide timer.
     */
    @OnClick({R.id.dgiE, R.id.djfe, R.id.dlhg, R.id.dqPm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dlhg:
                if (player != null) {
                    if (isPlaying()) {
                        onVideoPlayPause();
                    } else {
                        onVideoPlayStart();
                    }
                }
                controllerTimer();
                break;
            case R.id.djfe:
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                break;
            case R.id.dgiE:
                // Retry makes a new request; loadData hides the button again until a failure.
                loadData(true);
                break;
            case R.id.dqPm:
                // Reports click code 33 and opens the picker only when the response has a
                // non-empty list.
                sendPointPlayCl(33);
                if (databean != null && databean.data != null && databean.data.list != null && !databean.data.list.isEmpty()) {
                    showEpsDialog(databean.data.list);
                }
                controllerTimer();
                break;
        }
    }

    // Shows the unlock dialog when the current episode is locked and has not been unlocked yet
    private boolean checkNeedUnlock() {
        if (curEpisode == null) {
            return false;
        }
        if (TextUtils.equals(curEpisode.lock, "1")) {
            UnlockRecord record = DownloadManager3.getInstance().getUnlockRecord(shortTVid);
            String unlockStatusStr = "";
            boolean isUnlock = false;
            if (record != null) {
                unlockStatusStr = record.getUnlockStatusStr();
            }
            if (!TextUtils.isEmpty(unlockStatusStr)) {
                String[] arr = unlockStatusStr.split("##");
                for (int i = 0; i < arr.length; i++) {
                    String uid = arr[i].toString();
                    if (TextUtils.equals(curEpisode.sid, uid)) {
                        isUnlock = true;
                        break;
                    }
                }
            }
            if (!AppConfig.getInstance().isVip() && !isUnlock) {
                curUnlockId = curEpisode.sid;
                curUnlockName = curEpisode.num;
                seekBar.setProgress(0);
                showUnlockDialog();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the dialog only when an activity exists, none is already showing and this page is
     * visible to the user, then pauses playback behind it.
     */
    private void showUnlockDialog() {
        if (getActivity() == null) {
            return;
        }
        if (unlockDialog != null && unlockDialog.isShowing()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        // Closing calls onVideoPlayStart, which runs checkNeedUnlock again, so a still-locked
        // episode is not resumed.
        unlockDialog = new UpdatesArticleDialog(getActivity(), "6", shortTVid, shortTVName, eps_id, new UpdatesArticleDialog.ActionListener() {
            @Override
            public void onFirstAction() {
                SearchActivity2.startActivity(getActivity(), 0);
            }

            @Override
            public void onSecondAction() {
                adTimerRetry = 0;
                startUnlockAd();
            }

            @Override
            public void onClose() {
                onVideoPlayStart();
            }
        });
        unlockDialog.show();
        onVideoPlayPause();
    }

    /**
     * Uses the ActivityStack ad when unlockAdType is 1 and one is ready; otherwise sets
     * isWatchVideo and tries PlayerHelper. If that shows nothing, a load is requested and adTimer
     * waits for a ready ad.
     */
    private void startUnlockAd() {
        if (getActivity() == null) {
            return;
        }
        if (AppConfig.getInstance().unlockAdType == 1 && ActivityStack.getInstance().isReady(getActivity())) {
            ActivityStack.getInstance().show(getActivity());
        } else {
            AppConfig.getInstance().isWatchVideo = true;
            boolean showAd = PlayerHelper.getInstance().showAd(ResourceUtils.getAppContext(), null);
            if (!showAd) {
                ContextHandler.getInstance(getActivity()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() instanceof Activity) {
                            ActivityStack.getInstance().load(getActivity());
                            adTimer();
                        }
                    }
                });
            }
        }
    }

    /**
     * Allows one wait per unlock attempt: adTimerRetry goes from 0 to 1, and later calls return
     * until onSecondAction resets it. After 5 s, a ready ad from either source retries
     * startUnlockAd; otherwise the episode is unlocked directly.
     */
    private void adTimer() {
        if (adTimerRetry > 0) {
            return;
        }
        ++adTimerRetry;
        if (disposableAd != null) {
            disposableAd.dispose();
        }
        showProgressDialog();
        disposableAd = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (getActivity() != null) {
                dismissProgressDialog();
                if (ActivityStack.getInstance().isReady(getActivity()) || PlayerHelper.getInstance().isReady()) {
                    startUnlockAd();
                } else {
                    dealUnlockLogic();
                }
            }
        });
    }

    /**
     * Grants the unlock for curUnlockId; nothing happens when it is empty. The current date plus
     * "##" is appended to the stored unlock dates, and the id plus "##" to the series record, e.g.
     * "e1##" becomes "e1##e5##". The dialog is then closed, a toast names the episode and the same
     * index restarts with reason 5.
     */
    private void dealUnlockLogic() {
        String oldStatus = (String) PreferenceStore.getPreference(ResourceUtils.getAppContext(), TextConstants.KEY_UNLOCK_DATES, "");
        UnlockRecord record = DownloadManager3.getInstance().getUnlockRecord(shortTVid);
        String unlockStatusStr = "";
        if (record != null) {
            unlockStatusStr = record.getUnlockStatusStr();
        }
        if (!TextUtils.isEmpty(curUnlockId)) {
            StringBuilder sb = new StringBuilder();
            sb.append(oldStatus);
            sb.append(DateUtil.formatDate(System.currentTimeMillis()));
            sb.append("##");
            PreferenceStore.putPreference(ResourceUtils.getAppContext(), TextConstants.KEY_UNLOCK_DATES, sb.toString());

            UnlockRecord unlockRecord = new UnlockRecord();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(unlockStatusStr);
            sb2.append(curUnlockId);
            sb2.append("##");
            unlockRecord.setUnlockStatusStr(sb2.toString());
            unlockRecord.setShortTvId(shortTVid);
            DownloadManager3.getInstance().saveUnlockRecord(unlockRecord);

            if (unlockDialog != null && unlockDialog.isShowing()) {
                unlockDialog.dismiss();
            }

            ToastUtils.show(StringFormatter.format(StringResolver.getInstance().getString(2104), curUnlockName));
            startPlay(mIndex, 5);
        }
    }

    /**
     * The listener is removed before stop so the state change caused by stopping doesn't reach
     * playerListener; setting player to null makes the other methods skip player calls.
     */
    private void releasePlayer() {
        if (player != null) {
            player.getExoPlayer().removeListener(playerListener);
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Text over 90 characters is cut to its first 89 plus a resolved suffix, with the expand link
     * shown; a 120-character text shows 89 characters. A null text makes length() throw, and the
     * catch sets it unchanged.
     */
    private void setDescText(String text) {
        try {
            if (text.length() > 90) {
                tvDesc.setText(text.substring(0, 89) + StringResolver.resolve(new byte[]{}, new byte[]{}));
                tvExpand.setVisibility(View.VISIBLE);
            } else {
                tvExpand.setVisibility(View.GONE);
                tvDesc.setText(text);
            }
        } catch (Exception e) {
            tvExpand.setVisibility(View.GONE);
            tvDesc.setText(text);
        }

    }

    /**
     * Loads history into msid and msProgress even when no dialog follows; setData2 calls this
     * before its loop so the saved episode can be matched. The dialog needs a history entry and
     * isShowLoginDialog.
     */
    private void showGuideLoginDialog(String type) {
        if (getActivity() == null) {
            return;
        }

        PlayHistoryItem item = DownloadManager3.getInstance().getPlayHistory(shortTVid);
        if (item != null) {
            msid = item.getCurEpsId();
            msProgress = item.getCurEpsProgress();
        }

        if (item == null) {
            return;
        }

        if (!isShowLoginDialog()) {
            return;
        }

        defaultDes = StringResolver.getInstance().getString(2089);

        guideDetailLoginDialog = new LinkActionDialog(getActivity(), type, defaultDes, new LinkActionDialog.ActionListener() {
            @Override
            public void onPrimaryAction() {

            }

            @Override
            public void onSecondaryAction() {
                String selectTab = StringResolver.resolve(new byte[]{}, new byte[]{});
                // Opens the picker for a result with request code 108.
                IntentLauncher.openPickerForResult(getActivity(), selectTab, 108);
            }
        });
        guideDetailLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Playback resumes when the guide closes, whichever button closed it.
            @Override
            public void onDismiss(DialogInterface dialog) {
                onVideoPlayStart();
            }
        });
        guideDetailLoginDialog.show();
        onVideoPlayPause();

    }

    /**
     * True only for a logged-out user whose stored login-guide flag is exactly "1".
     */
    private boolean isShowLoginDialog() {
        return !UserManager.isLoggedIn() && TextUtils.equals(PreferenceUtil.getString2(App.getInstance(), TextConstants.KEY_SHOW_LOGIN_GUIDE, ""), "1");
    }

    /**
     * Each call disposes the previous countdown and starts a new 5 s one, so the overlay hides 5 s
     * after the last interaction.
     */
    private void controllerTimer() {
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            layoutControls.setVisibility(View.GONE);
            layoutBottomControls.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            layoutInfo.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q15publish_file;
    }

    /**
     * Loads only once the view exists and nothing has been requested yet, since loadData touches
     * bound views.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
            action = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResolver.resolve(new byte[]{}, new byte[]{}));
            shortTVid = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
            unlockEpsIdSpName = TextConstants.KEY_UNLOCK_EPS_PREFIX + "_" + shortTVid;

            // Launch mode 1 starts at the second episode; setData2 changes mIndex only for mode 0.
            if (action == 1) {
                mIndex = 1;
            }
            String TVid = StringResolver.resolve(new byte[]{}, new byte[]{});
            String saveUnlockStatus = (String) PreferenceStore.getPreference(ResourceUtils.getAppContext(), unlockEpsIdSpName, "");
            // When the id equals a resolved id and a stored value exists, it is copied into an
            // UnlockRecord for that id and the preference is cleared, so the copy happens once.
            if (TextUtils.equals(shortTVid, TVid) && !TextUtils.isEmpty(saveUnlockStatus)) {
                UnlockRecord unlockRecord = new UnlockRecord();
                unlockRecord.setUnlockStatusStr(saveUnlockStatus);
                unlockRecord.setShortTvId(TVid);
                DownloadManager3.getInstance().saveUnlockRecord(unlockRecord);
                PreferenceStore.putPreference(ResourceUtils.getAppContext(), unlockEpsIdSpName, "");
            }
        }

        initView();


        // forceLoad loads at once instead of waiting for lazyLoad; loadData clears it.
        if (forceLoad) {
            loadData(true);
        }

        if (getActivity() != null) {
            AppUtils2.setKeepScreenOn(getActivity());
        }

    }

    /**
     * Marks the fragment as loaded before the request, so visibility changes can start or pause
     * playback. showLoading is not read here.
     */
    private void loadData(boolean showLoading) {
        load = true;
        forceLoad = false;

        System.currentTimeMillis();
        btnRetry.setVisibility(View.GONE);
        ApiRequests.fetchOrderDetail(shortTVid, new ResultCallback() {
            @Override
            public void onFailed(int statusCode, String responseBody) {
                // The callback may run after the view is gone, so the button is null-checked; the
                // failure text plus response body is reported.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                String error = StringResolver.resolve(new byte[]{}, new byte[]{}) + responseBody;
                sendPointPlayFinished(error, "");
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                // The parsed result is kept in databean before setData2; a null parse is handled
                // there.
                databean = JsonParser.fromJson(responseBody, CategoryResponse.class);
                setData2(databean);
            }
        });
    }

    private void initView() {
        initRv();
        loadingView.setProgressColor(Color.WHITE);
        seekBar.setOnSeekBarChangeListener(this);
        tvExpand.setText(StringResolver.resolve(new byte[]{}, new byte[]{}));
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllerTimer();
            }
        });
        // Expanding shows the whole description, hides the link and reports click code 17; nothing
        // collapses it again.
        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCollapsed = !isCollapsed;
                tvDesc.setText(shortTVDesc);
                tvExpand.setVisibility(View.GONE);
                sendPointPlayCl(17);
            }
        });
    }

    /**
     * Each adapter item is a full-height page; the layout manager reports when the first page is
     * laid out and when a new page settles, and each case starts that page's episode.
     */
    private void initRv() {
        madapter = new HistoryAdapter(mSource, getActivity());
        layoutManager = new ViewPagerLayoutManager(getActivity(), (int) (LinearLayoutManager.VERTICAL));
        rvEpisodes.setLayoutManager(layoutManager);
        rvEpisodes.setAdapter(madapter);

        madapter.setOnItemClickListener(new HistoryAdapter.ItemClickListener() {
            @Override
            public void doubleClick() {
                // Double tap toggles playback by the player's own state; nothing happens before a
                // player exists.
                if (player != null && player.getExoPlayer() != null) {
                    if (player.getExoPlayer().isPlaying()) {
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
            public void onInitComplete() {
                if (!onInitComplete) {
                    onInitComplete = true;
                    startPlay(mIndex, 1);
                }
            }

            // A swipe reports the previous episode's watch time, then starts the selected page
            // with reason 2; negative positions are ignored.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position < 0) {
                    return;
                }
                sendTimePoint(2L);
                startPlay(position, 2);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

        });
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Converts the response into adapter episodes and fills the title, description and episode
     * count. In mode 2 the picker opens at once; in mode 0 the guide loads history so mIndex can
     * follow msid. Example: msid "e3" with ids e1, e2, e3 gives mIndex 2 and a scroll to that
     * page.
     */
    private void setData2(CategoryResponse bean) {
        if (action == 2 && databean != null && databean.data != null && databean.data.list != null && !databean.data.list.isEmpty()) {
            showEpsDialog(databean.data.list);
        }
        if (action == 0) {
            showGuideLoginDialog("2");
        }

        if (bean == null || bean.data == null || bean.data.list == null || bean.data.list.isEmpty()) {
            sendPointPlayFinished(StringResolver.resolve(new byte[]{}, new byte[]{}), "");
        } else {
            List<CategoryResponse.CategoryGroup.CategoryItem> list = bean.data.list;
            List<DataTypeBean.Episode> videos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CategoryResponse.CategoryGroup.CategoryItem item = list.get(i);
                DataTypeBean.Episode episode = new DataTypeBean().new Episode();
                episode.link = item.link;
                episode.sid = item.id;
                episode.cover = bean.data.cover;
                episode.type = "";
                episode.num = item.num;
                episode.lock = item.lock;
                videos.add(episode);
                if (TextUtils.equals(msid, item.id) && action == 0) {
                    mIndex = i;
                }
            }
            madapter.addDatas(videos);
            madapter.notifyDataSetChanged();
            // Index 0 is already the first page, so only later indices scroll.
            if (mIndex > 0) {
                rvEpisodes.scrollToPosition(mIndex);
            }
            // Guards the label against an index past the list, e.g. mode 1 with a one-episode
            // list.
            if (mIndex < list.size()) {
                tvEpisodeNum.setText(list.get(mIndex).num);
            }
        }
        if (bean != null && bean.data != null) {
            shortTVName = bean.data.title;
            tvTitle.setText(shortTVName);
            shortTVDesc = bean.data.desc;
            if (isCollapsed) {
                setDescText(shortTVDesc);
            } else {
                tvDesc.setText(shortTVDesc);
            }
            layoutInfo.setVisibility(View.VISIBLE);
            // Total count shown after a resolved prefix.
            tvTotalEps.setText(StringResolver.resolve(new byte[]{}, new byte[]{}) + bean.data.total);
        }
        ivEpisodeButton.setMyImageDrawable(671);
        tvTitleBig.setText(StringResolver.getInstance().getString(733));
    }

    /**
     * On the first ready state, seeks to the saved progress when history names the same episode as
     * eps_id with progress above 0. isSetHistory is only set here, so the seek happens at most
     * once for this fragment.
     */
    private void setShortTvHistoryProgress() {
        if (TextUtils.isEmpty(shortTVid)) {
            return;
        }
        if (!isSetHistory) {
            PlayHistoryItem item = DownloadManager3.getInstance().getPlayHistory(shortTVid);
            if (item != null && item.getCurEpsProgress() > 0 && TextUtils.equals(eps_id, item.getCurEpsId())) {
                if (player != null) {
                    isSeekBarTo = true;
                    player.seekTo(item.getCurEpsProgress());
                }
            }
            isSetHistory = true;
        }
    }

    /**
     * Stores the seek bar progress, which triggerProgressUpdate keeps in milliseconds, with the
     * current episode on a background thread. It only updates an existing history entry; none is
     * created here.
     */
    private void saveShortTvHistoryTime() {
        if (TextUtils.isEmpty(shortTVid) || databean == null || databean.data == null) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                int curProgress = seekBar.getProgress();
                if (curProgress >= 0) {
                    PlayHistoryItem item = DownloadManager3.getInstance().getPlayHistory(shortTVid);
                    if (item != null) {
                        item.setCurEps(eps_name);
                        item.setCurEpsId(eps_id);
                        item.setCurEpsProgress(curProgress);
                        DownloadManager3.getInstance().savePlayHistory(item);
                    }
                }
            }
        });
    }

    /**
     * Opens the picker with the current episode's id highlighted and the unlocked ids; an
     * out-of-range mIndex highlights nothing. Opening it pauses playback.
     */
    private void showEpsDialog(List<CategoryResponse.CategoryGroup.CategoryItem> videos) {
        if (getActivity() == null) {
            return;
        }
        String unlockEpsIds = "";
        UnlockRecord record = DownloadManager3.getInstance().getUnlockRecord(shortTVid);
        if (record != null) {
            unlockEpsIds = record.getUnlockStatusStr();
        }

        ItemPickerDialog itemPickerDialog = new ItemPickerDialog(getActivity(), 0, videos, mIndex < videos.size() ? videos.get(mIndex).id : "", unlockEpsIds);
        itemPickerDialog.setListener(new ItemPickerDialog.ItemListener() {
            @Override
            public void onClose() {
                onVideoPlayStart();
            }

            @Override
            public void onItemSelected(CategoryResponse.CategoryGroup.CategoryItem item, int position) {
                try {
                    if (videos.size() > position && layoutManager != null) {
                        rvEpisodes.post(new Runnable() {
                            @Override
                            public void run() {
                                sendTimePoint(2L);
                                rvEpisodes.scrollToPosition(position);
                                startPlay(position, 4);
                                if (madapter != null) {
                                    madapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    sendPointPlayCl(25);
                } catch (Exception e) {
                }
            }
        });
        itemPickerDialog.show();
        onVideoPlayPause();

    }

    /**
     * Toggles the overlay; only showing it starts the 5 s hide timer.
     */
    private void showControl() {
        if (layoutControls == null) {
            return;
        }
        if (layoutControls.getVisibility() == View.VISIBLE) {
            layoutControls.setVisibility(View.GONE);
            layoutBottomControls.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            layoutInfo.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        } else {
            layoutControls.setVisibility(View.VISIBLE);
            layoutBottomControls.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);

            controllerTimer();
        }
    }

    /**
     * Switches to the episode at index. Callers pass reason 1 for the first page, 2 for a swipe, 3
     * for auto-advance, 4 for a picker choice and 5 after an unlock. Indices past the adapter data
     * are ignored.
     */
    private void startPlay(int index, int reason) {
        if (madapter.getdata() != null && madapter.getdata().size() > index) {
            int endIndex = madapter.getdata().size() - 1 - index;
            if (endIndex < 0) {
                return;
            }
            curEpisode = (DataTypeBean.Episode) madapter.getdata().get(index);
            mIndex = index;
            tvEpisodeNum.setText(curEpisode.num);
            eps_id = curEpisode.sid;
            eps_name = curEpisode.num;
            if (tvCurrentTime.getVisibility() == View.VISIBLE) {
                ivPlayPause.setVisibility(View.INVISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                tvCurrentTime.setVisibility(View.INVISIBLE);
                tvDuration.setVisibility(View.INVISIBLE);
            }
            // Each episode gets a new player, so listeners and state never carry over between
            // episodes.
            releasePlayer();
            initExoPlayer();
            // Binds the new player to the holder tagged on the RecyclerView's first attached
            // child; without a tag no source is prepared.
            HistoryAdapter.HistoryHolder holder = (HistoryAdapter.HistoryHolder) rvEpisodes.getChildAt(0).getTag();
            if_success = 3;
            if (holder != null) {
                playUrl = curEpisode.link;
                holder.my_rlview.setPlayer(player.getExoPlayer());
                initPlayer(playUrl);
            }

            // History is saved only for playable episodes, and the unlock target is cleared; a
            // locked one keeps it for dealUnlockLogic. The show event is reported either way.
            if (!checkNeedUnlock()) {
                curUnlockId = "";
                curUnlockName = "";
                saveShortTvHistory();
                isSaveHistory = true;
            }
            sendPointPlaySh();
        }
    }

    /**
     * Repeat mode is off so an episode reaches the ended state, which playerListener uses to
     * advance.
     */
    private void initExoPlayer() {
        AdaptiveTrackSelection.Factory trackFactory = new AdaptiveTrackSelection.Factory();
        new DefaultTrackSelector(getActivity(), trackFactory);
        player = new PlayerWrapper(getActivity(), PlayerType.EXO_PLAYER);
        player.getExoPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
        PlayerConfig config = new PlayerConfig();
        config.setEnabled(true);
        player.setConfig(config);
        player.getExoPlayer().addListener(playerListener);
    }

    /**
     * Parses the link and prepares the player; exceptions from either call are caught here and do
     * not leave startPlay.
     */
    private void initPlayer(String url) {
        try {
            player.setDataSource(getActivity(), Uri.parse(url), null);
            player.prepare();
        } catch (Exception e) {
        }
    }

    /**
     * Ticks every 500 ms on the main thread; the filter drops ticks once the loop has been
     * stopped.
     */
    private Disposable getProgressReactor() {
        return Observable.interval(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).filter(new Predicate<Long>() {
            @Override
            public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                return isProgressLoopRunning();
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                triggerProgressUpdate();
            }
        });
    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    /**
     * While the login guide is showing, each tick pauses playback. Otherwise the seek bar's max
     * and progress are set in milliseconds and the label in seconds, e.g. 65,400 ms is formatted
     * from 65.
     */
    private void triggerProgressUpdate() {
        if (guideDetailLoginDialog != null && guideDetailLoginDialog.isShowing()) {
            onVideoPlayPause();
        } else {
            if (player != null && player.getExoPlayer() != null) {
                player.getExoPlayer().getBufferedPercentage();
                long currentProgress = player.getExoPlayer().getContentPosition();
                int duration = (int) player.getExoPlayer().getDuration();
                seekBar.setMax(duration);
                seekBar.setProgress((int) currentProgress);
                tvCurrentTime.setText(TimeFormatter.format(currentProgress / 1000L));
            }
        }
    }

    /**
     * Either unlock event grants the unlock only when the activity is valid and this page is
     * visible, so hidden pages of the same pager don't unlock their episodes.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance()
                .toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event.equals(TextConstants.EVENT_UNLOCK_EPISODE)
                                && ResourceUtils.isActivityValid(getActivity()) && getUserVisibleHint()) {
                            dealUnlockLogic();
                        } else if (event.equals(TextConstants.EVENT_UNLOCK_EPISODE_AD)
                                && ResourceUtils.isActivityValid(getActivity()) && getUserVisibleHint()) {
                            dealUnlockLogic();
                        }
                    }
                })
                .subscribe(RxBus.getScheduler());
    }

    /**
     * Only user drags during playback update the label, from milliseconds to seconds, and keep the
     * overlay visible; code changes from the progress loop are ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!isPlaying()) {
            return;
        }
        if (fromUser) {
            tvCurrentTime.setText(TimeFormatter.format(progress / 1000));
            controllerTimer();
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A locked episode is not sought. Otherwise isSeekBarTo is set before seeking so the buffering
     * it causes isn't counted as a stall.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        boolean isUnlock = checkNeedUnlock();
        if (isUnlock) {
            return;
        }
        if (player != null) {
            int progress = seekBar.getProgress();
            isSeekBarTo = true;
            player.seekTo(progress);
        }
        controllerTimer();
    }

    /**
     * Won't resume while the unlock dialog is open or the episode needs unlocking; it keeps the
     * screen on and restarts the progress loop.
     */
    public void onVideoPlayStart() {
        if (unlockDialog != null && unlockDialog.isShowing()) {
            return;
        }
        boolean isUnlock = checkNeedUnlock();
        if (isUnlock) {
            return;
        }
        if (getActivity() != null) {
            AppUtils2.setKeepScreenOn(getActivity());
        }
        if (player != null) {
            player.start();
            startProgressLoop();
            setPlayerState(true);
        }
    }

    /**
     * Lets the screen turn off and stops progress updates; the icon changes only when a player
     * exists.
     */
    public void onVideoPlayPause() {
        if (getActivity() != null) {
            AppUtils2.clearKeepScreenOn(getActivity());
        }
        if (player != null) {
            player.pause();
            stopProgressLoop();
            setPlayerState(false);
        }

    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Icon ids given to setMyImageDrawable for the playing and paused states.
     */
    public void setPlayerState(boolean isPlaying) {
        if (isPlaying) {
            ivPlayPause.setMyImageDrawable(677);
        } else {
            ivPlayPause.setMyImageDrawable(670);
        }
    }

    /**
     * Disposes any running loop first so only one interval updates the seek bar.
     */
    protected void startProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = null;
    }

    /**
     * The pager reports page visibility here; the visible page plays and the others pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dealVisibleToUser(isVisibleToUser);
    }

    private void dealVisibleToUser(boolean isVisibleToUser) {
        if (!load) {
            return;
        }
        if (isVisibleToUser) {
            onVideoPlayStart();
        } else {
            // Clears the watch-video flag when leaving so a hidden page doesn't keep it set.
            AppConfig.getInstance().isWatchVideo = false;
            onVideoPlayPause();
        }
    }

    /**
     * Reports watch time with point type 1 when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        sendTimePoint(1L);
    }

    /**
     * Restarts the watch-time clock; when an unlock is pending, the watch-video flag is set again
     * before resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(curUnlockId)) {
                AppConfig.getInstance().isWatchVideo = true;
            }
            onVideoPlayStart();
        }
    }

    /**
     * Pauses and saves the current episode and progress when the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppConfig.getInstance().isWatchVideo = false;
        onVideoPlayPause();

        saveShortTvHistoryTime();
    }

    /**
     * Disposes both timers and releases the player; progressUpdateReactor is disposed by onStop's
     * pause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (disposableAd != null) {
            disposableAd.dispose();
            disposableAd = null;
        }
        releasePlayer();
    }

    /**
     * Writes a new history entry for the series on a background thread, keeping the old entry's
     * progress. startPlay sets isSaveHistory right after the first call, so later episodes are
     * stored by saveShortTvHistoryTime.
     */
    private void saveShortTvHistory() {
        if (TextUtils.isEmpty(shortTVid) || databean == null || databean.data == null) {
            return;
        }
        if (isSaveHistory) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                PlayHistoryItem item = new PlayHistoryItem();
                item.setShortTvId(shortTVid);
                item.setTitle(databean.data.title);
                item.setDesc(databean.data.desc);
                item.setCover(databean.data.cover);
                item.setTotalEps(databean.data.total);
                item.setCurEps(eps_name);
                item.setCurEpsId(eps_id);
                PlayHistoryItem oldItem = DownloadManager3.getInstance().getPlayHistory(shortTVid);
                if (oldItem != null) {
                    item.setCurEpsProgress(oldItem.getCurEpsProgress());
                }
                DownloadManager3.getInstance().savePlayHistory(item);
            }
        });
    }

    /**
     * Reports whole seconds since openTime, e.g. opened at 10,000 ms and reported at 47,500 ms
     * gives 37. Zero is not reported; after a report the startup timers, stall counters and
     * openTime are reset for the next episode.
     */
    private void sendTimePoint(long pointType) {
        checkif_first();
        stayTime = 0;
        stayTime = (System.currentTimeMillis() - openTime) / 1000;
        if (stayTime < 0) {
            stayTime = Math.abs(stayTime);
        }
        if (stayTime != 0) {
            EventReporter.reportPlayDuration(shortTVid, shortTVName, eps_id, eps_name, 8, stayTime, if_success, total_len,
                    link_len, m123_len, flixer_len, server_len, cache_len, lname, pointType, is_local, "" + mSource, firsttime, lagtimes, lagtimes_server, if_first, firsttime2);
            firsttime = -1;
            firsttime2 = -1;
            openTime = System.currentTimeMillis();
            lagtimes = 0;
            lagtimes_server = 0;
        }
    }

    /**
     * if_first becomes 1 the first time eps_id is reported in this fragment and 2 after, since
     * each reported id is stored in hashMapPoint.
     */
    private void checkif_first() {
        if (hashMapPoint != null) {
            if_first = 1;
        }
        if (!TextUtils.isEmpty(hashMapPoint.get(eps_id))) {
            if_first = 2;
        } else {
            if_first = 1;
        }
        if (hashMapPoint != null) {
            hashMapPoint.put(eps_id, eps_name);
        }
    }

    /**
     * Reports success once per distinct url, and only when an episode id is set.
     */
    private void playSuccess(String url) {
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(upLoadMovieUrl, url) && !TextUtils.isEmpty(eps_id)) {
            upLoadMovieUrl = url;
            sendPointPlayFinished(StringResolver.resolve(new byte[]{}, new byte[]{}), url);
        }
    }

    /**
     * Show event for the current episode, with fixed type "8" and the source as text.
     */
    private void sendPointPlaySh() {
        EventReporter.reportPlayShow(mSource + "", shortTVid, shortTVName, "8", eps_id, eps_name);
    }

    public void sendPointPlayCl(int clickCode) {
        EventReporter.reportPlayClick(shortTVid, shortTVName, mSource, clickCode, eps_id, eps_name, 8);
    }

    /**
     * Finished-play event with fixed codes "1" and "9"; used for successes, request failures,
     * empty lists and player errors.
     */
    private void sendPointPlayFinished(String message, String url) {
        EventReporter.reportPlayFinished(message, shortTVid, eps_id, "1", "9", url, shortTVName, eps_name);
    }

}
