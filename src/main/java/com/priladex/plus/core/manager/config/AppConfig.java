/*
 * Single shared holder for the app's configuration and state, read by many screens. setConfig
 * copies the server answer into public fields, and billing and account code set the subscription
 * flags through setters. isVip combines those flags into the one answer used to decide on ads and
 * paid features. Counters, the movie mode, the client id and accepted access codes live in the
 * app_config preferences file and survive restarts; every other field is lost when the process
 * ends.
 */
package com.priladex.plus.core.manager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.priladex.plus.base.App;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.CategoryData;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.data.bean.ChannelBean2;
import com.priladex.plus.data.bean.ConfigBean;
import com.priladex.plus.data.bean.GuideInfo;
import com.priladex.plus.data.bean.HomeBannerBean;
import com.priladex.plus.data.bean.MoreInfo;
import com.priladex.plus.data.bean.PriceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's configuration and run-time state: values received from the server config, the
 * subscription state the billing flow sets, and counters kept in preferences.
 */
public class AppConfig {

    private static final String PREFS = "app_config";
    private static final String KEY_SHARE_COUNT = "share_count_";
    private static final String KEY_WATCH_COUNT = "watch_count";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_USAGE_COUNT = "usage_count";
    private static final String KEY_APP_CAST_COUNT = "app_cast_count_";
    private static final String KEY_DEVICE_CAST_COUNT = "device_cast_count_";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_MOVIE_MODE = "movie_mode";
    private static final String KEY_ACCESS_CODE = "access_code_";
    private static final String KEY_CODE_ACCEPTED = "code_accepted_";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, the window isNewUser uses.
     */
    private static final long NEW_USER_PERIOD = 24L * 60 * 60 * 1000;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /** The request payload of the last call, sent along with the next report. */
    public static String payload = "";

    private static boolean featureEnabled;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /** A promo or guide setup from the server config. */
    public static class GuideConfig {
        public CategoryData cldata;
        public List<AnimeGuideBean> mtv;

        public CategoryData getCldata() {
            return cldata;
        }

        public List<AnimeGuideBean> getMtv() {
            return mtv;
        }
    }

    // Values from the server config.
    public String channelId;
    public String googlePayType;
    public String webPayType;
    public String subscriptionType;
    public String promoUrl;
    public String recruitUrl;
    public String defaultResolution;
    public String tab1Resolution;
    public String tab1Sword;
    public String tab9Resolution;
    public String[] supportUrls;
    public String[] hiddenProducts;
    public List<String> groupLinks;
    public List<String> pages;
    public List<HomeBannerBean.DataBean2> homeBanners;
    public GuideConfig guideConfig;
    public GuideConfig promoConfig;
    public CategoryInfo promoApp;
    public Object exitPromo;
    public Object searchUnion;
    public int castLimit;
    public int shareLimit;
    public int playerType;
    public int unlockAdType;
    public int vipStatus;
    public boolean vipEnabled;
    public boolean disableAutoSize;

    // Values of the home banner config, kept as received.
    public Object xcdAvailable;
    public Object playlistReg;
    public Object bannerAdSecs;
    public Object rewardConfig;
    public Object mBannerSecs;
    public Object mydConfig;
    public Object adPlaySec;
    public Object lineSwitchSec;
    public Object playLockLimit;
    public Object configC1;
    public Object configC4;
    public Object configTel1;
    public Object configK5;
    public Object configK8;
    public Object configI2;
    public Object configL2;

    // Run-time state.
    public ChannelBean2.ChannelInfo currentChannel;
    public GuideInfo currentGuide;
    public GuideInfo eigBean;
    public GuideInfo eigBeanType2;
    public MoreInfo migBean;
    public boolean dialogShowing;
    public boolean toolGuideShowing;
    public boolean interstitialPending;
    public boolean isWatchVideo;
    public boolean adReleased;

