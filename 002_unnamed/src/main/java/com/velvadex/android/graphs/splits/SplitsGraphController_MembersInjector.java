package com.velvadex.android.graphs.splits;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Sets the controller's injected fields. The parameter order in create must match the order its
 * callers pass the providers in.
 */
public final class SplitsGraphController_MembersInjector implements MembersInjector<SplitsGraphController> {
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

  private SplitsGraphController_MembersInjector(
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
  public void injectMembers(SplitsGraphController instance) {
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectLineGraphHelper(instance, (LineGraphHelper) lineGraphHelperProvider.get());
    // These fields keep the provider itself, so a new SplitsGraphData object can be obtained
    // whenever the controller asks for one.
    injectPaceDataProvider(instance, paceDataProvider);
    injectHeartRateDataProvider(instance, heartRateDataProvider);
    injectCadenceDataProvider(instance, cadenceDataProvider);
    injectDistanceHeaderDataProvider(instance, distanceHeaderDataProvider);
    injectTimeHeaderDataProvider(instance, timeHeaderDataProvider);
    injectStrideLengthDataProvider(instance, strideLengthDataProvider);
    injectElevationDataProvider(instance, elevationDataProvider);
    injectFootStrikeAngleDataProvider(instance, footStrikeAngleDataProvider);
    injectGroundContactTimeDataProvider(instance, groundContactTimeDataProvider);
    injectPowerDataProvider(instance, powerDataProvider);
  }

  public static MembersInjector<SplitsGraphController> create(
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
    return new SplitsGraphController_MembersInjector(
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
   * The static setters write the fields directly, so those fields must stay visible to this
   * package and must not be final.
   */
  public static void injectActivityTypeManagerHelper(SplitsGraphController instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectUserManager(SplitsGraphController instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRecordSettingsStorage(SplitsGraphController instance, RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectPremiumManager(SplitsGraphController instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAnalyticsManager(SplitsGraphController instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLineGraphHelper(SplitsGraphController instance, LineGraphHelper lineGraphHelper) {
    instance.lineGraphHelper = lineGraphHelper;
  }

  public static void injectPaceDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.PaceData> paceDataProvider) {
    instance.paceDataProvider = paceDataProvider;
  }

  public static void injectHeartRateDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.HeartRateData> heartRateDataProvider) {
    instance.heartRateDataProvider = heartRateDataProvider;
  }

  public static void injectCadenceDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.CadenceData> cadenceDataProvider) {
    instance.cadenceDataProvider = cadenceDataProvider;
  }

  public static void injectDistanceHeaderDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.DistanceHeaderData> distanceHeaderDataProvider) {
    instance.distanceHeaderDataProvider = distanceHeaderDataProvider;
  }

  public static void injectTimeHeaderDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.TimeHeaderData> timeHeaderDataProvider) {
    instance.timeHeaderDataProvider = timeHeaderDataProvider;
  }

  public static void injectStrideLengthDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.StrideLengthData> strideLengthDataProvider) {
    instance.strideLengthDataProvider = strideLengthDataProvider;
  }

  public static void injectElevationDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.ElevationData> elevationDataProvider) {
    instance.elevationDataProvider = elevationDataProvider;
  }

  public static void injectFootStrikeAngleDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.FootStrikeAngleSplitsData> footStrikeAngleDataProvider) {
    instance.footStrikeAngleDataProvider = footStrikeAngleDataProvider;
  }

  public static void injectGroundContactTimeDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.GroundContactTimeSplitsData> groundContactTimeDataProvider) {
    instance.groundContactTimeDataProvider = groundContactTimeDataProvider;
  }

  public static void injectPowerDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.PowerSplitsData> powerDataProvider) {
    instance.powerDataProvider = powerDataProvider;
  }
}
