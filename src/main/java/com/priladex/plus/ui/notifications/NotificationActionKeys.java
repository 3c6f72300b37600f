/*
 * Two string constants: an action string built from StoragePaths.packageName plus a fixed suffix,
 * and the key of an intent extra.
 */
package com.priladex.plus.ui.notifications;

import com.priladex.plus.util.StoragePaths;

public class NotificationActionKeys {
    public static final String ACTION = StoragePaths.packageName + ".NOTIFICATION_ACTION";
    public static final String EXTRA_CODE = "EXTRA_CODE";
}
