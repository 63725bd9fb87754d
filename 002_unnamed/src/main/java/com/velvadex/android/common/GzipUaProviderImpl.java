package com.velvadex.android.common;

import android.content.Context;

import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.CustomUaProviderImpl;

import okhttp3.OkHttpClient;

import unnamed.AuthenticationProvider;
import unnamed.UserManager2;

/**
 * The SDK provider whose client gzips its request bodies (ApplicationModule.provideGzipUaProvider hands it
 * that client). It shares the app's user manager instead of building a second one, so the managers it makes
 * (activity stories, activity types, workouts) read the same current user.
 */
public class GzipUaProviderImpl extends CustomUaProviderImpl {

    public GzipUaProviderImpl(Context context, CustomUrlBuilder customUrlBuilder, ClientId clientId,
                              OkHttpClient gzipClient, AuthenticationProvider authenticationProvider,
                              UserManager2 userManager) {
        super(context, customUrlBuilder, clientId, gzipClient, authenticationProvider);
        this.userManager = userManager;
    }
}
