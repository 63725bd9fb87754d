/*
 * Fills the dependency fields of an existing UserSettingsHelper, under Dagger's MembersInjector
 * contract, from 29 javax.inject.Provider objects handed to create(). create() stores the
 * providers in fields through the private constructor. Later, injectMembers pulls one value from
 * each provider, casts it to the field's type and passes it to the matching static injectX method,
 * which assigns that one field. No provider is queried until injection runs, and every
 * injectMembers call queries all 29 again. The static setters can also be called alone to set a
 * single field on a helper.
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

import dagger.MembersInjector;

import io.uacf.core.auth.UacfAuthProvider;
import javax.inject.Provider;
import unnamed.RecentlyDeletedDao;
import unnamed.UserManager2;
import unnamed.WorkoutInfoDao;

/**
 * The injector holds no state except its final provider fields, so one instance can inject any
 * number of UserSettingsHelper objects. Whether those objects share a dependency depends on what
 * each provider returns from get(), not on this class.
 */
public final class UserSettingsHelper_MembersInjector
    implements MembersInjector<UserSettingsHelper> {
  /**
   * Each field is a raw Provider, so get() returns Object and the element type is enforced only by
   * the cast in injectMembers. The fields follow the same order as the constructor arguments and
   * the injectMembers steps, which keeps the three lists easy to compare by eye.
   */
  private final Provider contextProvider;
  private final Provider authManagerProvider;
  private final Provider userManagerProvider;
  private final Provider workoutManagerProvider;
  private final Provider gearSettingsDatasourceProvider;
  private final Provider deviceManagerWrapperProvider;
  private final Provider systemFeaturesProvider;
  private final Provider activityTypeManagerHelperProvider;
  private final Provider hwSensorManagerProvider;
  private final Provider gcmManagerProvider;
  private final Provider mfpApiManagerProvider;
  private final Provider userLogoutPreferencesManagerProvider;
  private final Provider authProvider;
  private final Provider recordSettingsStorageProvider;
  private final Provider atlasShoeManagerProvider;
  private final Provider selectedGearManagerProvider;
  private final Provider userRoutePreferenceManagerProvider;
  private final Provider atlasFirmwareUpdateManagerProvider;
  private final Provider analyticsManagerProvider;
  private final Provider recentlyDeletedDaoProvider;
  private final Provider workoutInfoDaoProvider;
  private final Provider gymWorkoutManagerProvider;
  private final Provider workoutDataSourceProvider;
  private final Provider coachingInsightStorageProvider;
  private final Provider mmfDateTimeProvider;
  private final Provider oneSignalManagerProvider;
  private final Provider premiumManagerProvider;
  private final Provider userCreationModelManagerProvider;
  private final Provider dataPrivacyConsentsManagerProvider;

  /**
   * The constructor is private so that instances come only through create(). The argument order
   * here must match the field order in create() and the order in which the generated component
   * passes its providers. Swapping two arguments still compiles, because all of them are
   * Provider. The only sign of the mistake is a ClassCastException or a wrong object at injection
   * time.
   */
  private UserSettingsHelper_MembersInjector(Provider contextProvider, Provider authManagerProvider, Provider userManagerProvider, Provider workoutManagerProvider, Provider gearSettingsDatasourceProvider, Provider deviceManagerWrapperProvider, Provider systemFeaturesProvider, Provider activityTypeManagerHelperProvider, Provider hwSensorManagerProvider, Provider gcmManagerProvider, Provider mfpApiManagerProvider, Provider userLogoutPreferencesManagerProvider, Provider authProvider, Provider recordSettingsStorageProvider, Provider atlasShoeManagerProvider, Provider selectedGearManagerProvider, Provider userRoutePreferenceManagerProvider, Provider atlasFirmwareUpdateManagerProvider, Provider analyticsManagerProvider, Provider recentlyDeletedDaoProvider, Provider workoutInfoDaoProvider, Provider gymWorkoutManagerProvider, Provider workoutDataSourceProvider, Provider coachingInsightStorageProvider, Provider mmfDateTimeProvider, Provider oneSignalManagerProvider, Provider premiumManagerProvider, Provider userCreationModelManagerProvider, Provider dataPrivacyConsentsManagerProvider) {
    // The constructor copies references only and does not check for null. A null provider is
    // accepted here and fails later with a NullPointerException when injectMembers calls get() on
    // it.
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
   * create() is the only way to get an instance. It forwards its 29 arguments unchanged, in the
   * same positions, to the constructor, and returns the interface type so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<UserSettingsHelper> create(
      Provider contextProvider, Provider authManagerProvider, Provider userManagerProvider, Provider workoutManagerProvider, Provider gearSettingsDatasourceProvider, Provider deviceManagerWrapperProvider, Provider systemFeaturesProvider, Provider activityTypeManagerHelperProvider, Provider hwSensorManagerProvider, Provider gcmManagerProvider, Provider mfpApiManagerProvider, Provider userLogoutPreferencesManagerProvider, Provider authProvider, Provider recordSettingsStorageProvider, Provider atlasShoeManagerProvider, Provider selectedGearManagerProvider, Provider userRoutePreferenceManagerProvider, Provider atlasFirmwareUpdateManagerProvider, Provider analyticsManagerProvider, Provider recentlyDeletedDaoProvider, Provider workoutInfoDaoProvider, Provider gymWorkoutManagerProvider, Provider workoutDataSourceProvider, Provider coachingInsightStorageProvider, Provider mmfDateTimeProvider, Provider oneSignalManagerProvider, Provider premiumManagerProvider, Provider userCreationModelManagerProvider, Provider dataPrivacyConsentsManagerProvider) {
    return new UserSettingsHelper_MembersInjector(contextProvider, authManagerProvider, userManagerProvider, workoutManagerProvider, gearSettingsDatasourceProvider, deviceManagerWrapperProvider, systemFeaturesProvider, activityTypeManagerHelperProvider, hwSensorManagerProvider, gcmManagerProvider, mfpApiManagerProvider, userLogoutPreferencesManagerProvider, authProvider, recordSettingsStorageProvider, atlasShoeManagerProvider, selectedGearManagerProvider, userRoutePreferenceManagerProvider, atlasFirmwareUpdateManagerProvider, analyticsManagerProvider, recentlyDeletedDaoProvider, workoutInfoDaoProvider, gymWorkoutManagerProvider, workoutDataSourceProvider, coachingInsightStorageProvider, mmfDateTimeProvider, oneSignalManagerProvider, premiumManagerProvider, userCreationModelManagerProvider, dataPrivacyConsentsManagerProvider);
  }

  /**
   * Steps run top to bottom, one field per provider. If a get() throws or a cast fails, injection
   * stops at that step. Fields set by earlier steps keep their new values and later ones keep
   * whatever they held before, so a failed call can leave the helper partly filled.
   */
  @Override
  public void injectMembers(UserSettingsHelper instance) {
    // The instance is not checked for null. With a null instance, contextProvider.get() is still
    // called first, and the NullPointerException comes from the assignment inside injectContext.
    injectContext(instance, (Context) contextProvider.get());
    injectAuthManager(instance, (AuthenticationManager) authManagerProvider.get());
    // The cast is to the exact field type. If a provider returns an object of another class, the
    // ClassCastException is thrown on this line before the setter runs, and the field keeps its
    // old value while all earlier fields are already replaced.
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectWorkoutManager(instance, (WorkoutManager) workoutManagerProvider.get());
    injectGearSettingsDatasource(instance, (GearSettingsDatasource) gearSettingsDatasourceProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectHwSensorManager(instance, (HwSensorManager) hwSensorManagerProvider.get());
    // The field and its setter are named gcmManager, but the value is typed CloudMessagingManager,
    // so the provider must supply that type or a subtype of it.
    injectGcmManager(instance, (CloudMessagingManager) gcmManagerProvider.get());
    injectMfpApiManager(instance, (MfpApiManager) mfpApiManagerProvider.get());
    injectUserLogoutPreferencesManager(instance, (UserLogoutPreferencesManager) userLogoutPreferencesManagerProvider.get());
    // This one field is named plainly authProvider, unlike the other fields, which end in Provider
    // only because they hold injection providers. On UserSettingsHelper, authProvider holds an
    // UacfAuthProvider dependency, not a Provider.
    injectAuthProvider(instance, (UacfAuthProvider) authProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    // Here the field is typed by the concrete class AtlasShoeManagerImpl rather than an interface.
    // The provider must return that class or one of its subclasses; an object that only implements
    // a shared interface would fail the cast.
    injectAtlasShoeManager(instance, (AtlasShoeManagerImpl) atlasShoeManagerProvider.get());
    injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    injectUserRoutePreferenceManager(instance, (UserRoutePreferenceManager) userRoutePreferenceManagerProvider.get());
    injectAtlasFirmwareUpdateManager(instance, (AtlasFirmwareUpdateManager) atlasFirmwareUpdateManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectRecentlyDeletedDao(instance, (RecentlyDeletedDao) recentlyDeletedDaoProvider.get());
    injectWorkoutInfoDao(instance, (WorkoutInfoDao) workoutInfoDaoProvider.get());
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    injectWorkoutDataSource(instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    injectCoachingInsightStorage(instance, (CoachingInsightStorage) coachingInsightStorageProvider.get());
    injectMmfDateTime(instance, (MmfDateTime) mmfDateTimeProvider.get());
    injectOneSignalManager(instance, (OneSignalManager) oneSignalManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // This is the last step, so all 29 fields have been assigned for this call only once it
    // returns without throwing.
    injectDataPrivacyConsentsManager(instance, (DataPrivacyConsentsManager) dataPrivacyConsentsManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no null check and no return value, so
   * passing null stores null. Because the assignment is made from this class, the field in
   * UserSettingsHelper must be visible within the package, not private.
   */
  public static void injectContext(UserSettingsHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectAuthManager(UserSettingsHelper instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectUserManager(UserSettingsHelper instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  /**
   * Calling a setter again simply replaces the earlier reference. Nothing here releases, closes or
   * otherwise touches the object that was stored before.
   */
  public static void injectWorkoutManager(UserSettingsHelper instance, WorkoutManager workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectGearSettingsDatasource(UserSettingsHelper instance, GearSettingsDatasource gearSettingsDatasource) {
    instance.gearSettingsDatasource = gearSettingsDatasource;
  }

  public static void injectDeviceManagerWrapper(UserSettingsHelper instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Setters can be called in any order and apart from injectMembers. A value set this way is
   * overwritten if injectMembers runs on the same instance afterwards, because injectMembers
   * assigns every field again.
   */
  public static void injectSystemFeatures(UserSettingsHelper instance, SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  public static void injectActivityTypeManagerHelper(UserSettingsHelper instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectHwSensorManager(UserSettingsHelper instance, HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  public static void injectGcmManager(UserSettingsHelper instance, CloudMessagingManager gcmManager) {
    instance.gcmManager = gcmManager;
  }

  public static void injectMfpApiManager(UserSettingsHelper instance, MfpApiManager mfpApiManager) {
    instance.mfpApiManager = mfpApiManager;
  }

  public static void injectUserLogoutPreferencesManager(UserSettingsHelper instance, UserLogoutPreferencesManager userLogoutPreferencesManager) {
    instance.userLogoutPreferencesManager = userLogoutPreferencesManager;
  }

  /**
   * The value stored is the object that get() returned, so the helper holds that object and never
   * the Provider that produced it. The same holds for every setter in this class.
   */
  public static void injectAuthProvider(UserSettingsHelper instance, UacfAuthProvider authProvider) {
    instance.authProvider = authProvider;
  }

  public static void injectRecordSettingsStorage(UserSettingsHelper instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  /**
   * The parameter has the same concrete type as the cast in injectMembers, so a direct caller must
   * also pass an AtlasShoeManagerImpl or a subclass.
   */
  public static void injectAtlasShoeManager(UserSettingsHelper instance, AtlasShoeManagerImpl atlasShoeManager) {
    instance.atlasShoeManager = atlasShoeManager;
  }

  public static void injectSelectedGearManager(UserSettingsHelper instance, SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectUserRoutePreferenceManager(UserSettingsHelper instance, UserRoutePreferenceManager userRoutePreferenceManager) {
    instance.userRoutePreferenceManager = userRoutePreferenceManager;
  }

  public static void injectAtlasFirmwareUpdateManager(UserSettingsHelper instance, AtlasFirmwareUpdateManager atlasFirmwareUpdateManager) {
    instance.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
  }

  public static void injectAnalyticsManager(UserSettingsHelper instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRecentlyDeletedDao(UserSettingsHelper instance, RecentlyDeletedDao recentlyDeletedDao) {
    instance.recentlyDeletedDao = recentlyDeletedDao;
  }

  public static void injectWorkoutInfoDao(UserSettingsHelper instance, WorkoutInfoDao workoutInfoDao) {
    instance.workoutInfoDao = workoutInfoDao;
  }

  public static void injectGymWorkoutManager(UserSettingsHelper instance, GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  public static void injectWorkoutDataSource(UserSettingsHelper instance, WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }

  public static void injectCoachingInsightStorage(UserSettingsHelper instance, CoachingInsightStorage coachingInsightStorage) {
    instance.coachingInsightStorage = coachingInsightStorage;
  }

  /**
   * MmfDateTime arrives as an injected object like the managers above, so the instance the helper
   * holds is whichever one the bound provider supplies.
   */
  public static void injectMmfDateTime(UserSettingsHelper instance, MmfDateTime mmfDateTime) {
    instance.mmfDateTime = mmfDateTime;
  }

  public static void injectOneSignalManager(UserSettingsHelper instance, OneSignalManager oneSignalManager) {
    instance.oneSignalManager = oneSignalManager;
  }

  public static void injectPremiumManager(UserSettingsHelper instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectUserCreationModelManager(UserSettingsHelper instance, UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }

  /**
   * Adding a dependency takes five matching edits: a field, a constructor and create() argument at
   * the same position, a step in injectMembers, and a setter here. Leaving out the injectMembers
   * step still compiles but leaves that field unset after injection, so the helper would see its
   * default value, null.
   */
  public static void injectDataPrivacyConsentsManager(UserSettingsHelper instance, DataPrivacyConsentsManager dataPrivacyConsentsManager) {
    instance.dataPrivacyConsentsManager = dataPrivacyConsentsManager;
  }
}
