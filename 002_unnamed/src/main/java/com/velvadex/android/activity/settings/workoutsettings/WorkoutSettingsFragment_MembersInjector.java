/*
 * Fills the injectable fields of a WorkoutSettingsFragment from twenty providers that are stored
 * when the injector is built. injectMembers first passes six values to
 * BaseFragment_MembersInjector. It then sets fourteen fields declared on the fragment through this
 * class's static setters, taking one value from each provider per call. The providers are held as
 * raw types, so each value is cast to its field's type only at injection time. The static setters
 * are public, so a caller can set a single field without building an injector.
 */
package com.velvadex.android.activity.settings.workoutsettings;

import android.content.Context;

import com.velvadex.android.activity.device.atlas.AtlasSupportHelper;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.velvadex.android.record.WorkoutSettingsHelper;
import com.ua.zenvenix.premium.user.UserManager;

public final class WorkoutSettingsFragment_MembersInjector implements MembersInjector<WorkoutSettingsFragment> {
  /**
   * The first six providers feed the BaseFragment_MembersInjector setters in injectMembers, and
   * the rest feed this class's own setters. Because they are raw types, nothing checks what they
   * yield until the cast at injection.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  /**
   * This provider is read separately from appContextProvider even though both yield a Context. The
   * fragment's baseContext field holds whatever this provider returns, not the value given to
   * injectAppContext.
   */
  private final Provider baseContextProvider;

  private final Provider supportManagerProvider;

  private final Provider atlasSupportHelperProvider;

  private final Provider activityTypeManagerHelperProvider;

  /**
   * This is a second AnalyticsManager source. analyticsProvider's value goes to the
   * BaseFragment_MembersInjector setter, while this provider's value goes to the fragment's own
   * analyticsManager field.
   */
  private final Provider analyticsManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider formCoachingManagerProvider;

  private final Provider imageCacheProvider;

  private final Provider premiumManagerProvider;

  private final Provider rolloutManagerProvider;

  private final Provider workoutSettingsHelperProvider;

  private final Provider hwSensorManagerProvider;

  private final Provider hwSensorControllerProvider;

  private final Provider userManagerProvider;

  /**
   * Private, so instances come only from create, which passes the providers through in the same
   * order. Every parameter has the same raw type, so swapping two arguments still compiles and
   * routes values to the wrong fields; this shows up only as a ClassCastException or a wrong
   * assignment at injection.
   */
  private WorkoutSettingsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider baseContextProvider,
      Provider supportManagerProvider,
      Provider atlasSupportHelperProvider,
      Provider activityTypeManagerHelperProvider,
      Provider analyticsManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider formCoachingManagerProvider,
      Provider imageCacheProvider, Provider premiumManagerProvider,
      Provider rolloutManagerProvider,
      Provider workoutSettingsHelperProvider,
      Provider hwSensorManagerProvider,
      Provider hwSensorControllerProvider,
      Provider userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.baseContextProvider = baseContextProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.atlasSupportHelperProvider = atlasSupportHelperProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.formCoachingManagerProvider = formCoachingManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.workoutSettingsHelperProvider = workoutSettingsHelperProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Arguments must follow the field order, with the six base-fragment providers first. No provider
   * is called here, so values are fetched only when injectMembers runs.
   */
  public static MembersInjector<WorkoutSettingsFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider baseContextProvider,
      Provider supportManagerProvider,
      Provider atlasSupportHelperProvider,
      Provider activityTypeManagerHelperProvider,
      Provider analyticsManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider formCoachingManagerProvider,
      Provider imageCacheProvider, Provider premiumManagerProvider,
      Provider rolloutManagerProvider,
      Provider workoutSettingsHelperProvider,
      Provider hwSensorManagerProvider,
      Provider hwSensorControllerProvider,
      Provider userManagerProvider) {
    return new WorkoutSettingsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, baseContextProvider, supportManagerProvider, atlasSupportHelperProvider, activityTypeManagerHelperProvider, analyticsManagerProvider, deviceManagerWrapperProvider, formCoachingManagerProvider, imageCacheProvider, premiumManagerProvider, rolloutManagerProvider, workoutSettingsHelperProvider, hwSensorManagerProvider, hwSensorControllerProvider, userManagerProvider);
  }

  /**
   * Provider.get() is called once per field on every invocation, so injecting two fragments asks
   * each provider twice. Whether the two fragments then share objects depends on each provider.
   */
  @Override
  public void injectMembers(WorkoutSettingsFragment instance) {
    // Base-fragment values are set first, so they are in place before any of the fragment's own
    // setters run. If a provider returns an object of the wrong type, its cast throws
    // ClassCastException here. The fields set before it keep their values and the rest stay unset.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here on, each value goes into a field declared on WorkoutSettingsFragment. The setters
    // write those fields directly, so the fields must be visible from this package.
    injectBaseContext(instance, (Context) baseContextProvider.get());
    injectSupportManager(instance, (SupportManager) supportManagerProvider.get());
    injectAtlasSupportHelper(instance, (AtlasSupportHelper) atlasSupportHelperProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectFormCoachingManager(instance, (FormCoachingManager) formCoachingManagerProvider.get());
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectWorkoutSettingsHelper(instance, (WorkoutSettingsHelper) workoutSettingsHelperProvider.get());
    injectHwSensorManager(instance, (HwSensorManager) hwSensorManagerProvider.get());
    injectHwSensorController(instance, (HwSensorController) hwSensorControllerProvider.get());
    // This is the last step. Once it returns, all twenty values have been handed out, including
    // any nulls a provider returned, since no setter checks its argument.
    injectUserManager(instance, (UserManager) userManagerProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check and no return value, and calling
   * it again replaces the earlier value. injectMembers uses them, and a caller can also use one
   * alone to set a single field.
   */
  public static void injectBaseContext(WorkoutSettingsFragment instance, Context baseContext) {
    instance.baseContext = baseContext;
  }

  public static void injectSupportManager(WorkoutSettingsFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectAtlasSupportHelper(WorkoutSettingsFragment instance,
      AtlasSupportHelper atlasSupportHelper) {
    instance.atlasSupportHelper = atlasSupportHelper;
  }

  public static void injectActivityTypeManagerHelper(WorkoutSettingsFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectAnalyticsManager(WorkoutSettingsFragment instance,
      AnalyticsManager analyticsManager) {
    // Writes only the fragment's analyticsManager field. The value given to
    // BaseFragment_MembersInjector.injectAnalytics is not touched.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectDeviceManagerWrapper(WorkoutSettingsFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectFormCoachingManager(WorkoutSettingsFragment instance,
      FormCoachingManager formCoachingManager) {
    instance.formCoachingManager = formCoachingManager;
  }

  public static void injectImageCache(WorkoutSettingsFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectPremiumManager(WorkoutSettingsFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectRolloutManager(WorkoutSettingsFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectWorkoutSettingsHelper(WorkoutSettingsFragment instance,
      WorkoutSettingsHelper workoutSettingsHelper) {
    // The fragment keeps this reference, so swapping in a different helper means calling this
    // setter or injectMembers again.
    instance.workoutSettingsHelper = workoutSettingsHelper;
  }

  public static void injectHwSensorManager(WorkoutSettingsFragment instance,
      HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  public static void injectHwSensorController(WorkoutSettingsFragment instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  public static void injectUserManager(WorkoutSettingsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
