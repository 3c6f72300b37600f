package com.priladex.plus.ui.notifications;

import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.StoragePaths;

public class NotificationActionKeys {
    public static final String ACTION = StoragePaths.packageName + ByteHelper.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CODE = ByteHelper.decode(new byte[]{}, new byte[]{});
}
