package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.config.UacfSdkConfig;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import unnamed.FitnessSessionServiceSdk;
import io.uacf.core.auth.UacfAuthProvider;
import dagger.internal.Preconditions;

/**
 * Builds the session SDK from a Context, OkHttpClient, UacfAuthProvider and UacfSdkConfig; all
 * four must be ready before this runs.
 */
public abstract class ApplicationModule_ProvidesFitnessSessionServiceSdkFactory implements Factory<FitnessSessionServiceSdk> {
  public static FitnessSessionServiceSdk providesFitnessSessionServiceSdk(
      ApplicationModule instance, Context context, OkHttpClient httpClient,
      UacfAuthProvider sessionRepository, UacfSdkConfig uacfSdkConfig) {
    FitnessSessionServiceSdk provided = instance.providesFitnessSessionServiceSdk(context, httpClient, sessionRepository, uacfSdkConfig);
    // Rejects a null SDK here, so a failed setup shows up right at creation.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
