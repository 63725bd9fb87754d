/*
 * Dagger factory that builds a FormCoachingStorage from an application object and a studio
 * form-coaching state storage, both taken from providers.
 */
package com.velvadex.android.record.prefs;

import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.studio.storage.StudioFormCoachingStateStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormCoachingStorage_Factory implements Factory<FormCoachingStorage> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<StudioFormCoachingStateStorage> studioFormCoachingStateStorageProvider;

  public FormCoachingStorage_Factory(Provider<BaseApplication> contextProvider,
      Provider<StudioFormCoachingStateStorage> studioFormCoachingStateStorageProvider) {
    this.contextProvider = contextProvider;
    this.studioFormCoachingStateStorageProvider = studioFormCoachingStateStorageProvider;
  }

  @Override
  public FormCoachingStorage get() {
    // Each call pulls both providers and builds a new FormCoachingStorage, so whether instances
    // are shared depends only on how the providers themselves are scoped.
    return newInstance(contextProvider.get(), studioFormCoachingStateStorageProvider.get());
  }

  public static FormCoachingStorage_Factory create(
      Provider<BaseApplication> contextProvider,
      Provider<StudioFormCoachingStateStorage> studioFormCoachingStateStorageProvider) {
    return new FormCoachingStorage_Factory(contextProvider, studioFormCoachingStateStorageProvider);
  }

  /**
   * Static entry point so a component can construct the storage directly from arguments it has
   * already resolved, without creating a factory instance.
   */
  public static FormCoachingStorage newInstance(BaseApplication context,
      StudioFormCoachingStateStorage studioFormCoachingStateStorage) {
    return new FormCoachingStorage(context, studioFormCoachingStateStorage);
  }
}
