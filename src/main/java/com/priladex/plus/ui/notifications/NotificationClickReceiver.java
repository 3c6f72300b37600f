/*
 * Handles taps on notification controls and bodies, which arrive as NotificationConstants.ACTION
 * broadcasts, and branches on an integer operation extra. Codes 1 to 3 are forwarded as events on
 * the RxBus, and 4 removes the helper's fixed-id notification. For 1001 and 1002 a logged-in user
 * is sent to HomeActivity and anyone else to a login screen, and then the status bar is collapsed.
 * Unknown codes do nothing, and a missing extra is read as 0, which is also unknown.
 */
package com.priladex.plus.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.LoginManager2;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.lang.reflect.Method;

public class NotificationClickReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(NotificationConstants.ACTION)) {
         int operation = intent.getIntExtra(NotificationConstants.EXTRA_OPERATION, 0);
         Boolean canceled = intent.getBooleanExtra(NotificationConstants.EXTRA_CANCELED, false);
         String ctype = intent.getStringExtra(NotificationConstants.EXTRA_CTYPE);
         String pid = intent.getStringExtra(NotificationConstants.EXTRA_PID);
         String sid = intent.getStringExtra(NotificationConstants.EXTRA_SID);
         String song = intent.getStringExtra(NotificationConstants.EXTRA_SONG);
         String type = intent.getStringExtra(NotificationConstants.EXTRA_TYPE);
         switch (operation) {
            case 1:
               RxBus.getDefault().post(1);
               break;
            case 2:
               RxBus.getDefault().post(2);
               break;
            case 3:
               RxBus.getDefault().post(3);
               break;
            case 4:
               // Goes through the shared helper, which is created with App.getContext() if no
               // earlier call has done so. Only the notification posted under the helper's fixed
               // id 123 is removed.
               NotificationHelper.getInstance(App.getContext()).cancelNotification();
               break;
            case 1001:
               if (LoginManager2.getInstance().isLoggedIn(context)) {
                  // HomeActivity gets the operation code under this extra key, so it can tell 1001
                  // from 1002. FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is
                  // not an activity.
                  Intent intent12 = new Intent(context, HomeActivity.class);
                  intent12.putExtra(TextConstants.encodedString24, 1001);
                  intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent12);
               } else {
                  // The stored flag, false when it was never saved, is copied into AppConfig first
                  // so the check below reflects the persisted setting. The login page opens with
                  // argument 6 only when that check passes.
                  boolean tedunit = (boolean) PreferenceStore.get(context, TextConstants.encodedString54, false);
                  AppConfig.getInstance().setPromptLogin(tedunit);
                  if (AppConfig.getInstance().shouldPromptLogin()) {
                     IntentLauncher.openLoginPage(context, 6);
                  }
               }
               // Runs on both the logged-in and logged-out paths, after any activity start has
               // been requested.
               collapseStatusBar(context);
               break;
            case 1002:
               if (LoginManager2.getInstance().isLoggedIn(context)) {
                  Intent intent12 = new Intent(context, HomeActivity.class);
                  intent12.putExtra(TextConstants.encodedString24, 1002);
                  intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  context.startActivity(intent12);
               } else {
                  // Unlike 1001, a logged-out user is always sent to login here, with no
                  // preference check.
                  IntentLauncher.openLogin(context);
               }
               collapseStatusBar(context);
               break;
         }
      }
   }

   /**
    * Collapses the notification shade by reflection on android.app.StatusBarManager. The service
    * name and the method name come from StringResolver, and the method is looked up with no
    * parameters and invoked on the service object.
    */
   private void collapseStatusBar(Context context) {
      try {
         Object statusBarService = context.getSystemService(StringResolver.decode(new byte[]{},
                 new byte[]{}));
         // If the service is missing, the method returns quietly and nothing is collapsed.
         if (statusBarService == null) {
            return;
         }
         Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
         Method collapse = null;
         // The method name is chosen by SDK level, and level 16 and below take the first branch.
         if (Build.VERSION.SDK_INT <= 16) {
            collapse = statusBarManager.getMethod(StringResolver.decode(new byte[]{}, new byte[]{}));
         } else {
            collapse = statusBarManager.getMethod(StringResolver.decode(new byte[]{}, new byte[]{}));
         }
         collapse.setAccessible(true);
         collapse.invoke(statusBarService);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
