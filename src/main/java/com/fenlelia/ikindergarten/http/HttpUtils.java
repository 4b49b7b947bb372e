/*
 * Tells whether the device has a network by asking the system's ConnectivityManager about its
 * active network.
 */
package com.fenlelia.ikindergarten.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class HttpUtils {

    /**
     * True when a network is connected (or connecting).
     */
    public static boolean isNetWorkConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no network is active, which counts as offline.
        return info != null && info.isConnectedOrConnecting();
    }
}
