/*
 * Builds a ShareUrlBuilderImpl from an AppConfig provider in the same way as the branding factory.
 * create stores the provider, and each get() call fetches one AppConfig and constructs a new
 * builder.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.config.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareUrlBuilderImpl_Factory implements Factory {
  private final Provider appConfigProvider;

  private ShareUrlBuilderImpl_Factory(Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ShareUrlBuilderImpl get() {
    return newInstance((AppConfig) appConfigProvider.get());
  }

  public static ShareUrlBuilderImpl_Factory create(Provider appConfigProvider) {
    return new ShareUrlBuilderImpl_Factory(appConfigProvider);
  }

  public static ShareUrlBuilderImpl newInstance(AppConfig appConfig) {
    return new ShareUrlBuilderImpl(appConfig);
  }
}
