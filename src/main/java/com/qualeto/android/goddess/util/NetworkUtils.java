/*
 * Reports whether the device has a connected network, and whether that network is Wi-Fi, by asking
 * the system ConnectivityManager. The manager is looked up once from the application and cached
 * statically. Each query refreshes the shared activeNetworkInfo field.
 */
package com.qualeto.android.goddess.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeto.android.goddess.app.MainApplication;

public class NetworkUtils {

    private static NetworkInfo activeNetworkInfo;
    private static ConnectivityManager connectivityManager;

    /**
     * 验证当前是否有网络可用
     */
    public static boolean isNetworkAvailable() {
        return isConnected(fetchActiveNetworkInfo());
    }

    public static boolean isWifiConnected() {
        NetworkInfo networkInfo = fetchActiveNetworkInfo();
        // isConnected is evaluated first, so getType is never called on a null NetworkInfo.
        return isConnected(networkInfo) && ConnectivityManager.TYPE_WIFI == networkInfo.getType();
    }

    public static boolean isConnected(NetworkInfo networkInfo) {
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Makes up to three attempts while getActiveNetworkInfo throws NullPointerException. The third
     * failure rethrows it to the caller.
     */
    private static NetworkInfo fetchActiveNetworkInfo() {
        boolean ended = false;
        int failCount = 0;
        while (!ended && failCount < 3) {
            try {
                activeNetworkInfo = getConnectivityManager()
                        .getActiveNetworkInfo();
                ended = true;
            } catch (NullPointerException e) {
                failCount++;
                if (failCount >= 3) {
                    throw e;
                }
            }
        }
        return activeNetworkInfo;
    }

    private static ConnectivityManager getConnectivityManager() {
        // Cached after the first lookup. Because the application context is used, no Activity is
        // held.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) MainApplication
                    .getInstance().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }
}
