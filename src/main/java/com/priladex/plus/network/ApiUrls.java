/*
 * Holds the app's shared string and integer constants in static fields, plus a few static
 * accessors. Most fields are fixed when the class is first initialized: literal keys, values from
 * StringResolver.decode, and APP_VERSION from ScreenUtils. getPrimaryUrl and getAltUrl each choose
 * between two of the decoded fields according to isAltMode. isAltMode reads AppConfig afresh on
 * every call, so their answers follow the current configuration. currentUrl is the only non-final
 * field and can be reassigned by any code that can see it.
 */
package com.priladex.plus.network;

import android.text.TextUtils;

import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class ApiUrls
{
  public static final String VALUE_A = "";
  public static final String VALUE_B = "";
  public static final String VALUE_C = "";
  public static final String VALUE_D = "";
  public static final String VALUE_E = "";
  public static final String VALUE_F = "";
  public static final String VALUE_G = "";
  public static final String VALUE_H = "";
  public static final String VALUE_I = "";
  public static final String VALUE_J = "";
  public static final String VALUE_K = "";
  public static final String VALUE_L = "";
  public static final String VALUE_M = "mid";
  public static final String VALUE_N = "";
  public static final String VALUE_O = "";
  public static final String VALUE_P = "";
  public static final String VALUE_Q = "";
  public static final String VALUE_R = "";
  public static final String VALUE_S = "";
  public static final String VALUE_T = "";
  public static final String VALUE_U = "";
  public static final String VALUE_V = "";
  public static final String VALUE_W = "";
  public static final String VALUE_X = "";
  public static final String VALUE_Y = "";
  public static final String VALUE_Z = "";
  /**
   * Each decoded field is evaluated once, in declaration order, during static initialization. An
   * exception thrown inside decode here would stop the class from initializing, so every later use
   * of ApiUrls would fail.
   */
  public static final String DECODED_A = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_B = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_C = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_D = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_E = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_F = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_G = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_H = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_I = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_J = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_K = StringResolver.decode(new byte[0], new byte[0]);
  /**
   * Unlike its neighbours this field is not final. It starts with its decoded value, but any code
   * can overwrite it at run time, and readers see whatever was stored last.
   */
  public static String currentUrl = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_M = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_N = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_O = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_P = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_Q = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_R = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_S = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_T = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_U = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_V = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_W = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_X = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_Y = StringResolver.decode(new byte[0], new byte[0]);
  public static final String DECODED_Z = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_A0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_B0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_C0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_D0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_E0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_F0 = StringResolver.decode(new byte[0], new byte[0]);
  /**
   * primaryUrl and fallbackAltUrl are what getPrimaryUrl and getAltUrl return when isAltMode is
   * false. primaryAltUrl and secondaryAltUrl are the answers in alt mode.
   */
  public static final String primaryUrl = StringResolver.decode(new byte[0], new byte[0]);
  public static final String fallbackAltUrl = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_I0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_J0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_K0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String primaryAltUrl = StringResolver.decode(new byte[0], new byte[0]);
  public static final String secondaryAltUrl = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_N0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_O0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_P0 = StringResolver.decode(new byte[0], new byte[0]);
  public static final String VALUE_Q0 = StringResolver.decode(new byte[0], new byte[0]);
  /**
   * These keys are compile-time constants whose value equals their own name, so the compiler
   * copies them into calling classes. Changing one means recompiling those callers, or they keep
   * the old text.
   */
  public static final String ACTION_LOGIN = "ACTION_LOGIN";
  public static final String ACTION_LOGOUT = "ACTION_LOGOUT";
  public static final String AGREEMENT_URL = "AGREEMENT_URL";
  public static final String APP_ID = "APP_ID";
  public static final String BASE_URL = "BASE_URL";
  public static final String EVENT_FORCED_LOGIN_SUCCESS = "EVENT_FORCED_LOGIN_SUCCESS";
  public static final String EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS";
  public static final String EVENT_OPEN_LAST_PAGE = "EVENT_OPEN_LAST_PAGE";
  public static final String EVENT_PLAN_CHANGED = "EVENT_PLAN_CHANGED";
  public static final String EVENT_PLAN_UPDATED = "EVENT_PLAN_UPDATED";
  public static final String EVENT_SHOW_DIALOG = "EVENT_SHOW_DIALOG";
  public static final String EVENT_SHOW_INTERSTITIAL = "EVENT_SHOW_INTERSTITIAL";
  public static final String HISTORY_CHANGED_EVENT = "HISTORY_CHANGED_EVENT";
  public static final String LOADING_SHOW = "LOADING_SHOW";
  public static final String LOGIN_DONE = "LOGIN_DONE";
  public static final String LOGIN_FINISHED = "LOGIN_FINISHED";
  public static final String LOGIN_FINISHED_TYPE_THREE = "LOGIN_FINISHED_TYPE_THREE";
  public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
  public static final String LOGIN_SUCCESS_TYPE_THREE = "LOGIN_SUCCESS_TYPE_THREE";
  public static final String REGISTER_SUCCESS = "REGISTER_SUCCESS";
  public static final String MONTH_PID_3 = "MONTH_PID_3";
  public static final String MONTH_PID_4 = "MONTH_PID_4";
  public static final String YEAR_PID_3 = "YEAR_PID_3";
  public static final String PRIVACY_URL = "PRIVACY_URL";
  public static final String TERMS_URL = "TERMS_URL";
  public static final String URL_POLICY = "URL_POLICY";
  public static final String URL_SERVICE = "URL_SERVICE";
  public static final String WEB_URL = "WEB_URL";
  public static final String PROMO_LONG = "PROMO_LONG";
  public static final String PROMO_LONG_ALT = "PROMO_LONG_ALT";
  public static final String PROMO_MEDIUM = "PROMO_MEDIUM";
  public static final String PROMO_MEDIUM_ALT = "PROMO_MEDIUM_ALT";
  public static final String PROMO_SHORT = "PROMO_SHORT";
  public static final String PROMO_SHORT_ALT = "PROMO_SHORT_ALT";
  public static final String RESUB_LONG = "RESUB_LONG";
  public static final String RESUB_MEDIUM = "RESUB_MEDIUM";
  public static final String RESUB_SHORT = "RESUB_SHORT";
  public static final String SUB_PRODUCT_1 = "SUB_PRODUCT_1";
  public static final String SUB_PRODUCT_2 = "SUB_PRODUCT_2";
  public static final String SUB_PRODUCT_3 = "SUB_PRODUCT_3";
  public static final String SUB_PRODUCT_4 = "SUB_PRODUCT_4";
  public static final String SUB_PRODUCT_5 = "SUB_PRODUCT_5";
  public static final String SUB_PRODUCT_6 = "SUB_PRODUCT_6";
  public static final String weekProductId = "weekProductId";
  public static final String familyWeekProductId = "familyWeekProductId";
  public static final String familyMonthProductId = "familyMonthProductId";
  public static final String familyYearProductId = "familyYearProductId";
  public static final String fallbackUrl = "fallbackUrl";
  public static final String serverClientId = "serverClientId";
  public static final String defaultBundleId = "defaultBundleId";
  /**
   * The aliases below must stay after the fields they copy. Java rejects a forward reference by
   * simple name in a static initializer, and these read values that were set earlier in the same
   * pass.
   */
  public static final String appId = APP_ID;
  public static final String WEEK_PID = weekProductId;
  /**
   * MONTH_PID and MONTH_PID_2 hold the same values as primaryUrl and primaryAltUrl. So
   * getPrimaryUrl yields MONTH_PID normally and MONTH_PID_2 in alt mode, and YEAR_PID and
   * YEAR_PID_2 pair with getAltUrl the same way. These are set by a method call, so they are not
   * inlined into callers the way WEEK_PID is.
   */
  public static final String MONTH_PID = primaryUrl;
  public static final String MONTH_PID_2 = primaryAltUrl;
  public static final String YEAR_PID = fallbackAltUrl;
  public static final String YEAR_PID_2 = secondaryAltUrl;
  public static final String FAMILY_WEEK_PID = familyWeekProductId;
  public static final String FAMILY_MONTH_PID = familyMonthProductId;
  public static final String FAMILY_YEAR_PID = familyYearProductId;
  /**
   * Read once when the class initializes and turned into decimal text by String.valueOf. The value
   * stays fixed for as long as the class is loaded.
   */
  public static final String APP_VERSION = String.valueOf(ScreenUtils.getVersionCode());
  /**
   * Three distinct integer codes. Any code that switches on them relies on 1, 2 and 3 staying
   * different.
   */
  public static final int USER_INFO_CHANGED = 1;
  public static final int USER_INFO_TYPE = 2;
  public static final int USER_INFO_UPDATED = 3;
  
  /**
   * Unlike the static fields, getSecret, deepLinkOffer and storedOffer run StringResolver.decode
   * on every call instead of keeping one result.
   */
  public static String getSecret()
  {
    return StringResolver.decode(new byte[0], new byte[0]);
  }

  public static String deepLinkOffer()
  {
    return StringResolver.decode(new byte[0], new byte[0]);
  }

  public static String storedOffer()
  {
    return StringResolver.decode(new byte[0], new byte[0]);
  }
  
  /**
   * Not cached: each call re-runs isAltMode, so two calls can return different fields if AppConfig
   * changes between them.
   */
  public static String getPrimaryUrl()
  {
    return isAltMode() ? primaryAltUrl : primaryUrl;
  }
  
  /**
   * Switches on the same isAltMode test as getPrimaryUrl, so alt mode gives secondaryAltUrl here
   * and primaryAltUrl there.
   */
  public static String getAltUrl()
  {
    return isAltMode() ? secondaryAltUrl : fallbackAltUrl;
  }
  
  // Alt mode: enabled without override and mode other than "1", or override with mode "2".
  public static boolean isAltMode()
  {
    // AppConfig.getInstance() is queried separately for each flag, so the flags are read one by
    // one rather than as a single snapshot. Example: enabled true, override false and mode null
    // give mode1 true, because TextUtils.equals(null, "1") is false, so alt mode is on. With
    // override true and mode "1", both flags are false.
    boolean mode1 = (AppConfig.getInstance().isEnabled()) && (!AppConfig.getInstance().isOverride()) && (!TextUtils.equals(AppConfig.getInstance().getMode(), "1"));
    // Once override is set, mode1 is already false, so only the mode decides: "2" turns alt mode
    // on and any other value leaves it off.
    boolean mode2 = (AppConfig.getInstance().isOverride()) && (TextUtils.equals(AppConfig.getInstance().getMode(), "2"));
    return (mode1) || (mode2);
  }
}
