/*
 * Creates HrDeviceStateStorage from the BaseApplication through ApplicationModule and refuses a
 * null result.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import unnamed.HrDeviceStateStorage;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesHrDeviceStateStorageFactory implements Factory<HrDeviceStateStorage> {
  public static HrDeviceStateStorage providesHrDeviceStateStorage(ApplicationModule instance,
      BaseApplication baseApplication) {
    HrDeviceStateStorage provided = instance.providesHrDeviceStateStorage(baseApplication);
    // checkNotNull throws NullPointerException on null. Otherwise the module's object is returned
    // as is.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
