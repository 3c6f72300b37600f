// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging; an outside push service): the app's
// subclass, declared in its manifest (action com.google.firebase.MESSAGING_EVENT), is started with each message as an
// intent whose extras are the message's data, and gets it in onMessageReceived; an intent with ACTION_NEW_TOKEN hands
// it a token (extra "token") in onNewToken. No server sends anything: only a caller in this process starts it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
