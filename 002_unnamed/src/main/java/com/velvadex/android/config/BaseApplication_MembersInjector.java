/*
 * Fills the eleven dependency fields of a BaseApplication that already exists, using providers
 * stored by create(). injectMembers resolves nine of them at once by calling get() and casting.
 * foregroundStartupGate and activityTypeRefreshManager are given the provider objects themselves,
 * so those two values are made only later, when BaseApplication calls get() on them. Each static
 * setter just assigns one field and can be called on its own.
 */
package com.velvadex.android.config;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.automation.AutomationManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkoutsSdkInitializer;
import com.velvadex.android.messaging.onesignal.OneSignalManager;
import com.velvadex.android.record.RecordTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.WorkerFactory;

/**
 * The rawtypes and unchecked suppressions cover both the value casts and the raw Provider objects
 * handed over as typed Provider fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  // The provider fields follow the constructor order. Nine are read once per injectMembers call,
  // and two are handed over unread.
  private final Provider workerFactoryProvider;

  private final Provider foregroundStartupGateProvider;

  private final Provider gymWorkoutsSdkInitializerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider recordTimerProvider;

  private final Provider appStateManagerProvider;

  private final Provider firebaseCrashlyticsProvider;

  private final Provider forceUpdateProvider;

  private final Provider oneSignalManagerProvider;

  private final Provider automationManagerProvider;

  private final Provider activityTypeRefreshManagerProvider;

  // The constructor is private, so instances come only from create(), whose parameters are in the
  // same order.
  private BaseApplication_MembersInjector(Provider workerFactoryProvider,
      Provider foregroundStartupGateProvider,
      Provider gymWorkoutsSdkInitializerProvider,
      Provider analyticsManagerProvider, Provider recordTimerProvider,
      Provider appStateManagerProvider, Provider firebaseCrashlyticsProvider,
      Provider forceUpdateProvider, Provider oneSignalManagerProvider,
      Provider automationManagerProvider,
      Provider activityTypeRefreshManagerProvider) {
    // The providers are stored without null checks. A null one fails only when injectMembers uses
    // it.
    this.workerFactoryProvider = workerFactoryProvider;
    this.foregroundStartupGateProvider = foregroundStartupGateProvider;
    this.gymWorkoutsSdkInitializerProvider = gymWorkoutsSdkInitializerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.forceUpdateProvider = forceUpdateProvider;
    this.oneSignalManagerProvider = oneSignalManagerProvider;
    this.automationManagerProvider = automationManagerProvider;
    this.activityTypeRefreshManagerProvider = activityTypeRefreshManagerProvider;
  }

  // This builds a new injector around the eleven providers. It calls none of them.
  public static MembersInjector<BaseApplication> create(
      Provider workerFactoryProvider,
      Provider foregroundStartupGateProvider,
      Provider gymWorkoutsSdkInitializerProvider,
      Provider analyticsManagerProvider, Provider recordTimerProvider,
      Provider appStateManagerProvider, Provider firebaseCrashlyticsProvider,
      Provider forceUpdateProvider, Provider oneSignalManagerProvider,
      Provider automationManagerProvider,
      Provider activityTypeRefreshManagerProvider) {
    return new BaseApplication_MembersInjector(workerFactoryProvider, foregroundStartupGateProvider, gymWorkoutsSdkInitializerProvider, analyticsManagerProvider, recordTimerProvider, appStateManagerProvider, firebaseCrashlyticsProvider, forceUpdateProvider, oneSignalManagerProvider, automationManagerProvider, activityTypeRefreshManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The worker factory is resolved first, through a raw Provider, so a wrong binding fails here
    // with a ClassCastException.
    injectWorkerFactory(instance, (WorkerFactory) workerFactoryProvider.get());
    // The provider object itself is stored, with no get() call. ForegroundStartupGate is therefore
    // not created during injection, but only when the field's get() is called, and it is created
    // again on each call unless the binding is scoped. This assignment relies on the raw Provider
    // being accepted where Provider<ForegroundStartupGate> is expected.
    injectForegroundStartupGate(instance, foregroundStartupGateProvider);
    injectGymWorkoutsSdkInitializer(instance, (GymWorkoutsSdkInitializer) gymWorkoutsSdkInitializerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    // FirebaseCrashlytics is fetched through its provider like the other values, so tests can bind
    // a substitute.
    injectFirebaseCrashlytics(instance, (FirebaseCrashlytics) firebaseCrashlyticsProvider.get());
    injectForceUpdate(instance, (ForceUpdate) forceUpdateProvider.get());
    injectOneSignalManager(instance, (OneSignalManager) oneSignalManagerProvider.get());
    injectAutomationManager(instance, (AutomationManager) automationManagerProvider.get());
    // This is deferred the same way as foregroundStartupGate. No ActivityTypeRefreshManager is
    // built during injection, only when the field's get() is called.
    injectActivityTypeRefreshManager(instance, activityTypeRefreshManagerProvider);
  }

  public static void injectWorkerFactory(BaseApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  // This takes a Provider<ForegroundStartupGate>, so BaseApplication's field must have that
  // Provider type and not ForegroundStartupGate.
  public static void injectForegroundStartupGate(BaseApplication instance,
      Provider<ForegroundStartupGate> foregroundStartupGate) {
    instance.foregroundStartupGate = foregroundStartupGate;
  }

  public static void injectGymWorkoutsSdkInitializer(BaseApplication instance,
      GymWorkoutsSdkInitializer gymWorkoutsSdkInitializer) {
    instance.gymWorkoutsSdkInitializer = gymWorkoutsSdkInitializer;
  }

  public static void injectAnalyticsManager(BaseApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRecordTimer(BaseApplication instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectAppStateManager(BaseApplication instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  public static void injectFirebaseCrashlytics(BaseApplication instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectForceUpdate(BaseApplication instance, ForceUpdate forceUpdate) {
    instance.forceUpdate = forceUpdate;
  }

  public static void injectOneSignalManager(BaseApplication instance,
      OneSignalManager oneSignalManager) {
    instance.oneSignalManager = oneSignalManager;
  }

  public static void injectAutomationManager(BaseApplication instance,
      AutomationManager automationManager) {
    instance.automationManager = automationManager;
  }

  // This takes a Provider<ActivityTypeRefreshManager>, which matches the deferred handoff in
  // injectMembers.
  public static void injectActivityTypeRefreshManager(BaseApplication instance,
      Provider<ActivityTypeRefreshManager> activityTypeRefreshManager) {
    instance.activityTypeRefreshManager = activityTypeRefreshManager;
  }
}
