/*
 * Builds Android Intents for the app's screens and starts them, or hands the arguments to a target
 * activity's own static start helper; the class keeps no fields, so every call builds a fresh
 * Intent. Calls that reach MovieDetailActivity or HostActivity first reset UserManager status to
 * 0. Several playback variants then post the caller's removal from ActivityStack and finish a
 * MovieDetailActivity2 caller. Episode playback can go to PlayerHelper instead, depending on
 * AppConfig playerType and two stored preferences. Most public names near the end are thin aliases
 * that forward to a core method with fixed or reordered arguments, so a change to a core method
 * reaches every alias.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.priladex.plus.R;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.manager.ads.ActivityStack;
import com.priladex.plus.core.media.player.PlayerHelper;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.MovieTvDetailBean;
import com.priladex.plus.data.event.PlaybackRequest;
import com.priladex.plus.mvc.activity.LoginActivity;
import com.priladex.plus.mvc.activity.RegisterActivity;
import com.priladex.plus.mvc.activity.VerifyPhoneActivity;
import com.priladex.plus.ui.activity.ToolGuideActivity;
import com.priladex.plus.ui.activity.MovieHistoryActivity;
import com.priladex.plus.ui.activity.ContentListActivity;
import com.priladex.plus.ui.activity.DeepLinkActivity;
import com.priladex.plus.ui.activity.SeriesEpisodeActivity;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.SettingsPage;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.CancelSubFeedbackActivity;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.SearchActivity3;
import com.priladex.plus.ui.activity.HostActivity;
import com.priladex.plus.ui.activity.WebPageActivity2;
import com.priladex.plus.ui.activity.NoticeListActivity;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.ui.activity.MovieDetailActivity2;
import com.priladex.plus.ui.activity.WebPageActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.activity.ArtistDetailActivity;
import com.priladex.plus.ui.activity.DownloadActivity;
import com.priladex.plus.ui.activity.ShortTvActivity;
import com.priladex.plus.ui.fragment.FeedbackFragment;
import com.priladex.plus.ui.fragment.SearchFragment3;

import java.util.List;

/**
 * IntentLauncher — centralised factory for app navigation.
 */
public class IntentLauncher {

    // ── Start/primary destinations ───────────────────────────────────────────

