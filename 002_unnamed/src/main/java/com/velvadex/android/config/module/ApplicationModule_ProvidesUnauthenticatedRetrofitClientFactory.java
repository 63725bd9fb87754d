/*
 * Creates the UnauthenticatedRetrofitClient from an OkHttpClient and an Android Context through
 * the module; the version status API provider takes this client type. A null client throws a
 * NullPointerException before it can be returned.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UnauthenticatedRetrofitClient;

public abstract class ApplicationModule_ProvidesUnauthenticatedRetrofitClientFactory implements Factory {
  public static UnauthenticatedRetrofitClient providesUnauthenticatedRetrofitClient(ApplicationModule module,
      OkHttpClient client, Context context) {
    UnauthenticatedRetrofitClient retrofitClient = module.providesUnauthenticatedRetrofitClient(client, context);
    Preconditions.checkNotNull(retrofitClient);
    return retrofitClient;
  }
}
