/*
 * Fills the dependency fields of a PendingWorkoutsFragment under Dagger's MembersInjector
 * contract. create stores twelve Provider2 references. injectMembers later calls get() on each one
 * and casts the result. It hands the first six values to BaseFragment_MembersInjector and the
 * other six to this class's static setters, which assign the fragment's fields directly. Apart
 * from those final provider fields the injector keeps no state, so one injector can be reused
 * across fragments.
 */
package com.velvadex.android.activity.settings.appsettings;

import android.content.Context;

import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PendingWorkoutsFragment_MembersInjector implements MembersInjector<PendingWorkoutsFragment> {
  // Each provider is used without a type argument, so the cast next to its get() call in
  // injectMembers is the only type check. A wrong binding fails as a ClassCastException during
  // injection, not when the injector is built.
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private final Provider2 workoutConverterProvider;

  private final Provider2 dateDurationDistanceSpeedFormatProvider;

  private final Provider2 workoutNameFormatProvider;

  private final Provider2 uaExceptionHandlerProvider;

  // Produces a DispatcherProvider object rather than being one, although injectDispatcherProvider
  // writes a fragment field with this same name.
  private final Provider2 dispatcherProvider;

  // The constructor is private, so create is the only way to build one. All twelve parameters
  // share one type, so swapping two still compiles and fails only when a cast in injectMembers no
  // longer matches.
  private PendingWorkoutsFragment_MembersInjector(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutConverterProvider,
      Provider2 dateDurationDistanceSpeedFormatProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 uaExceptionHandlerProvider,
      Provider2 dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.dateDurationDistanceSpeedFormatProvider = dateDurationDistanceSpeedFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Only stores the providers and calls none of them, so a provider that cannot supply its value
  // fails later in injectMembers, not here.
  public static MembersInjector<PendingWorkoutsFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutConverterProvider,
      Provider2 dateDurationDistanceSpeedFormatProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 uaExceptionHandlerProvider,
      Provider2 dispatcherProvider) {
    return new PendingWorkoutsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, pendingWorkoutManagerProvider, workoutConverterProvider, dateDurationDistanceSpeedFormatProvider, workoutNameFormatProvider, uaExceptionHandlerProvider, dispatcherProvider);
  }

  // Calls get() on each provider once per call, in the order below, so injecting the same fragment
  // twice stores whatever each provider returns the second time. If a get() or a cast throws,
  // fields set earlier keep their new values and later ones stay unchanged.
  @Override
  public void injectMembers(PendingWorkoutsFragment instance) {
    // The first six values go through BaseFragment_MembersInjector's shared setters, which accept
    // this fragment as their target.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here the values go to this class's own setters. Each cast names the exact parameter
    // type of its setter, so changing a field type in the fragment means changing both.
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    injectDateDurationDistanceSpeedFormat(instance, (DateDurationDistanceSpeedFormat) dateDurationDistanceSpeedFormatProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectUaExceptionHandler(instance, (UaExceptionHandler) uaExceptionHandlerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  // Writes the field directly, so the field must stay non-private in PendingWorkoutsFragment.
  // Being public and static, the method can set the field without an injector instance.
  public static void injectDateDurationDistanceSpeedFormat(PendingWorkoutsFragment instance,
      DateDurationDistanceSpeedFormat dateDurationDistanceSpeedFormat) {
    instance.dateDurationDistanceSpeedFormat = dateDurationDistanceSpeedFormat;
  }

  public static void injectDispatcherProvider(PendingWorkoutsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Plain assignment with no null check, so a null manager is stored as is.
  public static void injectPendingWorkoutManager(PendingWorkoutsFragment instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectUaExceptionHandler(PendingWorkoutsFragment instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  public static void injectWorkoutConverter(PendingWorkoutsFragment instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  // The setters are declared in alphabetical order, but the order in which fields are set comes
  // only from injectMembers.
  public static void injectWorkoutNameFormat(PendingWorkoutsFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }
}
