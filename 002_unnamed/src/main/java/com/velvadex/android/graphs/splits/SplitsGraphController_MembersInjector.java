/*
 * Sets the dependencies of an existing SplitsGraphController. injectMembers resolves six service
 * providers and assigns the results, then assigns the ten SplitsGraphData providers unresolved.
 * Each assignment goes through a public static method that writes one field of the controller
 * directly, and SplitsGraphController_Factory calls the same static methods after creating a
 * controller. Instances are obtained through create, since the constructor is private.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.UserManager2;

public final class SplitsGraphController_MembersInjector implements MembersInjector<SplitsGraphController> {
  /**
   * The providers are raw types: the first six are cast when resolved in injectMembers, and the
   * other ten are passed unchanged to the typed static setters.
   */
  private final Provider activityTypeManagerHelperProvider;
  private final Provider userManagerProvider;
  private final Provider recordSettingsStorageProvider;
  private final Provider premiumManagerProvider;
  private final Provider analyticsManagerProvider;
  private final Provider lineGraphHelperProvider;
  private final Provider paceDataProvider;
  private final Provider heartRateDataProvider;
  private final Provider cadenceDataProvider;
  private final Provider distanceHeaderDataProvider;
  private final Provider timeHeaderDataProvider;
  private final Provider strideLengthDataProvider;
  private final Provider elevationDataProvider;
  private final Provider footStrikeAngleDataProvider;
  private final Provider groundContactTimeDataProvider;
  private final Provider powerDataProvider;

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  private SplitsGraphController_MembersInjector(
      Provider activityTypeManagerHelperProvider,
      Provider userManagerProvider,
      Provider recordSettingsStorageProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider,
      Provider lineGraphHelperProvider,
      Provider paceDataProvider,
      Provider heartRateDataProvider,
      Provider cadenceDataProvider,
      Provider distanceHeaderDataProvider,
      Provider timeHeaderDataProvider,
      Provider strideLengthDataProvider,
      Provider elevationDataProvider,
      Provider footStrikeAngleDataProvider,
      Provider groundContactTimeDataProvider,
      Provider powerDataProvider) {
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
    // A provider returning an object of another type fails here with ClassCastException, before
    // any later field is set, and the fields set so far keep their new values.
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectLineGraphHelper(instance, (LineGraphHelper) lineGraphHelperProvider.get());
    // From here on the providers themselves are stored, so the data objects are obtained when the
    // controller calls get on them, not during injection.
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

  /**
   * Returns the injector typed as MembersInjector; arguments must follow the constructor's order,
   * and because all of them are untyped Providers, a wrong order still compiles.
   */
  public static MembersInjector<SplitsGraphController> create(
      Provider activityTypeManagerHelperProvider,
      Provider userManagerProvider,
      Provider recordSettingsStorageProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider,
      Provider lineGraphHelperProvider,
      Provider paceDataProvider,
      Provider heartRateDataProvider,
      Provider cadenceDataProvider,
      Provider distanceHeaderDataProvider,
      Provider timeHeaderDataProvider,
      Provider strideLengthDataProvider,
      Provider elevationDataProvider,
      Provider footStrikeAngleDataProvider,
      Provider groundContactTimeDataProvider,
      Provider powerDataProvider) {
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
   * Writes the field directly, so the controller's field must be visible within this package; a
   * null argument is stored as null.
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

  /**
   * Stores the provider, not a PaceData; whether repeated get calls yield the same object depends
   * on the provider, not on this setter.
   */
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

  /**
   * The last setter called by both injectMembers and the factory's get, so once it returns, the
   * controller holds all sixteen dependencies.
   */
  public static void injectPowerDataProvider(SplitsGraphController instance, Provider<SplitsGraphData.PowerSplitsData> powerDataProvider) {
    instance.powerDataProvider = powerDataProvider;
  }
}
