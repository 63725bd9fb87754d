/*
 * Builds SplitsGraphController objects for Dagger by creating each one with its no-argument
 * constructor and then setting every dependency through the static methods of
 * SplitsGraphController_MembersInjector. Six services are resolved while the controller is built,
 * while the ten SplitsGraphData providers are handed over as providers, so the controller obtains
 * those data objects itself. Instances of the factory come from the static create method, since
 * the constructor is private, and each call to get builds a new controller.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Providers are stored without type arguments; get casts each resolved service to its expected
 * type, so a provider that supplies another type fails there with ClassCastException.
 */
public final class SplitsGraphController_Factory implements Factory {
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
   * Only stores the providers; nothing is resolved until get is called.
   */
  private SplitsGraphController_Factory(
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
  public SplitsGraphController get() {
    // The controller is constructed first and filled afterwards, so its constructor runs before
    // any injected field is set and cannot use them.
    SplitsGraphController instance = newInstance();
    // Each of these six get calls resolves a dependency now, once per controller, in this order.
    SplitsGraphController_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    SplitsGraphController_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphController_MembersInjector.injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    SplitsGraphController_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    SplitsGraphController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    SplitsGraphController_MembersInjector.injectLineGraphHelper(instance, (LineGraphHelper) lineGraphHelperProvider.get());
    // The data providers are passed as they are, not resolved, so building a controller creates
    // none of the split data objects.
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

  /**
   * Argument order must match the constructor's. Every argument is a Provider, so swapping two
   * still compiles: among the first six, the swap fails at the cast in get, while two swapped data
   * providers are injected without complaint.
   */
  public static SplitsGraphController_Factory create(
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
   * A plain constructor call with no injection; callers must set the members themselves, as get
   * does.
   */
  public static SplitsGraphController newInstance() {
    return new SplitsGraphController();
  }
}
