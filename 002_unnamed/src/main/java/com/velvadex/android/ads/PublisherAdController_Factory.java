/*
 * Builds a fully wired PublisherAdController for Dagger. newInstance calls the no-argument
 * constructor, then get asks each of fourteen providers for a value and assigns it through the
 * static inject methods of PublisherAdController_MembersInjector. The providers are passed in
 * once, through create or the constructor, and kept in final fields. Each get call queries every
 * provider again, so whether two controllers share a dependency depends on how each provider is
 * scoped. The controller takes nothing in its constructor, so all of its wiring is field
 * assignment after construction.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressed warnings cover unchecked and raw generic use, Kotlin-internal access and casts;
 * they silence diagnostics only and change no runtime behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PublisherAdController_Factory implements Factory<PublisherAdController> {
  // Each provider field is assigned once in the constructor and never replaced, so one factory
  // always resolves from the same fourteen sources; the provider fields below follow the same
  // rule.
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

  // Stores the providers without calling them, so building the factory resolves no dependency;
  // values are requested only when get runs.
  public PublisherAdController_Factory(Provider<BaseApplication> appContextProvider,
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

  @Override
  public PublisherAdController get() {
    // The controller is created empty first because every dependency is a field rather than a
    // constructor argument; until the assignments below finish, those fields still hold their
    // default values.
    PublisherAdController instance = newInstance();
    // Delegating to the members injector's static methods keeps the field writes in one place, so
    // adding or renaming a field affects this path and injectMembers alike. Each provider is
    // called on every get, so provider scoping decides whether two controllers share, say, the
    // same AnalyticsManager.
    PublisherAdController_MembersInjector.injectAppContext(instance, appContextProvider.get());
    PublisherAdController_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    PublisherAdController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    PublisherAdController_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    PublisherAdController_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    PublisherAdController_MembersInjector.injectAppStoreHelper(instance, appStoreHelperProvider.get());
    PublisherAdController_MembersInjector.injectAdDebugSettingManager(instance, adDebugSettingManagerProvider.get());
    PublisherAdController_MembersInjector.injectNtpSystemTime(instance, ntpSystemTimeProvider.get());
    PublisherAdController_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    PublisherAdController_MembersInjector.injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    PublisherAdController_MembersInjector.injectAdvertisingIdManager(instance, advertisingIdManagerProvider.get());
    PublisherAdController_MembersInjector.injectUserLocationStore(instance, userLocationStoreProvider.get());
    PublisherAdController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The dispatcher provider is resolved last; each assignment is independent, so reordering
    // these lines changes only the order in which any provider side effects run.
    PublisherAdController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }

  // Static entry point taking the same fourteen providers, in the same order, as the constructor.
  // Every parameter has a distinct element type, so swapping two arguments fails to compile
  // instead of silently crossing dependencies.
  public static PublisherAdController_Factory create(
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
    return new PublisherAdController_Factory(appContextProvider, locationManagerProvider, userManagerProvider, premiumManagerProvider, appConfigProvider, appStoreHelperProvider, adDebugSettingManagerProvider, ntpSystemTimeProvider, activityTypeManagerHelperProvider, activityTypeManagerProvider, advertisingIdManagerProvider, userLocationStoreProvider, analyticsManagerProvider, dispatcherProvider);
  }

  // Exposes bare construction for callers that inject fields themselves, for example through
  // PublisherAdController_MembersInjector.injectMembers; the result has every injected field
  // unset.
  public static PublisherAdController newInstance() {
    return new PublisherAdController();
  }
}
