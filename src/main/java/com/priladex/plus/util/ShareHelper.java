/*
 * Builds Android share intents from server-supplied text and links, and keeps a shared list of
 * premium entries and share-lock flags up to date. Each share method shows a MessageDialog, sends
 * an ApiRequests call, closes the dialog in both callbacks, parses the reply into ProductResponse,
 * picks text and link fields by comparing shareType, and opens an ACTION_SEND chooser or hands the
 * pair to a ShareCallback. loadShareList is the other path: it fetches VIP info, writes lock flags
 * to preferences, rebuilds the static StoragePaths.premiumItems list, stores the chosen hint in
 * the static hintText, and then posts an RxBus event. The static list, hintText and the preference
 * flags are the only state that outlives a call; every network result arrives asynchronously, so
 * nothing is ready when a method returns.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.common.AccountManagerHelper;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ListResponse;
import com.priladex.plus.data.bean.ProductResponse;
import com.priladex.plus.ui.dialogs.RateFeedbackDialog;
import com.priladex.plus.ui.popwindow.MessageDialog;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Every share and load method is static and needs no instance; an instance holds only the
 * StateListener given to setListener.
 */
public class ShareHelper {
    StateListener mListener;
    /**
     * Callback type with a single VIP-state flag; setListener stores one in mListener, and a later
     * call replaces the earlier listener.
     */
    public interface StateListener{
        void onStateChanged(boolean vipState);
    }
    public void setListener(StateListener listener){
        this.mListener = listener;
    }
    /**
     * shareWithCallback passes the built message text as the first argument and the link as the
     * second; its failure path passes recordId first and a package-based string second.
     */
    public interface ShareCallback {
        void onResult(String hintText,String shareText);
    }
    /**
     * Returns true only when the dialog was actually shown, so callers can tell whether a prompt
     * appeared. A null or finishing Activity returns false before preferences are read.
     */
    public static boolean showPromoDialog(Activity context) {
        if(context == null)return false;
        if (context.isFinishing()) return false;
        // The default of true means a device that has never written this key counts as locked and
        // gets the dialog.
        boolean isDailyLocked = PreferenceUtil.getBoolean2(context, TextConstants.KEY_SHOW_PROMO_DIALOG, true);
        if (isDailyLocked) {
            new RateFeedbackDialog(context).show();
            return true;
        }
        return false;
    }

