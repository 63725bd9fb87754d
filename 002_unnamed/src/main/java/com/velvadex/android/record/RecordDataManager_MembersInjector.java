/*
 * Sets the ten dependency fields of a RecordDataManager that already exists. Callers either build
 * the injector with create and call injectMembers, which pulls one value from each stored provider
 * and hands it to the matching static inject method. Or they call those static methods directly,
 * as RecordDataManager_Factory.get does after constructing the object. The static methods write
 * the target's fields from this class, which compiles only because those fields are not private
 * and both classes are in the com.velvadex.android.record package.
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

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Unlike the factory, this type is parameterized by RecordDataManager, so injectMembers takes the
 * target type without a cast.
 */
public final class RecordDataManager_MembersInjector implements MembersInjector<RecordDataManager> {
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
   * Private, so create is the only way in; it only stores the providers, and no dependency is
   * resolved until injectMembers runs.
   */
  private RecordDataManager_MembersInjector(
      Provider routeManagerProvider,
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
  public void injectMembers(RecordDataManager instance) {
    // Values are fetched and assigned one at a time in this fixed order. If a later provider
    // throws or fails its cast, the fields before it keep their new values and the rest keep their
    // old ones.
    injectRouteManager(instance, (UserRoutePreferenceManager) routeManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectGearSettingsDatasource(instance, (GearSettingsDatasource) gearSettingsDatasourceProvider.get());
    injectRecordTimerStorage(instance, (RecordTimerStorage) recordTimerStorageProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    injectDebugSettingsStorage(instance, (DebugSettingsStorage) debugSettingsStorageProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers hold only the
   * injectMembers entry point.
   */
  public static MembersInjector<RecordDataManager> create(
      Provider routeManagerProvider,
      Provider userManagerProvider,
      Provider gearSettingsDatasourceProvider,
      Provider recordTimerStorageProvider,
      Provider recordStatsStorageProvider,
      Provider deviceManagerWrapperProvider,
      Provider selectedGearManagerProvider,
      Provider debugSettingsStorageProvider,
      Provider recordTimerProvider, Provider appConfigProvider) {
    return new RecordDataManager_MembersInjector(routeManagerProvider, userManagerProvider, gearSettingsDatasourceProvider, recordTimerStorageProvider, recordStatsStorageProvider, deviceManagerWrapperProvider, selectedGearManagerProvider, debugSettingsStorageProvider, recordTimerProvider, appConfigProvider);
  }

  /**
   * Each static setter writes one field and checks nothing, so passing null clears that
   * dependency, and a null instance throws NullPointerException.
   */
  public static void injectRouteManager(RecordDataManager instance,
      UserRoutePreferenceManager routeManager) {
    instance.routeManager = routeManager;
  }

  public static void injectUserManager(RecordDataManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectGearSettingsDatasource(RecordDataManager instance,
      GearSettingsDatasource gearSettingsDatasource) {
    instance.gearSettingsDatasource = gearSettingsDatasource;
  }

  public static void injectRecordTimerStorage(RecordDataManager instance,
      RecordTimerStorage recordTimerStorage) {
    instance.recordTimerStorage = recordTimerStorage;
  }

  public static void injectRecordStatsStorage(RecordDataManager instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectDeviceManagerWrapper(RecordDataManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectSelectedGearManager(RecordDataManager instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectDebugSettingsStorage(RecordDataManager instance,
      DebugSettingsStorage debugSettingsStorage) {
    instance.debugSettingsStorage = debugSettingsStorage;
  }

  /**
   * The timer stored here comes from whichever provider or caller supplies it; this class never
   * creates one itself.
   */
  public static void injectRecordTimer(RecordDataManager instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectAppConfig(RecordDataManager instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
