/*
 * Injects a ViewGymWorkoutFragment by filling its base-fragment fields and then its own four
 * fields, using Dagger's MembersInjector contract. The constructor stores one javax.inject
 * Provider per dependency. injectMembers then calls get() on each Provider and passes the value to
 * a static setter. Base fields go through BaseFragment_MembersInjector and fragment fields through
 * the setters at the bottom. The static setters can also be called alone to set a single field.
 */
package com.velvadex.android.gymworkouts.viewworkout;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the nine Providers, so one instance can inject any number of fragments.
 */
public final class ViewGymWorkoutFragment_MembersInjector implements MembersInjector<ViewGymWorkoutFragment> {
  private final Provider<BaseApplication> appContextProvider;

  /**
   * This single Provider feeds two fields, the base fragment's analytics field and the fragment's
   * own analyticsManager.
   */
  private final Provider<AnalyticsManager> analyticsAndAnalyticsManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ViewGymWorkoutController> gymWorkoutsControllerProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Each Provider is stored as given; the constructor does no null checks, so a null Provider only
   * fails later when injectMembers calls get() on it.
   */
  public ViewGymWorkoutFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsAndAnalyticsManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewGymWorkoutController> gymWorkoutsControllerProvider,
      Provider<DistanceFormat> distanceFormatProvider, Provider<UserManager> userManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsAndAnalyticsManagerProvider = analyticsAndAnalyticsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.gymWorkoutsControllerProvider = gymWorkoutsControllerProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Wraps the constructor so callers can obtain the injector through the MembersInjector interface
   * with the same nine Providers in the same order.
   */
  public static MembersInjector<ViewGymWorkoutFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsAndAnalyticsManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewGymWorkoutController> gymWorkoutsControllerProvider,
      Provider<DistanceFormat> distanceFormatProvider, Provider<UserManager> userManagerProvider) {
    return new ViewGymWorkoutFragment_MembersInjector(appContextProvider, analyticsAndAnalyticsManagerProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, gymWorkoutsControllerProvider, distanceFormatProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ViewGymWorkoutFragment instance) {
    // Base-class fields are set first, then the fragment's own fields, so all of them are filled
    // once injectMembers returns.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsAndAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    injectGymWorkoutsController(instance, gymWorkoutsControllerProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    // get() is called again here rather than reusing the value from the analytics injection above.
    // Both fields receive whatever this Provider returns on each call, which is the same object
    // only if the binding is scoped.
    injectAnalyticsManager(instance, analyticsAndAnalyticsManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's gymWorkoutsController must be visible to this
   * package and must not be private.
   */
  public static void injectGymWorkoutsController(ViewGymWorkoutFragment instance,
      ViewGymWorkoutController gymWorkoutsController) {
    instance.gymWorkoutsController = gymWorkoutsController;
  }

  public static void injectDistanceFormat(ViewGymWorkoutFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectAnalyticsManager(ViewGymWorkoutFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Like the other setters, this assigns the value as passed, with no null check.
   */
  public static void injectUserManager(ViewGymWorkoutFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
