/*
 * Reports whether the device has an active, connected network through the system connectivity
 * service, answering false when the app context, the service or an active network is missing.
 */
package com.priladex.plus.core.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.priladex.plus.base.App;

/**
 * Whether the device has a network connection.
 */
public class NetworkChecker {

    public static boolean isConnected() {
        Context context = App.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
