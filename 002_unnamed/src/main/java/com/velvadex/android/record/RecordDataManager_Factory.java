/*
 * Builds RecordDataManager objects for Dagger. create stores ten providers, and each get call
 * makes an empty instance with newInstance. It then fills the instance's ten fields, one value per
 * provider, through the static setters of RecordDataManager_MembersInjector. No provider is asked
 * for a value until get runs, so a binding only has to be ready by then, not when the factory is
 * created. The fields are set in the same fixed order that injectMembers in the injector uses.
 */
package com.velvadex.android.record;

import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource;
import com.velvadex.android.debug.DebugSettingsStorage;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.prefs.RecordTimerStorage;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Implements the raw Factory type, so through that interface get returns Object. The narrower
 * RecordDataManager return type of get below is a covariant override, and only callers that hold
 * this class directly see it.
 */
public final class RecordDataManager_Factory implements Factory {
  private final Provider routeManagerProvider;

  private final Provider userManagerProvider;

  private final Provider gearSettingsDatasourceProvider;

  private final Provider recordTimerStorageProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider debugSettingsStorageProvider;

  private final Provider recordTimerProvider;

  private final Provider appConfigProvider;

  /**
   * Private, so instances come only from create; it keeps the ten providers and calls none of
   * them.
   */
  private RecordDataManager_Factory(Provider routeManagerProvider,
      Provider userManagerProvider,
      Provider gearSettingsDatasourceProvider,
      Provider recordTimerStorageProvider,
      Provider recordStatsStorageProvider,
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider,
      Provider debugSettingsStorageProvider,
      Provider recordTimerProvider, Provider appConfigProvider) {
    this.routeManagerProvider = routeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.gearSettingsDatasourceProvider = gearSettingsDatasourceProvider;
    this.recordTimerStorageProvider = recordTimerStorageProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.debugSettingsStorageProvider = debugSettingsStorageProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RecordDataManager get() {
    // The no-argument constructor runs first, so every injected field is still null while it runs
    // and stays null until the matching line below sets it.
    RecordDataManager instance = newInstance();
    // Each raw Provider returns Object, hence the casts. A provider bound to the wrong type throws
    // ClassCastException at its line. A null value passes the cast and is stored as null, because
    // nothing checks it.
    RecordDataManager_MembersInjector.injectRouteManager(instance, (UserRoutePreferenceManager) routeManagerProvider.get());
    RecordDataManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    RecordDataManager_MembersInjector.injectGearSettingsDatasource(instance, (GearSettingsDatasource) gearSettingsDatasourceProvider.get());
    RecordDataManager_MembersInjector.injectRecordTimerStorage(instance, (RecordTimerStorage) recordTimerStorageProvider.get());
    RecordDataManager_MembersInjector.injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    RecordDataManager_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    RecordDataManager_MembersInjector.injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    RecordDataManager_MembersInjector.injectDebugSettingsStorage(instance, (DebugSettingsStorage) debugSettingsStorageProvider.get());
    // RecordHeaderController_Factory also takes a RecordTimer from its own provider, so whether
    // the two objects share one timer depends on how those providers are bound.
    RecordDataManager_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    RecordDataManager_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    return instance;
  }

  public static RecordDataManager_Factory create(
      Provider routeManagerProvider,
      Provider userManagerProvider,
      Provider gearSettingsDatasourceProvider,
      Provider recordTimerStorageProvider,
      Provider recordStatsStorageProvider,
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider,
      Provider debugSettingsStorageProvider,
      Provider recordTimerProvider, Provider appConfigProvider) {
    return new RecordDataManager_Factory(routeManagerProvider, userManagerProvider, gearSettingsDatasourceProvider, recordTimerStorageProvider, recordStatsStorageProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, debugSettingsStorageProvider, recordTimerProvider, appConfigProvider);
  }

  /**
   * Can be called without any provider; the result has all ten fields unset, and it is the same
   * bare object that get starts from.
   */
  public static RecordDataManager newInstance() {
    return new RecordDataManager();
  }
}
