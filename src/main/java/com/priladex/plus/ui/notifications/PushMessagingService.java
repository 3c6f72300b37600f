/*
 * Neither callback keeps state in the service, so each message is handled from its own data alone.
 * The token is only written to preferences here and is never sent anywhere by this class.
 */
package com.priladex.plus.ui.notifications;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.MessageBean;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.TextConstants;

import java.util.Map;

/**
 * Push messages: a message's data becomes its MessageBean, posted as a notification (with the image its url names,
 * when that loads) whose tap opens the home screen with it; a new token is stored as the home screen stores it.
 */
public class PushMessagingService extends FirebaseMessagingService {
   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      // The data map is copied pair by pair into a Bundle because parseBundleToPushMessage takes a
      // Bundle. A message with no data gives an empty Bundle, and that Bundle is still parsed and
      // shown.
      Bundle data = new Bundle();
      for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
         data.putString(entry.getKey(), entry.getValue());
      }
      // The helper is fetched on every message with the application context, so nothing is tied to
      // the service's own lifetime.
      NotificationHelper helper = NotificationHelper.getInstance(App.getContext());
      MessageBean messageBean = helper.parseBundleToPushMessage(data);
      helper.showNotificationWithImage(messageBean, messageBean.getCtype(), "");
   }

   @Override
   public void onNewToken(String token) {
      // This overwrites any earlier value under KEY_FCM_TOKEN, so the stored token is always the
      // latest one delivered.
      PreferenceUtil.putString(DisplayUtils.getContext(), TextConstants.KEY_FCM_TOKEN, token);
   }
}
