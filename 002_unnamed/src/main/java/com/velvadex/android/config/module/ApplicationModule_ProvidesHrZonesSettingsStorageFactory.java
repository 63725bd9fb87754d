/*
 * Builds HrZonesSettingsStorage from the BaseApplication through ApplicationModule and makes sure
 * the result is not null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import unnamed.HrZonesSettingsStorage;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesHrZonesSettingsStorageFactory implements Factory<HrZonesSettingsStorage> {
  public static HrZonesSettingsStorage providesHrZonesSettingsStorage(ApplicationModule instance,
      BaseApplication baseApplication) {
    HrZonesSettingsStorage provided = instance.providesHrZonesSettingsStorage(baseApplication);
    // A null storage from the module throws NullPointerException here instead of being returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
