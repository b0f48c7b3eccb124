/*
 * Reports connectivity from the active network: false when there is no ConnectivityManager
 * service, no active network, or the active network isn't connected.
 */
package com.galnenix.bikevo.lib.network.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public final class ReachabilityHelper {

    private ReachabilityHelper() {
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
