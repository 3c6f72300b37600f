/*
 * Builds and posts the app's custom notifications and cancels them, through one lazily created
 * shared instance. Each public show method makes a NotificationCompat.Builder on the app-name
 * channel and may load an image asynchronously with ImageLoader2. It then hands over to one of
 * three private builders, which fill collapsed and expanded RemoteViews with an image, a title, a
 * text and a tap action. The tap action opens HomeActivity with the MessageBean and code 1007
 * under a synthetic back stack. Each notification's id is the bean's Fb_Id parsed as an int,
 * falling back to the bean's hash code, and that id can later be passed to cancelNotificationById.
 */
package com.priladex.plus.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.MessageBean;
import com.priladex.plus.receiver.FlagCodes;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class NotificationHelper {
   /**
    * Fixed id removed by cancelNotification. No show method posts under this id directly, since
    * they use the bean's Fb_Id.
    */
   private int cancelNotificationId = 123;
   /**
    * Static and set by the constructor. The show methods do nothing while it is null.
    */
   private static Context appContext = null;
   private static NotificationHelper instance = null;
   /**
    * Fetched once in the constructor and used for posting, creating channels and cancelling.
    */
   NotificationManager notificationManager;
   Notification.Builder notificationBuilder;
   private static int defaultNotificationId = 321;


   /**
    * Private, so only getInstance creates an instance. Because the instance is built once, the
    * first caller's context stays in appContext and serves every later notification.
    */
   private NotificationHelper(Context context) {
      appContext = context;
      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationBuilder = new Notification.Builder(context);
   }

   /**
    * Posts a notification titled gtitle whose text depends on ctype, showing the bitmap when one
    * was loaded. Afterwards the bean's text holds title plus chosen text, and its Fb_Id is
    * non-empty.
    */
   private void showCustomNotification(Bitmap bitmap, MessageBean messageBean, NotificationCompat.Builder notBuilder, String ctype, String gtitle) {

      RemoteViews remoteView = new RemoteViews(appContext.getPackageName(), R.layout.k18honore_fancy);
      RemoteViews remoteViewBig = new RemoteViews(appContext.getPackageName(), R.layout.f22scotched_navigation);

      if (bitmap != null) {
         remoteView.setImageViewBitmap(R.id.dlAI, bitmap);
         remoteViewBig.setImageViewBitmap(R.id.dlAI, bitmap);
      }

      // Text by ctype: "4" gives <TTname>, and "6" gives <TTname> plus two spaces and TTeps. "7"
      // gives the bare Mname, "13" the bean's own text, and any other value, null included, keeps
      // <Mname>. For example, ctype "6" with TTname Show and TTeps E5 gives "<Show>  E5".
      String gtext = "<" + messageBean.getMname() + ">";
      if (TextUtils.equals(ctype, "4")) {
         gtext = "<" + messageBean.getTTname() + ">";
      } else if (TextUtils.equals(ctype, "6")) {
         gtext = "<" + messageBean.getTTname() + ">" +
                 "  " + messageBean.getTTeps();
      } else if (TextUtils.equals(ctype, "7")) {
         gtext = messageBean.getMname();
      } else if (TextUtils.equals(ctype, "13")) {
         gtext = messageBean.getText();
      }
      // Overwrites the bean's text with the full line before the bean goes into the tap intent.
      // For ctype "13" that text was also the source, so title "New: " and text "X" become "New:
      // X".
      messageBean.setText(gtitle + gtext);

      // HomeActivity receives code 1007 and the bean under the two extra keys, so it can recognise
      // a notification tap and recover the message.
      Intent intent12 = new Intent(appContext, HomeActivity.class);
      intent12.putExtra(TextConstants.encodedString25, 1007);
      intent12.putExtra(TextConstants.encodedString26, messageBean);

      // addNextIntentWithParentStack places any parent activities declared for HomeActivity
      // beneath it, so Back from the opened screen follows that chain.
      TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
      stackBuilder.addNextIntentWithParentStack(intent12);
         /* Create the PendingIntent */
      PendingIntent resultPendingIntent = null;
      // From Android 12 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE. Older
      // versions use FLAG_UPDATE_CURRENT, so an existing matching pending intent takes this bean's
      // extras. The request code is the bean's hash code, which keeps taps on different messages
      // apart when their hashes differ.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         resultPendingIntent =
                 stackBuilder.getPendingIntent(messageBean.hashCode(), PendingIntent.FLAG_IMMUTABLE);
      } else {
         resultPendingIntent =
                 stackBuilder.getPendingIntent(messageBean.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
      }
      // Both layouts bind the same view id to the same action, so a tap works whether the
      // notification is collapsed or expanded.
      remoteView.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);
      remoteViewBig.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);

      remoteView.setTextViewText(R.id.dRWT, gtitle);
      remoteViewBig.setTextViewText(R.id.dRWT, gtitle);
      remoteView.setTextViewText(R.id.dRwG, gtext);
      remoteViewBig.setTextViewText(R.id.dRwG, gtext);

      notBuilder.setCustomContentView(remoteView);
      notBuilder.setCustomBigContentView(remoteViewBig);
      // DecoratedCustomViewStyle keeps the system header and actions around the custom views.
      // Auto-cancel clears the notification once it is tapped.
      notBuilder
              .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
              .setPriority(NotificationCompat.PRIORITY_MAX)
              .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
              .setContentTitle(gtitle + gtext)
              .setAutoCancel(true)
              .setSmallIcon(R.drawable.j7cheeks_forecasts);

      // From Android 8 every notification needs a channel, and here its id and name are both the
      // app name, matching the id passed to the builder's constructor. Creating a channel whose id
      // already exists does not reset its importance, so this can run on every post.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel channel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "",
                 ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
         channel.setLockscreenVisibility(4);
         notBuilder.setChannelId(ResourceUtils.getString(R.string.app_name));
         notificationManager.createNotificationChannel(channel);
      }

      Notification notification = notBuilder.build();
      // An empty Fb_Id is replaced by the hash code's decimal string and stored back; for example,
      // hash -12345 becomes "-12345", which parses back to -12345. A non-numeric Fb_Id makes
      // Integer.parseInt throw NumberFormatException. Posting with an id that is already shown
      // replaces that notification.
      String nfid = messageBean.getFb_Id();
      if (TextUtils.isEmpty(nfid)) {
         nfid = messageBean.hashCode() + "";
         messageBean.setFb_Id(nfid);
      }
      notificationManager.notify(Integer.parseInt(messageBean.getFb_Id()), notification);
   }

   /**
    * Posts a message notification whose title and text come from one of the bean's two prepared
    * pairs, chosen from the VIP status and the filter settings. Nothing is posted unless
    * getVipStatus returns at least two entries.
    */
   private void showMessageNotification(Bitmap bitmap, MessageBean messageBean, NotificationCompat.Builder notBuilder) {
      RemoteViews remoteView = new RemoteViews(appContext.getPackageName(), R.layout.k18honore_fancy);
      RemoteViews remoteViewBig = new RemoteViews(appContext.getPackageName(), R.layout.f22scotched_navigation);
      if (bitmap != null) {
         remoteView.setImageViewBitmap(R.id.dlAI, bitmap);
         remoteViewBig.setImageViewBitmap(R.id.dlAI, bitmap);
      } else {
         // Without a bitmap the image view is set to GONE in both layouts, so it takes no space.
         remoteView.setViewVisibility(R.id.dlAI, View.GONE);
         remoteViewBig.setViewVisibility(R.id.dlAI, View.GONE);
      }
      String[] gtexts = AppUtils2.getVipStatus();
      // The block runs only for a non-null array of length two or more, which keeps indexes 0 and
      // 1 in range. A shorter or null result posts nothing.
      if (null != gtexts && (null == gtexts || gtexts.length >= 2)) {
         String gtext0 = gtexts[0];
         String gtext1 = gtexts[1];
         String gtitle = "";
         String gtext = "";
         // With filtering enabled and a filter mode other than "2", the trimmed second status
         // entry is tested against decoded markers. The first marker selects pair 1, otherwise any
         // of the next three selects pair 2, and with no match the title and text stay empty
         // strings. Outside that case pair 1 is used.
         if (AppConfig.getInstance().isFilterEnabled() && !TextUtils.equals("2", AppConfig.getInstance().getFilterMode())) {
            if (AppConfig.getInstance().isFilterEnabled() && !TextUtils.isEmpty(gtext1) && gtext1.trim().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
               gtitle = messageBean.getmGtitle1();
               gtext = messageBean.getmGtext1();
            } else if (AppConfig.getInstance().isFilterEnabled() && !TextUtils.isEmpty(gtext1) && (gtext1.trim().contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                    || gtext1.trim().contains(StringResolver.decode(new byte[]{}, new byte[]{}))
                    || gtext1.trim().contains(StringResolver.decode(new byte[]{}, new byte[]{})))) {
               gtitle = messageBean.getmGtitle2();
               gtext = messageBean.getmGtext2();
            }
         } else {
            gtitle = messageBean.getmGtitle1();
            gtext = messageBean.getmGtext1();
         }

         // The tap intent, back stack and pending intent are built as in showCustomNotification,
         // with the bean's hash code as request code.
         Intent intent = new Intent(appContext, HomeActivity.class);
         intent.putExtra(TextConstants.encodedString25, 1007);
         intent.putExtra(TextConstants.encodedString26, messageBean);

         TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
         stackBuilder.addNextIntentWithParentStack(intent);
         /* Create the PendingIntent */
         PendingIntent resultPendingIntent = null;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent =
                    stackBuilder.getPendingIntent(messageBean.hashCode(), PendingIntent.FLAG_IMMUTABLE);
         } else {
            resultPendingIntent =
                    stackBuilder.getPendingIntent(messageBean.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
         }
         remoteView.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);
         remoteViewBig.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);

         remoteView.setTextViewText(R.id.dRWT, gtitle);
         remoteViewBig.setTextViewText(R.id.dRWT, gtitle);
         remoteView.setTextViewText(R.id.dRwG, gtext);
         remoteViewBig.setTextViewText(R.id.dRwG, gtext);

         notBuilder.setCustomContentView(remoteView);
         notBuilder.setCustomBigContentView(remoteViewBig);
         notBuilder
                 .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                 .setPriority(NotificationCompat.PRIORITY_MAX)
                 .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                 .setContentTitle(gtitle + gtext)
                 .setAutoCancel(true)
                 .setSmallIcon(R.drawable.j7cheeks_forecasts);

         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "",
                    ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
            channel.setLockscreenVisibility(4);
            notBuilder.setChannelId(ResourceUtils.getString(R.string.app_name));
            notificationManager.createNotificationChannel(channel);
         }

         Notification notification = notBuilder.build();
         // Style, channel and id follow the same rules as showCustomNotification, so an empty
         // Fb_Id is filled with the hash code before notify.
         String nfid = messageBean.getFb_Id();
         if (TextUtils.isEmpty(nfid)) {
            nfid = messageBean.hashCode() + "";
            messageBean.setFb_Id(nfid);
         }
         notificationManager.notify(Integer.parseInt(messageBean.getFb_Id()), notification);
      }
   }

   /**
    * Posts a push notification titled with the bean's push title, showing the bitmap when one was
    * loaded. The text is <Mname>, or when Mid is empty, <TTname> plus two spaces and TTeps.
    */
   private void showPushNotification(Bitmap bitmap, MessageBean messageBean, NotificationCompat.Builder notBuilder) {
      RemoteViews remoteView = new RemoteViews(appContext.getPackageName(), R.layout.k18honore_fancy);
      RemoteViews remoteViewBig = new RemoteViews(appContext.getPackageName(), R.layout.f22scotched_navigation);

      if (bitmap != null) {
         remoteView.setImageViewBitmap(R.id.dlAI, bitmap);
         remoteViewBig.setImageViewBitmap(R.id.dlAI, bitmap);
      }

      String gtitle = messageBean.getPush_title();
      String gtext = "<" + messageBean.getMname() + ">";
      if (TextUtils.isEmpty(messageBean.getMid())) {
         gtext = "<" + messageBean.getTTname() + ">" +
                 "  " + messageBean.getTTeps();
      }
      messageBean.setText(gtitle + gtext);
      // Fb_Id is filled before the tap intent is built, so the bean placed in the intent already
      // carries its id.
      String nfid = messageBean.getFb_Id();
      if (TextUtils.isEmpty(nfid)) {
         nfid = messageBean.hashCode() + "";
         messageBean.setFb_Id(nfid);
      }

      Intent intent12 = new Intent(appContext, HomeActivity.class);
      intent12.putExtra(TextConstants.encodedString25, 1007);
      intent12.putExtra(TextConstants.encodedString26, messageBean);

      TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
      stackBuilder.addNextIntentWithParentStack(intent12);
         /* Create the PendingIntent */
      PendingIntent resultPendingIntent = null;
      // Here the request code is the parsed Fb_Id instead of the hash code, so it equals the
      // notification id. For example, Fb_Id "42" gives request code 42 and notification id 42, and
      // a later push with the same Fb_Id reuses both.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         resultPendingIntent =
                 stackBuilder.getPendingIntent(Integer.parseInt(messageBean.getFb_Id()), PendingIntent.FLAG_IMMUTABLE);
      } else {
         resultPendingIntent =
                 stackBuilder.getPendingIntent(Integer.parseInt(messageBean.getFb_Id()), PendingIntent.FLAG_UPDATE_CURRENT);
      }
      remoteView.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);
      remoteViewBig.setOnClickPendingIntent(R.id.dJga, resultPendingIntent);

      remoteView.setTextViewText(R.id.dRWT, gtitle);
      remoteViewBig.setTextViewText(R.id.dRWT, gtitle);
      remoteView.setTextViewText(R.id.dRwG, gtext);
      remoteViewBig.setTextViewText(R.id.dRwG, gtext);

      notBuilder.setCustomContentView(remoteView);
      notBuilder.setCustomBigContentView(remoteViewBig);
      notBuilder
              .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
              .setPriority(NotificationCompat.PRIORITY_MAX)
              .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
              .setContentTitle(gtitle + gtext)
              .setAutoCancel(true)
              .setSmallIcon(R.drawable.j7cheeks_forecasts);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel channel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "",
                 ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
         channel.setLockscreenVisibility(4);
         notBuilder.setChannelId(ResourceUtils.getString(R.string.app_name));
         notificationManager.createNotificationChannel(channel);
      }

      Notification notification = notBuilder.build();
      notificationManager.notify(Integer.parseInt(messageBean.getFb_Id()), notification);
   }

   /**
    * Returns the single shared helper, creating it on first use. The second null check inside the
    * class lock stops two threads that both saw null from each building one. The context argument
    * matters only on that first creation.
    */
   public static NotificationHelper getInstance(Context context) {
      if (instance == null) {
         synchronized (NotificationHelper.class) {
            if (instance == null) {
               instance = new NotificationHelper(context);
            }
         }
      }
      return instance;
   }

   /**
    * Removes only the notification posted with id 123 and no tag. Failures are printed and
    * ignored.
    */
   public void cancelNotification() {
      try {
         if (null != notificationManager) {
            notificationManager.cancel(cancelNotificationId);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Removes every notification this app has posted, including those posted by other code.
    */
   public void cancelAllNotifications() {
      try {
         if (null != notificationManager) {
            notificationManager.cancelAll();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Pass the int form of a bean's Fb_Id to remove the notification a show method posted for it.
    */
   public void cancelNotificationById(int notid) {
      try {
         if (null != notificationManager) {
            notificationManager.cancel(notid);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   /**
    * Builds a MessageBean from push data by copying the string value of each recognised key into
    * the matching setter. Unrecognised keys are ignored, and an empty bundle yields a bean with no
    * fields set. The bundle must be non-null, since keySet is read outside any try.
    */
   public MessageBean parseBundleToPushMessage(Bundle b) {
      MessageBean messageBean = new MessageBean();
      for (String key : b.keySet()) {
         if (key != null) {
            // A null key is skipped, and an exception while copying one key is swallowed, so that
            // field stays unset while the loop goes on.
            try {
               if (key.equals(FlagCodes.KEY_FLAG)) {
                  messageBean.setFlag(b.getString(FlagCodes.KEY_FLAG));
               } else if (key.equals(FlagCodes.KEY_CTYPE)) {
                  messageBean.setCtype(b.getString(FlagCodes.KEY_CTYPE));
               } else if (key.equals(FlagCodes.KEY_PID)) {
                  messageBean.setPid(b.getString(FlagCodes.KEY_PID));
               } else if (key.equals(FlagCodes.KEY_SID)) {
                  messageBean.setSid(b.getString(FlagCodes.KEY_SID));
               } else if (key.equals(FlagCodes.KEY_SONG_NAME)) {
                  messageBean.setSongname(b.getString(FlagCodes.KEY_SONG_NAME));
               } else if (key.equals(FlagCodes.KEY_TYPE)) {
                  messageBean.setType(b.getString(FlagCodes.KEY_TYPE));
               } else if (key.equals(FlagCodes.KEY_PUSH_TYPE)) {
                  messageBean.setPush_type(b.getString(FlagCodes.KEY_PUSH_TYPE));
               } else if (key.equals(FlagCodes.KEY_WORD)) {
                  messageBean.setWord(b.getString(FlagCodes.KEY_WORD));
               } else if (key.equals(FlagCodes.KEY_URL)) {
                  messageBean.setUrl(b.getString(FlagCodes.KEY_URL));
               } else if (key.equals(FlagCodes.KEY_MID)) {
                  messageBean.setMid(b.getString(FlagCodes.KEY_MID));
               } else if (key.equals(FlagCodes.KEY_MNAME)) {
                  messageBean.setMname(b.getString(FlagCodes.KEY_MNAME));
               } else if (key.equals(FlagCodes.KEY_TT_ID)) {
                  messageBean.setTTid(b.getString(FlagCodes.KEY_TT_ID));
               } else if (key.equals(FlagCodes.KEY_TT_EPS)) {
                  messageBean.setTTeps(b.getString(FlagCodes.KEY_TT_EPS));
               } else if (key.equals(FlagCodes.KEY_TT_NAME)) {
                  messageBean.setTTname(b.getString(FlagCodes.KEY_TT_NAME));
               } else if (key.equals(FlagCodes.KEY_JOB_ID)) {
                  messageBean.setJobid(b.getString(FlagCodes.KEY_JOB_ID));
               } else if (key.equals(FlagCodes.KEY_TEXT)) {
                  messageBean.setText(b.getString(FlagCodes.KEY_TEXT));
               } else if (key.equals(FlagCodes.KEY_FB_ID)) {
                  messageBean.setFb_Id(b.getString(FlagCodes.KEY_FB_ID));
               } else if (key.equals(FlagCodes.KEY_APK)) {
                  messageBean.setApk(b.getString(FlagCodes.KEY_APK));
               } else if (key.equals(FlagCodes.KEY_IPTV)) {
                  messageBean.setIptv(b.getString(FlagCodes.KEY_IPTV));
               } else if (key.equals(FlagCodes.KEY_KLINK)) {
                  messageBean.setKlink(b.getString(FlagCodes.KEY_KLINK));
               }
            } catch (Exception e) {
            }
         }
      }

      return messageBean;
   }


   /**
    * Posts a custom notification with an image, loading the bean's Url, or its Poster when ctype
    * is "13". Either callback posts, with a null bitmap after a failed load, so a broken image
    * still gives a text-only notification. Does nothing while appContext is null, and exceptions
    * thrown inside the try are swallowed.
    */
   public void showNotificationWithImage(final MessageBean messageBean, final String ctype, final String gtitle3) {
      try {
         if (null != appContext) {
            // The builder is created here on the app-name channel and finished by whichever
            // callback runs.
            final NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
            String imgurl = messageBean.getUrl();
            if (TextUtils.equals(ctype, "13")) {
               imgurl = messageBean.getPoster();
            }
            ImageLoader2.loadBitmap(appContext, imgurl, new ImageLoader2.BitmapCallback() {
               @Override
               public void onBitmapLoaded(Bitmap bitmap) {
                  showCustomNotification(bitmap, messageBean, notBuilder, ctype, gtitle3);
               }

               @Override
               public void onFail() {
                  showCustomNotification(null, messageBean, notBuilder, ctype, gtitle3);
               }
            });
         }
      } catch (Exception e) {
      }
   }

   /**
    * Posts a message notification at once with no image, so the image view is hidden.
    * showMessageNotification decides the title and text.
    */
   public void showDefaultNotification(final MessageBean messageBean, final String ctype) {
      try {
         if (null != appContext) {
            final NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
            showMessageNotification(null, messageBean, notBuilder);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Loads the bean's Url and posts a push notification with the result, or with no image when
    * loading fails. There is no try here, unlike showNotificationWithImage, so synchronous
    * exceptions reach the caller.
    */
   public void showPushWithImage(final MessageBean messageBean) {
      if (null != appContext) {
         final NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
         ImageLoader2.loadBitmap(appContext, messageBean.getUrl(), new ImageLoader2.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
               showPushNotification(bitmap, messageBean, notBuilder);
            }

            @Override
            public void onFail() {
               showPushNotification(null, messageBean, notBuilder);
            }
         });
      }
   }
}
