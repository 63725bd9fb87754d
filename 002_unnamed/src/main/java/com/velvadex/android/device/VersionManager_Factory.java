/*
 * Builds VersionManager for dependency injection from four providers: create stores them, and each
 * get fetches one value from every provider, casts it to the matching constructor parameter type
 * and constructs through newInstance. The factory itself caches nothing, so each get makes a new
 * VersionManager.
 */
package com.velvadex.android.device;

import com.velvadex.android.common.PackageFeatures;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.configuration.ConfigurationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VersionManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider configurationManagerProvider;

  private final Provider appConfigProvider;

  private final Provider packageFeaturesProvider;

  private VersionManager_Factory(Provider contextProvider, Provider configurationManagerProvider, Provider appConfigProvider, Provider packageFeaturesProvider) {
    this.contextProvider = contextProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.packageFeaturesProvider = packageFeaturesProvider;
  }

  @Override
  public VersionManager get() {
    // Provider order matches the constructor's parameters; a provider of the wrong type fails here
    // with ClassCastException.
    return newInstance((BaseApplication) contextProvider.get(), (ConfigurationManager) configurationManagerProvider.get(), (AppConfig) appConfigProvider.get(), (PackageFeatures) packageFeaturesProvider.get());
  }

  public static VersionManager_Factory create(Provider contextProvider, Provider configurationManagerProvider, Provider appConfigProvider, Provider packageFeaturesProvider) {
    return new VersionManager_Factory(contextProvider, configurationManagerProvider, appConfigProvider, packageFeaturesProvider);
  }

  /**
   * Lets callers that already hold the four dependencies construct one without going through
   * providers.
   */
  public static VersionManager newInstance(BaseApplication context, ConfigurationManager configurationManager, AppConfig appConfig, PackageFeatures packageFeatures) {
    return new VersionManager(context, configurationManager, appConfig, packageFeatures);
  }
}
