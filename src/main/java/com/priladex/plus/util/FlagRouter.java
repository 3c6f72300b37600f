/*
 * Turns a flag string carried by an action or a pushed message into one in-app navigation step,
 * such as opening the home screen, a web page, a player, a list tab, feedback details or a notice
 * list, and records analytics for it. handleFlag serves ActionBean data and, for any non-null
 * flag, ends with one numbered event carrying the job id and a type number. dispatchAction and
 * dispatchActionWithoutJob serve MessageBean messages: each reports first, then routes through a
 * near-identical chain, differing in a few flags and in how the guide flag is handled. All three
 * share showConfirmDialog for their confirm flags.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.ads.ActivityStack;
import com.priladex.plus.core.media.player.PlayerHelper;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.data.bean.MessageBean;
import com.priladex.plus.receiver.FlagCodes;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.ui.activity.NoticeListActivity2;
import com.priladex.plus.ui.activity.WebPageActivity;
import com.priladex.plus.ui.activity.FeedbackPage;
import com.priladex.plus.ui.dialogs.WaitDialog;
import com.priladex.plus.ui.fragment.FeedbackDetailsFragment;

/**
 * Holds only static methods; branches that need an Activity or HomeActivity do nothing when the
 * caller passes any other kind of Context.
 */
public class FlagRouter {
    /**
     * Reads the VIP status pair (index 0 is the status, index 1 the id used as mId) and reports a
     * guide-click event with them. It then builds the target URL from the message's link and
     * package fields plus the same pair and hands it to StoragePaths.openUrl. The report is sent
     * before the URL is built or opened.
     */
    private static void openGuideLink(Context context, MessageBean bean) {
        String[] strings = AppUtils2.getVipStatus();
        String vipStatus = strings[0];
        String mId = strings[1];
        EventReporter.reportWithEmptyExtra("4", vipStatus, mId, "7");
        String link = AppUtils.buildTypeUrl(bean.getmGlinkDn(), bean.getmGapkPg(), mId, vipStatus);
        StoragePaths.openUrl(context, link);
    }

