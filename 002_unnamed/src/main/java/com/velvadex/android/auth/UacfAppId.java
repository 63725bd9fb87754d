package com.velvadex.android.auth;

/**
 * The platform's id of this app (BuildConfig.FLAVOR "milenex"), as the identity, configuration and
 * rollouts SDKs are set up with it.
 */
public final class UacfAppId {
    private UacfAppId() {
    }

    public static com.fennora.identity.sdk.model.UacfAppId getUacfAppId() {
        return com.fennora.identity.sdk.model.UacfAppId.MILENEX;
    }
}
