/*
 * Runs the app's main screen: a paged container of fragments behind a custom bottom tab bar, built
 * in one of two layouts depending on ModeManager.isNormalMode (five content pages in normal mode,
 * a separate examine layout otherwise). onCreate sets window flags, starts billing and cast setup,
 * reads the launch intent for navigation codes, builds the toolbar and pages, then fires a batch
 * of remote requests whose callbacks fill AppConfig, preferences and static fields and open
 * one-off dialogs. An RxBus subscription on the main thread turns app-wide events into badge
 * changes, dialogs, page switches and ad shows. The static currentIndex, written by the
 * page-change listeners, is read by the cast listener, picture-in-picture handling, toolbar clicks
 * and search reporting, so tab changes must go through the pager for those paths to see them.
 * Receivers and cast listeners registered here are paired with removals in onPause and onDestroy.
 */
package com.priladex.plus.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import org.jetbrains.annotations.NotNull;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.android.billingclient.api.b0;
import com.android.billingclient.api.h;
import com.android.billingclient.api.m;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.android.billingclient.api.v;
import com.android.billingclient.api.z;
import com.android.player.engine.PlayerSettings;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseActivity2;
import com.priladex.plus.core.feedback.FeedbackManager;
import com.priladex.plus.core.manager.ads.ActivityStack;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.ads.InterstitialAdManager;
import com.priladex.plus.core.media.player.PlayerHelper;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.BusinessModeBean;
import com.priladex.plus.data.bean.ConfigBean;
import com.priladex.plus.core.common.AppEnv;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.data.bean.HomeBannerBean;
import com.priladex.plus.data.bean.MessageBean;
import com.priladex.plus.data.bean.PointInfo;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.data.bean.TabItemBean;
import com.priladex.plus.data.bean.VideoRecordBean;
import com.priladex.plus.data.bean.YoutubeBaseUrlBean;
import com.priladex.plus.data.event.BackPressEvent;
import com.priladex.plus.data.event.CommentClearEvent;
import com.priladex.plus.data.event.CommentUpdateEvent;
import com.priladex.plus.data.event.DeepLinkEvent;
import com.priladex.plus.data.event.DeepLinkSavedEvent;
import com.priladex.plus.data.event.LoginEvent;
import com.priladex.plus.data.event.RefreshEvent;
import com.priladex.plus.data.event.SearchTagsEvent;
import com.priladex.plus.data.event.ToolsEntryEvent;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.database.DatabaseRepository;
import com.priladex.plus.database.ModeManager;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.receiver.PushFlags;
import com.priladex.plus.receiver.RedPointReceiver;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.adapter.MainPagerAdapter;
import com.priladex.plus.ui.dialogs.ForecastFooterDialog;
import com.priladex.plus.ui.dialogs.ImageChoiceDialog;
import com.priladex.plus.ui.dialogs.LoggingBanishDialog;
import com.priladex.plus.ui.dialogs.NoticeDialog;
import com.priladex.plus.ui.dialogs.ImageTextDialog;
import com.priladex.plus.ui.dialogs.OfferDialog;
import com.priladex.plus.ui.dialogs.PromoDialog;
import com.priladex.plus.ui.dialogs.PromoDialog3;
import com.priladex.plus.ui.dialogs.PromptDialog;
import com.priladex.plus.ui.dialogs.PurchaseDialog2;
import com.priladex.plus.ui.dialogs.ShareDialog2;
import com.priladex.plus.ui.dialogs.IconConfirmDialog;
import com.priladex.plus.ui.dialogs.SubscriptionDialog;
import com.priladex.plus.ui.dialogs.UpdateDialog;
import com.priladex.plus.ui.dialogs.WelcomeDialog;
import com.priladex.plus.ui.fragment.FeedbackDetailsFragment;
import com.priladex.plus.ui.fragment.HomeTabFragment;
import com.priladex.plus.ui.fragment.MineFragment;
import com.priladex.plus.ui.fragment.MainTabFragment;
import com.priladex.plus.ui.fragment.SubscriptionFragment;
import com.priladex.plus.ui.fragment.TabsFragment2;
import com.priladex.plus.ui.fragment.WebFragment;
import com.priladex.plus.ui.notifications.NotificationHelper;
import com.priladex.plus.ui.widget.CommentPanel;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.FlagRouter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.NotificationUtil;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.chromecast.CastHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hdl.m3u8.e.b;
import com.kochava.tracker.events.Events;
import com.litesuits.orm.db.DataBase;

