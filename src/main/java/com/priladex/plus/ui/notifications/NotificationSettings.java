/*
 * Holds the notification channel settings: a channel id prefixed with the app's package name, a
 * default int of 1, and a decoded channel name.
 */
package com.priladex.plus.ui.notifications;

import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StoragePaths;

public class NotificationSettings {
    public static final String CHANNEL_PREFIX = StoragePaths.packageName + ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final int CHANNEL_DEFAULT = 1;
    public static final String CHANNEL_NAME = ByteHelper.decode(new byte[]{}, new byte[]{});
}
