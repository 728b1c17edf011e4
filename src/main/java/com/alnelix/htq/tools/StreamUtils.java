/*
 * Reports whether the device has a connected active network, using ConnectivityManager.
 */
package com.alnelix.htq.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers of the streaming screen.
 */
public class StreamUtils {

    /**
     * Whether a network is connected (the stream reconnects only then).
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and isConnected rejects a
        // network that is still connecting.
        return info != null && info.isConnected();
    }
}
