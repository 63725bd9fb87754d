/*
 * Builds the OkHttpClient through ApplicationModule from a Context, a
 * RequestHeadersHttpInterceptor and a MmfLoggerHttpInterceptor. All three must exist before the
 * client can be made, and a null client is rejected.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.common.RequestHeadersHttpInterceptor;
import com.velvadex.android.common.log.MmfLoggerHttpInterceptor;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient providesOkHttpClient(ApplicationModule instance, Context context,
      RequestHeadersHttpInterceptor requestHeadersHttpInterceptor,
      MmfLoggerHttpInterceptor mmfLoggerHttpInterceptor) {
    OkHttpClient provided = instance.providesOkHttpClient(context, requestHeadersHttpInterceptor, mmfLoggerHttpInterceptor);
    // A null client from the module throws NullPointerException here, before any consumer tries to
    // send a request with it.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
