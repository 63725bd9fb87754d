/*
 * Each call asks the system's connectivity service, through the held Context, for the active
 * network. It reports connected only when such a network exists and is connected, and it caches
 * nothing between calls.
 */
package com.velvadex.android.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.ConnectionStatusProvider;

/**
 * Tells the Retrofit clients whether the device has a network connection, from the system's
 * active network.
 */
public class NetworkConnectionStatusProviderImpl implements ConnectionStatusProvider {
    private final Context context;

    public NetworkConnectionStatusProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is handled the same as having no active network, so the
        // check returns false instead of throwing.
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
