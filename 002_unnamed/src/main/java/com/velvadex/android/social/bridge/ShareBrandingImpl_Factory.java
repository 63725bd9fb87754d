/*
 * Builds a ShareBrandingImpl from an AppConfig provider. create keeps the provider uncalled until
 * get(), which fetches one AppConfig, casts it and passes it to newInstance to construct a new
 * object on each call.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.config.AppConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareBrandingImpl_Factory implements Factory {
  private final Provider appConfigProvider;

  private ShareBrandingImpl_Factory(Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ShareBrandingImpl get() {
    return newInstance((AppConfig) appConfigProvider.get());
  }

  public static ShareBrandingImpl_Factory create(Provider appConfigProvider) {
    return new ShareBrandingImpl_Factory(appConfigProvider);
  }

  public static ShareBrandingImpl newInstance(AppConfig appConfig) {
    return new ShareBrandingImpl(appConfig);
  }
}