    private AccountInfo accountInfo;
    private AccountInfo airplay;
    private AccountInfo toolsAccount;
    private AccountInfo toolsApp;
    private PriceBean.PriceData2 subscriptionPrices;
    private PriceBean.PriceData2 toolsPrice;
    private PriceBean.PriceData2 toolsPrices;
    private ConfigBean.DataBean.Tab9Bean tab9Config;
    private String mode;
    private String filterMode;
    private String toolsState;
    private String toolsSubscriptionId;
    private String extraFlag;
    private String extraPid;
    private String extraType;
    private final List<String> specialKeywords = new ArrayList<String>();

    /**
     * subscribed and extraSubscribed feed isVip. Both start false, so a fresh process counts the
     * user as non-VIP until billing or the account sets them.
     */
    private boolean subscribed;
    private boolean extraSubscribed;
    private String whaleRegular;
    private boolean hasPurchases;
    private boolean pendingSync;
    private boolean promptLogin;
    private boolean brandAd;
    private boolean cmdButton;
    private boolean tab7Enabled;
    private boolean trialUser;
    private boolean loginRequired;
    private boolean billingReady;
    private boolean enabled;
    private boolean override;
    private boolean alternate;
    private boolean externalPayEnabled;
    private boolean filterEnabled;
    private boolean freeMode;
    private boolean global;
    private boolean hintEnabled;
    private boolean jp;
    private boolean manageHidden;
    private boolean mixedMode;
    private boolean modeButtonEnabled;
    private boolean noticeEnabled;
    private boolean priceHidden;
    private boolean primaryMode;
    private boolean subscriptionDisabled;
    private boolean toolsBlocked;
    private boolean toolsEnabled;
    private boolean toolsTrialEnabled;
    private boolean unlimited;
    private boolean primaryLinks;

    /**
     * Private, so the shared INSTANCE is the only one. Starting from an empty DataBean gives every
     * copied server field the bean's default before the real config arrives.
     */
    private AppConfig() {
        setConfig(new ConfigBean.DataBean());
    }

    /** Takes the values of the server config; a value the answer lacked comes with its default. */
    public void setConfig(ConfigBean.DataBean config) {
        channelId = config.channelId;
        googlePayType = config.googlePayType;
        webPayType = config.webPayType;
        promoUrl = config.promoUrl;
        recruitUrl = config.recruitUrl;
        defaultResolution = config.defaultResolution;
        supportUrls = config.supportUrls;
        hiddenProducts = config.hiddenProducts;
        groupLinks = config.groupLinks;
        pages = config.pages;
        homeBanners = config.homeBanners;
        guideConfig = config.guideConfig;
        promoConfig = config.promoConfig;
        promoApp = config.promoApp;
        exitPromo = config.exitPromo;
        castLimit = config.castLimit;
        shareLimit = config.shareLimit;
        playerType = config.playerType;
        unlockAdType = config.unlockAdType;
        vipStatus = config.vipStatus;
        vipEnabled = config.vipEnabled;
        disableAutoSize = config.disableAutoSize;
    }

    /**
     * Opens the app_config file on each call; App.getAppContext must already be set, so the
     * preference-backed methods depend on the application having been created.
     */
    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int getCount(String key) {
        return prefs().getInt(key, 0);
    }

