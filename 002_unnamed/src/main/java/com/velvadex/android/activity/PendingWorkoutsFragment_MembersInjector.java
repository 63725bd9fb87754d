/*
 * A Dagger MembersInjector that fills PendingWorkoutsFragment's injected fields from providers
 * passed in when it is built. It holds eleven providers: six feed fields declared on BaseFragment
 * and five feed the fragment's own @Inject fields. Each injectMembers call takes one instance from
 * every provider and assigns it: the base fields first, through BaseFragment_MembersInjector, then
 * the fragment's own fields through the static inject methods here. Those static methods are
 * public, so other injectors can set a single field directly. The fields they write are
 * package-private, which lets this class, in the same package, assign them.
 */
package com.velvadex.android.activity;

import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PendingWorkoutsFragment_MembersInjector implements MembersInjector<PendingWorkoutsFragment> {
  /**
   * get() is called on each provider every time injectMembers runs, so whether two fragments share
   * an instance depends on how the provider is scoped.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> bellIconManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<DateDurationDistanceSpeedFormat> dateDurationDistanceSpeedFormatProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<UaExceptionHandler> uaExceptionHandlerProvider;

  /**
   * The parameter order matches create, which passes its arguments through unchanged in the same
   * positions.
   */
  public PendingWorkoutsFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<DateDurationDistanceSpeedFormat> dateDurationDistanceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider) {  
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.dateDurationDistanceSpeedFormatProvider = dateDurationDistanceSpeedFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
  }

  /**
   * A static factory that wraps the constructor, so callers can obtain a MembersInjector without
   * naming this class.
   */
  public static MembersInjector<PendingWorkoutsFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> bellIconManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<DateDurationDistanceSpeedFormat> dateDurationDistanceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider) {  
    return new PendingWorkoutsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, pendingWorkoutManagerProvider, workoutConverterProvider, dateDurationDistanceSpeedFormatProvider, workoutNameFormatProvider, uaExceptionHandlerProvider);
  }

  /**
   * The annotation records the full name of the field this method assigns.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.PendingWorkoutsFragment.dateDurationDistanceSpeedFormat")
  public static void injectDateDurationDistanceSpeedFormat(PendingWorkoutsFragment instance,
      DateDurationDistanceSpeedFormat dateDurationDistanceSpeedFormat) {
    instance.dateDurationDistanceSpeedFormat = dateDurationDistanceSpeedFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.PendingWorkoutsFragment.pendingWorkoutManager")
  public static void injectPendingWorkoutManager(PendingWorkoutsFragment instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.PendingWorkoutsFragment.uaExceptionHandler")
  public static void injectUaExceptionHandler(PendingWorkoutsFragment instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.PendingWorkoutsFragment.workoutConverter")
  public static void injectWorkoutConverter(PendingWorkoutsFragment instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.PendingWorkoutsFragment.workoutNameFormat")
  public static void injectWorkoutNameFormat(PendingWorkoutsFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  /**
   * Fills the BaseFragment fields before the fragment's own; the fragment reads these fields only
   * after inject() has called this method.
   */
  @Override
  public void injectMembers(PendingWorkoutsFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    // The SyncDataEmitter provider is held under the name eventBusProvider, and the InboxBellMenu
    // provider under bellIconManagerProvider.
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, bellIconManagerProvider.get());
    // Each of these calls is a plain field assignment, so their order among themselves does not
    // change the result.
    injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    injectWorkoutConverter(instance, workoutConverterProvider.get());
    injectDateDurationDistanceSpeedFormat(instance, dateDurationDistanceSpeedFormatProvider.get());
    injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    injectUaExceptionHandler(instance, uaExceptionHandlerProvider.get());
  }
}
