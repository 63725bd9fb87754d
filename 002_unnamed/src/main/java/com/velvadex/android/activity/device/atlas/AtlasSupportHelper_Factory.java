/*
 * Dagger factory for AtlasSupportHelper. create() stores providers for the device manager wrapper
 * and the selected gear manager. Each get() asks both providers for a value and passes them to
 * newInstance, so every call builds a new helper from whatever the providers return.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AtlasSupportHelper_Factory implements Factory<AtlasSupportHelper> {
  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private AtlasSupportHelper_Factory(Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider) {
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
  }

  @Override
  public AtlasSupportHelper get() {
    return newInstance(deviceManagerWrapperProvider.get(), selectedGearManagerProvider.get());
  }

  public static AtlasSupportHelper_Factory create(
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider) {
    return new AtlasSupportHelper_Factory(deviceManagerWrapperProvider, selectedGearManagerProvider);
  }

  /**
   * Builds the helper directly from instances, for callers that already hold both dependencies and
   * do not need providers.
   */
  public static AtlasSupportHelper newInstance(DeviceManagerWrapper deviceManagerWrapper,
      SelectedGearManager selectedGearManager) {
    return new AtlasSupportHelper(deviceManagerWrapper, selectedGearManager);
  }
}
