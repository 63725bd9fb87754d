package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;

import unnamed.Factory;
import unnamed.HrZonesSettingsStorage;
import unnamed.SharedUtils;

/**
 * Builds the HrZonesSettingsStorage from the BaseApplication and never returns null.
 */
public abstract class ApplicationModule_ProvidesHrZonesSettingsStorageFactory implements Factory<HrZonesSettingsStorage> {
  public static HrZonesSettingsStorage providesHrZonesSettingsStorage(ApplicationModule instance,
      BaseApplication baseApplication) {
    HrZonesSettingsStorage provided = instance.providesHrZonesSettingsStorage(baseApplication);
    // A null result fails here, not at the first settings access.
    SharedUtils.checkNotNull(provided);
    return provided;
  }
}
