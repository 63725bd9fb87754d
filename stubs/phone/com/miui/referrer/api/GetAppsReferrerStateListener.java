package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi app store's install-referrer client (a device service, not served by any registry here), whose
 * classes the AppsFlyer SDK links against when it starts: the connection's outcome.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
