/*
 * Creates the UacfSdkConfig from the application, ClientId, OkHttpClient, environment alignment
 * helper and an AnalyticsManager provider, and throws if the module returns null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.ClientId;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesUasdkConfigFactory implements Factory {
  /**
   * AnalyticsManager arrives wrapped in a javax.inject.Provider, so no instance is obtained here;
   * one is produced only when get() is called on it.
   */
  public static UacfSdkConfig providesUasdkConfig(ApplicationModule module, BaseApplication application, ClientId id,
      OkHttpClient client, EnvironmentAlignmentHelper helper, Provider<AnalyticsManager> provider) {
    UacfSdkConfig config = module.providesUasdkConfig(application, id, client, helper, provider);
    Preconditions.checkNotNull(config);
    return config;
  }
}
