package com.velvadex.android.graphs.splits;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a SplitsGraphController and fills its fields from the sixteen providers passed to create.
 */
public final class SplitsGraphController_Factory implements Factory {
  private final Provider2 activityTypeManagerHelperProvider;
  private final Provider2 userManagerProvider;
  private final Provider2 recordSettingsStorageProvider;
  private final Provider2 premiumManagerProvider;
  private final Provider2 analyticsManagerProvider;
  private final Provider2 lineGraphHelperProvider;
  private final Provider2 paceDataProvider;
  private final Provider2 heartRateDataProvider;
  private final Provider2 cadenceDataProvider;
  private final Provider2 distanceHeaderDataProvider;
  private final Provider2 timeHeaderDataProvider;
  private final Provider2 strideLengthDataProvider;
  private final Provider2 elevationDataProvider;
  private final Provider2 footStrikeAngleDataProvider;
  private final Provider2 groundContactTimeDataProvider;
  private final Provider2 powerDataProvider;


  private SplitsGraphController_Factory(
      Provider2 activityTypeManagerHelperProvider,
      Provider2 userManagerProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 lineGraphHelperProvider,
      Provider2 paceDataProvider,
      Provider2 heartRateDataProvider,
      Provider2 cadenceDataProvider,
      Provider2 distanceHeaderDataProvider,
      Provider2 timeHeaderDataProvider,
      Provider2 strideLengthDataProvider,
      Provider2 elevationDataProvider,
      Provider2 footStrikeAngleDataProvider,
      Provider2 groundContactTimeDataProvider,
      Provider2 powerDataProvider) {
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.lineGraphHelperProvider = lineGraphHelperProvider;
    this.paceDataProvider = paceDataProvider;
    this.heartRateDataProvider = heartRateDataProvider;
    this.cadenceDataProvider = cadenceDataProvider;
    this.distanceHeaderDataProvider = distanceHeaderDataProvider;
    this.timeHeaderDataProvider = timeHeaderDataProvider;
    this.strideLengthDataProvider = strideLengthDataProvider;
    this.elevationDataProvider = elevationDataProvider;
    this.footStrikeAngleDataProvider = footStrikeAngleDataProvider;
    this.groundContactTimeDataProvider = groundContactTimeDataProvider;
    this.powerDataProvider = powerDataProvider;
  }

  @Override
  public SplitsGraphController get() {
    // Fields are set after construction, so the controller must not use them in its constructor.
    SplitsGraphController instance = newInstance();
    // The first six dependencies are resolved right away with get(). The data-provider fields
    // receive the providers themselves, so the controller can get a new data object on each call.
    SplitsGraphController_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    SplitsGraphController_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphController_MembersInjector.injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    SplitsGraphController_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    SplitsGraphController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    SplitsGraphController_MembersInjector.injectLineGraphHelper(instance, (LineGraphHelper) lineGraphHelperProvider.get());
    SplitsGraphController_MembersInjector.injectPaceDataProvider(instance, paceDataProvider);
    SplitsGraphController_MembersInjector.injectHeartRateDataProvider(instance, heartRateDataProvider);
    SplitsGraphController_MembersInjector.injectCadenceDataProvider(instance, cadenceDataProvider);
    SplitsGraphController_MembersInjector.injectDistanceHeaderDataProvider(instance, distanceHeaderDataProvider);
    SplitsGraphController_MembersInjector.injectTimeHeaderDataProvider(instance, timeHeaderDataProvider);
    SplitsGraphController_MembersInjector.injectStrideLengthDataProvider(instance, strideLengthDataProvider);
    SplitsGraphController_MembersInjector.injectElevationDataProvider(instance, elevationDataProvider);
    SplitsGraphController_MembersInjector.injectFootStrikeAngleDataProvider(instance, footStrikeAngleDataProvider);
    SplitsGraphController_MembersInjector.injectGroundContactTimeDataProvider(instance, groundContactTimeDataProvider);
    SplitsGraphController_MembersInjector.injectPowerDataProvider(instance, powerDataProvider);
    return instance;
  }

  public static SplitsGraphController_Factory create(
      Provider2 activityTypeManagerHelperProvider,
      Provider2 userManagerProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider,
      Provider2 lineGraphHelperProvider,
      Provider2 paceDataProvider,
      Provider2 heartRateDataProvider,
      Provider2 cadenceDataProvider,
      Provider2 distanceHeaderDataProvider,
      Provider2 timeHeaderDataProvider,
      Provider2 strideLengthDataProvider,
      Provider2 elevationDataProvider,
      Provider2 footStrikeAngleDataProvider,
      Provider2 groundContactTimeDataProvider,
      Provider2 powerDataProvider) {
    return new SplitsGraphController_Factory(
        activityTypeManagerHelperProvider,
        userManagerProvider,
        recordSettingsStorageProvider,
        premiumManagerProvider,
        analyticsManagerProvider,
        lineGraphHelperProvider,
        paceDataProvider,
        heartRateDataProvider,
        cadenceDataProvider,
        distanceHeaderDataProvider,
        timeHeaderDataProvider,
        strideLengthDataProvider,
        elevationDataProvider,
        footStrikeAngleDataProvider,
        groundContactTimeDataProvider,
        powerDataProvider);
  }

  /**
   * Creates the controller with no fields set. Callers must inject it before use.
   */
  public static SplitsGraphController newInstance() {
    return new SplitsGraphController();
  }
}
