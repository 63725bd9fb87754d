/*
 * Builds ready-to-use UserSettingsHelper objects for Dagger by pairing a no-argument constructor
 * with member injection. The factory holds 29 Provider references, one per dependency, and
 * resolves none of them until get() is called. Each get() call first creates a bare helper through
 * newInstance(), then passes it to one UserSettingsHelper_MembersInjector setter per dependency,
 * fetching each value from its provider at that moment. The helper is only complete once the last
 * setter returns. create() is the static entry point for building the factory; newInstance() gives
 * an uninjected object for callers that do their own injection.
 */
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

import io.uacf.core.auth.UacfAuthProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RecentlyDeletedDao;
import unnamed.UserManager2;
import unnamed.WorkoutInfoDao;

public final class UserSettingsHelper_Factory implements Factory<UserSettingsHelper> {
  /**
   * Each field stores a provider, not a resolved value. Whether two get() calls receive the same
   * dependency object or a fresh one depends on how each binding is scoped elsewhere in the
   * component, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<GearSettingsDatasource> gearSettingsDatasourceProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<HwSensorManager> hwSensorManagerProvider;

  /**
   * The field name says gcm but the type is CloudMessagingManager. It is handed to
   * injectGcmManager, so the binding must be for CloudMessagingManager whatever the naming
   * suggests.
   */
  private final Provider<CloudMessagingManager> gcmManagerProvider;

  private final Provider<MfpApiManager> mfpApiManagerProvider;

  private final Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider<UacfAuthProvider> authProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  /**
   * Typed to the concrete AtlasShoeManagerImpl rather than an interface, so the component must
   * bind that exact class for the helper to be built.
   */
  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider;

  private final Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RecentlyDeletedDao> recentlyDeletedDaoProvider;

  private final Provider<WorkoutInfoDao> workoutInfoDaoProvider;

  private final Provider<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider<CoachingInsightStorage> coachingInsightStorageProvider;

  /**
   * Supplies MmfDateTime through injection like every other dependency, so a test can pass a
   * provider of its own here instead of the real one.
   */
  private final Provider<MmfDateTime> mmfDateTimeProvider;

  private final Provider<OneSignalManager> oneSignalManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<UserCreationModelManager> userCreationModelManagerProvider;

  private final Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider;

