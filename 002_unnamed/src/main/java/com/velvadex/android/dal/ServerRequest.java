package com.velvadex.android.dal;

import com.velvadex.android.auth.AuthenticationManager;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * DESCRIPTION: Base class for server requests; holds the injected authentication manager and HTTP client.
 */
public abstract class ServerRequest {

    @Inject
    AuthenticationManager authManager;

    @Inject
    OkHttpClient okHttpClient;

    private Object httpResponse = null;

    private int httpStatus = 0;

}
