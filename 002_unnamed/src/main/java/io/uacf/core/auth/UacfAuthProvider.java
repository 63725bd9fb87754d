package io.uacf.core.auth;

/**
 * The signed-in user's ids and tokens that the SDKs and the sync scheduler read; the app's
 * UacfSdkConfig builds it over the identity SDK.
 */
public interface UacfAuthProvider {
    String getAccessToken();

    String getClientToken();

    String getDomainUserId();

    Long getLongUacfUserId();

    String getUacfUserId();

    boolean isValidLoginSession();
}
