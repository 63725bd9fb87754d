/*
 * Fills the dependency fields of an existing ForegroundStartupGate. injectMembers pulls one value
 * from each of nine providers and hands it to a public static setter that assigns the matching
 * field. ForegroundStartupGate_Factory calls the same static setters right after constructing a
 * gate. The setters write the fields directly, which requires those fields to be visible from this
 * package. Each call replaces any earlier value, so running injectMembers twice swaps every
 * dependency for fresh provider results.
 */
package com.velvadex.android.config;

import com.velvadex.android.analytics.DidomiConsentAnalyticsTracker;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.consent.VendorConsentTracker;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.messaging.onesignal.OneSignalManager;

import dagger.MembersInjector;

import unnamed.ConsentSdk;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call fetches whatever the providers
 * return at that moment.
 */
public final class ForegroundStartupGate_MembersInjector implements MembersInjector<ForegroundStartupGate> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<ApplicationLifecycle> applicationLifecycleProvider;

  private final Provider<OneSignalManager> oneSignalManagerProvider;

  private final Provider<GymWorkouts> gymWorkoutsProvider;

  private final Provider<AppsFlyerManager> appsFlyerManagerProvider;

  private final Provider<ConsentSdk> consentSdkProvider;

  private final Provider<DidomiConsentAnalyticsTracker> didomiConsentAnalyticsTrackerProvider;

  private final Provider<VendorConsentTracker> vendorConsentTrackerProvider;

  private final Provider<CoreAppDataConsumer> coreAppDataConsumerProvider;

  /**
   * Private, so instances come only from create and are seen by callers as
   * MembersInjector<ForegroundStartupGate>.
   */
  private ForegroundStartupGate_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider,
      Provider<OneSignalManager> oneSignalManagerProvider,
      Provider<GymWorkouts> gymWorkoutsProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider,
      Provider<ConsentSdk> consentSdkProvider,
      Provider<DidomiConsentAnalyticsTracker> didomiConsentAnalyticsTrackerProvider,
      Provider<VendorConsentTracker> vendorConsentTrackerProvider,
      Provider<CoreAppDataConsumer> coreAppDataConsumerProvider) {
    this.appContextProvider = appContextProvider;
    this.applicationLifecycleProvider = applicationLifecycleProvider;
    this.oneSignalManagerProvider = oneSignalManagerProvider;
    this.gymWorkoutsProvider = gymWorkoutsProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.consentSdkProvider = consentSdkProvider;
    this.didomiConsentAnalyticsTrackerProvider = didomiConsentAnalyticsTrackerProvider;
    this.vendorConsentTrackerProvider = vendorConsentTrackerProvider;
    this.coreAppDataConsumerProvider = coreAppDataConsumerProvider;
  }

  @Override
  public void injectMembers(ForegroundStartupGate instance) {
    // Same order as in the factory's get. Each provider is called exactly once per injectMembers
    // call.
    injectAppContext(instance, appContextProvider.get());
    injectApplicationLifecycle(instance, applicationLifecycleProvider.get());
    injectOneSignalManager(instance, oneSignalManagerProvider.get());
    injectGymWorkouts(instance, gymWorkoutsProvider.get());
    injectAppsFlyerManager(instance, appsFlyerManagerProvider.get());
    injectConsentSdk(instance, consentSdkProvider.get());
    injectDidomiConsentAnalyticsTracker(instance, didomiConsentAnalyticsTrackerProvider.get());
    injectVendorConsentTracker(instance, vendorConsentTrackerProvider.get());
    injectCoreAppDataConsumer(instance, coreAppDataConsumerProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ForegroundStartupGate> create(
      Provider<BaseApplication> appContextProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider,
      Provider<OneSignalManager> oneSignalManagerProvider,
      Provider<GymWorkouts> gymWorkoutsProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider,
      Provider<ConsentSdk> consentSdkProvider,
      Provider<DidomiConsentAnalyticsTracker> didomiConsentAnalyticsTrackerProvider,
      Provider<VendorConsentTracker> vendorConsentTrackerProvider,
      Provider<CoreAppDataConsumer> coreAppDataConsumerProvider) {
    return new ForegroundStartupGate_MembersInjector(appContextProvider, applicationLifecycleProvider, oneSignalManagerProvider, gymWorkoutsProvider, appsFlyerManagerProvider, consentSdkProvider, didomiConsentAnalyticsTrackerProvider, vendorConsentTrackerProvider, coreAppDataConsumerProvider);
  }

  /**
   * Static so it can be used without an injector instance. It stores the argument exactly as
   * given, null included, with no check.
   */
  public static void injectAppContext(ForegroundStartupGate instance, BaseApplication appContext) {
    instance.appContext = appContext;
  }

  public static void injectApplicationLifecycle(ForegroundStartupGate instance,
      ApplicationLifecycle applicationLifecycle) {
    instance.applicationLifecycle = applicationLifecycle;
  }

  public static void injectOneSignalManager(ForegroundStartupGate instance,
      OneSignalManager oneSignalManager) {
    instance.oneSignalManager = oneSignalManager;
  }

  public static void injectGymWorkouts(ForegroundStartupGate instance, GymWorkouts gymWorkouts) {
    instance.gymWorkouts = gymWorkouts;
  }

  public static void injectAppsFlyerManager(ForegroundStartupGate instance,
      AppsFlyerManager appsFlyerManager) {
    instance.appsFlyerManager = appsFlyerManager;
  }

  /**
   * Like every setter here, it overwrites the field even if it was already set.
   */
  public static void injectConsentSdk(ForegroundStartupGate instance, ConsentSdk consentSdk) {
    instance.consentSdk = consentSdk;
  }

  public static void injectDidomiConsentAnalyticsTracker(ForegroundStartupGate instance,
      DidomiConsentAnalyticsTracker didomiConsentAnalyticsTracker) {
    instance.didomiConsentAnalyticsTracker = didomiConsentAnalyticsTracker;
  }

  public static void injectVendorConsentTracker(ForegroundStartupGate instance,
      VendorConsentTracker vendorConsentTracker) {
    instance.vendorConsentTracker = vendorConsentTracker;
  }

  public static void injectCoreAppDataConsumer(ForegroundStartupGate instance,
      CoreAppDataConsumer coreAppDataConsumer) {
    // Last of the nine setters; after injectMembers reaches it, every field this injector covers
    // has been assigned.
    instance.coreAppDataConsumer = coreAppDataConsumer;
  }
}