  /**
   * Private, so create() is the only way in. Every parameter has a distinct Provider generic type,
   * so an argument passed in the wrong position fails to compile rather than silently wiring the
   * wrong dependency.
   */
  private UserSettingsHelper_Factory(
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<CloudMessagingManager> gcmManagerProvider,
      Provider<MfpApiManager> mfpApiManagerProvider,
      Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider<UacfAuthProvider> authProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider,
      Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<MmfDateTime> mmfDateTimeProvider,
      Provider<OneSignalManager> oneSignalManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    // Plain assignments with no null checks. A null provider is not detected here; it would only
    // fail with a NullPointerException when get() calls its get() method.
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
   * Runs once per request for a UserSettingsHelper, and every call goes through the full
   * construct-then-inject sequence below.
   */
  @Override
  public UserSettingsHelper get() {
    // The object exists before any of its dependencies do. Until the matching inject call below
    // has run, each injected member is still unset, so nothing may use the instance before this
    // method returns.
    UserSettingsHelper instance = newInstance();
    // The calls run in a fixed top-to-bottom order, which is also the order in which each
    // provider's own construction work happens. If any provider.get() throws, the exception
    // propagates out of get(), the partly injected instance is dropped, and no helper is returned.
    UserSettingsHelper_MembersInjector.injectContext(instance, contextProvider.get());
    UserSettingsHelper_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectGearSettingsDatasource(instance, gearSettingsDatasourceProvider.get());
    UserSettingsHelper_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    UserSettingsHelper_MembersInjector.injectSystemFeatures(instance, systemFeaturesProvider.get());
    UserSettingsHelper_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    UserSettingsHelper_MembersInjector.injectHwSensorManager(instance, hwSensorManagerProvider.get());
    // The value from gcmManagerProvider is a CloudMessagingManager and goes into the helper's
    // gcmManager member through the injector.
    UserSettingsHelper_MembersInjector.injectGcmManager(instance, gcmManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectMfpApiManager(instance, mfpApiManagerProvider.get());
    // The logout preferences manager is injected ahead of authProvider. A provider that depends on
    // state created by an earlier binding relies on this order.
    UserSettingsHelper_MembersInjector.injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    // The UacfAuthProvider binding is a different type from AuthenticationManager in
    // authManagerProvider. Both are injected, and they are not interchangeable.
    UserSettingsHelper_MembersInjector.injectAuthProvider(instance, authProvider.get());
    UserSettingsHelper_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    // Passes the concrete AtlasShoeManagerImpl obtained from the provider. The injector method
    // therefore accepts that class, or a supertype of it.
    UserSettingsHelper_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserRoutePreferenceManager(instance, userRoutePreferenceManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectAtlasFirmwareUpdateManager(instance, atlasFirmwareUpdateManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The two DAOs, recentlyDeletedDao and workoutInfoDao, are separate bindings and are injected
    // separately. Swapping their providers would not compile, because their generic types differ.
    UserSettingsHelper_MembersInjector.injectRecentlyDeletedDao(instance, recentlyDeletedDaoProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutInfoDao(instance, workoutInfoDaoProvider.get());
    UserSettingsHelper_MembersInjector.injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    UserSettingsHelper_MembersInjector.injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    UserSettingsHelper_MembersInjector.injectMmfDateTime(instance, mmfDateTimeProvider.get());
    // The push messaging dependency here is separate from the CloudMessagingManager injected
    // earlier. The helper receives both.
    UserSettingsHelper_MembersInjector.injectOneSignalManager(instance, oneSignalManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    UserSettingsHelper_MembersInjector.injectUserCreationModelManager(instance, userCreationModelManagerProvider.get());
    // This is the last injection, and only after it returns are all 29 members set.
    UserSettingsHelper_MembersInjector.injectDataPrivacyConsentsManager(instance, dataPrivacyConsentsManagerProvider.get());
    // The helper is not cached in the factory. Calling get() twice yields two distinct
    // UserSettingsHelper objects, even when their injected dependencies are shared through scoped
    // bindings.
    return instance;
  }

  /**
   * Only stores the providers. No provider.get() runs here, so building the factory never triggers
   * construction of any dependency; that work waits until the first get().
   */
  public static UserSettingsHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<CloudMessagingManager> gcmManagerProvider,
      Provider<MfpApiManager> mfpApiManagerProvider,
      Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider<UacfAuthProvider> authProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider,
      Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<MmfDateTime> mmfDateTimeProvider,
      Provider<OneSignalManager> oneSignalManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserCreationModelManager> userCreationModelManagerProvider,
      Provider<DataPrivacyConsentsManager> dataPrivacyConsentsManagerProvider) {
    // Forwards all 29 providers in the same order as the constructor's parameters, and each one is
    // assigned to the field of matching type.
    return new UserSettingsHelper_Factory(contextProvider, authManagerProvider, userManagerProvider, workoutManagerProvider, gearSettingsDatasourceProvider, deviceManagerWrapperProvider, systemFeaturesProvider, activityTypeManagerHelperProvider, hwSensorManagerProvider, gcmManagerProvider, mfpApiManagerProvider, userLogoutPreferencesManagerProvider, authProvider, recordSettingsStorageProvider, atlasShoeManagerProvider, selectedGearManagerProvider, userRoutePreferenceManagerProvider, atlasFirmwareUpdateManagerProvider, analyticsManagerProvider, recentlyDeletedDaoProvider, workoutInfoDaoProvider, gymWorkoutManagerProvider, workoutDataSourceProvider, coachingInsightStorageProvider, mmfDateTimeProvider, oneSignalManagerProvider, premiumManagerProvider, userCreationModelManagerProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * Returns a helper with no dependencies set. Code that calls this directly instead of get() must
   * run the UserSettingsHelper_MembersInjector methods itself, or the helper's members stay unset.
   */
  public static UserSettingsHelper newInstance() {
    // Relies on UserSettingsHelper having an accessible no-argument constructor. Adding required
    // constructor parameters to that class would break this line and the construct-then-inject
    // flow in get().
    return new UserSettingsHelper();
  }
}
