package com.priladex.plus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.priladex.plus.base.App;
import com.priladex.plus.core.thread.ThreadUtils;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * Returns the active network type, 2 when no network is available, or 0 on error.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return info.getType();
            }
            return 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Get comma-separated list of active network interface names.
     */
    public static String getInterfaceNames() {
        String result = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                        result = result + intf.getName() + ",";
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Get the connected WiFi SSID without quotes, or an empty string when WiFi is disabled.
     */
    public static String getWifiSsid() {
        Context context = App.getInstance().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID();
        return ssid.replace("\"", "");
    }

    /**
     * Returns an empty string.
     */
    public static String getBlankValue() {
        return "";
    }

    /**
     * Checks whether an active interface with addresses has one of the expected names.
     */
    public static boolean hasMatchingInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                        if ("".equals(intf.getName()) || "".equals(intf.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a connection to the given URL on a background task and reads the response message.
     */
    public static void pingUrl(final String url) {
        ThreadUtils.execute(new Runnable() {
            public void run() {
                try {
                    URL urlObj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
                    conn.connect();
                    conn.getResponseMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