    public static void openSettings(Activity activity) {
        // The title goes in a nested Bundle stored under BUNDLE_KEY_ARGS, while the page id from
        // SettingsPage.SETTING is a top-level extra; openSettingsNewTask and openPrivacyPolicy use
        // the same two-level layout.
        Bundle args = new Bundle();
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, activity.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(activity, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.SETTING.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        activity.startActivity(intent);
    }

    public static void openSettingsNewTask(Context context) {
        Bundle args = new Bundle();
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.action_settings));
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.SETTING.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        // setFlags replaces any flags on the Intent with NEW_TASK alone, which lets this variant
        // start from a Context that is not an Activity, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle args = new Bundle();
        // Uses the app name as the title and the POLICY page; no NEW_TASK flag is set, so the
        // context is expected to be an Activity, since the platform asks for that flag when
        // starting from other contexts.
        args.putString(FragmentHostActivity.BUNDLE_KEY_TITLE, context.getResources().getString(R.string.app_name));
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.POLICY.getValue());
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_ARGS, args);
        context.startActivity(intent);
    }

    public static void openHomeAndFinish(Context context) {
        // Only a DeepLinkActivity caller has its launch Intent forwarded and gets finished; for
        // any other context the home screen opens with just the marker extra.
        DeepLinkActivity deepLinkActivity = (context instanceof DeepLinkActivity) ? (DeepLinkActivity) context : null;
        // The target is named through the application instance, so building the Intent does not
        // depend on the caller, though it is still started with the caller's context below.
        Intent intent = new Intent(App.getInstance(), HomeActivity.class);
        // The int 1 under TextConstants.encodedString6 is the same marker that openMainWithBundle
        // and openDeepLink set.
        intent.putExtra(TextConstants.encodedString6, 1);
        if (deepLinkActivity != null) {
            Bundle extras = deepLinkActivity.getIntent().getExtras();
            // putExtras runs after the marker is set, so a forwarded extra with the same key
            // replaces the 1; the data URI is copied as it is, a null one included.
            if (extras != null) intent.putExtras(extras);
            intent.setData(deepLinkActivity.getIntent().getData());
        }
        context.startActivity(intent);
        // The deep link screen is finished only after the home screen has been started.
        if (deepLinkActivity != null) {
            deepLinkActivity.finish();
        }
    }

    public static void openStartPage(Context context) {
        // Starts NoticeListActivity with no extras or flags; openMessageBox forwards here.
        context.startActivity(new Intent(context, NoticeListActivity.class));
    }

    public static void openGuidePage(Context context, String identifier) {
        Intent intent = new Intent(context, ToolGuideActivity.class);
        // Puts the int 0 under the key returned by StringResolver.resolve.
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), 0);
        context.startActivity(intent);
    }

    public static void openFamilyFaq(Context context, String value) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        // Unlike openSettings, no title bundle is attached; the caller's value travels as a string
        // extra beside the FAMILFAQ page id, and openWebPage forwards here.
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, SettingsPage.FAMILFAQ.getValue());
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), value);
        context.startActivity(intent);
    }

    public static void openPickerForResult(Activity activity, String identifier, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), identifier);
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPickerWithIdForResult(Activity activity, String identifier, int arg, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // Same target as openPickerForResult with an added int argument, each extra keyed by
        // StringResolver.resolve; openVipPage forwards here.
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), identifier);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), arg);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openRegisterPage(Context context, String identifier) {
        // Started without flags; launch(Activity, String) forwards here.
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), identifier);
        context.startActivity(intent);
    }

    public static void openLinkPage(Activity activity, String url, String extra) {
        // Opens LoginActivity with url and extra as two string extras; the three-argument launch
        // forwards here.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), extra);
        activity.startActivity(intent);
    }

    // ── Playback ─────────────────────────────────────────────────────────────

    public static void playMovieSimple(Context context, String showTitle, String movieTitle, String source, int showType, String cover, int source2, String movieId, String showId, boolean clearTask) {
        // Every path in this class into MovieDetailActivity.startMyActivity or
        // HostActivity.startMyActivity resets UserManager status to 0 first.
        UserManager.updateStatus(0);
        // Arguments are positional and do not follow this method's parameter order: cover and
        // source2 come before showType, then the two ids, four false flags, an empty string,
        // clearTask, 1.0f and a final false.
        MovieDetailActivity.startMyActivity(
                context,
                showTitle,
                movieTitle,
                source,
                cover,
                source2,
                showType,
                movieId,
                showId,
                false, false, false, false, "", clearTask, 1.0f, false
        );
    }

    public static void playMovie(Context context, String showTitle, String movieTitle, int index, int listType, String cover, int source, String movieId, String showId, boolean clearTask) {
        UserManager.updateStatus(0);
        // The movie title and source slots get empty strings, and index fills the slot
        // playMovieSimple gives to showType.
        MovieDetailActivity.startMyActivity(
                context,
                showTitle,
                "",
                "",
                cover,
                source,
                index,
                movieId,
                showId,
                false, false, false, false, "", clearTask, 1.0f, false
        );
    }

    public static void playMovieAndClose(Context context, String showTitle, String movieTitle, String source, int showType, int sourceIndex, String cover, int source2, String movieId, String showId, boolean clearTask, boolean isVideo) {
        // Starts the detail screen first, then posts the caller's removal from ActivityStack to
        // ContextHandler, so the removal runs as a later message while the finish below happens
        // immediately.
        playMovieFull(context, showTitle, movieTitle, source, showType, sourceIndex, cover, source2, movieId, showId, clearTask, isVideo);
        ContextHandler.getInstance(context).post(new Runnable() {
            @Override
            public void run() {
                // The posted task checks the type itself, so a non-Activity context is left alone.
                if (context instanceof Activity) {
                    ActivityStack.getInstance().removeActivity((Activity) context);
                }
            }
        });
        // Only a MovieDetailActivity2 caller is finished; other activities stay open even though
        // they are removed from ActivityStack.
        if (context instanceof MovieDetailActivity2) {
            ((MovieDetailActivity2) context).finish();
        }
    }

    public static void playMovieAndCloseQuiet(Context context, String showTitle, String movieTitle, String source, int showType, int sourceIndex, String cover, int source2, String movieId, String showId, boolean clearTask) {
        // Same sequence as playMovieAndClose, with isVideo fixed at false.
        playMovieFull(context, showTitle, movieTitle, source, showType, sourceIndex, cover, source2, movieId, showId, clearTask, false);
        ContextHandler.getInstance(context).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    ActivityStack.getInstance().removeActivity((Activity) context);
                }
            }
        });
        if (context instanceof MovieDetailActivity2) {
            ((MovieDetailActivity2) context).finish();
        }
    }

    public static void playMovieFull(Context context, String showTitle, String movieTitle, String source, int showType, int index, String cover, int source2, String movieId, String showId, boolean clearTask, boolean isVideo) {
        UserManager.updateStatus(0);
        // Same call as playMovieSimple except that isVideo fills the last slot instead of a fixed
        // false.
        MovieDetailActivity.startMyActivity(
                context,
                showTitle,
                movieTitle,
                source,
                cover,
                source2,
                showType,
                movieId,
                showId,
                false, false, false, false, "", clearTask, 1.0f, isVideo
        );
    }

    public static void playMovieIfAllowed(Context context, String showTitle, String movieTitle, int showType, int index, String cover, String movieId, boolean clearTask) {
        // When ApiRequests.isFeatureEnabled() is false, nothing is started and no removal is
        // posted, yet the finish below still runs; for example, a MovieDetailActivity2 caller then
        // closes with no new screen opened.
        if (ApiRequests.isFeatureEnabled()) {
            playMovieDirect(context, showTitle, movieTitle, showType, index, cover, movieId, clearTask, false);
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        ActivityStack.getInstance().removeActivity((Activity) context);
                    }
                }
            });
        }
        if (context instanceof MovieDetailActivity2) {
            ((MovieDetailActivity2) context).finish();
        }
    }

    public static void playMovieDirect(Context context, String showTitle, String movieTitle, int showType, int index, String cover, String movieId, boolean clearTask, boolean isVideo) {
        // A null context is skipped silently, before the status reset, so nothing changes when
        // there is no context.
        if (context != null) {
            UserManager.updateStatus(0);
            // HostActivity takes clearTask right after movieId and isVideo after the empty string;
            // the last slot is fixed to false here and comes from isVideo2 in playMovieDirectFull.
            HostActivity.startMyActivity(
                    context,
                    showTitle,
                    movieTitle,
                    showType,
                    index,
                    cover,
                    movieId,
                    clearTask, false, false, false, "", isVideo, 1.0f, false
            );
        }
    }

    public static void playMovieIfAllowedFull(Context context, String showTitle, String movieTitle, int showType, int index, String cover, String movieId, boolean clearTask, boolean isVideo) {
        // Mirrors playMovieIfAllowed, forwarding isVideo and passing false for isVideo2, with the
        // same unconditional finish afterwards.
        if (ApiRequests.isFeatureEnabled()) {
            playMovieDirectFull(context, showTitle, movieTitle, showType, index, cover, movieId, clearTask, isVideo, false);
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        ActivityStack.getInstance().removeActivity((Activity) context);
                    }
                }
            });
        }
        if (context instanceof MovieDetailActivity2) {
            ((MovieDetailActivity2) context).finish();
        }
    }

    public static void playMovieDirectFull(Context context, String showTitle, String movieTitle, int showType, int index, String cover, String movieId, boolean clearTask, boolean isVideo, boolean isVideo2) {
        if (context != null) {
            UserManager.updateStatus(0);
            HostActivity.startMyActivity(
                    context,
                    showTitle,
                    movieTitle,
                    showType,
                    index,
                    cover,
                    movieId,
                    clearTask, false, false, false, "", isVideo, 1.0f, isVideo2
            );
        }
    }

    // ── TV series ────────────────────────────────────────────────────────────

    public static void playWithDetail(Context context, String showTitle, String movieTitle, int showType, String cover) {
        // Passes straight to SeriesEpisodeActivity, without the status reset the movie launchers
        // perform.
        SeriesEpisodeActivity.startMyActivity(context, showTitle, movieTitle, showType, cover);
    }

    public static void playEpisodeList(Context context, String tvTitle, String title,
                                       String cover, String path, String movieId,
                                       String watchId, String seasonId, int source,
                                       List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodeList,
                                       String ttSource) {
        // Thin forward to startEpisodePlayback; launchPlayer with an episode list also arrives
        // here.
        startEpisodePlayback(context, tvTitle, title, cover, path, movieId, watchId, seasonId, source, episodeList, ttSource);
    }

    public static void startEpisodePlayback(Context context, String tvTitle, String title,
                                            String cover, String path, String movieId,
                                            String watchId, String seasonId, int source,
                                            List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodeList,
                                            String ttSource) {
        // Only player type 0 can use PlayerHelper; any other value goes straight to the detail
        // screen below.
        if (AppConfig.getInstance().playerType == 0) {
            PlaybackRequest request = new PlaybackRequest();
            request.setContext(context);
            // Episode requests always carry show type 14; the remaining fields, the episode list
            // among them, are copied from the arguments.
            request.setShowType(14);
            request.setMovieId(movieId);
            request.setWatch_id(watchId);
            request.setSeason_id(seasonId);
            request.setPath(path);
            request.setSource(source);
            request.settitle(title);
            request.setTVtitle(tvTitle);
            request.setCover(cover);
            request.setBeanlist(episodeList);
            request.setTtsource(ttSource);

            // Either preference turns the PlayerHelper path on, each defaulting to false; the cast
            // unboxes the stored object, so that value must be a Boolean.
            if (PreferenceUtil.getBoolean2(context, TextConstants.playbackPrefKey, false)
                    || (boolean) PreferenceStore.getPreference(context, TextConstants.playbackSwitchKey, false)) {
                // Event 3 is reported only when play returns true, but the method returns in both
                // cases, so a false result does not fall back to the detail screen.
                if (PlayerHelper.getInstance().play(context, request)) {
                    EventReporter.reportValueEvent(3);
                }
                return;
            }
        }
        // Reached when playerType is not 0 or both preferences are off; in the second case the
        // request built above is dropped, for example playerType 0 with both flags false.
        startEpisodePlaybackDirect(context, tvTitle, title, cover, path, movieId, watchId, seasonId, source, episodeList, false, 0, ttSource);
    }

    public static void startEpisodePlaybackDirect(Context context, String tvTitle, String title,
                                                  String cover, String path, String movieId,
                                                  String watchId, String seasonId, int source,
                                                  List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodeList,
                                                  boolean clearTask, int position, String ttSource) {
        // The status reset here runs before the null check, unlike playMovieDirect.
        UserManager.updateStatus(0);
        if (context != null) {
            // This call uses its own layout: movieId, seasonId, watchId and tvTitle lead, then 1
            // and source, two empty strings, four false flags, and true in the slot where the
            // movie launchers pass clearTask.
            MovieDetailActivity.startMyActivity(
                    context,
                    movieId,
                    seasonId,
                    watchId,
                    tvTitle,
                    1,
                    source,
                    "",
                    "",
                    false, false, false, false, "", true, 1.0f, false
            );
        }
    }

    public static void openSeriesDetail(Context context, int type) {
        // openSeriesDetailForResult makes the same call.
        MovieHistoryActivity.startMyActivity(context, type);
    }

    public static void openSeriesDetailNewTask(Context context, int type) {
        Intent intent = new Intent(context, MovieHistoryActivity.class);
        // The type is sent as a string, so 3 becomes "3"; openSeriesDetail instead passes the int
        // to MovieHistoryActivity.startMyActivity.
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), "" + type);
        // NEW_TASK replaces any other flags and lets this start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSeriesDetailForResult(Activity activity, int type, int requestCode) {
        MovieHistoryActivity.startMyActivity(activity, type);
    }

    public static void openPlayer(Context context, String showTitle, String cover) {
        // The cover string fills both of the last two slots.
        MovieDetailActivity2.startMyActivity(context, showTitle, cover, cover);
    }

    public static void openCollection(Context context, String showTitle, String movieTitle, String cover, int type) {
        VerifyPhoneActivity.startActivity(context, showTitle, movieTitle, cover, type);
    }

    public static void openPlaylist(Context context, int type) {
        CancelSubFeedbackActivity.startActivity(context, type);
    }

    public static void openCategory(Context context, int type) {
        ContentListActivity.startMyActivity(context, type);
    }

    // ── Navigation ───────────────────────────────────────────────────────────

    public static void openMainWithBundle(Context context, Bundle bundle, Uri data) {
        // A null bundle or data is skipped; bundle extras are added after the marker, so a
        // matching key replaces it. launchWithExtras and relaunchWithExtras forward here.
        Intent intent = new Intent(App.getInstance(), HomeActivity.class);
        intent.putExtra(TextConstants.encodedString6, 1);
        if (bundle != null) intent.putExtras(bundle);
        if (data != null) intent.setData(data);
        context.startActivity(intent);
    }

    public static void openMainNewTask(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Sets no extras and no marker, only NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainClearTask(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Sets the action from TextConstants.encodedString37, and setFlags leaves NEW_TASK as the
        // only flag.
        intent.setAction(TextConstants.encodedString37);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openDeepLink(Context context, Bundle bundle, Uri data) {
        // Same layout as openMainWithBundle but aimed at DeepLinkActivity; openHomeAndFinish
        // copies these extras and this data back out when called from that activity.
        Intent intent = new Intent(App.getInstance(), DeepLinkActivity.class);
        intent.putExtra(TextConstants.encodedString6, 1);
        if (bundle != null) intent.putExtras(bundle);
        if (data != null) intent.setData(data);
        context.startActivity(intent);
    }

    public static void openSearchHome(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity3.class);
        // NEW_TASK is always set, so the search screen can start from any context; the type
        // travels as an int extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    public static void openSearchResults(Context context, int type, String showTitle) {
        Intent intent = new Intent(context, SearchActivity3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        // The search word goes under SearchFragment3.SEARCHWORD; openSearch and startSearch
        // forward here.
        intent.putExtra(SearchFragment3.SEARCHWORD, showTitle);
        context.startActivity(intent);
    }

    public static void openDetailPage(Context context, int type, String showTitle) {
        // Builds exactly the same Intent as openSearchResults.
        Intent intent = new Intent(context, SearchActivity3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), type);
        intent.putExtra(SearchFragment3.SEARCHWORD, showTitle);
        context.startActivity(intent);
    }

    // ── Feedback ─────────────────────────────────────────────────────────────

    public static void openFeedbackForm(Context context, String title, String movieId, int subtitleSource, String ccLang) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_TITLE, title);
        // Feedback type 5 with the subtitleTips text, the movie id and both subtitle details,
        // shown on the FEEDBACK_FAQ page under the given title.
        intent.putExtra(FeedbackFragment.FB_TYPE, 5);
        intent.putExtra(FeedbackFragment.FB_TEXT, FeedbackFragment.subtitleTips);
        intent.putExtra(FeedbackFragment.FB_MID, movieId);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_SOURCE, subtitleSource);
        intent.putExtra(FeedbackFragment.FB_SUBTITLE_CC_LANG, ccLang);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    public static void openFeedbackFaq(Context context) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        // Only the page id is set, so no feedback type or title extra is present.
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_FAQ.getValue());
        context.startActivity(intent);
    }

    public static void openFeedbackFaqType(Context context) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_FAQ.getValue());
        // Same page as openFeedbackFaq, with feedback type 19 added.
        intent.putExtra(FeedbackFragment.FB_TYPE, 19);
        context.startActivity(intent);
    }

    // ── Misc ─────────────────────────────────────────────────────────────────

    public static void openSourcePage(Context context, String showTitle, String movieTitle, String cover) {
        // Forwards to openCategoryList, which opens ArtistDetailActivity.
        openCategoryList(context, showTitle, movieTitle, cover);
    }

    public static void openCategoryList(Context context, String showTitle, String movieTitle, String cover) {
        ArtistDetailActivity.startMyActivity(context, showTitle, movieTitle, cover);
    }

    public static void openVideoList(Context context, String showTitle, String movieTitle, String cover) {
        // The fixed int 1 goes between movieTitle and cover.
        WebPageActivity.startActivity(context, showTitle, movieTitle, 1, cover);
    }

    public static void openExternalUrl(Activity activity, String url, String cover, String showType, int unused, int source) {
        // Each guard returns without starting anything; TextUtils.isEmpty treats null and an empty
        // string alike.
        if (activity == null) return;
        if (TextUtils.isEmpty(url)) return;
        // Links pointing back into this app are not opened
        if (url.contains(activity.getPackageName())) return;
        Intent intent = new Intent(activity, WebPageActivity2.class);
        intent.putExtra(WebPageActivity2.WEB_URL, url);
        // cover and showType go as string extras and source as an int, each keyed by
        // StringResolver.resolve.
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), cover);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), showType);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        activity.startActivity(intent);
    }

    // ── Names the callers use ────────────────────────────────────────────────

    public static void openLogin(Context context, String source, String recoverType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResolver.resolve(new byte[]{}, new byte[]{}), recoverType);
        // NEW_TASK is added only for non-Activity contexts; addFlags keeps flags already set, and
        // an Activity caller stays in its own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLogin(Context context, String source) {
        // The shorter overloads fill a missing source or recoverType with empty strings, so both
        // extras are always present.
        openLogin(context, source, "");
    }

    public static void openLogin(Context context) {
        openLogin(context, "", "");
    }

    public static void openLoginPage(Context context, String source) {
        openLogin(context, source);
    }

    public static void openLoginPage(Context context, int source) {
        // The int source becomes its decimal string, so 12 arrives as "12".
        openLogin(context, "" + source);
    }

    public static void startLogin(Activity activity, String source) {
        // This and the next four names all open LoginActivity through openLogin with an empty
        // recoverType.
        openLogin(activity, source);
    }

    public static void openPage(Activity activity, String source) {
        openLogin(activity, source);
    }

    public static void openPageById(Activity activity, String source) {
        openLogin(activity, source);
    }

    public static void openPageByType(Activity activity, String source) {
        openLogin(activity, source);
    }

    public static void openSubscriptionPage(Activity activity, String source) {
        openLogin(activity, source);
    }

    public static void launch(Activity activity, String source) {
        // Opens RegisterActivity, while the three-argument launch below opens LoginActivity
        // through openLinkPage.
        openRegisterPage(activity, source);
    }

    public static void launch(Activity activity, String source, String recoverType) {
        openLinkPage(activity, source, recoverType);
    }

    public static void openVipPage(Activity activity, String source, int type, int requestCode) {
        // Goes to RegisterActivity for a result, carrying source and type.
        openPickerWithIdForResult(activity, source, type, requestCode);
    }

    public static void startPhoneVerify(Context context, String phone, String password, String source, int type) {
        // The order changes here: the helper receives phone, source, password, type, so source and
        // password swap places relative to this method's parameters.
        VerifyPhoneActivity.startActivity(context, phone, source, password, type);
    }

    public static void openWebPage(Context context, String value) {
        // Opens the family FAQ page with the value as its extra.
        openFamilyFaq(context, value);
    }

    public static void openModePage(Activity activity, int source) {
        // Opens the settings page; the Activity is used as the context, so no NEW_TASK flag is
        // needed.
        openSettings(activity);
    }

    public static void openMessageBox(Context context) {
        // Opens NoticeListActivity through openStartPage.
        openStartPage(context);
    }

    public static void openDownloadPage(Context context, int position) {
        // Hands the position to DownloadActivity's own start helper.
        DownloadActivity.startMyActivity(context, position);
    }

    public static void openSearch(Context context, int type, String word) {
        openSearchResults(context, type, word);
    }

    public static void startSearch(Context context, int type, String word) {
        openSearchResults(context, type, word);
    }

    public static void launchWithExtras(Context context, Bundle bundle, Uri data) {
        openMainWithBundle(context, bundle, data);
    }

    public static void relaunchWithExtras(Context context, Bundle bundle, Uri data) {
        openMainWithBundle(context, bundle, data);
    }

    // Movie detail: (id, title, type, from, cover, list id, clear task[, jump to comments])
    public static void openMovieDetail(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask) {
        // Positional mapping into playMovieDirect: id becomes showTitle, title movieTitle, type
        // showType, from index and listId movieId; the aliases below forward identically, and the
        // nine-argument ones put toComment in the isVideo slot.
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, false);
    }

    public static void launchDetail(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask) {
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, false);
    }

    public static void startPlayer(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask) {
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, false);
    }

    public static void openDetail(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask) {
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, false);
    }

    public static void openDetail(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask, boolean toComment) {
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, toComment);
    }

    public static void startMovieDetail(Context context, String id, String title, int type, int from, String cover, String listId, boolean clearTask, boolean toComment) {
        playMovieDirect(context, id, title, type, from, cover, listId, clearTask, toComment);
    }

    // Series detail: (id, season id, episode id, from, index, title, type, cover, list id, clear task[, jump to comments])
    public static void openTvDetail(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask) {
        // The mapping into playMovieFull shifts several values: seasonId lands in movieTitle,
        // episodeId in source, from in showType, title in cover, type in source2, cover in movieId
        // and listId in showId; the following names forward the same way, with toComment as
        // isVideo.
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, false);
    }

    public static void launchTypedDetail(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, false);
    }

    public static void playEpisode(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, false);
    }

    public static void launchPlayer(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, false);
    }

    public static void openPlayer(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, false);
    }

    public static void openDetailFull(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask, boolean toComment) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, toComment);
    }

    public static void startShowDetail(Context context, String id, String seasonId, String episodeId, int from, int index, String title, int type, String cover, String listId, boolean clearTask, boolean toComment) {
        playMovieFull(context, id, seasonId, episodeId, from, index, title, type, cover, listId, clearTask, toComment);
    }

    // A series opened from search results, without an episode.
    public static void openDetail(Activity activity, String id, String title, int searchType, String word) {
        // Fixed values reach playMovieFull: showType 4, index 2 and source2 3, empty strings for
        // source, movieId and showId and for the movieTitle slot, and title in the cover slot.
        playMovieFull(activity, id, "", "", 4, 2, title, 3, "", "", false, false);
    }

    // Downloaded series episode: played with the list the download kept.
    public static void launchPlayer(Context context, String tvTitle, String title, String cover, String path, String movieId,
                                    String watchId, String seasonId, int source,
                                    List<MovieTvDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodeList, String ttSource) {
        // Goes through playEpisodeList to startEpisodePlayback, so the player-type and preference
        // checks apply.
        playEpisodeList(context, tvTitle, title, cover, path, movieId, watchId, seasonId, source, episodeList, ttSource);
    }

    // Short dramas: (id, title); the short drama screen reads the id, the action and the source.
    public static void openShortDrama(Context context, String id, String title) {
        // The short drama names differ only in the source value sent: 19 here, then 9, 4 and 10.
        openShortTv(context, id, 19);
    }

    public static void launchSubscribeDetail(Context context, String id, String title) {
        openShortTv(context, id, 9);
    }

    public static void openItemDetail(Context context, String id, String title) {
        openShortTv(context, id, 4);
    }

    public static void startSimpleDetail(Context context, String id, String title) {
        openShortTv(context, id, 10);
    }

    private static void openShortTv(Context context, String id, int source) {
        // A non-Activity context does nothing, since ShortTvActivity.startActivity takes an
        // Activity; the second argument is always 0.
        if (context instanceof Activity) {
            ShortTvActivity.startActivity((Activity) context, id, 0, source);
        }
    }

    // ── No-op stubs ──────────────────────────────────────────────────────────

    public static void stubPlaybackU(Context context, String title, int i1, int i2) { }
    public static void stubPlaybackF(Context context, String title, int i1, int i2) { }
    public static void stubPlaybackB(Context context, int i1, int i2) { }
    public static void stubPlaybackU2(Context context, String title, int i1, int i2, int i3, int i4) { }
}
