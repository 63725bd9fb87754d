/*
 * Writes fourteen dependencies into the fields of a PublisherAdController that already exists. The
 * providers are passed in through create or the constructor. injectMembers then asks each provider
 * for a value and passes it to a static inject method that performs a single field assignment.
 * Those static methods are public, so PublisherAdController_Factory.get can call them on a freshly
 * built instance and both paths write the fields identically. The assignments run in a fixed
 * order, but none reads another field, so order only affects when each provider is called.
 */
package com.velvadex.android.ads;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.time.NtpSystemTime;
import com.velvadex.android.user.UserLocationStore;
import com.velvadex.core.coroutines.DispatcherProvider;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Same warning suppression as the factory; it alters no runtime behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PublisherAdController_MembersInjector implements MembersInjector<PublisherAdController> {
  // Source for the controller's appContext field. Like the other thirteen providers, it is final,
  // set once, and queried again on every injectMembers call.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<AdDebugSettingManager> adDebugSettingManagerProvider;

  private final Provider<NtpSystemTime> ntpSystemTimeProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<AdvertisingIdManager> advertisingIdManagerProvider;

  private final Provider<UserLocationStore> userLocationStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Captures the providers only; no dependency is created until injectMembers runs, because a
  // Provider yields its value only when get is called.
  public PublisherAdController_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<PremiumManager> premiumManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AdDebugSettingManager> adDebugSettingManagerProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<AdvertisingIdManager> advertisingIdManagerProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.appStoreHelperProvider = appStoreHelperProvider;
    this.adDebugSettingManagerProvider = adDebugSettingManagerProvider;
    this.ntpSystemTimeProvider = ntpSystemTimeProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.advertisingIdManagerProvider = advertisingIdManagerProvider;
    this.userLocationStoreProvider = userLocationStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Returns the MembersInjector interface rather than the concrete class, so callers depend only
  // on that interface and on the fourteen-argument order listed here.
  public static MembersInjector<PublisherAdController> create(
      Provider<BaseApplication> appContextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<PremiumManager> premiumManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<AdDebugSettingManager> adDebugSettingManagerProvider,
      Provider<NtpSystemTime> ntpSystemTimeProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<AdvertisingIdManager> advertisingIdManagerProvider,
      Provider<UserLocationStore> userLocationStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PublisherAdController_MembersInjector(appContextProvider, locationManagerProvider, userManagerProvider, premiumManagerProvider, appConfigProvider, appStoreHelperProvider, adDebugSettingManagerProvider, ntpSystemTimeProvider, activityTypeManagerHelperProvider, activityTypeManagerProvider, advertisingIdManagerProvider, userLocationStoreProvider, analyticsManagerProvider, dispatcherProvider);
  }

  // Fills every injected field of an already constructed controller. Calling it twice queries each
  // provider again and overwrites the earlier values. A null instance throws NullPointerException
  // inside injectAppContext, after only the appContext provider has been queried.
  @Override
  public void injectMembers(PublisherAdController instance) {
    // Each line resolves one provider and hands the value straight to the matching static setter.
    // There is no null check, so a provider that returns null leaves that field null.
    injectAppContext(instance, appContextProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectAppStoreHelper(instance, appStoreHelperProvider.get());
    injectAdDebugSettingManager(instance, adDebugSettingManagerProvider.get());
    injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    injectAdvertisingIdManager(instance, advertisingIdManagerProvider.get());
    injectUserLocationStore(instance, userLocationStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Last assignment; once it returns, all fourteen fields hold provider values, and nothing here
    // validates or initializes the controller further.
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  // The annotation names the exact controller field this method writes, which ties the static
  // method to that field for Dagger; the string must match the field that the body assigns.
  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.appContext")
  public static void injectAppContext(PublisherAdController instance, BaseApplication appContext) {
    // A direct field write, so the controller's field must be visible from this package; the new
    // value replaces whatever the field held before.
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.locationManager")
  public static void injectLocationManager(PublisherAdController instance,
      LocationManager locationManager) {
    // Same single-assignment pattern as injectAppContext. The factory calls this method directly,
    // so any logic added here would run on both injection paths.
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.userManager")
  public static void injectUserManager(PublisherAdController instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.premiumManager")
  public static void injectPremiumManager(PublisherAdController instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.appConfig")
  public static void injectAppConfig(PublisherAdController instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.appStoreHelper")
  public static void injectAppStoreHelper(PublisherAdController instance,
      AppStoreHelper appStoreHelper) {
    instance.appStoreHelper = appStoreHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.adDebugSettingManager")
  public static void injectAdDebugSettingManager(PublisherAdController instance,
      AdDebugSettingManager adDebugSettingManager) {
    // Like every setter here, this stores only a reference and calls no method on the dependency,
    // so the order of injection cannot trigger work inside the dependencies.
    instance.adDebugSettingManager = adDebugSettingManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.ntpSystemTime")
  public static void injectNtpSystemTime(PublisherAdController instance,
      NtpSystemTime ntpSystemTime) {
    instance.ntpSystemTime = ntpSystemTime;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(PublisherAdController instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.activityTypeManager")
  public static void injectActivityTypeManager(PublisherAdController instance,
      ActivityTypeManager activityTypeManager) {
    // ActivityTypeManager and ActivityTypeManagerHelper are filled from separate providers, so
    // this injector never passes the manager to the helper.
    instance.activityTypeManager = activityTypeManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.advertisingIdManager")
  public static void injectAdvertisingIdManager(PublisherAdController instance,
      AdvertisingIdManager advertisingIdManager) {
    instance.advertisingIdManager = advertisingIdManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.userLocationStore")
  public static void injectUserLocationStore(PublisherAdController instance,
      UserLocationStore userLocationStore) {
    instance.userLocationStore = userLocationStore;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.analyticsManager")
  public static void injectAnalyticsManager(PublisherAdController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.ads.PublisherAdController.dispatcherProvider")
  public static void injectDispatcherProvider(PublisherAdController instance,
      DispatcherProvider dispatcherProvider) {
    // Because this method is static, it cannot read the injector's field of the same name; the
    // value written is always the dispatcherProvider argument passed in.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
