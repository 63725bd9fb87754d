/*
 * Sets four dependencies on an already constructed SelectedGearManager. injectMembers asks each
 * held provider for a value and writes it through the matching static inject method, in the fixed
 * order datasource, user manager, gear manager, device manager wrapper. The static methods can
 * also be called one at a time. Each injectMembers call runs get() on every provider once, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.velvadex.android.gear;

import com.velvadex.android.dal.settings.gear.GearSettingsDatasource;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedGearManager_MembersInjector implements MembersInjector<SelectedGearManager> {
  private final Provider<GearSettingsDatasource> gearSettingsDatasourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  /**
   * Keeps providers rather than values, so nothing is fetched until injectMembers runs.
   */
  public SelectedGearManager_MembersInjector(
      Provider<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider<UserManager> userManagerProvider, Provider<GearManager> gearManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider) {
    this.gearSettingsDatasourceProvider = gearSettingsDatasourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
  }

  public static MembersInjector<SelectedGearManager> create(
      Provider<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider<UserManager> userManagerProvider, Provider<GearManager> gearManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider) {
    return new SelectedGearManager_MembersInjector(gearSettingsDatasourceProvider, userManagerProvider, gearManagerProvider, deviceManagerWrapperProvider);
  }

  /**
   * The assignments do not depend on each other; if a provider throws, the fields before it are
   * already set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(SelectedGearManager instance) {
    injectGearSettingsDatasource(instance, gearSettingsDatasourceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectGearManager(instance, gearManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
  }

  /**
   * Assigns the field directly, which requires the target fields of SelectedGearManager to be
   * visible from this package.
   */
  public static void injectGearSettingsDatasource(SelectedGearManager instance,
      GearSettingsDatasource gearSettingsDatasource) {
    instance.gearSettingsDatasource = gearSettingsDatasource;
  }

  public static void injectUserManager(SelectedGearManager instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectGearManager(SelectedGearManager instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectDeviceManagerWrapper(SelectedGearManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }
}
