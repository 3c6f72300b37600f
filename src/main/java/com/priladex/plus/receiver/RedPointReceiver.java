/*
 * Ignores any intent with another action. When the count extra is present it saves that value
 * under the red-point preference. Every matching broadcast then posts REFRESH_SCAN on the bus.
 */
package com.priladex.plus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.TextConstants;

/**
 * Takes the unread-point count that a broadcast carries, stores it and tells the home screen to show it again.
 */
public class RedPointReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.priladex.plus.action.RED_POINT";
    public static final String EXTRA_COUNT = "count";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra(EXTRA_COUNT)) {
            // -1 is stored only if the extra exists but isn't an int, because getIntExtra returns
            // the default in that case.
            PreferenceUtil.putInt(context.getApplicationContext(), TextConstants.KEY_RED_POINT,
                    intent.getIntExtra(EXTRA_COUNT, -1));
        }
        // Posted even without a count extra, so a bare broadcast only triggers a refresh.
        RxBus.getDefault().post(EventCodes.REFRESH_SCAN);
    }
}
