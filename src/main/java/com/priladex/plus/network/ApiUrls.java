package com.priladex.plus.network;

import android.text.TextUtils;

import com.priladex.plus.core.config.store.AppConfig;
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
  
  public static String getSecret()
  {
    return StringResolver.decode(new byte[0], new byte[0]);
  }
  
  public static String getPrimaryUrl()
  {
    return isAltMode() ? primaryAltUrl : primaryUrl;
  }
  
  public static String getAltUrl()
  {
    return isAltMode() ? secondaryAltUrl : fallbackAltUrl;
  }
  
  // Alt mode: enabled without override and mode other than "1", or override with mode "2".
  public static boolean isAltMode()
  {
    boolean mode1 = (AppConfig.getInstance().isEnabled()) && (!AppConfig.getInstance().isOverride()) && (!TextUtils.equals(AppConfig.getInstance().getMode(), "1"));
    boolean mode2 = (AppConfig.getInstance().isOverride()) && (TextUtils.equals(AppConfig.getInstance().getMode(), "2"));
    return (mode1) || (mode2);
  }
}
