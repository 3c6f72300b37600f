/*
 * Static helpers that hand share data to another app through explicit ACTION_SEND intents.
 * shareToApp and shareRecord target the package from getBundleId, while shareToPackage targets the
 * package its caller passes in. Each builder first checks that the activity is still alive. It
 * then fills extras with its arguments plus user id, app id, app name, device Android ID, the
 * value from ApiUrls.getSecret and a stored preference, and starts the target in a fresh task. All
 * exceptions are swallowed, so a missing target app fails without a message. isPackageInstalled is
 * the check the handlers run before launching a specific package.
 */
package com.priladex.plus.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.AccountInfo;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;

public class ShareUtils {


    /**
     * These static package names are resolved once, when the class is first loaded.
     * TextShareHandler reads sharePackage and MessagingShareHandler reads messagePackage.
     */
    public static String firstSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String secondSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String sharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String fourthSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String fifthSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String sixthSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });

    public static String seventhSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String eighthSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String messagePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String tenthSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    public static String eleventhSharePackage = com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
    /**
     * Each key's value is its own name, so the packageForShare fields that point at keys hold
     * these literal strings, not package names.
     */
    public static String keyA = "keyA";
    public static String keyD = "keyD";
    public static String keyE = "keyE";
    public static String keyF = "keyF";
    public static String keyG = "keyG";
    public static String keyH = "keyH";
    public static String keyJ = "keyJ";
    public static String packageForShare1 = "packageForShare1";
    // The share dialog checks the package of each share type: type N is the one its handler opens.
    public static String packageForShare2 = keyA;
    public static String packageForShare4 = keyE;
    /**
     * The value is copied from sharePackage when the class loads. Reassigning sharePackage later
     * does not change this field.
     */
    public static String packageForShare6 = sharePackage;
    public static String packageForShare7 = keyF;
    public static String packageForShare8 = keyJ;
    public static String packageForShare9 = keyD;
    public static String packageForShare11 = keyG;
    public static String packageForShare12 = keyH;

    /**
     * Reads the account on every call, so an updated account changes the target. A missing account
     * or an empty bundleid falls back to ApiUrls.defaultBundleId.
     */
    public static String getBundleId() {
        AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.bundleid)) {
            return accountInfo.bundleid;
        }
        return ApiUrls.defaultBundleId;
    }


    /**
     * An empty id stops the share with a toast before any intent is built. The reserved parameter
     * is not used.
     */
    public static void shareToApp(Activity activity, String title, String url, String note, String image, String id, String extraInfo, String reserved, String extraData) {
        try {
            if (activity == null || activity.isFinishing()) return;

            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(activity, com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }));
                return;
            }
            Intent intent = new Intent();
            // The literal is the same value as Intent.ACTION_SEND.
            intent.setAction("android.intent.action.SEND");
            // An explicit package means only that app can receive the intent. If it is absent,
            // startActivity throws, and the exception is caught below.
            intent.setPackage(getBundleId());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), url);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), title);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), note);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), image);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), extraData);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.getSecret());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), AppUtils.getAndroidId(App.getInstance()));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), id);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), UserManager.getUserId());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.appId);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ResourceUtils.getString(R.string.app_name));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), activity.getPackageName());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), extraInfo);

            // The preference value defaults to "" when nothing is stored.
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }),
                    PreferenceUtil.getString2(App.getInstance(), TextConstants.sharePrefKey, ""));

            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), "1");

            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), "1");
            // The login state is sent as the text "1" or "0".
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }),
                                            AppConfig.getInstance().isLoggedIn() ? "1" : "0");
            AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();

            // This extra is added only when l2 is non-empty. Base64.DEFAULT pads the result and
            // ends it with a line break, so "ab" becomes "YWI=\n".
            if (accountInfo != null && !TextUtils.isEmpty(accountInfo.l2)) {
                String encode = Base64.encodeToString(accountInfo.l2.getBytes(),
                                            Base64.DEFAULT);
                intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), encode);
            }
            intent.setType(com.priladex.plus.util.StringResolver.decode(
                                                          new byte[] {  },
                                                          new byte[] {  }));
            // FLAG_ACTIVITY_CLEAR_TASK works only together with NEW_TASK: the target starts in a
            // task cleared of its earlier activities.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    /**
     * Unlike shareToApp, this method does not check id and sends to the caller's packageName. It
     * also adds the device model.
     */
    public static void shareToPackage(Activity activity, String action, String packageName, String title, String note, String url, String image, String id) {
        try {
            if (activity == null || activity.isFinishing()) return;
            String encode = "";
            // An empty or null note is sent as "" instead of being encoded. Any other note is
            // Base64 text with the same padding and line break as above.
            if (!TextUtils.isEmpty(note)) {
                encode = Base64.encodeToString(note.getBytes(), Base64.DEFAULT);
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage(packageName);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), UserManager.getUserId());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.appId);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ResourceUtils.getString(R.string.app_name));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ResourceUtils.getDeviceModel());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), title);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.getSecret());

            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }),
                    PreferenceUtil.getString2(App.getInstance(), TextConstants.sharePrefKey, ""));

            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), url);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), encode);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), AppUtils.getAndroidId(App.getInstance()));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), image);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), id);
            intent.setType(com.priladex.plus.util.StringResolver.decode(
                                                          new byte[] {  },
                                                          new byte[] {  }));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    /**
     * Sends s and the record count to the bundle-id app, along with the constant "2". The count is
     * sent as decimal text, so 3 becomes "3".
     */
    public static void shareRecord(Activity activity, String s, int recordNum) {
        try {
            if (activity == null || activity.isFinishing()) return;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage(getBundleId());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), UserManager.getUserId());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.appId);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ResourceUtils.getString(R.string.app_name));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), "2");
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), ApiUrls.getSecret());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }),
                    PreferenceUtil.getString2(App.getInstance(), TextConstants.sharePrefKey, ""));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), s);
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), AppUtils.getAndroidId(App.getInstance()));
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), activity.getPackageName());
            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }),
                                            AppConfig.getInstance().isLoggedIn() ? "1" : "0");

            intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), String.valueOf(recordNum));

            AccountInfo accountInfo = AppConfig.getInstance().getAccountInfo();

            // This is the same conditional Base64 extra that shareToApp sends.
            if (accountInfo != null && !TextUtils.isEmpty(accountInfo.l2)) {
                String encode = Base64.encodeToString(accountInfo.l2.getBytes(),
                                            Base64.DEFAULT);
                intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), encode);
            }
            intent.setType(com.priladex.plus.util.StringResolver.decode(
                                                          new byte[] {  },
                                                          new byte[] {  }));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    /**
     * getApplicationInfo throws when the package is not found, and any exception, including a null
     * argument, returns false. On Android 11 and later, packages hidden by package-visibility
     * rules also return false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationInfo(packageName, 0);
        } catch (Exception ignore) {
            return false;
        }
        return true;
    }
}
