package com.ixreren.contractor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks used by NetObsever.
 */
public class NetUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when there is an active network that is available (it may still be connecting).
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isAvailable();
    }

    /**
     * The second check made off the main thread after a connectivity broadcast: the state is read
     * again, so a network that dropped since the broadcast counts as unavailable.
     */
    public static boolean isNetWorkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
