/*
 * Copies eleven dependencies from Dagger providers into the fields of an AtlasShoeManagerImpl that
 * was built elsewhere. The constructor and the static factory only store the providers. Each
 * injectMembers call then takes one value from every provider and passes it to a matching static
 * setter, in a fixed order from the application object to the dispatcher provider. The static
 * setters also let other injection code write one field at a time, and each one records the fully
 * qualified name of the field it writes.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.debug.DebugSettingsStorage;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.VersionManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.gear.SelectedGearManager;
import unnamed.DispatcherProvider;
import com.ua.dalnelia.ui.connection.ConnectionStateProvider;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AtlasShoeManagerImpl_MembersInjector implements MembersInjector<AtlasShoeManagerImpl> {
  // Each provider field is final and set once in the constructor, and the injector keeps no other
  // state, so one injector can fill many targets.
  private final Provider<BaseApplication> baseApplicationProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<AtlasFirmwareUpdateManager> firmwareUpdateManagerProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider;

  private final Provider<DebugSettingsStorage> debugSettingsStorageProvider;

  // Unlike most fields here, this name has no extra Provider suffix, because the type is itself
  // named ConnectionStateProvider. The same holds for dispatcherProvider below. The target fields
  // with these names receive the provided value, not the Provider.
  private final Provider<ConnectionStateProvider> connectionStateProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Providers are only stored here and get() is not called. No dependency is resolved until
  // injectMembers runs.
  public AtlasShoeManagerImpl_MembersInjector(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasFirmwareUpdateManager> firmwareUpdateManagerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider<ConnectionStateProvider> connectionStateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.baseApplicationProvider = baseApplicationProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.firmwareUpdateManagerProvider = firmwareUpdateManagerProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.debugSettingsStorageProvider = debugSettingsStorageProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Returns the injector through the MembersInjector interface. The arguments reach the
  // constructor in the same order and the same positions.
  public static MembersInjector<AtlasShoeManagerImpl> create(
      Provider<BaseApplication> baseApplicationProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasFirmwareUpdateManager> firmwareUpdateManagerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider<ConnectionStateProvider> connectionStateProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AtlasShoeManagerImpl_MembersInjector(baseApplicationProvider, selectedGearManagerProvider, gearManagerProvider, deviceManagerWrapperProvider, firmwareUpdateManagerProvider, versionManagerProvider, workoutManagerProvider, activityFeedAnalyticsHelperProvider, debugSettingsStorageProvider, connectionStateProvider, dispatcherProvider);
  }

  // Calls get() on every provider at each injection, so whether targets share an instance depends
  // on how each binding is scoped. If instance is null, the first provider is still called before
  // the first assignment throws a NullPointerException.
  @Override
  public void injectMembers(AtlasShoeManagerImpl instance) {
    injectBaseApplication(instance, baseApplicationProvider.get());
    injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    injectGearManager(instance, gearManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    // The firmwareUpdateManager field has the type AtlasFirmwareUpdateManager; the field name
    // drops the Atlas prefix of its type.
    injectFirmwareUpdateManager(instance, firmwareUpdateManagerProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectWorkoutManager(instance, workoutManagerProvider.get());
    injectActivityFeedAnalyticsHelper(instance, activityFeedAnalyticsHelperProvider.get());
    injectDebugSettingsStorage(instance, debugSettingsStorageProvider.get());
    // connectionStateProvider.get() returns the ConnectionStateProvider object itself, which is
    // stored in the target field of the same name.
    injectConnectionStateProvider(instance, connectionStateProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  // Assigns the field directly, so that field in AtlasShoeManagerImpl must stay visible to this
  // package. The annotation string names the field and has to match its actual name.
  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.baseApplication")
  public static void injectBaseApplication(AtlasShoeManagerImpl instance,
      BaseApplication baseApplication) {
    instance.baseApplication = baseApplication;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.selectedGearManager")
  public static void injectSelectedGearManager(AtlasShoeManagerImpl instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  // Like every static setter here, this assigns whatever value it is given, null included, with no
  // check.
  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.gearManager")
  public static void injectGearManager(AtlasShoeManagerImpl instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(AtlasShoeManagerImpl instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.firmwareUpdateManager")
  public static void injectFirmwareUpdateManager(AtlasShoeManagerImpl instance,
      AtlasFirmwareUpdateManager firmwareUpdateManager) {
    instance.firmwareUpdateManager = firmwareUpdateManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.versionManager")
  public static void injectVersionManager(AtlasShoeManagerImpl instance,
      VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.workoutManager")
  public static void injectWorkoutManager(AtlasShoeManagerImpl instance,
      WorkoutManager workoutManager) {
    instance.workoutManager = workoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.activityFeedAnalyticsHelper")
  public static void injectActivityFeedAnalyticsHelper(AtlasShoeManagerImpl instance,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper) {
    instance.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.debugSettingsStorage")
  public static void injectDebugSettingsStorage(AtlasShoeManagerImpl instance,
      DebugSettingsStorage debugSettingsStorage) {
    instance.debugSettingsStorage = debugSettingsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.connectionStateProvider")
  public static void injectConnectionStateProvider(AtlasShoeManagerImpl instance,
      ConnectionStateProvider connectionStateProvider) {
    instance.connectionStateProvider = connectionStateProvider;
  }

  // This is the last field written by injectMembers. When it is set, every other injected field of
  // the instance already holds its value.
  @InjectedFieldSignature("com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl.dispatcherProvider")
  public static void injectDispatcherProvider(AtlasShoeManagerImpl instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
