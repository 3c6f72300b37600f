/*
 * Handles a NotificationActionKeys.ACTION broadcast: when its integer code extra equals 1 it
 * reports a retry through EventReporter, and any other code, including a missing one read as 0, is
 * ignored.
 */
package com.priladex.plus.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priladex.plus.util.EventReporter;

public class NotificationActionReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(NotificationActionKeys.ACTION)) {
         if (intent.getIntExtra(NotificationActionKeys.EXTRA_CODE, 0) == 1) {
            EventReporter.onRetry();
         }
      }
   }
}