    /**
     * Shared between loads: starts empty, is reassigned only inside a successful loadShareList,
     * and its latest value is copied into the list's trailing entry. A failed load leaves the
     * previous hint in place.
     */
    public static String hintText="";
    /**
     * Fire-and-forget: the list, flags and hint change only when the callback runs, so readers
     * must wait for the RxBus event posted at the end of onSuccess.
     */
    public static void loadShareList(final Context context) {
        ApiRequests.fetchVipInfo(new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // Clearing first makes each successful load rebuild the static list instead of
                // adding to the entries from the previous load.
                StoragePaths.premiumItems.clear();
                ListResponse response = JsonParser.fromJson(data, ListResponse.class);
                // Pro status comes from AppConfig, not from the response, so the counts below are
                // ignored for Pro users.
                boolean isPro = AppConfig.getInstance().isPro();
                // Pro users always end up with KEY_SHARE_LOCKED true and KEY_FREE_SHARE false,
                // whatever the server counts say.
                if (isPro) {
                    hintText = ByteHelper.getInstance().getString(716);
                    PreferenceUtil.putBoolean2(context, TextConstants.KEY_SHARE_LOCKED, true);
                    PreferenceUtil.putBoolean2(context, TextConstants.KEY_FREE_SHARE, false);
                } else {
                    // When getData() is null for a non-Pro user, no flag is written and hintText
                    // keeps whatever value it had before.
                    if (response.getData() != null) {
                        // Count is the allowance and curCount the amount used. For example, cnts 3
                        // and cur_cnts 3 take the locked branch below, while cur_cnts 1 takes the
                        // unlocked branch.
                        int count = response.getData().getCnts();
                        int curCount = response.getData().getCur_cnts();
                        // Uses >= so a count above the allowance, such as 4 of 3, also locks. Only
                        // KEY_SHARE_LOCKED is set here; KEY_FREE_SHARE is left as it was.
                        if (curCount >= count) {
                            hintText = ByteHelper.getInstance().getString(715);
                            PreferenceUtil.putBoolean2(context, TextConstants.KEY_SHARE_LOCKED, true);
                        } else {
                            // Both branches unlock and set the same hint. The only difference is
                            // that a nonzero count also clears KEY_FREE_SHARE, while a count of 0
                            // leaves that flag untouched.
                            if (curCount == 0) {
                                PreferenceUtil.putBoolean2(context, TextConstants.KEY_SHARE_LOCKED, false);
                                hintText = ByteHelper.getInstance().getString(714);
                            } else {
                                hintText = ByteHelper.getInstance().getString(714);
                                PreferenceUtil.putBoolean2(context, TextConstants.KEY_SHARE_LOCKED, false);
                                PreferenceUtil.putBoolean2(context, TextConstants.KEY_FREE_SHARE, false);
                            }
                        }
                    }
                }

                // Server entries go into the list only when getData_2() is present; the trailing
                // hint entry below is added either way.
                if (response.getData_2() != null) {
                    // For Pro users with none of the listed apps installed, the text of the first
                    // type-"10" entry that has a non-empty text15 is replaced by text15. Entries
                    // of type "10" with an empty text15 are skipped and the search goes on; break
                    // stops it after one replacement.
                    if (AppConfig.getInstance().isPro() && !AppUtils2.hasListedAppInstalled(App.getContext())) {
                        for (int i = 0; i < response.getData_2().size(); i++) {
                            if (TextUtils.equals(response.getData_2().get(i).getType(), "10")) {
                                if (!TextUtils.isEmpty(response.getData_2().get(i).text15)) {
                                    response.getData_2().get(i).setText(response.getData_2().get(i).text15);
                                    break;
                                }
                            }
                        }
                    }
                    // Added after the rewrite above, so the shared list holds the modified entry.
                    StoragePaths.premiumItems.addAll(response.getData_2());
                }
                // Trailing entry that carries the current hint text
                ListResponse.DataBean2 bean = new ListResponse.DataBean2();
                bean.setText(hintText);
                bean.setColor("");
                // Because this entry is appended after the server entries, the list always ends
                // with it after a successful load, even when getData_2() is null. An empty server
                // list therefore still yields one entry.
                bean.setType("-100");
                StoragePaths.premiumItems.add(bean);
                // Posted only after the list is complete, so subscribers that react to this event
                // read the rebuilt list and the new hint.
                RxBus.getDefault().post(ByteHelper.decode(new byte[]{}, new byte[]{}));
            }

            // A failed fetch changes nothing: the list, the preference flags and hintText keep
            // their earlier values.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Uses the application context, so it can be called without an Activity. The stored value is
     * cast to String, and the default is "" when the key is missing.
     */
    public static String getStoredString() {
        return (String) PreferenceStore.get(App.getInstance().getApplicationContext(), TextConstants.KEY_STORED_STRING, "");
    }

    /**
     * Rebuilds a form-encoded body as name=value pairs joined by '&'. For example, fields a=1 and
     * b=2 give "a=1&b=2". A body that is not a FormBody, including a request without a body, gives
     * "".
     */
    public static String buildFormBodyText(retrofit2.Call call) {
        StringBuffer stringBuffer = new StringBuffer();
        RequestBody body = call.request().body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                // The empty first branch leaves out the separator before the first pair, so the
                // result never starts with '&'.
                if (i == 0) {
                } else {
                    stringBuffer.append("&");
                }
                // The encoded forms keep percent-escapes exactly as they are sent on the wire, not
                // decoded text.
                stringBuffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Subscription starts at once: upstream work runs on the RxJava io scheduler, and every signal
     * reaches the consumer on the Android main thread, so the consumer can touch views.
     */
    public static <T> void subscribeAsync(io.reactivex.Flowable<T> observable, org.reactivestreams.Subscriber<T> consumer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * Public entry point; it passes all arguments unchanged to shareContent, including a possibly
     * null shareUri.
     */
    public static void shareContentWithUri(Context context, String shareType, String content, String extraInfo, Uri shareUri, int sharePoints) {
        shareContent(context, shareType, content, extraInfo, shareUri, sharePoints);
    }
    /**
     * The result is a chooser launch, not a return value. shareType is compared against each
     * decoded value in turn, and the first match wins, so the order of the else-if chain matters.
     * Each branch takes its text and link from different ProductResponse fields, and the last else
     * shares content as it stands.
     */
    private static void shareContent(final Context context, final String shareType, final String content, final String extraInfo, final Uri uri, final int sharePoints) {
        // Shown before the request so the user sees progress. Both callbacks dismiss it, and
        // neither callback leaves it open.
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        ApiRequests.fetchUserCollection(new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // Dismissing a dialog whose Activity is finishing can throw, hence the isFinishing
                // check. The empty catch keeps a dismiss failure from stopping the share that
                // follows.
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
                // Parsing happens after the dialog is closed, so the dialog is gone even if
                // building the share fails.
                ProductResponse response = JsonParser.fromJson(data, ProductResponse.class);
                if (response.getData() != null) {
                    ProductResponse.DataBean result = response.getData();
                    if (result != null) {
                        // One intent is reused by whichever branch matches; each branch sets its
                        // own type, text and stream extras.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String link;
                            String text;
                            // isGlobal chooses between the appm_* and app_* pairs of fields; the
                            // rest of the branch is the same.
                            if (AppConfig.getInstance().isGlobal()) {
                                link = result.getAppm_link();
                                text = result.getAppm_text();
                            } else {
                                link = result.getApp_link();
                                text = result.getApp_text();
                            }
                            StatsTracker.reportAppShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 1);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            // The message is the text, a newline, then the link. For example, text
                            // "Try it" and link "L" give "Try it\nL".
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getttlockText2();
                            // Only the link swaps spaces for underscores, so extraInfo "My Song"
                            // appears as "My_Song" in the link.
                            String link = result.getTtlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + content + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + extraInfo.replace(" ", "_");
                            // The text keeps extraInfo unchanged, spaces included, in place of the
                            // placeholder.
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), extraInfo);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getTttext();
                            String link = result.getTtlink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + content + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + extraInfo.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), extraInfo);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getmlockText1();
                            String link = result.getMlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + content + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + extraInfo.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), extraInfo);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            // From an Activity, the chooser is started with request code 1001, so
                            // that Activity's onActivityResult sees the return under 1001. Any
                            // other Context falls back to a plain start with no result.
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getMtext();
                            String link = result.getMlink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + content + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + extraInfo.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), extraInfo);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getTopic_text();
                            // Unlike the other branches, this link appends content as a "&para2="
                            // parameter, with no separators and no change to spaces.
                            String link = result.getTopic_link() + "&para2=" + content;
                            // extraInfo must contain at least one '@'. For "Rock@Alice", param[0]
                            // is "Rock" and param[1] is "Alice", and they fill the two
                            // placeholders in that order.
                            String[] param = extraInfo.split("@");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), param[0]);
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), param[1]);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else {
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            // Concatenating with "" makes a null content become the text "null"
                            // instead of a null extra.
                            intent.putExtra(Intent.EXTRA_TEXT,"" + content);
                            intent.putExtra(Intent.EXTRA_STREAM,uri);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            // Here the share is reported with code 3 after the chooser opens,
                            // while the app branch reports with code 1 before it launches.
                            StatsTracker.reportShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 3);
                        }
                    }
                }
            }

            // A failed fetch only closes the dialog; no chooser opens and nothing is reported.
            @Override
            public void onFailed(int code, String msg) {
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Passes an empty filePath, so the file-attach block in shareSongWithFile is never reached
     * through this entry point.
     */
    public static void shareSong(Context context, String shareType, String recordId, int sharePoints, String fileName) {
        shareSongWithFile(context, shareType, recordId, sharePoints, "", fileName);
    }

    /**
     * Records the share through submitReadRecord and, on a reply with status "200", builds either
     * an app-share intent or a song intent whose link embeds recordId and fileName.
     */
    private static void shareSongWithFile(final Context context, final String shareType, final String recordId, final int sharePoints, final String filePath, final String fileName) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        // The user id comes from preferences with a default of "", so a missing id is still sent.
        ApiRequests.submitReadRecord(shareType, PreferenceUtil.getString2(context, TextConstants.KEY_USER_ID, ""), new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // Unlike shareContent, the reply is parsed before the dialog is dismissed.
                ProductResponse response = JsonParser.fromJson(data, ProductResponse.class);
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
                if (response.getData() != null) {
                    if (response != null && response.getData() != null) {
                        // Only status "200" goes on; any other status closes the dialog and shares
                        // nothing.
                        if (response.getStatus().equals("200")) {
                            ProductResponse.DataBean result = response.getData();
                            if (result != null) {
                                if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                                    String link;
                                    String text;
                                    // With the feature off, the link is a decoded prefix plus this
                                    // package name and the text is empty, so the shared message is
                                    // "\n" followed by that link.
                                    if(!AccountManagerHelper.isFeatureEnabled()){
                                        link= ByteHelper.decode(new byte[]{}, new byte[]{}) + context.getPackageName();
                                        text = "";
                                    }else {
                                        if(AppConfig.getInstance().isGlobal()){
                                            link = result.getAppm_link();
                                            text = result.getAppm_text();
                                        }else {
                                            link = result.getApp_link();
                                            text = result.getApp_text();
                                        }
                                    }
                                    // The app share is reported with code 1 before the chooser
                                    // opens.
                                    StatsTracker.reportAppShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 1);
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    text += "\n" + link;
                                    intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                                } else {
                                    // Built the same way as the shareContent links: recordId,
                                    // decoded separators, then fileName with spaces turned into
                                    // underscores.
                                    String link = result.getSong_link() + ByteHelper.decode(new byte[]{}, new byte[]{}) + recordId + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + fileName.replace(" ", "_");
                                    String text = result.getSong_text();
                                    // The text keeps fileName with its original spaces.
                                    text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), fileName);
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    text += "\n" + link;
                                    intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                                    intent.putExtra(ByteHelper.decode(new byte[]{}, new byte[]{}), true);
                                    // The text file is attached only when filePath is non-empty
                                    // and names an existing regular file. Otherwise the intent
                                    // stays text-only with the type set above.
                                    if (!TextUtils.isEmpty(filePath)) {
                                        File file = new File(filePath);
                                        if (file.exists() && file.isFile()) {
                                            String lyrics = FileUtils.readText(filePath);
                                            // File text goes first. For example, lyrics "la la"
                                            // and text "T\nL" give "la la\nT\nL".
                                            text = lyrics + "\n" + text;
                                            // The wildcard type replaces the earlier one so that
                                            // targets accepting any file are offered along with
                                            // the attached stream.
                                            intent.setType("*/*");
                                            Uri fileUri = FileUriHelper.getFileUri(context, file);
                                            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                        }
                                    }
                                    // Set after the optional attachment, so the text includes the
                                    // file contents whenever a file was read.
                                    intent.putExtra(Intent.EXTRA_TEXT, text);
                                    context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                                    // Reported after the chooser is started, with code 3.
                                    StatsTracker.reportShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 3);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Delegates with an empty versionName; appInfo is passed on in the appType position.
     */
    public static void shareSevenApp(Context context, String shareType, int variant, int sharePoints, String appInfo) {
        shareSevenAppDetail(context, shareType, variant, sharePoints, "", appInfo);
    }
    /**
     * Only one shareType value is handled; for any other value the dialog closes and nothing is
     * shared.
     */
    private static void shareSevenAppDetail(final Context context, final String shareType, final int variant, final int sharePoints, final String versionName, final String appType) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        ApiRequests.submitReadRecord(shareType, PreferenceUtil.getString2(context, TextConstants.KEY_USER_ID, ""), new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                ProductResponse response = JsonParser.fromJson(data, ProductResponse.class);
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
                if (response != null && response.getData() != null) {
                    if (response.getStatus().equals("200")) {
                        ProductResponse.DataBean result = response.getData();
                        if (result != null) {
                            // This is the only branch, so there is no fallback share for other
                            // types.
                            if(shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                                String link;
                                String text;
                                // Variant 2 picks the appm7 fields, and any other value, such as 0
                                // or 1, picks the app7 fields.
                                if (variant == 2) {
                                    link = result.getAppm7_link();
                                    text = result.getAppm7_text();
                                } else {
                                    link = result.getApp7_link();
                                    text = result.getApp7_text();
                                }
                                // Reported with code 1 before launching, as in the other app-share
                                // branches.
                                StatsTracker.reportAppShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                text += "\n" + link;
                                intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                                intent.putExtra(Intent.EXTRA_TEXT, text);
                                context.startActivity(Intent.createChooser(intent, ByteHelper.getInstance().getString(331)));
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Delegates with songIdInfo as topicInfo and songTitle as topicTitle.
     */
    public static void shareTopicText(Context context, String type, String songIdInfo, String songTitle, int points) {
        shareTopicWithDialog(context, type, songIdInfo, songTitle, points);
    }

    /**
     * Same flow and branch order as shareContent, except that no branch attaches EXTRA_STREAM, so
     * every share here is text only.
     */
    private static void shareTopicWithDialog(final Context context, final String shareType, final String topicInfo, final String topicTitle, final int sharePoints) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        ApiRequests.fetchUserCollection(new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
                ProductResponse response = JsonParser.fromJson(data, ProductResponse.class);
                if (response.getData() != null) {
                    ProductResponse.DataBean result = response.getData();
                    if (result != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String link;
                            String text;
                            if (AppConfig.getInstance().isGlobal()) {
                                link = result.getAppm_link();
                                text = result.getAppm_text();
                            } else {
                                link = result.getApp_link();
                                text = result.getApp_text();
                            }
                            StatsTracker.reportAppShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 1);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getttlockText2();
                            // Link shape as in shareContent: topicInfo, then topicTitle with
                            // spaces turned into underscores; the text keeps the original spaces.
                            String link = result.getTtlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicInfo + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicTitle.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), topicTitle);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getTttext();
                            String link = result.getTtlink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicInfo + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicTitle.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), topicTitle);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getmlockText1();
                            String link = result.getMlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicInfo + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicTitle.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), topicTitle);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getMtext();
                            String link = result.getMlink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicInfo + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + topicTitle.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), topicTitle);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getTopic_text();
                            // As in shareContent, topicInfo is appended as the "&para2=" value
                            // with no other changes.
                            String link = result.getTopic_link() + "&para2=" + topicInfo;
                            // topicTitle must contain at least one '@'. The parts before and after
                            // it fill the two placeholders in order, for example "Rock@Alice"
                            // gives "Rock" and "Alice".
                            String[] arrs = topicTitle.split("@");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), arrs[0]);
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), arrs[1]);
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + link);
                            if(context instanceof Activity){
                                ((Activity) context).startActivityForResult(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)),1001);
                            }else {
                                context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            }
                        } else {
                            intent.setType(ByteHelper.decode(new byte[]{}, new byte[]{}));
                            // A null topicInfo becomes the text "null" because of the ""
                            // concatenation.
                            intent.putExtra(Intent.EXTRA_TEXT,"" + topicInfo);
                            context.startActivity(Intent.createChooser(intent,ByteHelper.getInstance().getString(331)));
                            StatsTracker.reportShare(sharePoints, ByteHelper.decode(new byte[]{}, new byte[]{}), 3);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                try{
                    if(context instanceof Activity){
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    }else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Builds the same text and link as the lock branches of shareTopicWithDialog, but hands them
     * to callback instead of opening a chooser. Only two shareType values are handled; any other
     * value closes the dialog and fires no callback.
     */
    public static void shareWithCallback(Activity context, String shareType, String topic, String recordId, ShareCallback callback) {
        final MessageDialog dialog = new MessageDialog(context);
        dialog.show();
        ApiRequests.fetchUserCollection(new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                try {
                    // The parameter is already an Activity, so isFinishing is checked directly,
                    // without the instanceof split used elsewhere.
                    if (dialog != null && dialog.isShowing() && !context.isFinishing()) {
                        dialog.dismiss();
                    }
                }catch (Exception e){}
                ProductResponse response = JsonParser.fromJson(data, ProductResponse.class);
                if (response.getData() != null) {
                    ProductResponse.DataBean result = response.getData();
                    if (result != null) {
                        if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getttlockText2();
                            // recordId fills the title slot: spaces become underscores in the
                            // link, while the text below keeps recordId as it is.
                            String link = result.getTtlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topic + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + recordId.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), recordId);
                            // A null callback is allowed; the work is then done but the result is
                            // dropped.
                            if (callback != null) {
                                callback.onResult(text, link);
                            }
                        } else if (shareType.equals(ByteHelper.decode(new byte[]{}, new byte[]{}))) {
                            String text = result.getmlockText1();
                            String link = result.getMlocklink() + ByteHelper.decode(new byte[]{}, new byte[]{}) + topic + ByteHelper.decode(new byte[]{}, new byte[]{}) + ByteHelper.decode(new byte[]{}, new byte[]{}) + recordId.replace(" ", "_");
                            text = text.replace(ByteHelper.decode(new byte[]{}, new byte[]{}), recordId);
                            if (callback != null) {
                                callback.onResult(text, link);
                            }
                        }
                    }
                }
            }

            // Unlike the other methods, a failed request still answers the caller, with fallback
            // values.
            @Override
            public void onFailed(int code, String msg) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !context.isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                    // On failure the caller gets recordId as the text and a decoded prefix plus
                    // this package name as the link. Because this sits inside the try, an
                    // exception thrown by the callback is caught and dropped.
                    if (callback != null) {
                        callback.onResult(recordId, ByteHelper.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
                    }
                }catch (Exception e){}
            }
        });
    }

}
