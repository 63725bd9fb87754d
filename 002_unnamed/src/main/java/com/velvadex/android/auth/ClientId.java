package com.velvadex.android.auth;

import com.velvadex.android.BuildConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's client credentials for the web API and the identity service, as the build carries them
 * (BuildConfig's encrypted client id and secret, handed on unchanged; the local web API accepts the
 * client it is given).
 */
@Singleton
public class ClientId {

    @Inject
    public ClientId() {
    }

    public static String getClientId() {
        return BuildConfig.CLIENT_ID_ENCRYPTED;
    }

    public static String getClientSecret() {
        return BuildConfig.CLIENT_SECRET_ENCRYPTED;
    }
}
