/*
 * Reads device state through the app context held by StCoreAppContext: the connection from the
 * system ConnectivityManager, the screen width and the external storage state. The three network
 * checks share one lookup of the active network, and each returns false when there is no manager,
 * no active network or no live connection.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.alveren.stcore.StCoreAppContext;

/** The device's network and storage state. */
public class TDevice {

    /**
     * Null when the connectivity service is unavailable or no network is active; the callers below
     * treat null as offline.
     */
    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) StCoreAppContext.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean hasInternet() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** True on a mobile (cellular) connection, where large downloads ask first. */
    public static boolean isMobileType() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiOpen() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getScreenWidth() {
        return StCoreAppContext.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isSdcardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
