package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.config.UacfSdkConfig;

import okhttp3.OkHttpClient;

import unnamed.Factory;
import unnamed.FitnessSessionServiceSdk;
import unnamed.SessionRepository;
import unnamed.SharedUtils;

/**
 * Builds the session SDK from a Context, OkHttpClient, SessionRepository and UacfSdkConfig; all
 * four must be ready before this runs.
 */
public abstract class ApplicationModule_ProvidesFitnessSessionServiceSdkFactory implements Factory<FitnessSessionServiceSdk> {
  public static FitnessSessionServiceSdk providesFitnessSessionServiceSdk(
      ApplicationModule instance, Context context, OkHttpClient httpClient,
      SessionRepository sessionRepository, UacfSdkConfig uacfSdkConfig) {
    FitnessSessionServiceSdk provided = instance.providesFitnessSessionServiceSdk(context, httpClient, sessionRepository, uacfSdkConfig);
    // Rejects a null SDK here, so a failed setup shows up right at creation.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