    /**
     * Routes an ActionBean entry by its flag and reports it; a null flag returns before anything
     * is launched or reported.
     */
    public static void handleFlag(Context context, ActionBean.DataBean dataBean) {

        String flag = dataBean.getFlag();
        if (flag == null) return;

        // Type number sent with the job id: 1 for the direct movie play, 2 for the second TV play
        // flag, and 0 for every other flag, including unknown ones.
        int typeId;

        // The two main-screen flags are checked in their own chain, so after opening the main
        // screen control still runs through the chain below, lands in its else branch and reports
        // typeId 0.
        if (flag.equals(FlagCodes.FLAG_MAIN_NEW_TASK)) {
            IntentLauncher.openMainNewTask(context);
        } else if (flag.equals(FlagCodes.FLAG_MAIN_CLEAR_TASK)) {
            IntentLauncher.openMainClearTask(context);

        }

        if (flag.equals(FlagCodes.FLAG_CONFIRM_DIALOG)) {
            typeId = 0;
            // Only an Activity can host the dialog; with an application or service context nothing
            // is shown, but the flag is still reported.
            if (context instanceof Activity) {
                PlayerHelper.isPlaying = false;
                Activity activity = (Activity) context;
                showConfirmDialog(activity);
            }
        } else if (flag.equals(FlagCodes.FLAG_WEB_PAGE)) {
            WebPageActivity.startActivity(context, dataBean.getUrl(), "", 1, "8");
            typeId = 0;
        } else if (flag.equals(FlagCodes.FLAG_VIEW_URL)) {
            typeId = 0;
            // Hands the URL to whatever app handles ACTION_VIEW for it, rather than to the in-app
            // web page used by the previous branch.
            Uri uri = Uri.parse(dataBean.getUrl());
            Intent view = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(view);

        } else if (flag.equals(FlagCodes.FLAG_PLAY_MOVIE)) {
            // The only flag that reports typeId 1; for example, FLAG_PLAY_MOVIE with job id "j7"
            // ends in reportNumberedEvent("j7", 1).
            typeId = 1;
            IntentLauncher.playMovieDirect(context, dataBean.getMid(), dataBean.getMname(),
                    1, 26, "", "", false, false);

        } else if (flag.equals(FlagCodes.FLAG_PLAY_TV)) {
            typeId = 0;
            IntentLauncher.playMovie(context, dataBean.getTTid(), "1", 26, 1, dataBean.getTTname(),
                    2, "", "", false);

        } else if (flag.equals(FlagCodes.FLAG_PLAY_EPISODE)) {
            typeId = 0;
            String TVid = dataBean.getTTid();
            String sid = dataBean.getSid();
            String vid = dataBean.getV_id();
            String tvName = dataBean.getTTname();
            IntentLauncher.playMovieAndCloseQuiet(context, TVid, sid, vid, 26, 1, tvName, 2, "", "", false);

        } else if (flag.equals(FlagCodes.FLAG_PLAY_TV_2)) {
            typeId = 2;
            IntentLauncher.playMovie(context, dataBean.getTTid(), "1", 26, 2, dataBean.getTTname(),
                    3, "", "", false);

        } else if (flag.equals(FlagCodes.FLAG_MOVIE_LIST)) {
            typeId = 0;
            // The tab can only be switched when the caller is the home screen itself; index 0
            // selects movies here and index 1 selects TV in the next branch.
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(FlagCodes.FLAG_TV_LIST)) {
            typeId = 0;
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(1);
            }
        } else {
            typeId = 0;
        }
        // Runs for every non-null flag, whether or not a branch launched anything.
        EventReporter.reportNumberedEvent(dataBean.getJobid(), typeId);
    }

    /**
     * Routes a pushed message tied to a job: it reports the message first, then opens the screen
     * its flag names. Flags outside the chain are reported but do nothing.
     */
    public static void dispatchAction(Context context, MessageBean broadcastMessage) {

        String flag = broadcastMessage.getFlag();
        // Reporting needs both a non-empty flag and a non-empty job id; a message missing either
        // still goes through the routing below.
        if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(broadcastMessage.getJobid())) {
            try {
                String tid = broadcastMessage.getMid();
                String title = broadcastMessage.getMname();
                // Movie fields take precedence; when the movie id is empty, the TV id and TV name
                // are reported instead, so mid "" with TTid "42" reports tid "42".
                if (TextUtils.isEmpty(tid)) {
                    tid = broadcastMessage.getTTid();
                    title = broadcastMessage.getTTname();
                }

                // The fourth argument "0" marks this job-bound path; dispatchActionWithoutJob
                // sends "1" and an empty job id instead.
                EventReporter.reportSevenStrings(flag, broadcastMessage.getJobid(),
                        broadcastMessage.getText(), "0", broadcastMessage.getCtype(), tid, title);
            } catch (Exception e) {
                // Any exception from building or sending the report is swallowed, so the routing
                // below still runs.
                System.out.println();
            }

        }

        // A flag that is empty but not null passes this check and matches no branch.
        if (flag == null) return;

        if (flag.equals(FlagCodes.FLAG_MAIN)) {
            IntentLauncher.openMainNewTask(context);
        } else if (flag.equals(FlagCodes.FLAG_MAIN_CLEAR_TASK)) {
            IntentLauncher.openMainClearTask(context);
        } else if (flag.equals(FlagCodes.FLAG_SKIP_A)) {
            // no action for this flag
        } else if (flag.equals(FlagCodes.FLAG_SKIP_B)) {
            // no action for this flag
        } else if (flag.equals(FlagCodes.FLAG_CONFIRM)) {
            if (context instanceof Activity) {
                PlayerHelper.isPlaying = false;
                Activity activity = (Activity) context;
                showConfirmDialog(activity);
            }
        } else if (flag.equals(FlagCodes.FLAG_WEB_PAGE_2)) {
            WebPageActivity.startActivity(context, broadcastMessage.getUrl(), "", 1, "9");
        } else if (flag.equals(FlagCodes.FLAG_GUIDE)) {
            String url = broadcastMessage.getUrl();
            // The iptv field decides how the guide URL is used: one resolved value opens it in an
            // external viewer, the other launches it as an ad target, and any other value does
            // nothing.
            if (TextUtils.equals(broadcastMessage.getIptv(), StringResolver.resolve(new byte[]{81}, new byte[]{}))) {
                Uri uri = Uri.parse(url);
                Intent view = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(view);
            } else if (TextUtils.equals(broadcastMessage.getIptv(), StringResolver.resolve(new byte[]{7}, new byte[]{54, 98}))) {
                // Builds a one-off ad config from the message, with klink as the link, apk as the
                // app name, type "3" and guide_type 2, and leaves AppUtils2.launchAdTarget to open
                // it.
                AdConfigBean adConfigBean = new AdConfigBean();
                adConfigBean.link1 = broadcastMessage.getKlink();
                adConfigBean.app_name = broadcastMessage.getApk();
                adConfigBean.type = "3";
                adConfigBean.guide_type = 2;
                AppUtils2.launchAdTarget(context, adConfigBean);
            }
        } else if (flag.equals(FlagCodes.FLAG_PLAY_MOVIE_8)) {
            IntentLauncher.playMovieDirect(context, broadcastMessage.getMid(), broadcastMessage.getMname(), 1, 8, "", "", false, false);
        } else if (flag.equals(FlagCodes.FLAG_PLAY_DETAIL)) {
            String TVid = broadcastMessage.getTTid();
            // The local sid is read from getEid, while the message's getSid value is passed as the
            // argument before it.
            String sid = broadcastMessage.getEid();
            IntentLauncher.playMovieSimple(context, TVid, broadcastMessage.getSid(), sid, 8, broadcastMessage.getTTname(), 2, "", "", false);
        } else if (flag.equals(FlagCodes.FLAG_PLAY_TV_EPS)) {
            IntentLauncher.playMovie(context, broadcastMessage.getTTid(), broadcastMessage.getTTeps(), 8, 2, broadcastMessage.getTTname(), 3, "", "", false);

        } else if (flag.equals(FlagCodes.FLAG_MOVIE_LIST_2)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(FlagCodes.FLAG_TV_LIST_2)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(1);
            }
        } else if (flag.equals(FlagCodes.FLAG_FEEDBACK) || TextUtils.equals(flag, FlagCodes.FLAG_FEEDBACK_2)) {
            // Opens the feedback details fragment inside the generic container, passing the
            // feedback id and update time and marking the page as opened for an update.
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_DETAILS.getValue());
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_ID, broadcastMessage.getFb_Id());
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE, true);
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE_TIME, broadcastMessage.getFb_update_time());
            context.startActivity(intent);
        } else if (flag.equals(FlagCodes.FLAG_NOTICE)) {
            NoticeListActivity2.startActivity(context, "2");
        }
    }

    /**
     * Follows the same routing as dispatchAction for messages with no job. It reports whenever the
     * flag is non-empty, adds one more ignored flag and a guide-link flag, and opens guide URLs
     * directly without checking iptv.
     */
    public static void dispatchActionWithoutJob(Context context, MessageBean broadcastMessage) {

        String flag = broadcastMessage.getFlag();

        if (!TextUtils.isEmpty(flag)) {
            try {
                String tid = broadcastMessage.getMid();
                String title = broadcastMessage.getMname();
                if (TextUtils.isEmpty(tid)) {
                    tid = broadcastMessage.getTTid();
                    title = broadcastMessage.getTTname();
                }

                // The empty job id and "1" set these reports apart from the job-bound path.
                EventReporter.reportSevenStrings(flag, "", broadcastMessage.getText(), "1", broadcastMessage.getCtype(), tid, title);
            } catch (Exception e) {
                System.out.println();
            }
        }

        if (flag == null) return;

        if (flag.equals(FlagCodes.FLAG_MAIN)) {
            IntentLauncher.openMainNewTask(context);
        } else if (flag.equals(FlagCodes.FLAG_SKIP_C)) {
            // no action for this flag
        } else if (flag.equals(FlagCodes.FLAG_MAIN_CLEAR_TASK)) {
            IntentLauncher.openMainClearTask(context);
        } else if (flag.equals(FlagCodes.FLAG_SKIP_A)) {
            // no action for this flag
        } else if (flag.equals(FlagCodes.FLAG_SKIP_B)) {
            // no action for this flag
        } else if (flag.equals(FlagCodes.FLAG_CONFIRM)) {
            if (context instanceof Activity) {
                PlayerHelper.isPlaying = false;
                Activity activity = (Activity) context;
                showConfirmDialog(activity);
            }
        } else if (flag.equals(FlagCodes.FLAG_WEB_PAGE_2)) {
            WebPageActivity.startActivity(context, broadcastMessage.getUrl(), "", 1, "9");
        } else if (flag.equals(FlagCodes.FLAG_GUIDE)) {

            // Unlike in dispatchAction, iptv is not consulted here; the URL always goes to an
            // external ACTION_VIEW handler.
            Uri uri = Uri.parse(broadcastMessage.getUrl());
            Intent view = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(view);
        } else if (flag.equals(FlagCodes.FLAG_PLAY_MOVIE_8)) {

            IntentLauncher.playMovieDirect(context, broadcastMessage.getMid(), broadcastMessage.getMname(), 1, 8, "", "", false, false);
        } else if (flag.equals(FlagCodes.FLAG_PLAY_DETAIL)) {

            String TVid = broadcastMessage.getTTid();
            String sid = broadcastMessage.getEid();
            IntentLauncher.playMovieSimple(context, TVid, broadcastMessage.getSid(), sid, 8, broadcastMessage.getTTname(), 2, "", "", false);
        } else if (flag.equals(FlagCodes.FLAG_PLAY_TV_EPS)) {

            IntentLauncher.playMovie(context, broadcastMessage.getTTid(), broadcastMessage.getTTeps(), 8, 2, broadcastMessage.getTTname(), 3, "", "", false);

        } else if (flag.equals(FlagCodes.FLAG_MOVIE_LIST_2)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(0);
            }
        } else if (flag.equals(FlagCodes.FLAG_TV_LIST_2)) {
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).openMovieOrTv(1);
            }
        } else if (flag.equals(FlagCodes.FLAG_FEEDBACK) || TextUtils.equals(flag, FlagCodes.FLAG_FEEDBACK_2)) {
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra(FragmentContainerActivity.BUNDLE_KEY_PAGE, FeedbackPage.FEEDBACK_DETAILS.getValue());
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_ID, broadcastMessage.getFb_Id());
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE, true);
            intent.putExtra(FeedbackDetailsFragment.FB_DETAILS_UPDATE_TIME, broadcastMessage.getFb_update_time());
            context.startActivity(intent);
        } else if (flag.equals(FlagCodes.FLAG_NOTICE)) {
            NoticeListActivity2.startActivity(context, "2");
        } else if (flag.equals(FlagCodes.FLAG_GUIDE_LINK)) {
            // Only this path handles the guide-link flag, which reports the click and opens a
            // built URL through openGuideLink.
            openGuideLink(context, broadcastMessage);
        }
    }

    /**
     * Shows a WaitDialog over the activity and returns at once; the confirm callback runs later,
     * when the user acts.
     */
    private static void showConfirmDialog(final Activity activity) {
        new WaitDialog(activity, new WaitDialog.Callback2() {
            @Override
            public void onConfirm() {
                // The version event is sent only if ActivityStack still tracks the activity when
                // the user confirms.
                if (ActivityStack.getInstance().hasActivity(activity)) {
                    EventReporter.reportVersion(2);
                }
                // Removes the activity from the stack whether or not it was tracked.
                ActivityStack.getInstance().removeActivity(activity);
            }

            @Override
            public void onClose() {

            }
        }).show();
        // Written right after show() rather than in a callback, so the preference is set as soon
        // as the dialog appears, whether the user later confirms or closes it.
        PreferenceStore.putPreference(App.getAppContext(), TextConstants.encodedString59, true);
    }
}
