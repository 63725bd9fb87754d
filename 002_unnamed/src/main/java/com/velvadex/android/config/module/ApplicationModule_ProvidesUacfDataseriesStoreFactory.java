/*
 * Supplies a UacfDataseriesStore by handing ApplicationModule a UacfSdkConfig taken from an
 * injected provider. The instance get() and the static helpers all route through the same static
 * provision method.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.UacfSdkConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.uacf.dataseries.sdk.UacfDataseriesStore;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesUacfDataseriesStoreFactory implements Factory<UacfDataseriesStore> {
  private final ApplicationModule module;

  private final Provider<UacfSdkConfig> uacfSdkConfigProvider;

  public ApplicationModule_ProvidesUacfDataseriesStoreFactory(ApplicationModule module,
      Provider<UacfSdkConfig> uacfSdkConfigProvider) {
    this.module = module;
    this.uacfSdkConfigProvider = uacfSdkConfigProvider;
  }

  @Override
  public UacfDataseriesStore get() {
    // The config is fetched from its provider on each get() call, not at construction, so the
    // factory holds only the provider.
    return providesUacfDataseriesStore(module, uacfSdkConfigProvider.get());
  }

  public static ApplicationModule_ProvidesUacfDataseriesStoreFactory create(ApplicationModule module,
      Provider<UacfSdkConfig> uacfSdkConfigProvider) {
    return new ApplicationModule_ProvidesUacfDataseriesStoreFactory(module, uacfSdkConfigProvider);
  }

  public static UacfDataseriesStore providesUacfDataseriesStore(ApplicationModule instance,
      UacfSdkConfig uacfSdkConfig) {
    // The provision result is null-checked, so a null returned by the module fails here with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUacfDataseriesStore(uacfSdkConfig));
  }
}
