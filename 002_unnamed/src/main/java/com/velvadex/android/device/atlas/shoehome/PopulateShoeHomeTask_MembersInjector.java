/*
 * Fills five dependency fields of a PopulateShoeHomeTask from Provider objects. create stores one
 * Provider per field, and injectMembers later pulls one value from each, casts it and passes it to
 * a static setter that assigns the task's field directly. The static inject methods can also be
 * called on their own to set a single field. Because the providers are raw types, a provider
 * yielding the wrong type fails with ClassCastException only when injectMembers runs.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.MembersInjector;

import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class PopulateShoeHomeTask_MembersInjector implements MembersInjector<PopulateShoeHomeTask> {
  private final Provider userManagerProvider;

  private final Provider gearManagerProvider;

  private final Provider atlasShoeManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider dataSourceManagerProvider;

  /**
   * Private so that instances come only from create; the five providers are held unchanged for
   * every later injectMembers call.
   */
  private PopulateShoeHomeTask_MembersInjector(Provider userManagerProvider,
      Provider gearManagerProvider, Provider atlasShoeManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dataSourceManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
  }

  public static MembersInjector<PopulateShoeHomeTask> create(
      Provider userManagerProvider, Provider gearManagerProvider,
      Provider atlasShoeManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dataSourceManagerProvider) {
    return new PopulateShoeHomeTask_MembersInjector(userManagerProvider, gearManagerProvider, atlasShoeManagerProvider, deviceManagerWrapperProvider, dataSourceManagerProvider);
  }

  @Override
  public void injectMembers(PopulateShoeHomeTask instance) {
    // Each call asks every provider afresh, so whether the task gets shared or new instances
    // depends on the provider's own scoping. Fields are set in declaration order, and a cast
    // failure leaves the earlier fields already set.
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectGearManager(instance, (GearManager) gearManagerProvider.get());
    // The value is cast to the concrete AtlasShoeManagerImpl class, so the task's field needs that
    // class and not an interface.
    injectAtlasShoeManager(instance, (AtlasShoeManagerImpl) atlasShoeManagerProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectDataSourceManager(instance, (DataSourceManager) dataSourceManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field on PopulateShoeHomeTask must not be private; null is
   * stored as given.
   */
  public static void injectUserManager(PopulateShoeHomeTask instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectGearManager(PopulateShoeHomeTask instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectAtlasShoeManager(PopulateShoeHomeTask instance, AtlasShoeManagerImpl atlasShoeManager) {
    instance.atlasShoeManager = atlasShoeManager;
  }

  public static void injectDeviceManagerWrapper(PopulateShoeHomeTask instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDataSourceManager(PopulateShoeHomeTask instance, DataSourceManager dataSourceManager) {
    instance.dataSourceManager = dataSourceManager;
  }
}