import java.util.stream.Collectors;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity2 {

    /**
     * Declared as CommentPanel but driven with ViewPager calls (setAdapter, setCurrentItem,
     * addOnPageChangeListener), so its current item is the tab index used across this class; it is
     * public so other classes can switch pages directly.
     */
    @BindView(R.id.dLCJ)
    public CommentPanel viewPager;
    @BindView(R.id.dKby)
    TextView exploreBadge;
    @BindView(R.id.dlHD)
    LinearLayout examineLayout;
    /**
     * The five page fragments are created lazily in initNormalPage and added to pages in a fixed
     * order: myMovieFragment at 0, shortDramasFragment at 1, exploreFragment at 2, myMusicFragment
     * at 3 and removeADFragment2 at 4. Many index checks below, such as hiding the download dot
     * while the current item is 3, rely on that order.
     */
    private TabsFragment2 exploreFragment;
    private HomeTabFragment myMovieFragment;
    private MineFragment myMusicFragment;
    private SubscriptionFragment removeADFragment2;
    private MainTabFragment shortDramasFragment;

    @BindView(R.id.dgiE)
    Button progressButton;
    private String TAG = HomeActivity.class.getSimpleName();
    private Context mcontext = this;

    /**
     * Set when settings are opened from the toolbar and cleared again in onResume.
     */
    private boolean isClickSetting = false;
    /**
     * Index of the last tab tapped, compared by onTabClick to detect a quick second tap on the
     * same tab.
     */
    private int currentId = 0;
    /**
     * Held so onShareClick can refuse to open a second share dialog while one is showing.
     */
    ShareDialog2 dialog;
    public static final String KEY_TITLE = ByteHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Static and mirrored by onResume and onPause; the event handler only shows the
     * ImageTextDialog while this is true.
     */
    public static boolean isForeground = false;
    /**
     * Custom broadcast action registered next to ACTION_CLOSE_SYSTEM_DIALOGS in initReceiver;
     * receiving it may recreate the activity.
     */
    public static String Refresh_UI = ByteHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Grows by one on each changeSearchTags call and is reduced modulo the suggestion list size
     * when read, so the search hint rotates through the list.
     */
    private int tagIndex = 0;
    /**
     * Filled by getShareData from AppUtils2.getVipStatus and passed on to OfferDialog and
     * ForecastFooterDialog; u_product is also overwritten on a type 1 RefreshEvent.
     */
    private String u_status = "0";
    private String u_product = "";
    /**
     * 通知是否开启
     */
    private boolean notificationEnabled = NotificationUtil.areNotificationsEnabled(DisplayUtils.getContext());
    private boolean isPlaying = false;
    /**
     * Registered in initRedPointReceiver and unregistered in onDestroy; the null check there
     * covers the case where registration never happened.
     */
    RedPointReceiver receiver;
    /**
     * These stay null when Google Play services is unavailable, because initChromecast only
     * assigns them after a successful availability check; chromecastResume and chromecastPause
     * test mCastContext for that reason.
     */
    private CastContext mCastContext;
    private CastStateListener mCastStateListener;
    private CastSession mCastSession;
    /**
     * Becomes true only inside the AppLovin initialization callback. showInterstitialAD returns at
     * once while it is false, so VIP users, for whom initAD returns early, never get interstitials
     * from this path.
     */
    private boolean isInItAd = false;
    /**
     * Created in onCreate and fed every onActivityResult, so Facebook results for requests started
     * from this activity reach their callbacks.
     */
    private CallbackManager callbackManager;
    @BindView(R.id.doGG)
    TextView vipActionText;
    @BindView(R.id.dImk)
    TextView tabMovieLabel;
    @BindView(R.id.dQUN)
    TextView downloadBadge;
    /**
     * Null until initNormalPage runs and never filled by the examine layout; navigateDownloadding
     * checks for this.
     */
    private List<Fragment> pages;
    /**
     * True between onServiceConnected and onServiceDisconnected of the download service binding.
     */
    private boolean mBound;
    @BindView(R.id.doBO)
    MediaRouteButton mediaRouteButton;
    @BindView(R.id.dmtY)
    RelativeLayout tabSearchLayout;
    @BindView(R.id.dkhy)
    LinearLayout bottomExtraLayout;
    @BindView(R.id.dkQg)
    RelativeLayout pagerTopLayout;
    @BindView(R.id.dRiB)
    RelativeLayout topSearchLayout;
    @BindView(R.id.dMeG)
    View castEntry;
    @BindView(R.id.dBOl)
    LinearLayout normalContainer;
    @BindView(R.id.deHV)
    LinearLayout searchHeaderLayout;
    @BindView(R.id.dDdU)
    IconImageView tabDiscoverIcon;
    @BindView(R.id.dDat)
    IconImageView tabHomeIcon;
    @BindView(R.id.damQ)
    IconImageView tabMovieIcon;
    @BindView(R.id.dJGt)
    IconImageView tabTvIcon;
    @BindView(R.id.dHCJ)
    IconImageView tabSettingsIcon;
    @BindView(R.id.dmDg)
    IconImageView tabMoreIcon;
    @BindView(R.id.dlOx)
    TextView messageBadge;
    @BindView(R.id.dBkb)
    TextView tvMeDownedNew;
    @BindView(R.id.dHyc)
    TextView tvReadPointMassageBox;
    @BindView(R.id.dOkZ)
    TextView tabHelperText;
    @BindView(R.id.dDFm)
    TextView tabHelpLabel;
    @BindView(R.id.dMdu)
    TextView vipTitleText;
    @BindView(R.id.dIOq)
    TextView vipDescText;
    @BindView(R.id.dJUi)
    TextView searchTagText;

    @BindView(R.id.dquv)
    ImageView previewImage;
    @BindView(R.id.dKDr)
    RelativeLayout vipLoginLayout;
    @BindView(R.id.dgtx)
    IconImageView vipIcon;
    @BindView(R.id.dniL)
    IconImageView giftIcon;
    @BindView(R.id.dcYi)
    TextView tabAudioLabel;
    @BindView(R.id.dPWu)
    IconImageView tabVipIcon;
    @BindView(R.id.dAPF)
    IconImageView tabShortIcon;
    @BindView(R.id.dPvk)
    IconImageView homeTabIcon;

    @BindView(R.id.dlLf)
    public TextView titleText;
    @BindView(R.id.ddXj)
    FrameLayout examineFrame;
    @BindView(R.id.dFdo)
    TextView vipHintLabel;
    @BindView(R.id.dsEW)
    IconImageView tabSearchIcon;
    @BindView(R.id.dHhh)
    IconImageView tabDownloadIcon;
    @BindView(R.id.dqMD)
    TextView tabTvLabel;
    @BindView(R.id.dGvz)
    TextView tabSettingsLabel;
    @BindView(R.id.djkT)
    View unSubBanner;
    @BindView(R.id.dcIc)
    TextView tabHomeLabel;
    @BindView(R.id.ddtm)
    IconImageView tabFavorites;
    @BindView(R.id.dEvb)
    RelativeLayout homeBottomLayout;
    @BindView(R.id.dNWr)
    RelativeLayout castLayout;
    @BindView(R.id.dHkA)
    TextView tabMineLabel;
    @BindView(R.id.dOxq)
    LinearLayout tagsLayout;
    @BindView(R.id.dsBB)
    TextView tv_has_local_music_home2;
    @BindView(R.id.dQMD)
    RelativeLayout pipBottomLayout;
    public Toolbar toolbar;
    @BindView(R.id.doNJ)
    View pipControlsBar;
    @BindView(R.id.dDWf)
    IconImageView tabTrailerIcon;
    @BindView(R.id.dgbU)
    IconImageView tabFilmIcon;
    @BindView(R.id.dcyb)
    TextView tabTrailerLabel;
    @BindView(R.id.dBAd)
    FrameLayout toolsEntryLayout;

    /**
     * Time of the last back press outside normal mode, used by gettimeoutType for the two-second
     * double-press exit; it starts at 0, so the first press always shows the toast.
     */
    private long mPreTime;
    /**
     * Copied from EXTRA_TYPE of each navigation intent.
     */
    int type;
    /**
     * Bound instance of the download service, set in onServiceConnected and used by
     * bringServiceToForeground.
     */
    private DownloadService mService;
    /**
     * Maps an intent action to the runnable that handles it. initNavitaion fills it before
     * loadEverything looks up the current action, so putting the entries again on every intent
     * just replaces the same values.
     */
    Map<String, Runnable> navigationMap = new HashMap<>();
    /**
     * Handler for ACTION_MESSAGE_BOX: opens the message box screen.
     */
    Runnable navigatemsgBox = new Runnable() {
        @Override
        public void run() {
            IntentLauncher.openMessageBox(HomeActivity.this);
        }

    };
    /**
     * Handler for ACTION_DOWNLOADING: selects the first MineFragment in pages without animation,
     * which is index 3 in the normal order. It does nothing while pages is still null, which is
     * the case on the first onCreate because initNavitaion runs before initHomepages; from
     * onNewIntent the pages exist and the switch happens.
     */
    Runnable navigateDownloadding = new Runnable() {
        @Override
        public void run() {
            if (pages == null || pages.size() <= 0) {
                return;
            }
            for (int x = 0; x < pages.size(); x++) {
                Fragment fragment = pages.get(x);
                if (fragment instanceof MineFragment) {
                    viewPager.setCurrentItem(x, false);
                    return;
                }
            }
        }
    };
    /**
     * Static so they survive recreate(): HomeWatcherReceiver sets them just before recreating, the
     * new instance passes showtype != 0 to TabsFragment2, and show777DialogDecide reads show777 in
     * onResume. Because the receiver only acts while showtype is 0, only the first such broadcast
     * in a process that carries a non-zero value leads to later ones being ignored.
     */
    private static boolean show777 = false;
    private static int showtype = 0;
    /**
     * Fixed at 1 and passed as the source to every mode switch report in loadBusinessMode.
     */
    private int movie_switch_source = 1;
    /**
     * Reference value that the resolution strings in the loadBusinessMode response are compared
     * with; a match enables the related tab or mode.
     */
    private String RESS_S = ByteHelper.decrypt(new byte[]{}, new byte[]{});
    /**
     * Static copy of head_link.link_3 from getAdTimeTimes, left unchanged when the server sends
     * none.
     */
    public static String type_video;
    /**
     * Action of the latest navigation intent, looked up in navigationMap by loadEverything.
     */
    String action;
    /**
     * Shared by the ToolsEntryEvent branch and onUnSubToolsClick, so either path refuses to stack
     * a second dialog while one is showing.
     */
    WelcomeDialog unSubToolsDialog;

    /**
     * Static index of the selected page, written by both page-change listeners before the tab
     * highlight and header are updated.
     */
    public static int currentIndex = 0;
    com.android.billingclient.api.d billingClient;
    /**
     * Extra from the latest navigation intent; when non-empty the activity binds an account and
     * jumps to the last page.
     */
    String fromTools;

    /**
     * Examine mode is simply the opposite of ModeManager.isNormalMode, evaluated afresh on each
     * call, so a mode change between calls switches which layout code runs.
     */
    private boolean isExamine() {
        return !ModeManager.isNormalMode();
    }

    /**
     * Most recent OfferDialog opened by getShareData; plan change, plan update and type 1 refresh
     * events push a new status into it while it exists.
     */
    private OfferDialog guideNewAppDialog;

    /**
     * Set to 6 when the activity is launched with quick code 1001; onSearchClick then skips its
     * search report once and puts this back to 1.
     */
    private int quickSearchSource = 1;

    private void unregRedPointReceiver() {
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Every resource lookup goes through this override, so AutoSizeCompat rescales the global
     * density each time unless AppConfig.disableAutoSize is set; the adjusted resources come from
     * the second super call.
     */
    @Override
    public Resources getResources() {
        if (!AppConfig.getInstance().disableAutoSize) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    /**
     * Keeps mCastSession in step with the cast framework and calls invalidateOptionsMenu after
     * each change so the menu is rebuilt; only end, resume and start carry any work.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Only clears the field when the ended session is the one being tracked, so an
            // unrelated session ending leaves it alone.
            if (session == mCastSession) {
                mCastSession = null;
            }
            invalidateOptionsMenu();
            CastHelper.onSessionEnded(HomeActivity.this);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            EventReporter.reportCast("1", "", "", "2", "2", "1", "", "1", "", "", "");
            mCastSession = session;
            invalidateOptionsMenu();
            // CastHelper.onSessionStarted is skipped while page 2 is selected.
            if (currentIndex != 2) {
                CastHelper.onSessionStarted(HomeActivity.this, 1);
            }
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    private final SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();

    /**
     * Registers the cast listeners that chromecastPause removes, and adopts an already running
     * session when none is tracked. It then decides the cast entry: with no airplay info it shows
     * the entry for non-VIP users once the launch count reaches 3 for new users or 10 otherwise,
     * and hides it for VIP users; below the threshold visibility is left as is. For example a
     * returning user on launch 9 sees no change and on launch 10 sees the entry. When airplay info
     * exists both cast views are hidden.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().
                    addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(HomeActivity.this).getSessionManager().getCurrentCastSession();
            }
        }
        if (AppConfig.getInstance().getAirplay() == null) {
            if (AppConfig.getInstance().getLaunchCount() >= (AppConfig.getInstance().isNewUser() ? 3 : 10)) {
                if (AppConfig.getInstance().isVip()) {
                    castEntry.setVisibility(View.GONE);
                } else {
                    castEntry.setVisibility(View.VISIBLE);
                }
            }
        } else {
            castLayout.setVisibility(View.GONE);
            mediaRouteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of chromecastResume, called from onPause so the cast listeners are not kept
     * while the activity is in the background.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().
                    removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Handles two broadcasts: a close-system-dialogs broadcast whose reason extra matches
     * homeValue triggers enterPicInPic, and the Refresh_UI action sets the static showtype and
     * show777 from an extra and recreates the activity.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private final String reasonKey = ByteHelper.decrypt(new byte[]{}, new byte[]{});
        private final String homeValue = ByteHelper.decrypt(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (TextUtils.equals(homeValue, reason)) {
                    enterPicInPic();
                }
            } else if (TextUtils.equals(Refresh_UI, action)) {
                // Guarding on showtype == 0 means that once an extra has set showtype to a
                // non-zero value, later Refresh_UI broadcasts in the same process are ignored.
                if (showtype == 0) {
                    showtype = intent.getIntExtra(ByteHelper.decrypt(new byte[]{}, new byte[]{}), 0);
                    show777 = true;
                    recreate();
                }
            }
        }
    }

    /**
     * Stores the service instance and at once asks for it to be moved to the foreground;
     * disconnecting only clears mBound and keeps the last mService reference.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(@NotNull ComponentName name, @NotNull IBinder service) {
            DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            bringServiceToForeground();
        }

        @Override
        public void onServiceDisconnected(@NotNull ComponentName name) {
            mBound = false;
        }
    };

    /**
     * Skipped when there is no bound service or it already reports being in the foreground.
     * Otherwise the service is started with ACTION_FOREGROUND through ContextCompat, which uses
     * startForegroundService on newer platforms, and then promoteToForeground is called on the
     * bound instance.
     */
    private final void bringServiceToForeground() {
        if (mService != null && !mService.isServiceForeground()) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction(DownloadService.ACTION_FOREGROUND);
            ContextCompat.startForegroundService(this, intent);
            mService.promoteToForeground();
        }
    }

    /**
     * BIND_IMPORTANT is passed without BIND_AUTO_CREATE, so the binding only connects to a service
     * that is already started; sendAllMStart starts it before calling this.
     */
    private final void bindWithService() {
        Intent intent = new Intent(this, DownloadService.class);
        bindService(intent, connection, Context.BIND_IMPORTANT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e23skip_array;
    }

    /**
     * Returns null, so this screen supplies no page name to the base class.
     */
    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Single consumer of all RxBus events for this screen, delivered on the main thread. Each
     * event is checked against the branches in order and only the first match runs, so an event
     * matching an early branch, including the empty ones, never reaches later ones. Errors in the
     * stream are passed to RxBus.errorAction.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Lets MineFragment refresh its login state when user info changes.
                        if (o instanceof UserInfoEvent) {
                            if (myMusicFragment != null) {
                                myMusicFragment.checkLoginStatus();
                            }

                        } else if (o instanceof CommentUpdateEvent) {
                            // A count of 0 still shows the message dot when the red point
                            // preference (default true) is set and the user is logged in; a
                            // positive count always shows it and passes the count as text, so 3
                            // becomes "3" in MineFragment.
                            int unreadCount = ((CommentUpdateEvent) o).count;
                            if (unreadCount == 0) {
                                if (PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_MESSAGE_RED_POINT, true)) {
                                    if (UserManager.isLoggedIn()) {
                                        tvReadPointMassageBox.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_MINE_MESSAGE_POINT, true)) {
                                    if (UserManager.isLoggedIn()) {
                                        if (myMusicFragment != null) {
                                            myMusicFragment.setMessageVis("");
                                        }
                                    }
                                }
                            } else {
                                tvReadPointMassageBox.setVisibility(View.VISIBLE);
                                if (myMusicFragment != null) {
                                    myMusicFragment.setMessageVis("" + unreadCount);
                                }
                            }
                        } else if (o instanceof CommentClearEvent) {
                            tvReadPointMassageBox.setVisibility(View.GONE);
                            if (myMusicFragment != null) {
                                myMusicFragment.setMessageGone();
                            }
                        } else if (o.equals(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {

                        } else if (o.equals(EventCodes.REFRESH_SCAN)) {
                            // REFRESH_SCAN re-reads the stored red point value.
                            initRedPointLocal();
                        } else if (o.equals(EventCodes.TIME_SLEEP_TIME_START)) {

                        } else if (o.equals(TextConstants.EVENT_DOWNLOAD_POINT)) {
                            // Page 3 is MineFragment, so the download dot is hidden while it is
                            // selected and shown on any other page.
                            if (viewPager != null && viewPager.getCurrentItem() == 3) {
                                tvMeDownedNew.setVisibility(View.GONE);
                            } else {
                                tvMeDownedNew.setVisibility(View.VISIBLE);
                            }
                        } else if (o.equals(TextConstants.EVENT_MESSAGE_BADGE)) {
                            messageBadge.setVisibility(View.VISIBLE);
                        } else if (o.equals(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            // This event closes the activity.
                            finish();
                        } else if (o instanceof PointInfo) {
                            // Same rule as the download point event, but only when the PointInfo
                            // says a point exists; a PointInfo without one leaves the dot
                            // unchanged.
                            if (((PointInfo) o).isHasPoint()) {
                                if (viewPager != null && viewPager.getCurrentItem() == 3) {
                                    tvMeDownedNew.setVisibility(View.GONE);
                                } else {
                                    tvMeDownedNew.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (o instanceof SearchTagsEvent) {
                            // Rotates the search hint to the next stored suggestion.
                            changeSearchTags();
                        } else if (o instanceof DeepLinkSavedEvent) {
                            // A newly saved deep link is sent with the business mode request, so
                            // the request is made again.
                            loadBusinessMode();
                        } else if (o.equals(ApiUrls.EVENT_SHOW_INTERSTITIAL)) {
                            // The interstitial is only shown when BillingManager has not asked to
                            // skip it.
                            if (!BillingManager.getInstance().skipInterstitial) {
                                showInterstitialAD();
                            }
                        } else if (o instanceof BackPressEvent) {
                            // A back press clears the skip flag first, so the interstitial is
                            // attempted even if an earlier event asked to skip it.
                            BillingManager.getInstance().skipInterstitial = false;
                            showInterstitialAD();
                        } else if (o.equals(ApiUrls.EVENT_OPEN_LAST_PAGE) || (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_OPEN_TOOLS))) {
                            // Posted so the switch runs after the current message, and targets
                            // pages.size() - 1, which is the SubscriptionFragment at index 4 in
                            // normal mode.
                            if (viewPager != null) {
                                viewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewPager.setCurrentItem(pages.size() - 1);
                                    }
                                });
                            }

                        } else if (o.equals(ApiUrls.EVENT_PLAN_CHANGED) || o.equals(ApiUrls.EVENT_PLAN_UPDATED)) {
                            // Pushes status "2" with the user's pn into the open offer dialog.
                            if (guideNewAppDialog != null) {
                                guideNewAppDialog.updateStatus("2", UserManager.getUser().pn);
                            }
                        } else if (o instanceof RefreshEvent) {
                            if (guideNewAppDialog != null && ((RefreshEvent) o).type == 1) {
                                // A type 1 refresh takes the first element of purchases.f() as the
                                // product when a stored purchase exists, otherwise the previous
                                // u_product is kept, and pushes it into the offer dialog.
                                r purchases = AccountManager.getInstance().getPurchase();
                                if (purchases != null) {
                                    u_product = (String) purchases.f().get(0);
                                }
                                guideNewAppDialog.updateStatus("2", u_product);
                            }

                        } else if (o instanceof LoginEvent) {
                            // After a login event, users who still are not logged in are sent to
                            // the VIP page when AppConfig requires login.
                            if (!UserManager.isLoggedIn() && AppConfig.getInstance().needLogin()) {
                                IntentLauncher.openVipPage(HomeActivity.this, "37", 3, 0);
                            }

                        } else if (o.equals(ApiUrls.EVENT_SHOW_DIALOG) && isForeground) {
                            // Only shown while the activity is in the foreground.
                            new ImageTextDialog(HomeActivity.this).show();

                        } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();

                        } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_HIDE_QUICK_CONTROLS)) {
                            hideQuickControlsView();

                        } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_HIDE_QUICK_CONTROLS_2)) {
                            hideQuickControlsView();

                        } else if (o instanceof ToolsEntryEvent) {
                            // Shows the tools entry, plus its banner unless the banner was turned
                            // off in onUnSubToolsClick.
                            if (toolsEntryLayout != null) {
                                toolsEntryLayout.setVisibility(View.VISIBLE);
                                if (PreferenceUtil.getBoolean(HomeActivity.this, TextConstants.KEY_UNSUB_BANNER, true)) {
                                    unSubBanner.setVisibility(View.VISIBLE);
                                }
                            }
                            // The one-time flag is cleared before the open-dialog check, so the
                            // dialog is offered at most once even if one is already showing now;
                            // the return only ends handling of this event.
                            if (PreferenceUtil.getBoolean(HomeActivity.this, TextConstants.KEY_UNSUB_DIALOG, true)) {
                                PreferenceUtil.putBoolean(HomeActivity.this, TextConstants.KEY_UNSUB_DIALOG, false);

                                if (unSubToolsDialog != null && unSubToolsDialog.isShowing()) {
                                    return;
                                }
                                unSubToolsDialog = new WelcomeDialog(HomeActivity.this, new WelcomeDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                unSubToolsDialog.show();
                            }

                        } else if (o instanceof DeepLinkEvent) {
                            // Deep links arriving by event carry no utm values, so empty strings
                            // are passed.
                            getDeepLinkDataQuery(((DeepLinkEvent) o).uri, "", "", "");
                        } else if (o instanceof String && TextUtils.equals((String) o, TextConstants.EVENT_TOOL_GUIDE)) {
                            // Non-VIP users get the tool guide VIP banner; VIP users have it
                            // hidden.
                            if (!AppConfig.getInstance().isVip()) {
                                showToolGuideVipLogin();
                            } else {
                                hideToolGuideVipLogin();
                            }
                        }
                    }
                }).subscribe(RxBus.errorAction());
    }

    /**
     * Fills the banner with text entries from ByteHelper.texts and sets AppConfig.toolGuideShowing
     * so other code can tell the banner is up; the show report carries toolGuideVipLoginSource
     * (47).
     */
    private void showToolGuideVipLogin() {
        vipLoginLayout.setVisibility(View.VISIBLE);
        AppConfig.getInstance().toolGuideShowing = true;
        vipTitleText.setText(ByteHelper.texts().get(2081));
        vipActionText.setText(ByteHelper.texts().get(2087));
        vipDescText.setText(ByteHelper.texts().get(2059));
        vipHintLabel.setText(ByteHelper.texts().get(2078));
        vipIcon.setMyImageDrawable(666);
        EventReporter.reportVipGuideShow(toolGuideVipLoginSource + "", "1");
    }

    /**
     * The null check matters because this also runs from click and event handlers; the shared flag
     * is cleared in every case.
     */
    private void hideToolGuideVipLogin() {
        if (vipLoginLayout != null) {
            vipLoginLayout.setVisibility(View.GONE);
        }
        AppConfig.getInstance().toolGuideShowing = false;
    }

    /**
     * Source code sent with the tool guide reports and with the login screen opened from the
     * banner.
     */
    private int toolGuideVipLoginSource = 47;

    private HomeWatcherReceiver homeWatcherReceiver;

    /** Home press receiver */
    private void initReceiver() {
        // Both actions share one receiver, which onDestroy unregisters.
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Refresh_UI);
        registerReceiver(homeWatcherReceiver, filter);
    }

    /**
     * Listens for RedPointReceiver.ACTION; unregistered by unregRedPointReceiver.
     */
    private void initRedPointReceiver() {
        receiver = new RedPointReceiver();
        IntentFilter filter = new IntentFilter(RedPointReceiver.ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * Runs on a background thread and only in normal mode. Each download manager is initialized
     * before its saved tasks are restored, then sendAllMStart decides from the database whether
     * the download service needs starting.
     */
    private void initAllDownload() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (ModeManager.isNormalMode()) {
                    DownloadManager3.getInstance().init();
                    DownloadManager2.getInstance().init();
                    DownloadManager3.getInstance().restore();
                    DownloadManager2.getInstance().restore();
                    sendAllMStart();
                }
            }
        });
    }

    /**
     * On a background thread, reads the app's signing certificates and logs the Base64 of the SHA
     * digest of each one; lookup and digest errors are only printed.
     */
    public static void getkey(final Activity activity) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageInfo info = activity.getPackageManager().getPackageInfo(DisplayUtils.getPackageName(), PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        Log.e(ByteHelper.decrypt(new byte[]{}, new byte[]{}), Base64.encodeToString(md.digest(), Base64.DEFAULT));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initHomepages() {
        // A launch source extra of 7 is reported; a missing extra defaults to 1 and is not
        // reported.
        if (getIntent().getIntExtra(TextConstants.EXTRA_LAUNCH_FROM, 1) == 7) {
            EventReporter.reportLaunchSource(2, 5);
        }
        if (isExamine()) {

            initExaminePage();

        } else {
            initNormalPage();
        }

    }

    /**
     * Shows the examine layout, hides the normal one and the toolbar, then gives the first tab its
     * selected look.
     */
    private void initExaminePage() {

        normalContainer.setVisibility(View.GONE);
        examineLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);

        List<Fragment> list = new ArrayList<>();
        tabTrailerIcon.setMyImageDrawable(387);
        tabFilmIcon.setMyImageDrawable(61);
        tabTrailerLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
        tabTrailerLabel.setText(DisplayUtils.getString(R.string.Trailer));

        // Removes every fragment the manager already holds except the cast mini controller,
        // matched by simple class name, so fragments left from an earlier instance are not kept
        // next to the new adapter's pages; the commit only happens when the manager returned a
        // list.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        if (fs != null) {
            for (Fragment fragment : fs) {
                if (TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
        // The offscreen limit follows the size of the list given to the adapter.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), list));
        titleText.setVisibility(View.VISIBLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabShortIcon.setVisibility(View.GONE);
                searchHeaderLayout.setVisibility(View.GONE);
                bottomExtraLayout.setVisibility(View.GONE);
                currentIndex = i;
                synSelect(i);
                initTabPos(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initTabPos(0);
        // When tab1Resolution equals the default resolution the pager starts on page 1.
        if (TextUtils.equals(AppConfig.getInstance().tab1Resolution, AppConfig.getInstance().defaultResolution)) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Resets every tab to its unselected look, then highlights the one at pos; any pos other than
     * 0 or 1 leaves all tabs unselected.
     */
    private void initExamineSelect(int pos) {
        resetNormalUi();

        switch (pos) {
            case 0:
                tabTrailerIcon.setMyImageDrawable(387);
                tabTrailerLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            case 1:
                tabFilmIcon.setMyImageDrawable(365);
                tabAudioLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            default:
                break;
        }

    }

    /**
     * Builds the normal layout: shows the message dot if its preference is set (default false
     * here), starts message loading, restores movie mode, fills pages in the fixed order, replaces
     * old fragments and installs the adapter and page listener. Fragment fields that already hold
     * an instance are reused, so calling this again does not create new page instances.
     */
    private void initNormalPage() {
        if (PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_MESSAGE_RED_POINT, false)) {
            tvReadPointMassageBox.setVisibility(View.VISIBLE);
        }
        normalContainer.setVisibility(View.VISIBLE);
        examineLayout.setVisibility(View.GONE);
        getMessageData();

        pages = new ArrayList<>();

        homeTabIcon.setVisibility(View.VISIBLE);
        // Movie mode is restored from storage before the pages are created, so they see the saved
        // value.
        boolean code = (Boolean) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.FALSE);
        AppConfig.getInstance().setMovieMode(code);
        pagerTopLayout.setVisibility(View.VISIBLE);
        tabSearchLayout.setVisibility(View.VISIBLE);
        homeBottomLayout.setVisibility(View.VISIBLE);
        if (myMovieFragment == null) {
            myMovieFragment = HomeTabFragment.newInstance(true);
        }
        pages.add(myMovieFragment);

        if (shortDramasFragment == null) {
            shortDramasFragment = MainTabFragment.newInstance(false, 1);
        }
        pages.add(shortDramasFragment);


        if (exploreFragment == null) {
            // showtype is non-zero only after a Refresh_UI recreate, which changes the flag
            // TabsFragment2 is created with.
            exploreFragment = TabsFragment2.newInstance(showtype != 0, "0");
        }
        pages.add(exploreFragment);

        if (myMusicFragment == null) {
            myMusicFragment = new MineFragment();
        }

        pages.add(myMusicFragment);
        if (removeADFragment2 == null) {
            removeADFragment2 = SubscriptionFragment.newInstance(false, 7, "");
        }

        pages.add(removeADFragment2);

        // Same removal as in the examine layout: every fragment except the cast mini controller is
        // removed before the adapter is set, so restored fragments do not stay attached next to
        // the ones in pages.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fs = getSupportFragmentManager().getFragments();
        if (fs != null) {
            for (Fragment fragment : fs) {
                if (TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        // A limit equal to the page count keeps all five pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), pages));
        titleText.setVisibility(View.VISIBLE);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Order matters here: the header views are hidden, currentIndex is recorded, then the
            // tab highlight and header layout are applied for the new page, the toolbar colour
            // follows the page and the search entry marker goes back to 0.
            @Override
            public void onPageSelected(int i) {
                tabShortIcon.setVisibility(View.GONE);
                searchHeaderLayout.setVisibility(View.GONE);
                bottomExtraLayout.setVisibility(View.GONE);
                currentIndex = i;
                synSelect(i);
                initTabPos(i);
                setToolbarBg(pages.get(i));
                UserManager.setSearchEntry(0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applies the header layout for page 0 at once, since no page selection event fires for
        // the initial page.
        initTabPos(0);
        // Posted so the selection happens after layout.
        if (TextUtils.equals(AppConfig.getInstance().tab1Resolution, AppConfig.getInstance().defaultResolution)) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0);
                }
            });
        }

        // Also posted, and queued after the runnable above when both apply, so the tools launch
        // wins and the last page ends up selected.
        if (!TextUtils.isEmpty(fromTools)) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(pages.size() - 1);
                }
            });
        }
    }

    /**
     * Resets every tab, then highlights the one at pos; cases 0 to 4 follow the page order in
     * pages.
     */
    private void initNormalSelect(int pos) {
        resetNormalUi();

        switch (pos) {
            case 0:
                tabHomeIcon.setMyImageDrawable(583);
                tabHomeLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            case 1:
                tabTvIcon.setMyImageDrawable(678);
                tabTvLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            case 2:
                tabMovieIcon.setMyImageDrawable(572);
                tabMovieLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            case 3:
                tabSettingsIcon.setMyImageDrawable(567);
                tabMineLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;
            case 4:
                tabMoreIcon.setMyImageDrawable(571);
                tabSettingsLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.agW));
                break;

        }

    }

    /**
     * Resets both the examine and the normal tab sets, because both select methods call it.
     */
    private void resetNormalUi() {
        tabTrailerIcon.setMyImageDrawable(79);
        tabFilmIcon.setMyImageDrawable(61);
        tabHomeIcon.setMyImageDrawable(584);
        tabMovieIcon.setMyImageDrawable(569);
        tabTvIcon.setMyImageDrawable(679);
        tabSettingsIcon.setMyImageDrawable(578);
        tabMoreIcon.setMyImageDrawable(574);
        tabMovieLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabTvLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabSettingsLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabMineLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabHelpLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabHomeLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabTrailerLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
        tabAudioLabel.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.aJY));
    }

    /**
     * HomeTabFragment supplies its own current colour; other pages get a fixed colour. Any
     * exception, for example from a toolbar that is not set yet, is swallowed and the colour stays
     * as it was.
     */
    private void setToolbarBg(Fragment fragment) {
        try {
            if (fragment instanceof HomeTabFragment) {
                toolbar.setBackgroundColor(((HomeTabFragment) fragment).mCurrentColor);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.aFE));
            }
        } catch (Exception e) {

        }
    }

    private void initTabPos(int pos) {
        if (isExamine()) {
            initExamineTabPos(pos);
        } else {
            initNormalTabPos(pos);
        }

    }

    /**
     * Every examine page shows the title and preview image and hides search, gift and tags; only
     * the title text differs between page 0 and page 1.
     */
    private void initExamineTabPos(int pos) {
        previewImage.setImageResource(R.drawable.c18prompt_preview);
        tabAudioLabel.setText(DisplayUtils.getString(R.string.MSearch));
        titleText.setVisibility(View.VISIBLE);
        topSearchLayout.setVisibility(View.GONE);
        giftIcon.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);
        if (pos == 0) {
            titleText.setText(DisplayUtils.getString(R.string.Trailer));
        } else if (pos == 1) {
            titleText.setText(DisplayUtils.getString(R.string.text_audio));
        }
    }


    /**
     * Starts by hiding the examine frame and preview and showing the toolbar, refreshes the
     * explore badge, then applies per-page visibility: pages 0 and 2 show the search header, pages
     * 1 and 3 show the examine frame and hide the toolbar, and page 4 shows the toolbar and checks
     * the gift icon.
     */
    private void initNormalTabPos(int pos) {
        examineFrame.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);

        toolbar.setVisibility(View.VISIBLE);

        setExploreFlag();


        if (pos == 0) {
            giftIcon.setVisibility(View.GONE);
            homeTabIcon.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            titleText.setText(DisplayUtils.getString(R.string.app_name));
            previewImage.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            topSearchLayout.setVisibility(View.VISIBLE);
            searchHeaderLayout.setVisibility(View.VISIBLE);

        } else if (pos == 2) {
            exploreBadge.setVisibility(View.GONE);
            giftIcon.setVisibility(View.GONE);
            homeTabIcon.setVisibility(View.GONE);
            topSearchLayout.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            titleText.setText(ByteHelper.texts().get(124));
            topSearchLayout.setVisibility(View.VISIBLE);
            searchHeaderLayout.setVisibility(View.VISIBLE);
            bottomExtraLayout.setVisibility(View.GONE);
        } else if (pos == 1) {
            giftIcon.setVisibility(View.GONE);
            examineFrame.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            homeTabIcon.setVisibility(View.GONE);
            titleText.setText(ByteHelper.texts().get(539));
            titleText.setVisibility(View.VISIBLE);

            topSearchLayout.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            tabShortIcon.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (pos == 3) {
            giftIcon.setVisibility(View.GONE);
            examineFrame.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            tvReadPointMassageBox.setVisibility(View.GONE);
            homeTabIcon.setVisibility(View.GONE);
            titleText.setText(ByteHelper.texts().get(539));
            titleText.setVisibility(View.VISIBLE);

            topSearchLayout.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            tabShortIcon.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (pos == 4) {
            showCodeGift();
            messageBadge.setVisibility(View.GONE);
            examineFrame.setVisibility(View.GONE);
            tvMeDownedNew.setVisibility(View.GONE);
            homeTabIcon.setVisibility(View.GONE);
            titleText.setText("");
            titleText.setVisibility(View.VISIBLE);

            topSearchLayout.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            tabShortIcon.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the explore badge when the stored badge value is 1 and this is the first check. The
     * first-check flag is cleared on every call whatever the badge value, so the badge can only
     * appear if the value is already 1 on the first call after the flag was set.
     */
    private void setExploreFlag() {
        int exploreBadgePref = PreferenceUtil.getInt(DisplayUtils.getContext(), TextConstants.KEY_EXPLORE_BADGE, 0);
        boolean show = PreferenceUtil.getBoolean(DisplayUtils.getContext(), TextConstants.KEY_EXPLORE_BADGE_FIRST, true);
        if (exploreBadgePref == 1) {
            if (show) {
                exploreBadge.setVisibility(View.VISIBLE);
            }


        }
        PreferenceUtil.putBoolean(DisplayUtils.getContext(), TextConstants.KEY_EXPLORE_BADGE_FIRST, false);
    }

    private void synSelect(int pos) {
        if (isExamine()) {

            initExamineSelect(pos);
        } else {
            initNormalSelect(pos);
        }

    }

    /**
     * Runs only in normal mode. It sends the user's plan status to the server and, on success,
     * stores image and number settings, merges the gd_nstll fields into d1 for SubscriptionDialog,
     * picks which offer or upgrade dialog to open and subscribes to the region topic. Nothing is
     * sent when the status array is missing or has fewer than three entries.
     */
    private void getShareData() {
        if (!ModeManager.isNormalMode()) {
            return;
        }

        //获取用户信息
        String[] userRefs = AppUtils2.getVipStatus();

        if (userRefs == null || userRefs.length < 3) {
            return;
        }
        u_status = userRefs[0];
        u_product = userRefs[1];
        ApiRequests.submitPlanInfo(u_product, u_status,
                userRefs[2], userRefs[3], new ResultCallback() {
                    @Override
                    public void onSuccess(int what, String responses) {
                        ProductResponse productResponse = JsonParser.fromJson(responses, ProductResponse.class);
                        if (productResponse.getData() != null) {
                            // Load2 is both stored and preloaded into a throwaway ImageView so a
                            // later screen can show it from cache.
                            if (!TextUtils.isEmpty(productResponse.getData().getLoad2())) {
                                PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_LOAD2, productResponse.getData().getLoad2());
                                ImageLoader2.preload(HomeActivity.this, new ImageView(HomeActivity.this), productResponse.getData().getLoad2());
                            }
                            PreferenceUtil.putInt(HomeActivity.this, TextConstants.KEY_LOAD1, productResponse.getData().getLoad1());
                            ProductResponse.DataBean.GdNstllBean save = productResponse.getData().getGd_nstll();
                            ProductResponse.DataBean.D1Bean d1 = productResponse.getData().getD1();
                            // d1 receives update, cancel, l1, a1 and title from gd_nstll when both
                            // exist, then becomes the detail that SubscriptionDialog and
                            // onSearchClick use.
                            if (d1 != null) {
                                if (save != null) {
                                    d1.setUpdate(save.getUpdate());
                                    d1.setCancel(save.getCancel());
                                    d1.setL1(save.getL1());
                                    d1.setA1(save.getA1());
                                    d1.setTitle(save.getTitle());
                                }
                                SubscriptionDialog.currentDetail = d1;
                            }

                            if (save != null) {
                                PromptDialog.item = save;
                            }
                            ProductResponse.DataBean.D2Bean d2 = productResponse.getData().getD2();

                            // An offer is considered when either gd_nstll or d2 has a non-zero
                            // status; otherwise the upgrade block is checked instead, so the offer
                            // and upgrade dialogs never both open from one response.
                            if ((save != null && save.getStatus() != 0) || (d2 != null && d2.getStatus() != 0)) {
                                SubscriptionDialog.currentProduct = save;

                                if (AppConfig.getInstance().canShowDialog()) {
                                    // Three cases: gd_nstll with a matching k1 and status 2 shows
                                    // the offer once per install under KEY_GUIDE_SHOWN, d2 with a
                                    // matching k1 and status 2 shows it once per install under its
                                    // own key, and anything else shows it every time. For example
                                    // status 2 with an empty KEY_GUIDE_SHOWN shows the dialog and
                                    // stores "1", so the next launch skips it.
                                    if (save != null && TextUtils.equals(save.getK1(), ByteHelper.decrypt(new byte[]{}, new byte[]{})) && save.getStatus() == 2) {
                                        if (TextUtils.isEmpty(PreferenceUtil.getString(App.getContext(), TextConstants.KEY_GUIDE_SHOWN, ""))) {
                                            // StoragePaths.ready is set before each offer dialog
                                            // is created.
                                            StoragePaths.ready = true;
                                            guideNewAppDialog = new OfferDialog(HomeActivity.this, u_status, u_product, "1", save, d2);
                                            guideNewAppDialog.show();
                                            PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_GUIDE_SHOWN, "1");
                                        }

                                    } else if (d2 != null && TextUtils.equals(d2.getK1(), ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                                            && d2.getStatus() == 2) {
                                        if (TextUtils.isEmpty(PreferenceUtil.getString(App.getContext(), TextConstants.KEY_GUIDE_D2_SHOWN, ""))) {
                                            StoragePaths.ready = true;
                                            guideNewAppDialog = new OfferDialog(HomeActivity.this, u_status, u_product, "1", save, d2);
                                            guideNewAppDialog.show();
                                            PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_GUIDE_D2_SHOWN, "1");
                                        }

                                    } else {
                                        StoragePaths.ready = true;
                                        guideNewAppDialog = new OfferDialog(HomeActivity.this, u_status, u_product, "1", save, d2);
                                        guideNewAppDialog.show();

                                    }

                                }

                            } else {
                                // The upgrade dialog opens with mode 2 only when its status is
                                // non-zero and AppConfig allows dialogs.
                                ProductResponse.DataBean.GdNstllBean upgrade = productResponse.getData().getUpgrade();
                                if (upgrade != null && upgrade.getStatus() != 0) {
                                    if (AppConfig.getInstance().canShowDialog()) {
                                        new UpdateDialog(HomeActivity.this, upgrade, 2).show();
                                    }
                                }
                            }
                            // Region topic subscription uses the same response.
                            dealWithFCMSub(productResponse);


                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_C1, productResponse.getData().getC1());
                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_L1, productResponse.getData().getL1());
                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_C2, productResponse.getData().getC2());
                            b.f(HomeActivity.this, TextConstants.KEY_C3, productResponse.getData().getC3());
                            b.f(HomeActivity.this, TextConstants.KEY_L3, productResponse.getData().getL3());
                        }


                    }

                    // Failures are ignored; values saved by earlier runs remain.
                    @Override
                    public void onFailed(int what, String message) {
                        System.out.println();
                    }
                });
    }

    /**
     * Stores and reports the region tag with the notification state (1 enabled, 2 disabled, as
     * read when the activity was created), reporting "0" when no tag came back. It then subscribes
     * to a topic made of a fixed prefix plus the tag with '-' replaced by '_', so a tag "en-US"
     * gives the prefix followed by "en_US"; a missing tag gives the prefix alone. Any exception
     * ends the work silently.
     */
    private void dealWithFCMSub(ProductResponse productResponse) {
        try {
            if (!TextUtils.isEmpty(productResponse.getData().getRegion_tag())) {
                PreferenceUtil.putString(DisplayUtils.getContext(), TextConstants.KEY_REGION_TAG, productResponse.getData().getRegion_tag());
                EventReporter.reportRegionTag(productResponse.getData().getRegion_tag(), notificationEnabled ? 1 : 2);
            } else {
                EventReporter.reportRegionTag("0", notificationEnabled ? 1 : 2);
            }
            String region = ByteHelper.decrypt(new byte[]{}, new byte[]{});
            String tag = region + (productResponse.getData().getRegion_tag() == null ? "" : productResponse.getData().getRegion_tag().replace("-", "_"));
            subscription_theme(tag);
        } catch (Exception e) {

        }

    }


    /**
     * VIP users skip all ad setup, which also leaves isInItAd false. Otherwise Amazon ad
     * registration is set up with the app key, the MAX network, MRAID versions 1.0 to 3.0 and a
     * custom MRAID policy, and AppLovin is initialized with MAX as mediation provider.
     */
    private void initAD() {
        if (AppConfig.getInstance().isVip()) {
            return;
        }

        AdRegistration.getInstance(
                DisplayUtils.getString(R.string.amazon_key),
                HomeActivity.this
        );


        AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
        AdRegistration.setMRAIDSupportedVersions(new String[]{
                "1.0",
                "2.0",
                "3.0"
        });
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);


        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");

        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Only after AppLovin reports itself initialized are the ad stack, player helper
                // and interstitial manager set up, and then isInItAd lets interstitials through.
                ActivityStack.getInstance().load(null, HomeActivity.this);
                ActivityStack.getInstance().attach(HomeActivity.this);
                PlayerHelper.getInstance().init(HomeActivity.this);
                InterstitialAdManager.getInstance().init(HomeActivity.this);
                isInItAd = true;
            }
        });
    }

    /**
     * The toolbar is not bound by annotation, so it is looked up here and made the action bar;
     * this must run before initHomepages, whose tab code calls toolbar methods.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar = findViewById(R.id.dESs));
        titleText.setText(DisplayUtils.getString(R.string.app_name));
        titleText.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.GONE);
    }

    /**
     * Sets up the billing client and, through nested callbacks, requests details of two
     * subscription products, then the existing "subs" records, and finally runs getShareData. The
     * update listener passed in ignores its calls. If the setup callback reports a b() other than
     * 0 nothing more runs; if the service disconnects, getShareData still runs.
     */
    private void initGooglePay() {
// 初始化 PurchasesUpdatedListener
        v purchasesUpdatedListener = new v() {
            @Override
            public void d(h billingResult, List<r> list) {

            }
        };

// 创建 BillingClient 实例
        billingClient = com.android.billingclient.api.d.i(HomeActivity.this)
                .c(purchasesUpdatedListener)
                .b()
                .a();

// 启动 BillingClient
        billingClient.q(new com.android.billingclient.api.f() {
            @Override
            public void a(@NonNull h billingResult) {
                if (billingResult.b() == 0) {
                    // The listener passed to p is empty.
                    billingClient.p(HomeActivity.this, com.android.billingclient.api.k.b().a().c(), new com.android.billingclient.api.l() {
                        @Override
                        public void a(@NonNull m result) {
                        }
                    });


                    // The BillingClient is ready. You can query purchases here.
                    List<String> skuList = new ArrayList<>();
                    // Details are requested for SUB_PRODUCT_3 and SUB_PRODUCT_1 under "subs"; the
                    // k() value of the SUB_PRODUCT_3 entry is kept in StoragePaths.fallbackText.
                    skuList.add(ApiUrls.SUB_PRODUCT_3);
                    skuList.add(ApiUrls.SUB_PRODUCT_1);
                    com.android.billingclient.api.a0.a params = com.android.billingclient.api.a0.c();
                    params.b(skuList).c("subs");
                    HomeActivity.this.billingClient.o(params.a(), new b0() {
                        @Override
                        public void b(h billingResult, List<z> list) {
                            // 处理查询结果
                            System.out.println();
                            if (list != null && list.size() > 0) {
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    z pdetail = list.get(i1);

                                    if (pdetail != null && TextUtils.equals(pdetail.n(), ApiUrls.SUB_PRODUCT_3)) {
                                        StoragePaths.fallbackText = pdetail.k();
                                    }

                                }
                            }

                            billingClient.n("subs", new u() {

                                @Override
                                public void c(@NonNull h billingResult, @NonNull List<r> list) {
                                    // The "subs" records are handled through
                                    // ThreadUtils.runOnMain, so AppConfig, BillingManager and the
                                    // follow-up requests are driven from the main thread.
                                    ThreadUtils.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The list is saved and handed to BillingManager
                                            // first; a non-empty list marks the user subscribed
                                            // and reloads business mode, an empty one marks them
                                            // unsubscribed.
                                            AccountManager.savePurchases(list);
                                            BillingManager.getInstance().onSubscriptionChecked(HomeActivity.this, list.size() > 0, true);
                                            if ((list.size() > 0)) {
                                                AppConfig.getInstance().setSubscribed(true);
                                                getDLInfo();
                                                // The first element of each record's l() picks the
                                                // subscription type; records later in the list
                                                // overwrite earlier ones, so a list holding a
                                                // SUB_PRODUCT_1 record and then a SUB_PRODUCT_3
                                                // record leaves "3". Unknown products leave the type
                                                // unchanged.
                                                for (int i = 0; i < list.size(); i++) {
                                                    List<String> pros = list.get(i).l();
                                                    String product = pros.get(0);
                                                    if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_1)) {
                                                        AppConfig.getInstance().subscriptionType = "1";
                                                    } else if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_3)) {
                                                        AppConfig.getInstance().subscriptionType = "3";
                                                    } else if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_2)) {
                                                        AppConfig.getInstance().subscriptionType = "2";
                                                    } else if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_4)) {
                                                        AppConfig.getInstance().subscriptionType = "4";
                                                    } else if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_5)) {
                                                        AppConfig.getInstance().subscriptionType = "5";
                                                    } else if (TextUtils.equals(product, ApiUrls.SUB_PRODUCT_6)) {
                                                        AppConfig.getInstance().subscriptionType = "6";
                                                    }


                                                }
                                            } else {
                                                AppConfig.getInstance().setSubscribed(false);
                                            }
                                            // Runs after the subscribed flag has been set for this
                                            // query.
                                            getShareData();
                                        }
                                    });


                                }
                            });
                        }
                    });


                }
            }

            @Override
            public void onBillingServiceDisconnected() {

                getShareData();

            }
        });


    }

    /**
     * Business mode only applies outside normal mode, so it is only reloaded there.
     */
    private void getDLInfo() {
        if (!ModeManager.isNormalMode()) {
            loadBusinessMode();
        }
    }

    /**
     * Outside normal mode, asks the server for the business mode, sending the stored deep link or
     * "0". A status 200 response updates prize video time, search union and the tab7, tab5, tab9
     * and tab1 switches, and may recreate the activity so the new layout applies.
     */
    private void loadBusinessMode() {
        if (ModeManager.isNormalMode()) {
            return;
        }
        ApiRequests.fetchBusinessMode(PreferenceUtil.getString(this, TextConstants.KEY_DEEPLINK_URL, "0"), new ResultCallback() {
            @Override
            public void onFailed(int what, String message) {
                System.out.println();
            }

            @Override
            public void onSuccess(int what, String responses) {
                BusinessModeBean bean = JsonParser.fromJson(responses, BusinessModeBean.class);
                if (bean != null && bean.getStatus() == 200 && bean.getData() != null) {
                    if (bean.getData() != null) {
                        PreferenceStore.put(HomeActivity.this, TextConstants.KEY_PRIZE_VIDEO_TIME, bean.getData().prize_video_time);
                    }
                    AppConfig.getInstance().searchUnion = bean.getData().search_union;
                    BusinessModeBean.DataBean.Tab7Bean tab7 = bean.getData().getTab7();
                    // needRecreate starts true and is cleared on every path except one: tab1 data
                    // present, not switched before, and its resolution matching RESS_S. Since that
                    // path sets KEY_TAB1_SWITCHED, the recreate happens at most once per install.
                    boolean needRecreate = true;
                    if (tab7 != null) {
                        if (bean.getData().getTab7().resolution.equals(RESS_S)) {
                            AppConfig.getInstance().setTab7Enabled(true);
                        } else {
                            AppConfig.getInstance().setTab7Enabled(false);
                        }
                    }
                    if (bean.getData().getTab5() != null) {
                        int tab5Mode = bean.getData().getTab5().resolution.equals(RESS_S) ? 1 : 0;
                        // The tab5 mode is only written when it differs from the stored value; a
                        // missing stored value counts as 0.
                        if (tab5Mode != ((Integer) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_TAB5_MODE, Integer.valueOf(0))).intValue()) {
                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_TAB5_MODE, tab5Mode);
                        }
                    }
                    if (bean.getData().getTab9() != null) {
                        AppConfig.getInstance().setTab9(bean.getData().getTab9());
                    }
                    if (bean.getData().getTab9() != null) {
                        boolean resolutionMatched = bean.getData().getTab9().resolution.equals(RESS_S);
                        AppConfig.getInstance().tab9Resolution = bean.getData().getTab9().resolution;
                        boolean tmpMatched = bean.getData().getTab9().resolution_tmp.equals(RESS_S);
                        int ttMode = bean.getData().getTab9().resolution_tmp_tt.equals(RESS_S) ? 1 : 0;
                        // While movie mode is not stored as on, it is turned on only if both
                        // resolution and resolution_tmp match, and is otherwise set and reported
                        // as off. Once stored as on, it is only turned off when resolution_tmp
                        // stops matching.
                        if (!(Boolean) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.FALSE)) {
                            if (resolutionMatched && tmpMatched && !AppConfig.getInstance().isMovieMode()) {
                                EventReporter.reportModeSwitch(1, 2, movie_switch_source);
                                AppConfig.getInstance().setMovieMode(true);
                                PreferenceStore.put(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.TRUE);
                            } else {
                                EventReporter.reportModeSwitch(2, 2, movie_switch_source);
                                AppConfig.getInstance().setMovieMode(false);
                                PreferenceStore.put(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.FALSE);
                            }
                        } else if (!tmpMatched) {
                            AppConfig.getInstance().setMovieMode(false);
                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.FALSE);
                        }
                        // The tab9 tt mode is 1 when resolution_tmp_tt matches and is stored only
                        // when it changes; setViewText reads it to choose the search hint.
                        if (ttMode != ((Integer) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_TAB9_TT_MODE, Integer.valueOf(0))).intValue()) {
                            PreferenceStore.put(HomeActivity.this, TextConstants.KEY_TAB9_TT_MODE, ttMode);
                        }
                    }
                    if (bean.getData().getTab1() != null && bean.getData().getTab1().getData() != null) {
                        // Only the first entry of tab1 data is used; its image, api and dp values
                        // are stored only when present.
                        TabItemBean tabItem = (TabItemBean) bean.getData().getTab1().getData().get(0);
                        if (tabItem.getImg2() != null && tabItem.getImg2().size() > 0) {
                            PreferenceUtil.putString(App.getContext(), TextConstants.KEY_TAB1_IMG, (String) tabItem.getImg2().get(0));
                        }
                        if (!TextUtils.isEmpty(tabItem.getApi1())) {
                            PreferenceUtil.putString(App.getContext(), TextConstants.KEY_TAB1_API, tabItem.getApi1());
                        }
                        if (!TextUtils.isEmpty(tabItem.getDp())) {
                            PreferenceUtil.putString(App.getContext(), TextConstants.KEY_TAB1_DP, tabItem.getDp());
                        }
                        AppConfig.getInstance().tab1Resolution = tabItem.getResolution();
                        AppConfig.getInstance().tab1Sword = tabItem.getSword();
                        if (!PreferenceUtil.getBoolean(HomeActivity.this, TextConstants.KEY_TAB1_SWITCHED, false)) {
                            boolean matched = tabItem.getResolution().equals(RESS_S);
                            String resolution = tabItem.getResolution();
                            PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_TAB1_RESOLUTION, resolution);
                            // A match stores state "1" and marks the switch done; a mismatch
                            // stores "3", reports the failure with the server message and leaves
                            // the switch open for the next response.
                            if (matched) {
                                EventReporter.reportModeSwitch(1, 1, movie_switch_source);
                                PreferenceUtil.putBoolean(HomeActivity.this, TextConstants.KEY_TAB1_SWITCHED, true);
                                PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_TAB1_STATE, "1");
                            } else {
                                PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_TAB1_STATE, "3");
                                EventReporter.reportModeSwitchFailed(2, 1, movie_switch_source, bean.getData().getTab1().getMsg());
                                needRecreate = false;
                            }
                        } else {
                            needRecreate = false;
                        }
                    } else {
                        needRecreate = false;
                    }
                    if (needRecreate) {
                        recreate();
                    }
                }
            }
        });
    }

    /**
     * First moves old PushBean rows into the new message store once, then asks the server for push
     * messages newer than the last saved push time and posts their count. Every exception is
     * swallowed.
     */
    private void getMessageData() {
        try {
            if (PreferenceUtil.getBoolean(DisplayUtils.getContext(), TextConstants.KEY_MIGRATE_MESSAGES, true)) {
                DatabaseRepository.getInstance().getSortedBeans()
                        .map(new Func1<List<PushBean.DataBean>, List<ActionBean.DataBean>>() {
                            @Override
                            public List<ActionBean.DataBean> call(List<PushBean.DataBean> dataBeans) {
                                List<ActionBean.DataBean> actionGroup = new ArrayList<>();

                                if (dataBeans != null) {
                                    List<ActionBean.DataBean> actions;
                                    // At most 30 rows are migrated: a list of 31 or more keeps the
                                    // first 30, so 45 rows become 30 and exactly 30 rows are kept
                                    // whole.
                                    if (dataBeans.size() >= 31) {
                                        List<PushBean.DataBean> subBeans = dataBeans.subList(0, 30);
                                        actions = ListUtils.convert(subBeans);
                                    } else {
                                        actions = ListUtils.convert(dataBeans);
                                    }
                                    actionGroup.addAll(actions);
                                }

                                return actionGroup;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<ActionBean.DataBean>>() {
                            @Override
                            public void call(List<ActionBean.DataBean> dataBeans) {
                                if (dataBeans.size() > 0) {
                                    DatabaseRepository.getInstance()
                                            .saveDataBeans(dataBeans).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                                }
                                // The old table is cleared and the migration flag turned off on
                                // the main thread right after the save is started, whether or not
                                // any rows were migrated.
                                DatabaseHolder.getDatabase().deleteAll(PushBean.DataBean.class);
                                PreferenceUtil.putBoolean(DisplayUtils.getContext(), TextConstants.KEY_MIGRATE_MESSAGES, false);
                            }
                        });
            }

            // The launch time is treated as milliseconds here. Within an hour of launch the first
            // check is skipped once: 20 minutes after launch with the flag still true, the flag is
            // cleared and no request is made; the next call makes the request.
            long currentTime = ScreenUtils.getLaunchTime();
            long refreshTime = System.currentTimeMillis() - currentTime;
            if (refreshTime < 1000 * 60 * 60) {
                if (PreferenceUtil.getBoolean(DisplayUtils.getContext(), TextConstants.KEY_FIRST_MESSAGE_CHECK, true)) {
                    PreferenceUtil.putBoolean(DisplayUtils.getContext(), TextConstants.KEY_FIRST_MESSAGE_CHECK, false);
                    return;
                }
            }
            long pushTime = PreferenceUtil.getLong(HomeActivity.this, TextConstants.KEY_LAST_PUSH_TIME, 0L);

            // Sends the launch time in seconds and the last saved push time as the cursor.
            ApiRequests.getPushMessages(ScreenUtils.getLaunchTime() / 1000 + "", pushTime + "", new ResultCallback() {
                @Override
                public void onSuccess(int what, String responses) {
                    ActionBean bean = JsonParser.fromJson(responses, ActionBean.class);
                    if (bean == null || bean.getData() == null) {
                        return;
                    }
                    List<ActionBean.DataBean> dataBeans = bean.getData().getPush();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // The first item's push time becomes the new cursor even if every item is
                        // filtered out below.
                        PreferenceUtil.putLong(getApplicationContext(), TextConstants.KEY_LAST_PUSH_TIME, dataBeans.get(0).getPush_time());
                        List<ActionBean.DataBean> actionDatas = new ArrayList<>();
                        for (ActionBean.DataBean typeBean : dataBeans) {
                            // Items carrying either excluded flag are dropped; the rest are saved
                            // and their count posted as a CommentUpdateEvent, which the event
                            // handler turns into the message dot.
                            if (!TextUtils.equals(typeBean.getFlag(), PushFlags.EXCLUDED_FLAG_1) && !TextUtils.equals(typeBean.getFlag(), PushFlags.EXCLUDED_FLAG_2)) {
                                actionDatas.add(typeBean);
                            }
                        }
                        if (actionDatas.size() > 0) {
                            DatabaseRepository.getInstance().saveDataBeans(actionDatas).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                            RxBus.getDefault().post(new CommentUpdateEvent(actionDatas.size()));
                        }
                    }
                }

                @Override
                public void onFailed(int what, String message) {

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Subscribes to an FCM topic and reports the exception message when the subscription task
     * fails; errors thrown while starting are swallowed.
     */
    private void subscription_theme(String tag) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(tag).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (!task.isSuccessful()) {
                        String error = task.getException().getMessage();
                        EventReporter.reportTopicError(error);
                    }
                }
            });
        } catch (Exception e) {
            System.out.println();
        }


    }

    /**
     * Runs the handler registered for the current intent action, if any.
     */
    private void loadEverything() {
        Runnable r = navigationMap.get(action);
        if (r != null) {
            r.run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must be called before the content view is set, so this comes before
        // super.onCreate; the following flags lay the content out behind a transparent status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            final int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Billing and cast start before the views are built.
        initGooglePay();
        initChromecast();

        // Runs before initHomepages, so pages is still null here: the downloading navigation does
        // nothing and the posted page switches run after onCreate returns.
        initNavitaion(getIntent(), 0);
        // These static flags tell other components that the home screen exists.
        App.homeActivity = this;
        ActivityStack.pendingStart = false;
        PlayerHelper.homeReady = true;
        InterstitialAdManager.homeReady = true;
        App.homeStarted = true;
        PreferenceStore.put(DisplayUtils.getContext(), TextConstants.KEY_HOME_STATE, 1);
        PreferenceStore.put(DisplayUtils.getContext(), TextConstants.KEY_HOME_CREATED, true);

        // A file or link in the launch intent is handled before the pages are built.
        handleIntent(getIntent());

        PreferenceStore.put(DisplayUtils.getContext(), TextConstants.KEY_HOME_READY, true);
        App.cache.put(TextConstants.KEY_APP_STARTED, true);

        callbackManager = CallbackManager.Factory.create();

        // initToolbar must come before initHomepages, which changes toolbar visibility.
        initToolbar();
        initHomepages();
        initRedPointReceiver();
        getAdTimeTimes();
        getYoutubeBaseUrl();
        getHomeConfig();
        getGoogleAndFBDeepLinkData();
        initReceiver();
        initAllDownload();
        initAD();
        showNoticeDialog();
        getkey(this);
        showDeepLinkDialog();
        showFeedbackMsgDialog();
        initPushTopic();
        requestNotifyPer();
        countStayStatus();
    }

    /**
     * Sends the stay event once per install when the app is opened between 12 and 48 hours after
     * install, with install time in seconds. For example 20 hours gives 72000 seconds, inside the
     * range, so the events go out and the flag is stored; at 6 hours nothing happens and the next
     * launch checks again.
     */
    private void countStayStatus() {
        boolean sign = (Boolean) PreferenceStore.get(App.getInstance(), TextConstants.KEY_STAY_REPORTED, Boolean.FALSE);
        if (sign) {
            return;
        }
        long installTime = ScreenUtils.getInstallTime();
        long timeFrame = System.currentTimeMillis() / 1000 - installTime;
        if (timeFrame > 0.5 * 24 * 3600 && timeFrame < 2 * 24 * 3600) {
            try {
                Events.getInstance().send(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent(ByteHelper.decrypt(new byte[]{}, new byte[]{}), null);
            } catch (Exception e) {

            }
            PreferenceStore.put(App.getInstance(), TextConstants.KEY_STAY_REPORTED, true);
        }
    }

    /**
     * On Android 13 and later, asks for POST_NOTIFICATIONS with request code 101 when
     * notifications are off, the permission is denied and the user has not refused before.
     */
    private void requestNotifyPer() {
        boolean rejectTip = PreferenceUtil.getBoolean(HomeActivity.this, TextConstants.KEY_NOTIFY_DENIED, false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {// Android 13 (API 33) 的通知权限
            if (!NotificationUtil.areNotificationsEnabled(HomeActivity.this)) {
                if (!rejectTip) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
                        ActivityCompat.requestPermissions(HomeActivity.this, perms, 101);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result array holding exactly one denial marks the refusal: {DENIED} stores the
        // flag, while a grant or an empty array from a cancelled request does not, so the prompt
        // may appear again on a later launch.
        int[] fs = {PackageManager.PERMISSION_DENIED};
        if (requestCode == 101) {

            if (Arrays.equals(grantResults, fs)) {
                PreferenceUtil.putBoolean(HomeActivity.this, TextConstants.KEY_NOTIFY_DENIED, true);

            }

        }
    }

    /**
     * Stores the FCM token when the task succeeds, and subscribes to topics for track id (with '#'
     * removed, or empty), language, install date (the seconds value multiplied by 1000 before
     * formatting) and app version plus region.
     */
    private void initPushTopic() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@io.reactivex.annotations.NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                PreferenceUtil.putString(DisplayUtils.getContext(), TextConstants.KEY_FCM_TOKEN, token);
            }
        });

        String appLang = Locale.getDefault().getLanguage();

        subscription_theme(ScreenUtils.getTrackId() != null ? ScreenUtils.getTrackId().replace("#", "") : "");//tid
        subscription_theme(appLang);//language
        subscription_theme(DateUtil.formatDate(ScreenUtils.getInstallTime() * 1000));//install time
        String region = ScreenUtils.getRegion(DisplayUtils.getContext());
        subscription_theme(ApiUrls.APP_VERSION + "_" + region);

        // Outside normal mode the region tag is reported here as "0", since getShareData, which
        // reports it in normal mode, returns early there.
        if (!ModeManager.isNormalMode()) {
            EventReporter.reportRegionTag("0", notificationEnabled ? 1 : 2);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (intent != null) {
            // A non-zero page index extra selects that page without animation when it is below the
            // pager's child count; 0 is ignored because it is also the default.
            int pagesize = intent.getIntExtra(TextConstants.EXTRA_PAGE_INDEX, 0);
            if (pagesize < viewPager.getChildCount() && pagesize != 0) {
                viewPager.setCurrentItem(pagesize, false);
            }

        }
        // Navigation codes in the new intent are handled after the page switch.
        initNavitaion(intent, 1);

    }

    /**
     * Reads the tools extras, then dispatches the intent action through navigationMap, then
     * handles at most one code in this order: message 1007, quick 1001 and 1002, notify 1006,
     * 1005, 1004, 1008 and 1001. When none matches, any extras are parsed as a push message and
     * routed through FlagRouter.
     */
    private void initNavitaion(Intent intent, int arc) {

        fromTools = intent.getStringExtra(ByteHelper.decrypt(new byte[]{}, new byte[]{}));

        String body = intent.getStringExtra(ByteHelper.decrypt(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(body)) {
            // The body extra is Base64 text; its decoded string is stored for later use.
            byte[] sourceBybe = Base64.decode(body, Base64.DEFAULT);
            String decodedString = new String(sourceBybe);
            PreferenceUtil.putString(App.getInstance(), TextConstants.KEY_TOOLS_BODY, decodedString);
        }


        if (!TextUtils.isEmpty(fromTools)) {

            App.launchedFromTools = true;
            // The account is bound first, and the VIP page only opens from the success callback if
            // the user still is not logged in.
            AccountManager.getInstance().bindAccount("1", new AccountManager.BindCallback() {
                @Override
                public void onSuccess() {
                    if (!UserManager.isLoggedIn()) {
                        IntentLauncher.openVipPage(HomeActivity.this, "37", 3, 0);
                    }

                }

                @Override
                public void onFail() {

                }
            });

            // Posted so it runs after the pages exist; it selects the last page.
            if (viewPager != null) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(pages.size() - 1);
                    }
                });
            }
        }

        action = intent.getAction();
        type = intent.getIntExtra(TextConstants.EXTRA_TYPE, 0);
        navigationMap.put(TextConstants.ACTION_MESSAGE_BOX, navigatemsgBox);
        navigationMap.put(TextConstants.ACTION_DOWNLOADING, navigateDownloadding);
        loadEverything();
        if (intent.getIntExtra(TextConstants.EXTRA_MESSAGE_CODE, -1) == 1007) {
            MessageBean messageBean = (MessageBean) intent.getSerializableExtra(TextConstants.EXTRA_MESSAGE);
            // The notification id is parsed from fb_Id, so fb_Id must hold a number or parseInt
            // throws.
            NotificationHelper.getInstance(App.getContext()).cancelNotificationById(Integer.parseInt(messageBean.getFb_Id()));
            FlagRouter.dispatchActionWithoutJob(this, messageBean);
        } else if (intent.getIntExtra(TextConstants.EXTRA_QUICK_CODE, -1) == 1001) {
            // Quick code 1001 opens search only in movie mode, after reloading that mode from
            // storage.
            quickSearchSource = 6;
            boolean sign = (Boolean) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_MOVIE_MODE, Boolean.FALSE);
            AppConfig.getInstance().setMovieMode(sign);
            if (AppConfig.getInstance().isMovieMode()) {
                onSearchClick();
            }
        } else if (intent.getIntExtra(TextConstants.EXTRA_QUICK_CODE, -1) == 1002) {
            IntentLauncher.openSettings(HomeActivity.this);
        } else if (intent.getIntExtra(TextConstants.EXTRA_NOTIFY_CODE, -1) == 1006) {
            IntentLauncher.openDownloadPage(HomeActivity.this, 4);
        } else if (intent.getIntExtra(TextConstants.EXTRA_NOTIFY_CODE, -1) == 1005) {
            EventReporter.reportNotificationOpen("1", "");
        } else if (intent.getIntExtra(TextConstants.EXTRA_NOTIFY_CODE, -1) == 1004) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                SearchResultBean2.SearchMovieDetailBean2 notifiedMovie = (SearchResultBean2.SearchMovieDetailBean2) bundle.getSerializable(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                if (notifiedMovie != null) {
                    EventReporter.reportNotificationOpen("3", notifiedMovie.id);
                    if (TextUtils.equals(notifiedMovie.m_type_2, ByteHelper.decode(ByteHelper.decrypt(new byte[]{}, new byte[]{})))) {
                        IntentLauncher.openMovieDetail(this, notifiedMovie.id, notifiedMovie.title, 1, 19, "", "", false);
                    } else if (TextUtils.equals(notifiedMovie.m_type_2, ByteHelper.decode(ByteHelper.decrypt(new byte[]{}, new byte[]{})))) {
                        IntentLauncher.openTvDetail(this, notifiedMovie.id, "", "", 19, 2, notifiedMovie.title, 3, "", "", false);
                    }
                }


            }
        } else if (intent.getIntExtra(TextConstants.EXTRA_NOTIFY_CODE, -1) == 1008) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                VideoRecordBean videoRecord = (VideoRecordBean) bundle.getSerializable(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                if (videoRecord != null) {
                    // videofrom 0 opens movie details, 2 opens TV details and 3 opens a short
                    // drama; other values open nothing.
                    if (videoRecord.videofrom == 0) {
                        IntentLauncher.openMovieDetail(this, videoRecord.movieId, videoRecord.title, 1, 19, "", "", false);
                    } else if (videoRecord.videofrom == 2) {
                        IntentLauncher.openTvDetail(this, videoRecord.movieId, "", "", 19, 2, videoRecord.title, 3, "", "", false);
                    } else if (videoRecord.videofrom == 3) {
                        IntentLauncher.openShortDrama(this, videoRecord.movieId, videoRecord.title);
                    }
                }
            }
        } else if (intent.getIntExtra(TextConstants.EXTRA_NOTIFY_CODE, -1) == 1001) {
            IntentLauncher.openSearch(HomeActivity.this, 14, "");
        } else {
            // Every other intent with extras, including an ordinary launch, is offered to
            // FlagRouter as a push message.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                FlagRouter.dispatchAction(this, NotificationHelper.getInstance(App.getContext()).parseBundleToPushMessage(bundle));

            }
        }
    }

    /**
     * Entering picture-in-picture removes the first cast mini controller fragment and hides the
     * bottom bars and toolbar; leaving restores the bars and shows the toolbar except on pages 2
     * and 3. Exceptions are swallowed.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        try {
            if (isInPictureInPictureMode) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                List<Fragment> fs = getSupportFragmentManager().getFragments();
                if (fs != null) {
                    for (Fragment fragment : fs) {
                        if (TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                            fragmentTransaction.remove(fragment);
                            break;
                        }
                    }

                }
                fragmentTransaction.commit();
                pipBottomLayout.setVisibility(View.GONE);
                pipControlsBar.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
            } else {
                pipBottomLayout.setVisibility(View.VISIBLE);
                pipControlsBar.setVisibility(View.VISIBLE);
                if (currentIndex == 2 || currentIndex == 3) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // The cast context gets the first chance at volume keys; if getting the shared context
            // throws, for example without Play services, keys go to the normal dispatch.
            return CastContext.getSharedInstance(this).onDispatchVolumeKeyEventBeforeJellyBean(event)
                    || super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onResume() {
        // Cast listeners are registered before super.onResume and removed again in onPause.
        chromecastResume();
        isForeground = true;
        super.onResume();
        if (isClickSetting) {
            isClickSetting = false;
        }


        if (viewPager != null) {
            // A refresh event is posted only while page 0 is showing.
            if (viewPager.getCurrentItem() == 0) {
                RxBus.getDefault().post(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        ActivityStack.getInstance().attach(HomeActivity.this);
        // The 777 dialog check runs on each resume, so after a Refresh_UI recreate it shows once
        // the new instance resumes.
        show777DialogDecide();
        // Suggestions are rebuilt first so changeSearchTags picks from the new list.
        updateSearchData();
        changeSearchTags();
        showQuickControlsView();
        AppUtils2.updateInstallFlags();
    }

    /**
     * Rebuilds the shared suggestion list as nameList followed by stored movie and TV searches,
     * then removes duplicates keeping the first occurrence: nameList [a, b] with movies [b, c]
     * gives [a, b, c]. The list object is replaced, so holders of the old reference keep the old
     * contents.
     */
    private void updateSearchData() {
        StoragePaths.pathList.clear();
        StoragePaths.pathList.addAll(StoragePaths.nameList);
        List<String> searchmvs = b.c(HomeActivity.this, TextConstants.KEY_SEARCH_MOVIES);
        List<String> searchtvs = b.c(HomeActivity.this, TextConstants.KEY_SEARCH_TVS);
        if (searchmvs.size() > 0) {
            StoragePaths.pathList.addAll(searchmvs);
        }
        if (searchtvs.size() > 0) {
            StoragePaths.pathList.addAll(searchtvs);
        }
        StoragePaths.pathList = (List) StoragePaths.pathList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Shows the suggestion at tagIndex modulo the list size: with 3 suggestions and tagIndex 4 it
     * shows the second one. tagIndex grows even when the list is empty.
     */
    public void changeSearchTags() {
        if ((StoragePaths.pathList != null) && (StoragePaths.pathList.size() > 0)) {
            if (tagIndex < StoragePaths.pathList.size()) {
                searchTagText.setText(StoragePaths.pathList.get(tagIndex));
            } else {
                searchTagText.setText(StoragePaths.pathList.get(tagIndex % StoragePaths.pathList.size()));
            }
        }


        tagIndex++;
    }

    @Override
    protected void onPause() {
        chromecastPause();
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * In normal mode, back on page 0 shows an exit dialog whose kind depends on whether either
     * download manager has a running task, and on any other page returns to page 0. Outside normal
     * mode back must be pressed twice.
     */
    @Override
    public void onBackPressed() {
        if (ModeManager.isNormalMode()) {
            if (viewPager.getCurrentItem() == 0) {

                boolean hasDownLoadingTask = DownloadManager3.getInstance().hasDownloading();
                boolean hasDownloadingTask2 = DownloadManager2.getInstance().hasDownloading();
                if (hasDownLoadingTask || hasDownloadingTask2) {

                    showDownloaddingDialog(true);

                } else {
                    showDownloaddingDialog(false);

                }


            } else {
                viewPager.setCurrentItem(0);
            }

        } else {
            gettimeoutType();

        }

    }

    /**
     * KEY_EXIT_FLAG is cleared on every press. A press at time t shows the toast, a second press
     * at t plus 1500 ms exits, while one at t plus 2500 ms shows the toast again and restarts the
     * window.
     */
    private void gettimeoutType() {
        PreferenceStore.put(App.getInstance(), TextConstants.KEY_EXIT_FLAG, false);
        if (System.currentTimeMillis() - mPreTime > 2000) {//两次按键小于2秒时退出应用
            ToastUtil.show(HomeActivity.this, getString(R.string.double_click_exit));
            mPreTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Without running downloads a promo takes precedence: PromoDialog3 when a promo app with a
     * link is set and not installed, else PromoDialog when an exit promo exists. With downloads,
     * or when neither promo applies, LoggingBanishDialog is shown with the download flag.
     * HomeActivity.super.onBackPressed skips this override, so the exit callbacks do not loop back
     * here.
     */
    private void showDownloaddingDialog(boolean processing) {
        if ((AppConfig.getInstance().promoApp != null) && !processing && !TextUtils.isEmpty(AppConfig.getInstance().promoApp.getKlink()) && !ShareUtils.isPackageInstalled(HomeActivity.this, AppConfig.getInstance().promoApp.getApk())) {
            PromoDialog3 promoDialog = new PromoDialog3(HomeActivity.this, new PromoDialog3.Listener() {
                @Override
                public void close() {
                    HomeActivity.super.onBackPressed();
                }

                @Override
                public void onConfirm() {

                }
            });
            promoDialog.show();
        } else if (!processing && AppConfig.getInstance().exitPromo != null) {
            new PromoDialog(HomeActivity.this, "5", true, () -> super.onBackPressed()).show();
        } else {
            LoggingBanishDialog dialog = new LoggingBanishDialog(HomeActivity.this, processing);
            dialog.setCallback(new LoggingBanishDialog.Callback2() {
                @Override
                public void onDisable() {
                    PreferenceStore.put(App.getInstance(), TextConstants.KEY_EXIT_FLAG, false);
                    HomeActivity.super.onBackPressed();
                }

                @Override
                public void onEnable() {

                }
            });
            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
        }
    }

    /**
     * The confirm button shares with the given flag; cancel and close do nothing.
     */
    private synchronized void show777dailog(int flag) {
        new IconConfirmDialog(HomeActivity.this, new IconConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                ShareHelper.shareSevenApp(HomeActivity.this, ByteHelper.decrypt(new byte[]{}, new byte[]{}), flag, 3, "");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {
            }
        }).show();


    }

    /**
     * From version 292 the dialog shows once when the stored state is 1, with flag 2, and the
     * state moves to 2. Older versions use the static show777 set by the Refresh_UI broadcast,
     * with showtype as the flag. APP_VERSION must parse as an integer or this throws.
     */
    private void show777DialogDecide() {
        if (Integer.parseInt(ApiUrls.APP_VERSION) >= 292) {
            if (PreferenceUtil.getInt(DisplayUtils.getContext(), TextConstants.KEY_777_STATE, 0) == 1) {
                show777dailog(2);
                PreferenceUtil.putInt(DisplayUtils.getContext(), TextConstants.KEY_777_STATE, 2);
            }


        } else {
            if (show777) {
                show777 = false;
                show777dailog(showtype);
            }
        }

    }

    /**
     * Only with Play services available are the route button set up and the cast context and state
     * listener created; otherwise the fields stay null and the cast methods skip their work.
     * Everything sits inside one try, so a failure midway leaves the rest unset.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
                mCastContext = CastContext.getSharedInstance(this);
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int state) {
                        // With no airplay info the cast layout follows device availability: any
                        // state other than no devices shows it and the route button, while no
                        // devices hides the layout only.
                        if (AppConfig.getInstance().getAirplay() == null) {
                            if (state != CastState.NO_DEVICES_AVAILABLE) {
                                castLayout.setVisibility(View.VISIBLE);
                                mediaRouteButton.setVisibility(View.VISIBLE);
                            } else {
                                castLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                };
                if (castEntry != null) {
                    castEntry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both click handlers report through myMovieFragment, which exists
                            // only after initNormalPage.
                            EventReporter.reportHomeAction(myMovieFragment.getTabFragmentPageName(), "17");
                            SearchActivity2.startActivity(HomeActivity.this, 22);
                        }
                    });
                }

                mediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportHomeAction(myMovieFragment.getTabFragmentPageName(), "17");
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // Ad resources are released before super.onDestroy; both receivers registered in onCreate
        // are then unregistered.
        releaseAdSourse();
        super.onDestroy();
        unregRedPointReceiver();
        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
        }
    }

    /**
     * Maps a tapped tab view to its page index; tapping the tab for page 3 also clears the
     * download and message dots. An unknown id returns the pos passed in, which the caller sets to
     * 0.
     */
    private int getNormalId(View view, int pos) {
        switch (view.getId()) {
            case R.id.dkQg:
                pos = 0;
                break;
            case R.id.dEvb:
                pos = 1;
                break;
            case R.id.dmtY:
                pos = 2;
                break;
            case R.id.dnsO:
                pos = 3;
                tvMeDownedNew.setVisibility(View.GONE);
                tvReadPointMassageBox.setVisibility(View.GONE);
                break;
            case R.id.dcSE:
                pos = 4;
                break;

        }
        return pos;
    }

    /**
     * Examine counterpart with two tabs; unknown ids return the pos passed in.
     */
    private int getExamineId(View view, int pos) {
        switch (view.getId()) {
            case R.id.dHuT:
                pos = 0;
                break;
            case R.id.dHSq:
                pos = 1;
                break;


        }
        return pos;
    }


    @OnClick({2131363800, 2131363754, 2131362340, 2131363610, 2131363238, 2131362513, 2131362482, 2131363169})
    public void onTabClick(View view) {

        int pos;
        if (isExamine()) {
            pos = getExamineId(view, 0);
        } else {
            pos = getNormalId(view, 0);
        }
        // Switches only when the adapter has a page at pos, so a tab without a page changes
        // nothing.
        if (viewPager != null && viewPager.getAdapter() != null) {
            if (viewPager.getAdapter().getCount() > pos) {
                viewPager.setCurrentItem(pos, false);
            }
        }
        // a quick second tap on the current tab asks the page to refresh
        if (ClickGuard.isFastClick()) {
            // The refresh goes through greenrobot EventBus, not RxBus, so subscribeEvents does not
            // see it. currentId is updated after the comparison: tapping tab 2 quickly twice makes
            // the second tap match and post the refresh.
            if (currentId == pos) {
                org.greenrobot.eventbus.EventBus.getDefault().post(TextConstants.EVENT_TAB_REFRESH);
            }

        }
        currentId = pos;
    }

    /**
     * Only reports the banner click.
     */
    @OnClick(2131362185)
    public void onBannerClick() {
        EventReporter.reportBannerClick(1, 0, 7, 5, "");
    }

    @OnClick(2131363789)
    public void onShareClick() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ShareDialog2(this);
        dialog.show();
    }

    /**
     * When dialogs are allowed and the stored d1 has status 1, ForecastFooterDialog opens instead
     * of search. Otherwise search opens with source 7 from the explore page, 5 from other pages, 0
     * without a MainPagerAdapter, and the current hint as text.
     */
    @OnClick(2131363270)
    public void onSearchClick() {
        if (AppConfig.getInstance().canShowDialog()) {
            ProductResponse.DataBean.D1Bean d1Bean = SubscriptionDialog.currentDetail;
            if (d1Bean != null && d1Bean.getStatus() == 1) {
                new ForecastFooterDialog(this, u_status, u_product, SubscriptionDialog.currentDetail).show();
                return;
            }
        }
        UserManager.setSearchEntry(0);
        int currentItem = viewPager.getCurrentItem();
        PagerAdapter adapter = viewPager.getAdapter();
        IntentLauncher.openSearch(this,
                adapter != null && adapter instanceof MainPagerAdapter
                        ? ((MainPagerAdapter) adapter).getItem(currentItem) instanceof TabsFragment2 ? 7 : 5 : 0,
                searchTagText.getText().toString());
        // searchFrom is 1 only on page 0 when the home fragment's inner page is not 0, and 3
        // otherwise.
        int searchFrom;
        if (currentIndex == 0 && myMovieFragment != null) {
            EventReporter.reportHomeAction(myMovieFragment.getTabFragmentPageName(), "1");
            if (myMovieFragment.getTabFragmentPage() != 0) {
                searchFrom = 1;
            } else {
                searchFrom = 3;
            }
        } else {
            searchFrom = 3;
        }
        // The report is skipped once after a quick-launch search and the source goes back to 1.
        if (quickSearchSource != 6) {
            EventReporter.reportSearchClick(2, "", "", "", "", searchFrom);
        }
        quickSearchSource = 1;
    }

    /**
     * Handles toolbar and header taps by view id; some ids match views bound above, so the view
     * bound as tabShortIcon opens settings, the one bound as tabDownloadIcon opens the message box
     * and the one bound as homeTabIcon opens the download page.
     */
    @OnClick({2131363972, 2131362080, 2131363628, 2131363408, 2131362496, 2131362926})
    public void onToolbarClick(View view) {
        switch (view.getId()) {
            case R.id.dAPF:
                if (UserManager.isLoggedIn()) {
                    EventReporter.reportTabClick(2, 19);
                } else {
                    EventReporter.reportTabClick(1, 19);
                }
                // Marks that settings were opened from here; onResume clears it.
                isClickSetting = true;
                IntentLauncher.openSettings(this);
                break;
            case R.id.dHhh:
                EventReporter.reportTabClick(!UserManager.isLoggedIn() ? 1 : 2, 21);
                IntentLauncher.openMessageBox(this);
                downloadBadge.setVisibility(View.GONE);
                tvMeDownedNew.setVisibility(View.GONE);
                tvReadPointMassageBox.setVisibility(View.GONE);
                break;
            // From pages 0 and 1 the entry click is reported with code 1 plus a home action, from
            // page 3 with code 2, and from other pages not at all, before the download page opens.
            case R.id.dPvk: {
                int index = currentIndex;
                if (index != 1 && index != 0) {
                    if (index == 3) {
                        EventReporter.reportEntryClick(21, 2);
                    }
                } else {
                    EventReporter.reportEntryClick(21, 1);
                    if (myMovieFragment != null) {
                        EventReporter.reportHomeAction(myMovieFragment.getTabFragmentPageName(), "3");
                    }
                }
                IntentLauncher.openDownloadPage(this, 1);
                break;
            }
            // Hides the progress button after opening the progress dialog.
            case R.id.dgiE:
                showProgressDialog(0);
                progressButton.setVisibility(View.GONE);
                break;
            case R.id.dkhy:
                if (myMovieFragment != null) {
                    ContentListActivity.startMyActivity(this, myMovieFragment.getTabFragmentPage());
                }
                break;
            // In examine mode the preview image opens search; in normal mode it opens settings
            // after a guide report.
            case R.id.dquv:
                if (isExamine()) {
                    SearchActivity2.startActivity(this, 1);
                    break;
                }
                EventReporter.reportGuideClick(1, 1, 1);
                IntentLauncher.openSettings(this);
                break;
            default:
                break;
        }
    }

    @OnClick(2131364036)
    public void onShareIconClick(View view) {
        // Only acts when the tapped view is the search icon; the home action is reported only from
        // pages 0 and 1.
        if (view.getId() == R.id.dsEW) {
            if (currentIndex == 0 || currentIndex == 1) {
                if (myMovieFragment != null) {
                    EventReporter.reportHomeAction(myMovieFragment.getTabFragmentPageName(), "2");
                }
            }
            ShareHelper.shareSong(this, ByteHelper.decrypt(new byte[]{}, new byte[]{}), "", 3, "");
            EventReporter.reportShareClick("1");
        }
    }

    @OnClick(2131362128)
    public void onUnSubToolsClick() {
        if (unSubToolsDialog != null && unSubToolsDialog.isShowing()) {
            return;
        }
        // Opening the dialog from the banner turns the banner off for good before the dialog
        // shows.
        PreferenceUtil.putBoolean(this, TextConstants.KEY_UNSUB_BANNER, false);
        unSubBanner.setVisibility(View.GONE);
        unSubToolsDialog = new WelcomeDialog(this, new WelcomeDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
        unSubToolsDialog.show();
        EventReporter.reportGuideClick(46, 44, 1);
    }

    @OnClick({2131363329, 2131363784, 2131363405, 2131362615})
    public void onToolGuideClick(View view) {
        int id = view.getId();
        // One id hides the banner, one opens login with the guide source and marks the guide as
        // the origin, and the third shares a record when the bundle id's package is installed,
        // else opens the airplay link if airplay info exists.
        if (id == R.id.dfIC) {
            hideToolGuideVipLogin();
        } else if (id == R.id.dgfo) {
            UserManager.setFromToolGuide(true);
            IntentLauncher.openLogin(this, "" + toolGuideVipLoginSource, "");
            EventReporter.reportVipGuideClick("" + toolGuideVipLoginSource, 17, "1", "", "");
        } else if (id == R.id.dnfb) {
            AccountInfo airplay = AppConfig.getInstance().getAirplay();
            if (ShareUtils.isPackageInstalled(this, ShareUtils.getBundleId())) {
                ShareUtils.shareRecord(this, "0", 1);
            } else if (airplay != null) {
                // The resume ad is turned off before leaving for the external link.
                App.showResumeAd = false;
                StoragePaths.openUrl(this, AppUtils.buildAirplayLink(airplay.l3, airplay.bundleid, "2", airplay.l2, "0", 1));
            }
            EventReporter.reportVipGuideClick("" + toolGuideVipLoginSource, 16, "1", "", "");
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The parameter is not read; it selects page 1 when the home fragment exists.
     */
    public void openMovieOrTv(int tpye) {
        if (myMovieFragment != null) {
            viewPager.setCurrentItem(1);
        }
    }


    /**
     * Handles the data URI of an intent. A URI containing the deep link marker only sets the deep
     * link flag. Otherwise it resolves a file path, falls back to a cached copy when the path is
     * neither supported nor playable, and opens the player for playable files; any exception stops
     * it silently.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.toString().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                PreferenceStore.put(HomeActivity.this, TextConstants.KEY_FROM_DEEPLINK, true);

                return;

            }
            try {

                String filePath = FileUtils.getPath(this, uri);
                if (!(FileUtils.isSupported(filePath) || FileUtils.isPlayable(filePath))) {
                    filePath = FileUtils.getCachedPath(this, uri);
                }

                if (FileUtils.isPlayable(filePath)) {

                    EventReporter.reportFileOpen(2, 118, filePath);
                    VideoPlayerActivity.startMyActivity(this, FileUtils.getFileName(filePath), filePath);

                }

            } catch (Exception e) {

            }

        }


    }

    private void initRedPointLocal() {
        PreferenceUtil.getInt(App.getInstance().getApplicationContext(), TextConstants.KEY_RED_POINT, -1);
    }

    /**
     * Applies icons and labels to the bound views; the search hint depends on the stored tab9 tt
     * mode.
     */
    @Override
    protected void setViewText() {
        tabVipIcon.setMyImageDrawable(639);
        tabSearchIcon.setMyImageDrawable(163);
        homeTabIcon.setMyImageDrawable(242);
        tabFavorites.setMyImageDrawable(171);
        tabDownloadIcon.setMyImageDrawable(268);
        tabShortIcon.setMyImageDrawable(380);
        tabDiscoverIcon.setMyImageDrawable(196);
        giftIcon.setMyImageDrawable(390);
        tabHomeIcon.setMyImageDrawable(583);
        tabMovieIcon.setMyImageDrawable(569);
        tabTvIcon.setMyImageDrawable(679);
        tabSettingsIcon.setMyImageDrawable(578);
        tabMoreIcon.setMyImageDrawable(574);
        tabMovieLabel.setText(ByteHelper.texts().get(718));
        tabMineLabel.setText(ByteHelper.texts().get(539));
        tabHelpLabel.setText(ByteHelper.texts().get(802));
        tabHelperText.setText(ByteHelper.texts().get(252));
        if ((int) PreferenceStore.get(HomeActivity.this, TextConstants.KEY_TAB9_TT_MODE, 0) == 1) {
            tabHomeLabel.setText(ByteHelper.texts().get(764));
            searchTagText.setText(ByteHelper.texts().get(184));
        } else {
            searchTagText.setText(ByteHelper.texts().get(195));
            tabHomeLabel.setText(ByteHelper.texts().get(764));
        }
        tabTvLabel.setText(ByteHelper.texts().get(2125));
    }

    /**
     * The gift preference holds a value and an expiry in seconds joined by "##": with "x##5000"
     * and a current time past 5000 seconds the icon hides. An empty value hides it; a value
     * without "##" throws and the exception is swallowed, leaving visibility unchanged.
     */
    public void showCodeGift() {
        try {
            String giftInfo = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_CODE_GIFT, "");
            if (TextUtils.isEmpty(giftInfo)) {
                giftIcon.setVisibility(View.GONE);
                return;
            }
            // the part after "##" holds the expiry time in seconds
            if (Long.parseLong(giftInfo.split("##")[1]) > System.currentTimeMillis() / 1000) {
                giftIcon.setVisibility(View.VISIBLE);
            } else {
                giftIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 256 goes to MineFragment only while sharing is enabled.
        if (requestCode == 256) {
            if (ShareHandlerFactory.sharingEnabled) {
                if (myMusicFragment != null) {
                    myMusicFragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        }

        // Every result is passed to the Facebook callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Offers a stored deep link purchase once to logged-in non-VIP users, initializes Facebook,
     * and, only while no deep link URL is stored, asks Firebase Dynamic Links and Facebook
     * deferred app links for one.
     */
    private void getGoogleAndFBDeepLinkData() {
        String gsource = PreferenceUtil.getString(HomeActivity.this, TextConstants.KEY_DEEPLINK_SOURCE, "");
        if (!TextUtils.isEmpty(gsource)) {
            if (gsource.contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                if (UserManager.isLoggedIn()) {
                    if (!AppConfig.getInstance().isVip()) {
                        // The pending flag defaults to true and is cleared before the dialog
                        // opens, so it appears once per install.
                        boolean sign = PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_GOOGLE_OFFER_PENDING, true);
                        if (sign) {
                            PreferenceUtil.putBoolean(App.getContext(), TextConstants.KEY_GOOGLE_OFFER_PENDING, false);
                            new PurchaseDialog2(HomeActivity.this, ApiUrls.storedOffer(), "").show();
                        }
                    }

                }


            }
        }

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        if (!TextUtils.isEmpty(PreferenceUtil.getString(HomeActivity.this, TextConstants.KEY_DEEPLINK_URL, ""))) {
            return;
        }
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        String utmSource = "";
                        String utmCampaign = "";
                        String utmMedium = "";
                        // A missing link still reaches getDeepLinkDataQuery with a null URI, which
                        // then does nothing.
                        if (pendingDynamicLinkData != null) {

                            utmSource = pendingDynamicLinkData.getUtmParameters().getString("utm_source");
                            utmCampaign = pendingDynamicLinkData.getUtmParameters().getString("utm_campaign");
                            utmMedium = pendingDynamicLinkData.getUtmParameters().getString("utm_medium");

                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        getDeepLinkDataQuery(deepLink, utmSource, utmCampaign, utmMedium);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });


        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                        if (appLinkData != null) {
                            Uri deepLink = appLinkData.getTargetUri();
                            if (deepLink == null) {
                                return;
                            }

                            // The Facebook link is stored only if no URL was saved meanwhile; then
                            // the deep link dialog is tried with bigCardFrom "3", and
                            // DeepLinkSavedEvent makes loadBusinessMode run again.
                            if (TextUtils.isEmpty(PreferenceUtil.getString(HomeActivity.this, TextConstants.KEY_DEEPLINK_URL, ""))) {
                                PreferenceUtil.putString(HomeActivity.this, TextConstants.KEY_DEEPLINK_URL, deepLink.toString());
                                bigCardFrom = "3";
                                showDeepLinkDialog();
                                RxBus.getDefault().post(new DeepLinkSavedEvent());
                            }


                        }
                    }
                }
        );

    }

    /**
     * Works only in normal mode and for a non-null URI. Links older than 24 hours by their time
     * parameter are ignored, for example one set 90000 seconds ago. It stores invite code and link
     * type, chooses an offer or a video screen from the source and video id, saves the full link
     * with utm values if none is stored yet, then tries the deep link dialog and reports. Any
     * exception, including a bad time number, ends it silently.
     */
    private void getDeepLinkDataQuery(Uri uri, String utmSource, String utmCampaign, String utmMedium) {
        try {
            if (!ModeManager.isNormalMode()) {
                return;
            }
            if (uri != null) {
                String dtime = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(dtime)) {
                    int setTime = Integer.parseInt(dtime);
                    if ((System.currentTimeMillis() / 1000 - setTime) > 24 * 3600) {
                        return;
                    }
                }
                String inviteParam = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                UserManager.setInviteCode(inviteParam);
                String source = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                String linkType = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                String videoId = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                String videoType = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                String extraParam = uri.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(linkType)) {
                    PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_TYPE, linkType);
                }
                boolean empty = TextUtils.isEmpty(source);
                // Only sources containing one of four markers get offer or video handling.
                if (!empty && (source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                        || source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                        || source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                        || source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{})))) {
                    // Without a video id, a source lacking both excluded markers is stored and
                    // gets an offer dialog; a source with one of them is stored only for link type
                    // "2".
                    if (TextUtils.isEmpty(videoId)) {
                        if (!source.contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                                && !source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_SOURCE, source);
                            new PurchaseDialog2(this, ApiUrls.deepLinkOffer(), linkType).show();
                        } else if (TextUtils.equals(linkType, "2")) {
                            PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_SOURCE, source);
                        }
                    } else {
                        // With a video id the source is stored and the offer flag and type are set
                        // once; then the video type decides between HostActivity and
                        // MovieDetailActivity.
                        if (!source.contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))
                                && !source.trim().contains(ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_SOURCE, source);
                            if (TextUtils.isEmpty(PreferenceUtil.getString(App.getContext(), TextConstants.KEY_DEEPLINK_OFFER_FLAG, ""))) {
                                PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_OFFER_FLAG, "1");
                                PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_OFFER_TYPE, linkType);
                            }
                        } else if (TextUtils.equals(linkType, "2")) {
                            PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_SOURCE, source);
                        }
                        if (TextUtils.equals(videoType, ByteHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            HostActivity.startMyActivity(this, videoId, "", 1, -1, "", "", false, false, false, false,
                                    "", false, 1.0F, false);
                        } else {
                            MovieDetailActivity.startMyActivity(this, videoId, "", extraParam, "", 2, -1, "", "", false,
                                    false, false, false, "", false, 1.0F, false);
                        }
                    }
                }
                PreferenceStore.put(this, TextConstants.KEY_FROM_DEEPLINK, Boolean.TRUE);
                if (TextUtils.isEmpty(PreferenceUtil.getString(this, TextConstants.KEY_DEEPLINK_URL, ""))) {
                    // The saved link is the URI followed by medium, source and campaign, each
                    // after its own separator.
                    String linkInfo = uri.toString()
                            + ByteHelper.decrypt(new byte[]{}, new byte[]{}) + utmMedium
                            + ByteHelper.decrypt(new byte[]{}, new byte[]{}) + utmSource
                            + ByteHelper.decrypt(new byte[]{}, new byte[]{}) + utmCampaign;
                    PreferenceUtil.putString(this, TextConstants.KEY_DEEPLINK_URL, linkInfo);
                    RxBus.getDefault().post(new DeepLinkSavedEvent());
                }
                bigCardFrom = "5";
                showDeepLinkDialog();
                EventReporter.reportDeepLink(linkType, source, TextUtils.isEmpty(inviteParam) ? "0" : "1");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Set to "3" for Facebook deferred links and "5" otherwise, just before showDeepLinkDialog
     * runs.
     */
    String bigCardFrom = "5";

    /**
     * Works only in normal mode and while KEY_DEEPLINK_SHOWN is false. Reads the stored link,
     * drops it if its time is over 24 hours old or not a number, finds the image URL and loads it
     * with a CoverLoadCallback carrying two more query values.
     */
    private void showDeepLinkDialog() {

        if (!ModeManager.isNormalMode()) {
            return;
        }
        boolean hasshow = PreferenceUtil.getBoolean(HomeActivity.this, TextConstants.KEY_DEEPLINK_SHOWN, false);
        if (hasshow) {
            return;
        }


        String source = PreferenceUtil.getString(HomeActivity.this, TextConstants.KEY_DEEPLINK_URL, "");
        if (TextUtils.isEmpty(source)) {
            return;
        }
        Uri deepLink = Uri.parse(source);

        String dtime = deepLink.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(dtime)) {
            int setTime;
            try {
                setTime = Integer.parseInt(dtime);
            } catch (NumberFormatException e) {
                return;
            }
            if ((System.currentTimeMillis() / 1000 - setTime) > 24 * 3600) {
                return;
            }
        }

        String appschema = deepLink.getQueryParameter("");

        if (TextUtils.isEmpty(appschema)) {
            String[] querys = source.split("&");
            if (querys.length > 1) {
                appschema = querys[1];
            }

        }


        if (TextUtils.isEmpty(appschema)) {
            return;
        }

        String conM2 = deepLink.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
        String plink = deepLink.getQueryParameter(ByteHelper.decrypt(new byte[]{}, new byte[]{}));

        ImageLoader2.loadBitmap(this, appschema, new CoverLoadCallback(HomeActivity.this, conM2, plink));


    }

    /**
     * When FeedbackManager reports a reply outside examine mode, a dialog with the reply text is
     * shown on the main thread; confirming opens the feedback details page with the feedback id,
     * update flag and update time.
     */
    private void showFeedbackMsgDialog() {
        FeedbackManager.getInstance().checkReply(new FeedbackManager.ReplyCallback() {
            @Override
            public void onReply(final FeedbackEntity feedback) {
                if (isExamine()) {
                    return;
                }
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        new ImageChoiceDialog(HomeActivity.this, feedback.content, new ImageChoiceDialog.ImageChoiceCallback() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(HomeActivity.this, FragmentContainerActivity.class);
                                intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_DETAILS.getValue());
                                intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_ID, feedback.feedbackId);
                                intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE, true);
                                intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE_TIME, feedback.update_time);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                });
            }
        });


    }

    /**
     * Only in examine mode, and not when SHOW_NOTICE is already set.
     */
    private void showNoticeDialog() {
        if (isExamine()) {
            if (PreferenceUtil.getBoolean(this, "SHOW_NOTICE", false)) {
                return;
            }
            new NoticeDialog(this).show();
        }
    }

    /**
     * Does nothing before AppLovin init; a shown interstitial is reported and clears the pending
     * flag.
     */
    private void showInterstitialAD() {
        if (!isInItAd) {

            return;
        }
        if (InterstitialAdManager.getInstance().show(this, null)) {
            EventReporter.reportInterstitialShow(1);
            AppConfig.getInstance().interstitialPending = false;
        }

    }

    /**
     * Runs on the background thread from initAllDownload. Any type 3 item in either table whose
     * status is not 8 counts as a running download: [type 3 status 8, type 3 status 2] skips the
     * first and finds the second. Then the service is started with ACTION_START_ALL, as a
     * foreground service from Android O, and bound.
     */
    public void sendAllMStart() {
        DataBase db = DatabaseHolder.getDatabase();
        ArrayList<DownloadItemBean> downloadItemBeans = db.query(DownloadItemBean.class);
        ArrayList<DownloadItem> downloadItems = db.query(DownloadItem.class);
        boolean isDowning = false;
        // a type 3 task whose status is not 8 is still pending
        for (DownloadItemBean downloadItemBean : downloadItemBeans) {
            if (downloadItemBean.type == 3) {
                if (downloadItemBean.downStatus == 8) {
                    continue;
                }
                isDowning = true;
                break;
            }
        }
        for (DownloadItem downloadItem : downloadItems) {
            if (downloadItem.type == 3) {
                if (downloadItem.downStatus == 8) {
                    continue;
                }
                isDowning = true;
                break;
            }
        }
        if (isDowning) {
            //正在下载任务，启动下载服务
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction(DownloadService.ACTION_START_ALL);
            intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_START_ALL);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            bindWithService();
        }

    }

    /**
     * Reads a batch of ad, player and feature settings into AppConfig and preferences; a failed
     * request sets the interstitial interval to 0.
     */
    private void getAdTimeTimes() {
        ApiRequests.fetchRecommendTags(new ResultCallback() {
            @Override
            public void onSuccess(int what, String responses) {

                HomeBannerBean.DataBean data = JsonParser.fromJson(responses, HomeBannerBean.class).data;

                if (data != null) {


                    if (data.brand_ad == 1) {
                        AppConfig.getInstance().setBrandAd(true);
                    } else {
                        AppConfig.getInstance().setBrandAd(false);
                    }

                    if (data.cmdbtn == 0) {
                        AppConfig.getInstance().setCmdButton(false);
                    } else {
                        AppConfig.getInstance().setCmdButton(true);
                    }

                    AppConfig.getInstance().xcdAvailable = data.xcd_availble;
                    AppConfig.getInstance().playlistReg = data.playlist_reg;
                    AppConfig.getInstance().bannerAdSecs = data.banner_ad_secs;
                    AppConfig.getInstance().rewardConfig = data.mreward;
                    AppConfig.getInstance().mBannerSecs = data.mbanner_secs;
                    AppConfig.getInstance().mydConfig = data.myd;
                    AppConfig.getInstance().adPlaySec = data.ad_play_sec;
                    AppConfig.getInstance().lineSwitchSec = data.line_sw_sec;
                    AppConfig.getInstance().playLockLimit = data.play_lock_tlimit;
                    AppConfig.getInstance().configC1 = data.c1;
                    AppConfig.getInstance().configC4 = data.c4;
                    AppConfig.getInstance().configTel1 = data.tel1;
                    AppConfig.getInstance().configK5 = data.k5;
                    AppConfig.getInstance().configK8 = data.k8;
                    AppConfig.getInstance().configI2 = data.i2;
                    AppConfig.getInstance().configL2 = data.l2;



                    // k12 equal to 1 hides the cast views; the report sends "1" for that case and
                    // "2" otherwise.
                    if (data.k12 == 1L) {
                        castLayout.setVisibility(View.GONE);
                        mediaRouteButton.setVisibility(View.GONE);
                    }
                    EventReporter.reportCastSwitch("1", data.k12 == 1L ? "1" : "2");

                    // Airplay info is stored as JSON only when it has a bundle id and cleared
                    // otherwise; chromecastResume and initChromecast test AppConfig.getAirplay.
                    AccountInfo accountInfo = data.airplay;
                    if (accountInfo != null && !TextUtils.isEmpty(accountInfo.bundleid)) {

                        String airplay = JsonParser.toJson(data.airplay);
                        PreferenceUtil.putString(App.getContext(), TextConstants.KEY_AIRPLAY, airplay);

                    } else {
                        PreferenceUtil.putString(App.getContext(), TextConstants.KEY_AIRPLAY, "");

                    }

                    PreferenceUtil.putString(App.getContext(), TextConstants.KEY_K17, data.k17);

                    // The app list is stored and recorded only when non-empty.
                    List<String> bindBackList = data.s1;
                    if (bindBackList != null && bindBackList.size() > 0) {
                        b.f(HomeActivity.this, TextConstants.KEY_BIND_APPS, data.s1);
                        AppUtils.recordApps(HomeActivity.this);
                    }

                    if (data.whale_regular != null) {
                        AppConfig.getInstance().setWhaleRegular(data.whale_regular);
                    }

                    PreferenceStore.put(HomeActivity.this,
                            TextConstants.KEY_INTER_AD_SECS,
                            data.inter_screen_ad_secs);

                    HomeBannerBean.HeadLinkBean headLinkBean = data.head_link;
                    if (headLinkBean != null) {
                        String totalseek = headLinkBean.link_3;
                        if (totalseek != null) {
                            type_video = totalseek;
                        }
                    }

                    PlayerSettings.preloadMode = data.preload;

                }


            }

            @Override
            public void onFailed(int what, String message) {
                PreferenceStore.put(HomeActivity.this, TextConstants.KEY_INTER_AD_SECS, 0);
            }
        });
    }

    private void getHomeConfig() {
        ApiRequests.fetchHomeConfig(new ResultCallback() {
            @Override
            public void onSuccess(int what, String responses) {
                ConfigBean bean = JsonParser.fromJson(responses, ConfigBean.class);
                // Only a status 200 reply with data replaces the config.
                if (bean != null && bean.status == 200 && bean.data != null) {
                    AppConfig.getInstance().setConfig(bean.data);
                    // the subscription page waits for this: "1" shows the tools prices of the config
                    PreferenceUtil.putString(App.getContext(), TextConstants.PREF_PRICE_STATE, AppEnv.isToolsMode() ? "1" : "0");
                    // Tells listeners the price state changed.
                    RxBus.getDefault().post(TextConstants.EVENT_PRICE_REFRESH_VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, String message) {
            }
        });
    }

    private void getYoutubeBaseUrl() {
        ApiRequests.fetchYoutubeBaseUrl(new ResultCallback() {
            @Override
            public void onSuccess(int what, String responses) {
                YoutubeBaseUrlBean bean = JsonParser.fromJson(responses, YoutubeBaseUrlBean.class);
                if (bean != null) {
                    YoutubeBaseUrlBean.YoutuebBaseUrlBean1 dataBean = bean.data;
                    // WebFragment's static base URL is replaced only by a non-empty value.
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.ymainpage)) {
                        WebFragment.mBaseurl = bean.data.ymainpage;
                    }
                }


            }

            @Override
            public void onFailed(int what, String message) {
                System.out.println();
            }
        });
    }


    /**
     * Called first in onDestroy; adReleased marks that the ad managers were released.
     */
    private void releaseAdSourse() {
        PlayerHelper.getInstance().release();
        AdManager.getInstance().release();
        InterstitialAdManager.getInstance().release();
        AppConfig.getInstance().adReleased = true;

    }

}
