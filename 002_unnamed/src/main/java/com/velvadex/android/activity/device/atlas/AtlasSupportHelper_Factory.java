package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;

import unnamed.Factory;
import unnamed.Provider;

/**
 * Dependency factory for AtlasSupportHelper; each get() asks both providers afresh and builds a
 * new helper, so no instance is shared between calls.
 */
public final class AtlasSupportHelper_Factory implements Factory {
  private final Provider deviceManagerWrapperProvider;

  private final Provider selectedGearManagerProvider;

  private AtlasSupportHelper_Factory(Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider) {
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
  }

  @Override
  public AtlasSupportHelper get() {
    // The casts rely on the providers yielding these exact types; a provider bound to another type
    // fails here with ClassCastException.
    return newInstance((DeviceManagerWrapper) deviceManagerWrapperProvider.get(),
        (SelectedGearManager) selectedGearManagerProvider.get());
  }

  public static AtlasSupportHelper_Factory create(
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider) {
    return new AtlasSupportHelper_Factory(deviceManagerWrapperProvider, selectedGearManagerProvider);
  }

  /**
   * Builds a helper from already resolved dependencies, bypassing the providers.
   */
  public static AtlasSupportHelper newInstance(DeviceManagerWrapper deviceManagerWrapper,
      SelectedGearManager selectedGearManager) {
    return new AtlasSupportHelper(deviceManagerWrapper, selectedGearManager);
  }
}
