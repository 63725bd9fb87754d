/*
 * Builds a ForegroundStartupGate for Dagger by field injection rather than constructor arguments.
 * newInstance calls the no-argument constructor, then get fills nine fields by passing each
 * provider's value to the matching static setter in ForegroundStartupGate_MembersInjector. The
 * nine providers sit in final fields set once by the private constructor, which only create calls.
 * Because the factory reuses the injector's static setters, both ways of building a gate write the
 * same fields in the same order.
 */
package com.velvadex.android.config;

import com.velvadex.android.analytics.DidomiConsentAnalyticsTracker;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.consent.VendorConsentTracker;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.messaging.onesignal.OneSignalManager;

import unnamed.ConsentSdk;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForegroundStartupGate_Factory implements Factory<ForegroundStartupGate> {
  /**
   * Supplies the BaseApplication that ends up in the gate's appContext field.
   */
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
   * Private, so instances come only from create.
   */
  private ForegroundStartupGate_Factory(Provider<BaseApplication> appContextProvider,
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
  public ForegroundStartupGate get() {
    // Constructed with no dependencies, so every injected field is still null while the gate's
    // constructor runs and cannot be used there.
    ForegroundStartupGate instance = newInstance();
    // Each provider is called once per get, in a fixed order. If one throws, the partly filled
    // instance is never returned.
    ForegroundStartupGate_MembersInjector.injectAppContext(instance, appContextProvider.get());
    ForegroundStartupGate_MembersInjector.injectApplicationLifecycle(instance, applicationLifecycleProvider.get());
    ForegroundStartupGate_MembersInjector.injectOneSignalManager(instance, oneSignalManagerProvider.get());
    ForegroundStartupGate_MembersInjector.injectGymWorkouts(instance, gymWorkoutsProvider.get());
    ForegroundStartupGate_MembersInjector.injectAppsFlyerManager(instance, appsFlyerManagerProvider.get());
    ForegroundStartupGate_MembersInjector.injectConsentSdk(instance, consentSdkProvider.get());
    ForegroundStartupGate_MembersInjector.injectDidomiConsentAnalyticsTracker(instance, didomiConsentAnalyticsTrackerProvider.get());
    ForegroundStartupGate_MembersInjector.injectVendorConsentTracker(instance, vendorConsentTrackerProvider.get());
    // Last of the nine setters; after it, every field this factory knows about holds its
    // provider's value.
    ForegroundStartupGate_MembersInjector.injectCoreAppDataConsumer(instance, coreAppDataConsumerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the private constructor and the injector's create.
   */
  public static ForegroundStartupGate_Factory create(
      Provider<BaseApplication> appContextProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider,
      Provider<OneSignalManager> oneSignalManagerProvider,
      Provider<GymWorkouts> gymWorkoutsProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider,
      Provider<ConsentSdk> consentSdkProvider,
      Provider<DidomiConsentAnalyticsTracker> didomiConsentAnalyticsTrackerProvider,
      Provider<VendorConsentTracker> vendorConsentTrackerProvider,
      Provider<CoreAppDataConsumer> coreAppDataConsumerProvider) {
    return new ForegroundStartupGate_Factory(appContextProvider, applicationLifecycleProvider, oneSignalManagerProvider, gymWorkoutsProvider, appsFlyerManagerProvider, consentSdkProvider, didomiConsentAnalyticsTrackerProvider, vendorConsentTrackerProvider, coreAppDataConsumerProvider);
  }

  /**
   * A gate made only through this method has all nine fields unset until the setters or an
   * injector fill them.
   */
  public static ForegroundStartupGate newInstance() {
    return new ForegroundStartupGate();
  }
}
