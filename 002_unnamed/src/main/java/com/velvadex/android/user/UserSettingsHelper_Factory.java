package com.velvadex.android.user;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.UserLogoutPreferencesManager;
import com.velvadex.android.common.util.MmfDateTime;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.messaging.CloudMessagingManager;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.registration.UserCreationModelManager;
import com.velvadex.android.sensor.HwSensorManager;

import unnamed.AuthProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.RecentlyDeletedDao;
import unnamed.UserManager2;
import unnamed.WorkoutInfoDao;

/**
 * This factory builds UserSettingsHelper through member injection rather than constructor
 * arguments. It holds one provider per injected member, and that count must stay in step with the
 * inject calls in get().
 */
public final class UserSettingsHelper_Factory implements Factory<UserSettingsHelper> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AuthenticationManager> authManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<WorkoutManager> workoutManagerProvider;

  private final Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider;

  private final Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider2<SystemFeatures> systemFeaturesProvider;

  private final Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider2<HwSensorManager> hwSensorManagerProvider;

  private final Provider2<CloudMessagingManager> gcmManagerProvider;

  private final Provider2<MfpApiManager> mfpApiManagerProvider;

  private final Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider2<AuthProvider> authProvider;

  private final Provider2<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider2<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  private final Provider2<SelectedGearManager> selectedGearManagerProvider;

  private final Provider2<UserRoutePreferenceManager> userRoutePreferenceManagerProvider;

  private final Provider2<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider;

  private final Provider2<AnalyticsManager> analyticsManagerProvider;

  private final Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider;

  private final Provider2<WorkoutInfoDao> workoutInfoDaoProvider;

  private final Provider2<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider2<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider2<CoachingInsightStorage> coachingInsightStorageProvider;

  private final Provider2<MmfDateTime> mmfDateTimeProvider;

  private final Provider2<OneSignalManager> oneSignalManagerProvider;

  private final Provider2<PremiumManager> premiumManagerProvider;

  private final Provider2<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider2<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  /**
   * The constructor is private so callers go through create(). It only stores the providers and
   * calls none of them, so building the factory resolves no dependency and triggers no side
   * effect.
   */
  private UserSettingsHelper_Factory(
      Provider2<Context> contextProvider,
      Provider2<AuthenticationManager> authManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutManager> workoutManagerProvider,
      Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<SystemFeatures> systemFeaturesProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<HwSensorManager> hwSensorManagerProvider,
      Provider2<CloudMessagingManager> gcmManagerProvider,
      Provider2<MfpApiManager> mfpApiManagerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<AuthProvider> authProvider,
      Provider2<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider2<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider2<SelectedGearManager> selectedGearManagerProvider,
      Provider2<UserRoutePreferenceManager> userRoutePreferenceManagerProvider,
      Provider2<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider2<MmfDateTime> mmfDateTimeProvider,
      Provider2<OneSignalManager> oneSignalManagerProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider,
      Provider2<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    // Providers are stored as given. A null provider is not caught here and only fails later, when
    // get() calls it.
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.gearSettingsDatasourceProvider = gearSettingsDatasourceProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.mfpApiManagerProvider = mfpApiManagerProvider;
    this.userLogoutPreferencesManagerProvider = userLogoutPreferencesManagerProvider;
    this.authProvider = authProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.userRoutePreferenceManagerProvider = userRoutePreferenceManagerProvider;
    this.atlasFirmwareUpdateManagerProvider = atlasFirmwareUpdateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recentlyDeletedDaoProvider = recentlyDeletedDaoProvider;
    this.workoutInfoDaoProvider = workoutInfoDaoProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.coachingInsightStorageProvider = coachingInsightStorageProvider;
    this.mmfDateTimeProvider = mmfDateTimeProvider;
    this.oneSignalManagerProvider = oneSignalManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.dataPrivacyConsentsManagerProvider = dataPrivacyConsentsManagerProvider;
  }

  /**
   * get() is unsynchronised and keeps no state between calls, so concurrent calls each build their
   * own helper.
   */
  @Override
  public UserSettingsHelper get() {
    // Each call builds a new helper and asks every provider again, so nothing is cached here.
    // Whether two helpers share a dependency depends only on the scope of the provider passed in.
    UserSettingsHelper instance = newInstance();
    // Members are set one by one after the no-argument constructor has run. UserSettingsHelper
    // must not touch any injected member from its constructor or field initialisers, because they
    // are still unset at that point.
    UserSettingsHelper_MembersInjector.injectContext(instance, contextProvider.get());
    // The injection order matches the field order and has no meaning of its own. If any provider
    // throws, get() fails and the partly filled instance is dropped without being returned.
    UserSettingsHelper_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectGearSettingsDatasource(instance, gearSettingsDatasourceProvider.get());
    UserSettingsHelper_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    UserSettingsHelper_MembersInjector.injectSystemFeatures(instance, systemFeaturesProvider.get());
    UserSettingsHelper_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    UserSettingsHelper_MembersInjector.injectHwSensorManager(instance, hwSensorManagerProvider.get());
    // The field and injector are named for gcm, but the value is the CloudMessagingManager from
    // gcmManagerProvider. Keep that name when wiring.
    UserSettingsHelper_MembersInjector.injectGcmManager(instance, gcmManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectMfpApiManager(instance, mfpApiManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    // The AuthProvider binding is a different type from AuthenticationManager in
    // authManagerProvider. Both are injected, and they are not interchangeable.
    UserSettingsHelper_MembersInjector.injectAuthProvider(instance, authProvider.get());
    UserSettingsHelper_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    // The dependency is the concrete AtlasShoeManagerImpl, so a binding for that class itself must
    // exist. A binding for an interface it might implement is not enough.
    UserSettingsHelper_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserRoutePreferenceManager(instance, userRoutePreferenceManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectAtlasFirmwareUpdateManager(instance, atlasFirmwareUpdateManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectRecentlyDeletedDao(instance, recentlyDeletedDaoProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutInfoDao(instance, workoutInfoDaoProvider.get());
    UserSettingsHelper_MembersInjector.injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    UserSettingsHelper_MembersInjector.injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    UserSettingsHelper_MembersInjector.injectMmfDateTime(instance, mmfDateTimeProvider.get());
    UserSettingsHelper_MembersInjector.injectOneSignalManager(instance, oneSignalManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    // Data privacy consents are injected last, like every other member, so the helper is only
    // complete once this call returns.
    UserSettingsHelper_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    // The instance is returned only after all 29 members are set.
    return instance;
  }

  /**
   * The parameters are positional and must stay in the same order as the private constructor. Most
   * are distinct generic types, so swapping two of them usually fails to compile. Adding a
   * dependency means changing the field list, the constructor, create(), and get() together.
   */
  public static UserSettingsHelper_Factory create(
      Provider2<Context> contextProvider,
      Provider2<AuthenticationManager> authManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutManager> workoutManagerProvider,
      Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<SystemFeatures> systemFeaturesProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<HwSensorManager> hwSensorManagerProvider,
      Provider2<CloudMessagingManager> gcmManagerProvider,
      Provider2<MfpApiManager> mfpApiManagerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<AuthProvider> authProvider,
      Provider2<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider2<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider2<SelectedGearManager> selectedGearManagerProvider,
      Provider2<UserRoutePreferenceManager> userRoutePreferenceManagerProvider,
      Provider2<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider2<MmfDateTime> mmfDateTimeProvider,
      Provider2<OneSignalManager> oneSignalManagerProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<UserCreationModelManager> userCreationModelManagerProvider,
      Provider2<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    // The arguments are passed straight through with no checks or defaults, so every one of the 29
    // providers must be supplied.
    return new UserSettingsHelper_Factory(contextProvider, authManagerProvider, userManagerProvider, workoutManagerProvider, gearSettingsDatasourceProvider, deviceManagerWrapperProvider, systemFeaturesProvider, activityTypeManagerHelperProvider, hwSensorManagerProvider, gcmManagerProvider, mfpApiManagerProvider, userLogoutPreferencesManagerProvider, authProvider, recordSettingsStorageProvider, atlasShoeManagerProvider, selectedGearManagerProvider, userRoutePreferenceManagerProvider, atlasFirmwareUpdateManagerProvider, analyticsManagerProvider, recentlyDeletedDaoProvider, workoutInfoDaoProvider, gymWorkoutManagerProvider, workoutDataSourceProvider, coachingInsightStorageProvider, mmfDateTimeProvider, oneSignalManagerProvider, premiumManagerProvider, userCreationModelManagerProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * This returns a bare helper with no members injected. Any caller using it directly must inject
   * every member itself before use.
   */
  public static UserSettingsHelper newInstance() {
    return new UserSettingsHelper();
  }
}
