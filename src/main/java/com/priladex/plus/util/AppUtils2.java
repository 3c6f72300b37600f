/*
 * Static helpers shared across screens: counter formatting, keep-screen-on window flags,
 * touch-area growth, a loading animation, VIP status assembly, and the dialog and ad-launch
 * decisions. Most state lives in PreferenceUtil. updateInstallFlags writes two install flags that
 * areBothFlagsSet reads. Other keys hold the last checked day and a first-show dialog flag. The V,
 * R, W, T, U and S lists are shared by the isInList, addToList and updateEntryInList methods. Each
 * list is one concatenated string of wrapped entries, so membership is a substring test and
 * removal is a replace. launchAdTarget refreshes the install flags before it acts.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.user.UserSession;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.share.ShareUtils;

public class AppUtils2
{
  /**
   * Both flags only ever move from 0 to 1. The removed flag is tested against i as it was read
   * before this call's write, so a removal can only be recorded on a later call that follows one
   * which found a listed app.
   */
  public static void updateInstallFlags() {
    int i = PreferenceUtil.getInt(App.getContext(), TextConstants.KEY_LISTED_APPS_FOUND, 0);
    if (i == 0 && hasListedAppInstalled(App.getContext()))
      PreferenceUtil.putInt(App.getContext(), TextConstants.KEY_LISTED_APPS_FOUND, 1); 
    int k = PreferenceUtil.getInt(App.getContext(), TextConstants.KEY_LISTED_APPS_REMOVED, 0);
    if (i == 1 && k == 0 && !hasListedAppInstalled(App.getContext()))
      PreferenceUtil.putInt(App.getContext(), TextConstants.KEY_LISTED_APPS_REMOVED, 1); 
  }
  
  public static void clearKeepScreenOn(Activity paramActivity) {
    // A null, destroyed or finishing activity is skipped, so the window is left unchanged.
    if (paramActivity != null && !paramActivity.isDestroyed() && !paramActivity.isFinishing())
      paramActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
  }
  
  /**
   * Counts from 0 to 100 are returned as given, 101 to 1000 become whole hundreds plus a decoded
   * suffix, and counts above 1000 become thousands with one truncated decimal. Negative values
   * yield "", and non-numeric text makes Long.parseLong throw NumberFormatException.
   */
  public static String formatCountSmall(String paramString) {
    long l;
    if (!TextUtils.isEmpty(paramString)) {
      l = Long.parseLong(paramString);
    } else {
      return "";
    } 
    if (l >= 0L && l <= 100L)
      return paramString; 
    if (l > 100L && l <= 1000L)
      return l / 100L + StringResolver.decode(new byte[0], new byte[0]); 
    if (l > 1000L) {
      // Example: 2560 gives thousands 2 and (2560 - 2000) / 100 = 5, so "2.5" plus the suffix;
      // digits are truncated, never rounded.
      long thousands = l / 1000L;
      return thousands + "." + String.valueOf((l - thousands * 1000L) / 100L)
          + StringResolver.decode(new byte[0], new byte[0]);
    } 
    return "";
  }
  
  /**
   * All five decoded package names are checked before the OR, and the result is true if any one of
   * them is installed. Any exception from the checks yields false.
   */
  public static boolean hasListedAppInstalled(Context paramContext) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    String str3 = StringResolver.decode(new byte[0], new byte[0]);
    String str4 = StringResolver.decode(new byte[0], new byte[0]);
    String str5 = StringResolver.decode(new byte[0], new byte[0]);
    try {
      boolean bool1 = ShareUtils.isPackageInstalled(paramContext, str1);
      boolean bool2 = ShareUtils.isPackageInstalled(paramContext, str2);
      boolean bool3 = ShareUtils.isPackageInstalled(paramContext, str3);
      boolean bool4 = ShareUtils.isPackageInstalled(paramContext, str4);
      boolean bool5 = ShareUtils.isPackageInstalled(paramContext, str5);
      return bool1 || bool2 || bool3 || bool4 || bool5;
    } catch (Exception exception) {
      return false;
    } 
  }
  
  public static boolean isPositiveNumber(String paramString) {
    // A null or empty string gives false; non-numeric text throws NumberFormatException from
    // parseLong.
    return TextUtils.isEmpty(paramString) ? false : ((Long.parseLong(paramString) > 0L));
  }
  
  /**
   * Counts from 1 to 1000 are returned unchanged; zero and negatives yield "". Counts from 1001 to
   * 1000000 are divided by 1000 with truncation, for example 25600 gives 25 plus a suffix.
   */
  public static String formatCountLarge(String paramString) {
    long l;
    if (!TextUtils.isEmpty(paramString)) {
      l = Long.parseLong(paramString);
    } else {
      return "";
    } 
    if (l > 0L && l <= 1000L)
      return paramString; 
    if (l > 1000L && l <= 1000000L)
      return l / 1000L + StringResolver.decode(new byte[0], new byte[0]); 
    // Above 1000000 the count is divided by 10000, for example 25000000 gives 2500 plus a suffix.
    if (l > 1000000L)
      return l / 10000L + StringResolver.decode(new byte[0], new byte[0]); 
    return "";
  }
  
  public static boolean isOlderThanDays(int paramInt, long paramLong) {
    // Both timestamps are formatted to day strings first, so the comparison works on calendar days
    // rather than 24-hour spans.
    return (DateUtil.daysBetween(DateUtil.formatDate(paramLong), DateUtil.formatDate(System.currentTimeMillis())) >= paramInt);
  }
  
  public static boolean isLoggedIn() {
    return UserSession.isLoggedIn();
  }
  
  public static boolean areBothFlagsSet() {
    int i = PreferenceUtil.getInt(App.getContext(), TextConstants.KEY_LISTED_APPS_FOUND, 0);
    int j = PreferenceUtil.getInt(App.getContext(), TextConstants.KEY_LISTED_APPS_REMOVED, 0);
    // True only after updateInstallFlags has recorded a listed app as found and, on a later call,
    // as removed.
    return (i == 1 && j == 1);
  }
  
  public static boolean checkAndMarkNewDay() {
    String str2 = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_LAST_CHECK_DAY, "");
    String str1 = DateUtil.formatDate(System.currentTimeMillis());
    // The first call on a day that is not yet stored saves that day and returns true; later calls
    // on the same day return false.
    if (!TextUtils.equals(str2, str1)) {
      PreferenceUtil.putString(App.getContext(), TextConstants.KEY_LAST_CHECK_DAY, str1);
      return true;
    } 
    return false;
  }
  
  public static void expandTouchArea(View paramView, int paramInt) {
    if (paramView != null)
      try {
        // A parent that is not a View throws ClassCastException and a null parent throws
        // NullPointerException; both are caught, so the call does nothing. Posting defers the
        // hit-rect read until the parent's queued work has run.
        final View parent = (View)paramView.getParent();
        parent.post(new Runnable() {
              public void run() {
                Rect rect = new Rect();
                paramView.getHitRect(rect);
                rect.left -= paramInt;
                rect.top -= paramInt;
                rect.right += paramInt;
                rect.bottom += paramInt;
                // Example: a 40x40 view with paramInt 10 gets a 60x60 touch area. The new delegate
                // replaces any earlier one on the parent, so only one child per parent can be
                // expanded this way.
                TouchDelegate touchDelegate = new TouchDelegate(rect, paramView);
                parent.setTouchDelegate(touchDelegate);
              }
            });
        return;
      } catch (Exception exception) {
        return;
      }  
  }
  
  /**
   * Returns {state, id, flag, sub}: state "0" means not VIP, "1" VIP without login or with
   * purchase fallback, and "2" a logged-in VIP with a usable pid. Example: a non-VIP user gives
   * {"0", "", "0", "0"}, and a logged-in VIP with pid "123" gives {"2", "123", "0", its sub}.
   */
  public static String[] getVipStatus() {
    com.android.billingclient.api.r purchase = BillingManager.getInstance().getCurrentPurchase();
    boolean bool = AppConfig.getInstance().isVip();
    String str = "1";
    String str1 = "0";
    String str2 = "";
    String str3;
    if (bool) {
      String state;
      if (UserSession.isLoggedIn()) {
        state = "2";
      } else {
        state = "1";
      } 
      if (TextUtils.equals(state, "2")) {
        str2 = (UserSession.getUser()).pid;
        str3 = (UserSession.getUser()).sub;
      } else {
        str3 = "0";
      } 
      // A logged-in pid that is empty or "0" falls to the purchase branch when a purchase exists;
      // with no purchase, the state chosen above is kept.
      if ((!TextUtils.isEmpty(str2) && !TextUtils.equals(str2, "0")) || purchase == null) {
        str = state;
      } else {
        // Falls back to the store purchase; the state stays "1" here.
        str2 = (String) purchase.l().get(0);
        if (purchase.n())
          str1 = "1"; 
      } 
    } else {
      str = "0";
      str3 = "0";
    } 
    return new String[] { str, str2, str1, str3 };
  }
  
  public static boolean shouldShowDialog() {
    AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();
    PreferenceUtil.getString(App.getContext(), TextConstants.KEY_DIALOG_EXTRA, "");
    String str = PreferenceUtil.getString(App.getContext(), TextConstants.KEY_DIALOG_CONTENT, "");
    // The dialog needs config enabled, account info present, mode "0" and stored content. Content
    // without either decoded marker is shown on every call.
    if (AppConfig.getInstance().isEnabled() && accountInfo != null && TextUtils.equals(AppConfig.getInstance().getMode(), "0")
        && !TextUtils.isEmpty(str)) {
      if (!str.contains(StringResolver.decode(new byte[0], new byte[0])) && 
        !str.trim().contains(StringResolver.decode(new byte[0], new byte[0])))
        return true; 
      // Content with the marker is shown once, to a logged-in non-VIP user; clearing the
      // first-show flag stops every later call from reaching true here.
      if (!TextUtils.isEmpty(str) && str.contains(StringResolver.decode(new byte[0], new byte[0]))
          && UserSession.isLoggedIn() && !AppConfig.getInstance().isVip()
          && PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_DIALOG_FIRST_SHOW, true)) {
        PreferenceUtil.putBoolean(App.getContext(), TextConstants.KEY_DIALOG_FIRST_SHOW, false);
        return true;
      } 
    } 
    return false;
  }
  
  public static void launchAdTarget(Context paramContext, AdConfigBean paramAdConfigBean) {
    // The install flags are refreshed on every call, even when the bean is null or incomplete.
    updateInstallFlags();
    if (paramAdConfigBean != null) {
      try {
        if (!TextUtils.isEmpty(paramAdConfigBean.link1)) {
          if (TextUtils.isEmpty(paramAdConfigBean.app_name))
            return; 
          String str1 = "";
          String str5 = "";
          String str3 = "";
          String str4 = "";
          String str2 = "";
          String str6 = "";
          if (!TextUtils.isEmpty(paramAdConfigBean.cId))
            str1 = paramAdConfigBean.cId; 
          // A missing type defaults to "1"; other missing fields pass as "", and a guide_type of 0
          // passes as "".
          if (!TextUtils.isEmpty(paramAdConfigBean.type)) {
            str5 = paramAdConfigBean.type;
          } else {
            str5 = "1";
          } 
          if (!TextUtils.isEmpty(paramAdConfigBean.tab_id))
            str3 = paramAdConfigBean.tab_id; 
          if (!TextUtils.isEmpty(paramAdConfigBean.repaly_name))
            str4 = paramAdConfigBean.repaly_name; 
          if (!TextUtils.isEmpty(paramAdConfigBean.partid))
            str2 = paramAdConfigBean.partid; 
          if (paramAdConfigBean.guide_type != 0)
            str6 = String.valueOf(paramAdConfigBean.guide_type); 
          // An installed target app is opened directly through shareViaIntent. Otherwise the URL
          // built from link1 and the stat parameters is opened, and App.adLinkOpened records it.
          // Exceptions from either path are swallowed.
          if (ShareUtils.isPackageInstalled(paramContext, paramAdConfigBean.app_name)) {
            AppUtils.shareViaIntent(paramContext, paramAdConfigBean.app_name, str1, str5, str3, str4, str2, str6);
            return;
          } 
          String str7 = AppUtils.buildStatParams(paramAdConfigBean.link1, paramAdConfigBean.app_name, str1, str5, str3, str4, str2, str6);
          StoragePaths.openUrl(paramContext, str7);
          App.adLinkOpened = true;
        } 
      } catch (Exception exception) {
        return;
      } 
    } else {
      return;
    } 
  }
  
  public static void setKeepScreenOn(Activity paramActivity) {
    // Unlike clearKeepScreenOn, this has no null or lifecycle guard, so a null activity throws.
    paramActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
  
  // Entries are stored wrapped in a prefix and suffix so that contains() matches whole ids only.
  public static boolean isInListV(String paramString) {
    // A null or empty id is never a member, and an empty stored list always gives false.
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_V, "");
    return TextUtils.isEmpty(str1) ? false : ((str1.contains(paramString) ? true : false));
  }
  
  public static boolean isInListR(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_R, "");
    return TextUtils.isEmpty(str1) ? false : ((str1.contains(paramString) ? true : false));
  }
  
  public static boolean isInListW(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_W, "");
    return TextUtils.isEmpty(str1) ? false : ((str1.contains(paramString) ? true : false));
  }
  
  // paramInt 1 adds the entry, 2 removes it.
  public static void updateEntryInListV(String paramString, int paramInt) {
    // Adding skips an entry that is already present. Removal uses replace, so every copy of the
    // wrapped entry is dropped; any other paramInt changes nothing. A null paramString is appended
    // by StringBuilder as "null".
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str2 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_V, "");
    if (paramInt == 1) {
      if (TextUtils.isEmpty(str2) || !str2.contains(paramString))
        PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_V, str2 + paramString); 
    } else if (paramInt == 2 && !TextUtils.isEmpty(str2) && str2.contains(paramString)) {
      str2 = str2.replace(paramString, "");
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_V, str2);
    } 
  }
  
  /**
   * Add-only counterpart for list R; duplicates are skipped, and this class has no remove for R.
   */
  public static void addToListR(String paramString) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_R, "");
    if (TextUtils.isEmpty(str1) || !str1.contains(paramString))
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_R, str1 + paramString); 
  }
  
  /**
   * Same add and remove rules as list V, applied to list W.
   */
  public static void updateEntryInListW(String paramString, int paramInt) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_W, "");
    if (paramInt == 1) {
      if (TextUtils.isEmpty(str1) || !str1.contains(paramString))
        PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_W, str1 + paramString); 
    } else if (paramInt == 2 && !TextUtils.isEmpty(str1) && str1.contains(paramString)) {
      str1 = str1.replace(paramString, "");
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_W, str1);
    } 
  }
  
  public static void showLoadingAnimation(ImageView paramImageView) {
    try {
      // The drawable is started only if it is an AnimationDrawable; a null view or another
      // drawable type throws, and the exception is swallowed.
      paramImageView.setImageResource(R.drawable.g8resources_inlaid);
      ((AnimationDrawable)paramImageView.getDrawable()).start();
      return;
    } catch (Exception exception) {
      return;
    } 
  }
  
  /**
   * Same add and remove rules as list V, applied to list T.
   */
  public static void updateEntryInListT(String paramString, int paramInt) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_T, "");
    if (paramInt == 1) {
      if (TextUtils.isEmpty(str1) || !str1.contains(paramString))
        PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_T, str1 + paramString); 
    } else if (paramInt == 2 && !TextUtils.isEmpty(str1) && str1.contains(paramString)) {
      str1 = str1.replace(paramString, "");
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_T, str1);
    } 
  }
  
  /**
   * Same add and remove rules as list V, applied to list U.
   */
  public static void updateEntryInListU(String paramString, int paramInt) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_U, "");
    if (paramInt == 1) {
      if (TextUtils.isEmpty(str1) || !str1.contains(paramString))
        PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_U, str1 + paramString); 
    } else if (paramInt == 2 && !TextUtils.isEmpty(str1) && str1.contains(paramString)) {
      str1 = str1.replace(paramString, "");
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_U, str1);
    } 
  }
  
  /**
   * Add-only counterpart for list S; an entry that is already present is not appended again.
   */
  public static void addToListS(String paramString) {
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_S, "");
    if (TextUtils.isEmpty(str1) || !str1.contains(paramString))
      PreferenceUtil.putString(App.getAppContext(), TextConstants.KEY_LIST_S, str1 + paramString); 
  }
  
  public static boolean isInListT(String paramString) {
    // The membership rules match isInListV, applied to list T.
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_T, "");
    return TextUtils.isEmpty(str1) ? false : ((str1.contains(paramString) ? true : false));
  }
  
  public static boolean isInListS(String paramString) {
    // The membership rules match isInListV, applied to list S.
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_S, "");
    return TextUtils.isEmpty(str1) ? false : ((str1.contains(paramString) ? true : false));
  }

  public static boolean isInListU(String paramString) {
    // The membership rules match isInListV, applied to list U.
    if (TextUtils.isEmpty(paramString))
      return false; 
    String str1 = StringResolver.decode(new byte[0], new byte[0]);
    String str2 = StringResolver.decode(new byte[0], new byte[0]);
    paramString = (new StringBuilder()).append(str1).append(paramString).append(str2).toString();
    str1 = PreferenceUtil.getString(App.getAppContext(), TextConstants.KEY_LIST_U, "");
    if (TextUtils.isEmpty(str1))
      return false; 
    if (str1.contains(paramString))
      return true; 
    return false;
  }
}