    /**
     * A missing key counts as 0, so the first call stores 1. apply writes in the background, but
     * the in-memory value changes at once, so a following getCount sees it.
     */
    private static void addCount(String key) {
        SharedPreferences sp = prefs();
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    // Subscription state.

    public boolean isSubscribed() {
        return subscribed;
    }

    /** Set from the store's purchases at start and from the account's member status, as the server tells it. */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setWhaleRegular(String whaleRegular) {
        this.whaleRegular = whaleRegular;
    }

    public void setExtraSubscribed(boolean extraSubscribed) {
        this.extraSubscribed = extraSubscribed;
    }

    public void setExtraFlag(String extraFlag) {
        this.extraFlag = extraFlag;
    }

    public void setExtraPid(String extraPid) {
        this.extraPid = extraPid;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    /**
     * Any non-empty tools subscription id counts as a tools subscription.
     */
    public boolean hasToolsSubscription() {
        return !TextUtils.isEmpty(toolsSubscriptionId);
    }

    /** VIP: a subscription, an extra subscription or a tools subscription. */
    public boolean isVip() {
        return subscribed || extraSubscribed || hasToolsSubscription();
    }

    public boolean isPro() {
        return isVip();
    }

    public boolean isMember() {
        return isVip();
    }

    public boolean isTrialUser() {
        return trialUser;
    }

    /**
     * Ads are on exactly when the user is not VIP.
     */
    public boolean isAdEnabled() {
        return !isVip();
    }

    public void setHasPurchases(boolean hasPurchases) {
        this.hasPurchases = hasPurchases;
    }

    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    public boolean isBillingReady() {
        return billingReady;
    }

    public boolean isLoggedIn() {
        // Read from UserManager each time instead of being stored here.
        return UserManager.isLoggedIn();
    }

    public boolean needLogin() {
        return loginRequired;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setPromptLogin(boolean promptLogin) {
        this.promptLogin = promptLogin;
    }

    /**
     * The prompt is wanted only while the flag is set and the user is still logged out, so logging
     * in silences it without clearing the flag.
     */
    public boolean shouldPromptLogin() {
        return promptLogin && !UserManager.isLoggedIn();
    }

    // Values of the server config.

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public AccountInfo getAirplay() {
        return airplay;
    }

    public AccountInfo getToolsAccount() {
        return toolsAccount;
    }

    public AccountInfo getToolsApp() {
        return toolsApp;
    }

    public PriceBean.PriceData2 getSubscriptionPrices() {
        return subscriptionPrices;
    }

    public PriceBean.PriceData2 getToolsPrice() {
        return toolsPrice;
    }

    public PriceBean.PriceData2 getToolsPrices() {
        return toolsPrices;
    }

    public ConfigBean.DataBean.Tab9Bean getTab9Config() {
        return tab9Config;
    }

    /**
     * Set apart from setConfig, which never touches tab9Config.
     */
    public void setTab9(ConfigBean.DataBean.Tab9Bean tab9) {
        this.tab9Config = tab9;
    }

    public String getMode() {
        return mode;
    }

    public String getFilterMode() {
        return filterMode;
    }

    public String getToolsState() {
        return toolsState;
    }

    public String getToolsSubscriptionId() {
        return toolsSubscriptionId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOverride() {
        return override;
    }

    public boolean isAlternate() {
        return alternate;
    }

    public boolean isExternalPayEnabled() {
        return externalPayEnabled;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public boolean isFreeMode() {
        return freeMode;
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public boolean isJp() {
        return jp;
    }

    public boolean isManageHidden() {
        return manageHidden;
    }

    public boolean isMixedMode() {
        return mixedMode;
    }

    public boolean isModeButtonEnabled() {
        return modeButtonEnabled;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public boolean isPriceHidden() {
        return priceHidden;
    }

    public boolean isPrimaryMode() {
        return primaryMode;
    }

    public boolean isSubscriptionDisabled() {
        return subscriptionDisabled;
    }

    public boolean isToolsBlocked() {
        return toolsBlocked;
    }

    public boolean isToolsEnabled() {
        return toolsEnabled;
    }

    public boolean isToolsTrialEnabled() {
        return toolsTrialEnabled;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean usePrimaryLinks() {
        return primaryLinks;
    }

    public void setBrandAd(boolean brandAd) {
        this.brandAd = brandAd;
    }

    public void setCmdButton(boolean cmdButton) {
        this.cmdButton = cmdButton;
    }

    public void setTab7Enabled(boolean tab7Enabled) {
        this.tab7Enabled = tab7Enabled;
    }

    /** Whether keyword is one of the configured special search words. */
    public boolean isSpecialKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        // The keyword is trimmed and compared ignoring case, so "Ab " matches a kept "ab"; an
        // empty or null keyword never matches.
        String word = keyword.trim();
        for (String special : specialKeywords) {
            if (special.equalsIgnoreCase(word)) {
                return true;
            }
        }
        return false;
    }

    // Modes and dialogs.

    public boolean isMovieMode() {
        // Kept in preferences, so the mode survives restarts; it reads false until first set.
        return prefs().getBoolean(KEY_MOVIE_MODE, false);
    }

    /**
     * apply saves in the background, but isMovieMode sees the new value at once.
     */
    public void setMovieMode(boolean movieMode) {
        prefs().edit().putBoolean(KEY_MOVIE_MODE, movieMode).apply();
    }

    /**
     * A dialog may open only when no other dialog and no tool guide is showing; callers set and
     * clear those public flags themselves.
     */
    public boolean canShowDialog() {
        return !dialogShowing && !toolGuideShowing;
    }

    // Counters kept in preferences.

    public int getShareCount(int itemId) {
        return getCount(KEY_SHARE_COUNT + itemId);
    }

    public void addShareCount(int itemId) {
        addCount(KEY_SHARE_COUNT + itemId);
    }

    public int getWatchCount() {
        return getCount(KEY_WATCH_COUNT);
    }

    public void incrementWatchCount() {
        addCount(KEY_WATCH_COUNT);
    }

    public int getLaunchCount() {
        return getCount(KEY_LAUNCH_COUNT);
    }

    /** Counts one start of the app. */
    public void incrementLaunchCount() {
        addCount(KEY_LAUNCH_COUNT);
    }

    public int getUsageCount() {
        return getCount(KEY_USAGE_COUNT);
    }

    /**
     * Cast counts are split by type and by target, e.g. type 2 to an app uses app_cast_count_2 and
     * to a device uses device_cast_count_2.
     */
    public int getAppCastCount(int type) {
        return getCount(KEY_APP_CAST_COUNT + type);
    }

    public int getDeviceCastCount(int type) {
        return getCount(KEY_DEVICE_CAST_COUNT + type);
    }

    /** Counts one cast of the given type to another app. */
    public void incrementAppCastCount(int type) {
        addCount(KEY_APP_CAST_COUNT + type);
    }

    /** Counts one cast of the given type to a device. */
    public void incrementDeviceCastCount(int type) {
        addCount(KEY_DEVICE_CAST_COUNT + type);
    }

    /** A user installed less than a day ago. */
    public boolean isNewUser() {
        Context context = App.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return System.currentTimeMillis() - info.firstInstallTime < NEW_USER_PERIOD;
        } catch (Exception e) {
            return false;
        }
    }

    /** The id of this installation, made once and kept. */
    public String getClientId() {
        SharedPreferences sp = prefs();
        String id = sp.getString(KEY_CLIENT_ID, null);
        // An empty stored id is treated like a missing one and replaced.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    // Access codes.

    /**
     * Checks an entered access code of the given kind against the code kept for it. Without a kept
     * code nothing is accepted. An accepted code is remembered.
     */
    public boolean checkInput(String input, FragmentActivity activity, int type) {
        // A null input or a null activity fails at once.
        if (input == null || activity == null) {
            return false;
        }
        SharedPreferences sp = prefs();
        String code = sp.getString(KEY_ACCESS_CODE + type, null);
        // The entered text is trimmed, then matched exactly and case-sensitively, so " 1234 "
        // matches a kept 1234.
        if (TextUtils.isEmpty(code) || !code.equals(input.trim())) {
            return false;
        }
        // The acceptance flag is kept per kind, e.g. kind 1 writes code_accepted_1, which
        // isCodeAccepted later finds.
        sp.edit().putBoolean(KEY_CODE_ACCEPTED + type, true).apply();
        return true;
    }

    /** Whether an access code of any kind has been accepted on this device. */
    public boolean isCodeAccepted() {
        SharedPreferences sp = prefs();
        // Scans every key in the file for the code_accepted_ prefix, so acceptance of any kind
        // counts and no list of kinds is needed. The value must also be true.
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith(KEY_CODE_ACCEPTED) && sp.getBoolean(key, false)) {
                return true;
            }
        }
        return false;
    }

    /** Checks the code entered on the entry screen. */
    public boolean verifyCode(String input, FragmentActivity activity) {
        // The entry screen uses kind 1, so its code is the one kept under access_code_1.
        return checkInput(input, activity, 1);
    }
}
