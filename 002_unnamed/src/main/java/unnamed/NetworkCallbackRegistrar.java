/*
 * Registers a callback for the system default network; registerDefaultNetworkCallback requires API
 * level 24 or later.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackRegistrar {
    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
