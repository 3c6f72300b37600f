/*
 * Holds the shared int codes and string names of the notification feature. Three names begin with
 * the app's package name and the rest are decoded bare. The names are decoded once, when the class
 * loads. The EXTRA_ and ACTION fields below reuse these strings, so a change to a key also changes
 * what the click receiver reads.
 */
package com.priladex.plus.ui.notifications;

import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StoragePaths;

public class NotificationConstants {

    /**
     * Written in binary; it equals 100 in decimal.
     */
    public static final int TYPE_BASE = 0b1100100;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    /**
     * Declared out of numeric order; the order has no effect on the values.
     */
    public static final int CODE_1008 = 1008;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;

    /**
     * Prefixing with the package name keeps these names specific to this app.
     */
    public static final String KEY_PREFIX_A = StoragePaths.packageName + ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PREFIX_B = StoragePaths.packageName + ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PREFIX_C = StoragePaths.packageName + ByteHelper.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the three prefix keys, these keys carry no package name.
     */
    public static final String KEY_D = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_E = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_F = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_G = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_H = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_I = ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String KEY_J = ByteHelper.decode(new byte[]{}, new byte[]{});
    /**
     * No alias below points at this key.
     */
    public static final String KEY_TAIL = ByteHelper.decode(new byte[]{}, new byte[]{});

    // Names NotificationClickReceiver reads: its action and its seven extras, in the order of the keys above.
    public static final String ACTION = KEY_PREFIX_A;
    /**
     * These aliases are the same String objects as the keys, not copies of them.
     */
    public static final String EXTRA_OPERATION = KEY_D;
    public static final String EXTRA_CANCELED = KEY_E;
    public static final String EXTRA_CTYPE = KEY_F;
    public static final String EXTRA_PID = KEY_G;
    public static final String EXTRA_SID = KEY_H;
    public static final String EXTRA_SONG = KEY_I;
    public static final String EXTRA_TYPE = KEY_J;
}
