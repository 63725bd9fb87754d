/*
 * Injects dependencies into a TrainingTabFragment from fifteen untyped providers stored through
 * create. Each injectMembers call asks every provider for a value, casts it to the field's type
 * and assigns it: the first six through BaseFragment_MembersInjector helpers, the other nine
 * through this class's own static setters. The providers are positional and raw, so an argument
 * given in the wrong slot still compiles and only fails, with a ClassCastException, when
 * injectMembers casts it.
 */
package com.velvadex.android.activity.dashboard.tab;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.calendar.LocalDateUtil;
import com.velvadex.android.activity.trainingplan.inprogress.TrainingPlanInProgressAdapter;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector, whose injectMembers fills in an already constructed
 * fragment rather than building one.
 */
public final class TrainingTabFragment_MembersInjector implements MembersInjector<TrainingTabFragment> {
  /**
   * Raw Provider fields: get returns Object, which is why injectMembers casts each value.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider imageCacheProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider trainingPlanAnalyticHelperProvider;

  private final Provider tpAdapterProvider;

  private final Provider workoutRoutinesAnalyticsProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider localDateUtilProvider;

  /**
   * Private, so create is the only way to build one; it stores the providers without calling them.
   */
  private TrainingTabFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageCacheProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider trainingPlanAnalyticHelperProvider,
      Provider tpAdapterProvider,
      Provider workoutRoutinesAnalyticsProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider localDateUtilProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.tpAdapterProvider = tpAdapterProvider;
    this.workoutRoutinesAnalyticsProvider = workoutRoutinesAnalyticsProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.localDateUtilProvider = localDateUtilProvider;
  }

  /**
   * Argument order must match the constructor's, since every parameter has the same raw type and a
   * swap still compiles.
   */
  public static MembersInjector<TrainingTabFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider imageCacheProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider trainingPlanAnalyticHelperProvider,
      Provider tpAdapterProvider,
      Provider workoutRoutinesAnalyticsProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider localDateUtilProvider) {
    return new TrainingTabFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, imageCacheProvider, activityTypeManagerProvider, activityTypeManagerHelperProvider, trainingPlanAnalyticHelperProvider, tpAdapterProvider, workoutRoutinesAnalyticsProvider, distanceFormatProvider, durationFormatProvider, localDateUtilProvider);
  }

  /**
   * Public static setters let other code assign one field without the whole injector; they write
   * the fields directly, which compiles because those fields are not private and share this
   * package.
   */
  public static void injectActivityTypeManager(TrainingTabFragment instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectActivityTypeManagerHelper(TrainingTabFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectDistanceFormat(TrainingTabFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(TrainingTabFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectImageCache(TrainingTabFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectLocalDateUtil(TrainingTabFragment instance, LocalDateUtil localDateUtil) {
    instance.localDateUtil = localDateUtil;
  }

  public static void injectTpAdapter(TrainingTabFragment instance,
      TrainingPlanInProgressAdapter tpAdapter) {
    instance.tpAdapter = tpAdapter;
  }

  public static void injectTrainingPlanAnalyticHelper(TrainingTabFragment instance,
      TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
    instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
  }

  public static void injectWorkoutRoutinesAnalytics(TrainingTabFragment instance,
      WorkoutRoutinesAnalytics workoutRoutinesAnalytics) {
    instance.workoutRoutinesAnalytics = workoutRoutinesAnalytics;
  }

  /**
   * Calls get on every provider on each call, so whether two fragments share an instance depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(TrainingTabFragment instance) {
    // Members set through BaseFragment_MembersInjector come before the fragment's own; a provider
    // that throws ends injection there, leaving every later field unassigned.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The remaining nine go through the static setters above, in this order rather than the order
    // in which the setters are declared.
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectTrainingPlanAnalyticHelper(instance, (TrainingPlanAnalyticHelper) trainingPlanAnalyticHelperProvider.get());
    injectTpAdapter(instance, (TrainingPlanInProgressAdapter) tpAdapterProvider.get());
    injectWorkoutRoutinesAnalytics(instance, (WorkoutRoutinesAnalytics) workoutRoutinesAnalyticsProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectLocalDateUtil(instance, (LocalDateUtil) localDateUtilProvider.get());
  }
}
