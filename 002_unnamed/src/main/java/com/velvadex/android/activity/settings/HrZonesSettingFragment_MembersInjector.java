/*
 * Gives a HrZonesSettingFragment its dependencies through Dagger's MembersInjector contract. The
 * injector holds one Provider per injected field, and injectMembers asks each for a value and
 * writes it into the fragment. The six fields the fragment inherits go through
 * BaseFragment_MembersInjector's static methods. The three fields the fragment declares itself go
 * through the static methods at the bottom of this class, which are public in the same way and
 * each write one field.
 */
package com.velvadex.android.activity.settings;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.heartrate.HeartRateZonesManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HrZonesSettingFragment_MembersInjector implements MembersInjector<HrZonesSettingFragment> {
  /**
   * The providers are kept instead of their values, so get() runs again on every injectMembers
   * call; whether that returns a shared object or a new one depends on how each binding is scoped.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UaExceptionHandler> exceptionHandlerProvider;

  private final Provider<HeartRateZonesManager> heartRateZonesManagerProvider;

  /**
   * Each of the nine arguments has a distinct type, so passing them in the wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public HrZonesSettingFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it does nothing beyond calling
   * the constructor with the same nine providers in the same order.
   */
  public static MembersInjector<HrZonesSettingFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider) {
    return new HrZonesSettingFragment_MembersInjector(
        appContextProvider,
        analyticsProvider,
        appConfigProvider,
        eventBusProvider,
        progressControllerProvider,
        bellIconManagerProvider,
        userManagerProvider,
        exceptionHandlerProvider,
        heartRateZonesManagerProvider);
  }

  @Override
  public void injectMembers(HrZonesSettingFragment instance) {
    // The inherited BaseFragment fields are written first and the fragment's own fields last; each
    // provider's get() is called exactly once per injection.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // The fragment's own fields are assigned directly by the static helpers below, so those fields
    // must stay visible to this package and cannot be private.
    injectUserManager(instance, userManagerProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectHeartRateZonesManager(instance, heartRateZonesManagerProvider.get());
  }

  /**
   * The annotation names the field this method writes. The method does no null check, so whatever
   * the provider returned ends up in the field unchanged.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.HrZonesSettingFragment.userManager")
  public static void injectUserManager(HrZonesSettingFragment instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Writes the exception handler the same way, by plain assignment to the annotated field.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.HrZonesSettingFragment.exceptionHandler")
  public static void injectExceptionHandler(HrZonesSettingFragment instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * Writes the heart-rate zones manager by plain assignment; it is the last of the nine fields
   * injectMembers sets.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.settings.HrZonesSettingFragment.heartRateZonesManager")
  public static void injectHeartRateZonesManager(HrZonesSettingFragment instance,
      HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }
}
