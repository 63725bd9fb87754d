package com.miui.referrer.api;

import android.content.Context;

/**
 * Stand-in for the Xiaomi app store's install-referrer client (a device service, not served by any registry here), whose
 * classes the AppsFlyer SDK links against when it starts. This machine has no such store: a connection always reports
 * the service unavailable, and no referrer is ever read.
 */
public final class GetAppsReferrerClient {
    /** The response code for a store service that is not there. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("not connected to the store's referrer service");
    }

    public void endConnection() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
