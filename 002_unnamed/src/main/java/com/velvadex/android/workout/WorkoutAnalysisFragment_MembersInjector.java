/*
 * Fills every injectable field of a WorkoutAnalysisFragment from sixteen Providers held by one
 * injector. create stores the Providers through a private constructor, and injectMembers then
 * resolves them in a fixed order. Six values go through the static methods of
 * BaseFragment_MembersInjector, and the remaining ten go through this class's own static setters.
 * The setters are public and static, so other code can assign a single field on an existing
 * fragment without building an injector. Every field is set by direct assignment, so the
 * fragment's fields must be visible to this package.
 */
package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import unnamed.UserManager2;

public final class WorkoutAnalysisFragment_MembersInjector implements MembersInjector<WorkoutAnalysisFragment> {
  /**
   * All sixteen fields are raw Provider, so the type each one supplies is fixed only by the cast
   * applied in injectMembers, not by the compiler.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider graphHelperProvider;

  /**
   * This is the one Provider that is passed on unresolved: injectMembers never calls get() on it,
   * which leaves the fragment to request adapters when it needs them.
   */
  private final Provider adapterProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider workoutDetailModelManagerProvider;

  private final Provider dateTimeFormatProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider userManagerProvider;

  private final Provider heartRateZonesManagerProvider;

  private final Provider workoutMemoryCacheProvider;

  private final Provider dispatcherProvider;

  /**
   * The constructor is private, so instances come only from create. The parameter order must match
   * the argument order used in create, because every argument has the same Provider type and a
   * swap would still compile.
   */
  private WorkoutAnalysisFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider graphHelperProvider,
      Provider adapterProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutDetailModelManagerProvider,
      Provider dateTimeFormatProvider,
      Provider workoutNameFormatProvider,
      Provider userManagerProvider,
      Provider heartRateZonesManagerProvider,
      Provider workoutMemoryCacheProvider,
      Provider dispatcherProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.graphHelperProvider = graphHelperProvider;
    this.adapterProvider = adapterProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.workoutDetailModelManagerProvider = workoutDetailModelManagerProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.userManagerProvider = userManagerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * All sixteen arguments share the Provider type, so a caller that passes them in the wrong
   * order will only fail later as a ClassCastException inside injectMembers.
   */
  public static MembersInjector<WorkoutAnalysisFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider graphHelperProvider,
      Provider adapterProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutDetailModelManagerProvider,
      Provider dateTimeFormatProvider,
      Provider workoutNameFormatProvider,
      Provider userManagerProvider,
      Provider heartRateZonesManagerProvider,
      Provider workoutMemoryCacheProvider,
      Provider dispatcherProvider) {
    // Returns a new injector on each call, and no provider is asked for a value until
    // injectMembers runs.
    return new WorkoutAnalysisFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, graphHelperProvider, adapterProvider, activityTypeManagerHelperProvider, workoutDetailModelManagerProvider, dateTimeFormatProvider, workoutNameFormatProvider, userManagerProvider, heartRateZonesManagerProvider, workoutMemoryCacheProvider, dispatcherProvider);
  }

  /**
   * Stores the Provider itself rather than an adapter. The parameter is typed
   * Provider<WorkoutAnalysisAdapter>, but injectMembers passes the raw field through an unchecked
   * conversion, so the supplied type is not checked until the fragment calls get().
   */
  public static void injectAdapterProvider(WorkoutAnalysisFragment instance,
      Provider<WorkoutAnalysisAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  /**
   * Like the other setters here, this assigns the field directly with no null check, so a null
   * argument leaves the field null and a second call overwrites the first value.
   */
  public static void injectActivityTypeManagerHelper(WorkoutAnalysisFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectWorkoutDetailModelManager(WorkoutAnalysisFragment instance,
      WorkoutDetailModelManager workoutDetailModelManager) {
    instance.workoutDetailModelManager = workoutDetailModelManager;
  }

  public static void injectDateTimeFormat(WorkoutAnalysisFragment instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }

  public static void injectWorkoutNameFormat(WorkoutAnalysisFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectUserManager(WorkoutAnalysisFragment instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectGraphHelper(WorkoutAnalysisFragment instance,
      LineGraphHelper graphHelper) {
    instance.graphHelper = graphHelper;
  }

  public static void injectHeartRateZonesManager(WorkoutAnalysisFragment instance,
      HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }

  public static void injectWorkoutMemoryCache(WorkoutAnalysisFragment instance,
      WorkoutMemoryCache workoutMemoryCache) {
    instance.workoutMemoryCache = workoutMemoryCache;
  }

  public static void injectDispatcherProvider(WorkoutAnalysisFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(WorkoutAnalysisFragment instance) {
    // Values for the six fields handled by BaseFragment_MembersInjector are set first, then this
    // class's own ten. Every call resolves each Provider again, so injecting two fragments asks
    // every provider twice. If any get() or cast throws, fields set by earlier lines keep their
    // values and later ones are left untouched.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // graphHelper is set before adapterProvider even though the setters are declared in a
    // different order, and this line order is the order injection actually follows.
    injectGraphHelper(instance, (LineGraphHelper) graphHelperProvider.get());
    // Passes adapterProvider without calling get(), unlike every other line in this method.
    injectAdapterProvider(instance, adapterProvider);
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectWorkoutDetailModelManager(instance, (WorkoutDetailModelManager) workoutDetailModelManagerProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    injectWorkoutMemoryCache(instance, (WorkoutMemoryCache) workoutMemoryCacheProvider.get());
    // The field named dispatcherProvider is a Provider, but the fragment receives the
    // DispatcherProvider value it returns, not the Provider itself.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }
}
