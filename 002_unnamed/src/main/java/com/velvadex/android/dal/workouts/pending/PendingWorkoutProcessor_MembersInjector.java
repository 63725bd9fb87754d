/*
 * Fills the dependency fields of an existing PendingWorkoutProcessor. It holds one Provider for
 * each of its 17 dependencies, and injectMembers asks each provider for a value and writes it into
 * the matching field through a static setter. Building the injector resolves nothing; every
 * injectMembers call asks each provider again. The public static inject methods can also set a
 * single field on their own, without an injector instance.
 */
package com.velvadex.android.dal.workouts.pending;

import android.content.Context;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;
import unnamed.FitnessSessionServiceSdk;
import unnamed.StudioUploadManager;
import unnamed.UserManager2;
import unnamed.WorkoutFileHarness;
import unnamed.WorkoutManager2;

/**
 * Sets the @Inject fields of PendingWorkoutProcessor, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PendingWorkoutProcessor_MembersInjector implements MembersInjector<PendingWorkoutProcessor> {
  private final Provider<Context> appContextProvider;

  // WorkoutConverter has a no-argument @Inject constructor and keeps no state, so any instance
  // this provider hands out converts the same way.
  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<HealthConnectManager> healthConnectManagerProvider;

  private final Provider<SHealthSyncManager> sHealthSyncManagerProvider;

  // Like every provider field here, final and set once in the constructor, so one injector always
  // draws from the same bindings.
  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  // The provider and its setter are named after the processor's analytics field, not after the
  // AnalyticsManager type.
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<DeviceSyncNotificationManager> deviceSyncNotificationManagerProvider;

  // The provider's type is WorkoutFileHarness while the target field is named eventLogHarness;
  // injectEventLogHarness links the two, so renaming either side means changing that method too.
  private final Provider<WorkoutFileHarness> eventLogHarnessProvider;

  private final Provider<StudioUploadManager> studioUploadManagerProvider;

  private final Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider;

  // PendingWorkoutDataEmitter is a @Singleton, so every injected processor receives the same
  // emitter whose replayed savingPendingWorkout event the screens collect.
  private final Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider;

  // The type is UserManager2 and the field is userManager; injectUserManager joins them.
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider;

  private final Provider<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider;

  // Private, so create is the only way to build an injector. The parameters follow the field
  // order, and since the 17 provider types all differ, passing one in the wrong place fails to
  // compile instead of filling the wrong field.
  private PendingWorkoutProcessor_MembersInjector(Provider<Context> appContextProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<WorkoutManager2> workoutManagerProvider, Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider, Provider<HealthConnectManager> healthConnectManagerProvider, Provider<SHealthSyncManager> sHealthSyncManagerProvider, Provider<TrainingPlanManager> trainingPlanManagerProvider, Provider<WorkoutDataSource> workoutDataSourceProvider, Provider<AnalyticsManager> analyticsProvider, Provider<DeviceSyncNotificationManager> deviceSyncNotificationManagerProvider, Provider<WorkoutFileHarness> eventLogHarnessProvider, Provider<StudioUploadManager> studioUploadManagerProvider, Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider, Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider, Provider<UserManager2> userManagerProvider, Provider<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider, Provider<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider) {
    // Each assignment only stores the provider and none calls get, so a binding that cannot be
    // built fails at injectMembers, not here.
    this.appContextProvider = appContextProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.healthConnectManagerProvider = healthConnectManagerProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.trainingPlanManagerProvider = trainingPlanManagerProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceSyncNotificationManagerProvider = deviceSyncNotificationManagerProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.studioUploadManagerProvider = studioUploadManagerProvider;
    this.userRoutePreferenceManagerProvider = userRoutePreferenceManagerProvider;
    this.pendingWorkoutDataEmitterProvider = pendingWorkoutDataEmitterProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutPhotoUploadEligibilityCheckerProvider = workoutPhotoUploadEligibilityCheckerProvider;
    this.workoutPhotoUploadSchedulerProvider = workoutPhotoUploadSchedulerProvider;
  }

  // Makes a new injector on every call, with no caching. Adding a field to the processor needs a
  // new parameter here and in the constructor, a new provider field, a line in injectMembers and a
  // new static inject method, each in the same position.
  public static MembersInjector<PendingWorkoutProcessor> create(Provider<Context> appContextProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<WorkoutManager2> workoutManagerProvider, Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider, Provider<HealthConnectManager> healthConnectManagerProvider, Provider<SHealthSyncManager> sHealthSyncManagerProvider, Provider<TrainingPlanManager> trainingPlanManagerProvider, Provider<WorkoutDataSource> workoutDataSourceProvider, Provider<AnalyticsManager> analyticsProvider, Provider<DeviceSyncNotificationManager> deviceSyncNotificationManagerProvider, Provider<WorkoutFileHarness> eventLogHarnessProvider, Provider<StudioUploadManager> studioUploadManagerProvider, Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider, Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider, Provider<UserManager2> userManagerProvider, Provider<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider, Provider<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider) {
    return new PendingWorkoutProcessor_MembersInjector(appContextProvider, workoutConverterProvider, workoutManagerProvider, fitnessSessionServiceSdkProvider, healthConnectManagerProvider, sHealthSyncManagerProvider, trainingPlanManagerProvider, workoutDataSourceProvider, analyticsProvider, deviceSyncNotificationManagerProvider, eventLogHarnessProvider, studioUploadManagerProvider, userRoutePreferenceManagerProvider, pendingWorkoutDataEmitterProvider, userManagerProvider, workoutPhotoUploadEligibilityCheckerProvider, workoutPhotoUploadSchedulerProvider);
  }

  // Fields are set in the order of the provider list. If one provider's get throws, the fields
  // before it are already set and those after it are not written, leaving the instance partly
  // filled.
  @Override
  public void injectMembers(PendingWorkoutProcessor instance) {
    // Calling injectMembers twice on the same instance asks every provider again and overwrites
    // all 17 fields with the new values.
    injectAppContext(instance, appContextProvider.get());
    injectWorkoutConverter(instance, workoutConverterProvider.get());
    injectWorkoutManager(instance, workoutManagerProvider.get());
    injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    injectHealthConnectManager(instance, healthConnectManagerProvider.get());
    injectSHealthSyncManager(instance, sHealthSyncManagerProvider.get());
    injectTrainingPlanManager(instance, trainingPlanManagerProvider.get());
    injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDeviceSyncNotificationManager(instance, deviceSyncNotificationManagerProvider.get());
    injectEventLogHarness(instance, eventLogHarnessProvider.get());
    injectStudioUploadManager(instance, studioUploadManagerProvider.get());
    injectUserRoutePreferenceManager(instance, userRoutePreferenceManagerProvider.get());
    // Because of the singleton binding, this line gives the processor the same emitter on each
    // call.
    injectPendingWorkoutDataEmitter(instance, pendingWorkoutDataEmitterProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectWorkoutPhotoUploadEligibilityChecker(instance, workoutPhotoUploadEligibilityCheckerProvider.get());
    injectWorkoutPhotoUploadScheduler(instance, workoutPhotoUploadSchedulerProvider.get());
  }

  // Each static setter writes one package-private field directly, so this injector has to live in
  // the processor's package. No setter checks for null, so a null value is stored as it is.
  public static void injectAppContext(PendingWorkoutProcessor instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectWorkoutConverter(PendingWorkoutProcessor instance, WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectWorkoutManager(PendingWorkoutProcessor instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectFitnessSessionServiceSdk(PendingWorkoutProcessor instance, FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectHealthConnectManager(PendingWorkoutProcessor instance, HealthConnectManager healthConnectManager) {
    instance.healthConnectManager = healthConnectManager;
  }

  public static void injectSHealthSyncManager(PendingWorkoutProcessor instance, SHealthSyncManager sHealthSyncManager) {
    instance.sHealthSyncManager = sHealthSyncManager;
  }

  public static void injectTrainingPlanManager(PendingWorkoutProcessor instance, TrainingPlanManager trainingPlanManager) {
    instance.trainingPlanManager = trainingPlanManager;
  }

  public static void injectWorkoutDataSource(PendingWorkoutProcessor instance, WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }

  public static void injectAnalytics(PendingWorkoutProcessor instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectDeviceSyncNotificationManager(PendingWorkoutProcessor instance, DeviceSyncNotificationManager deviceSyncNotificationManager) {
    instance.deviceSyncNotificationManager = deviceSyncNotificationManager;
  }

  public static void injectEventLogHarness(PendingWorkoutProcessor instance, WorkoutFileHarness eventLogHarness) {
    instance.eventLogHarness = eventLogHarness;
  }

  public static void injectStudioUploadManager(PendingWorkoutProcessor instance, StudioUploadManager studioUploadManager) {
    instance.studioUploadManager = studioUploadManager;
  }

  public static void injectUserRoutePreferenceManager(PendingWorkoutProcessor instance, UserRoutePreferenceManager userRoutePreferenceManager) {
    instance.userRoutePreferenceManager = userRoutePreferenceManager;
  }

  public static void injectPendingWorkoutDataEmitter(PendingWorkoutProcessor instance, PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
    instance.pendingWorkoutDataEmitter = pendingWorkoutDataEmitter;
  }

  public static void injectUserManager(PendingWorkoutProcessor instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutPhotoUploadEligibilityChecker(PendingWorkoutProcessor instance, WorkoutPhotoUploadEligibilityChecker workoutPhotoUploadEligibilityChecker) {
    instance.workoutPhotoUploadEligibilityChecker = workoutPhotoUploadEligibilityChecker;
  }

  // The last setter, matching the last provider. The processor's field names must stay as written
  // here, because each setter assigns its field by name.
  public static void injectWorkoutPhotoUploadScheduler(PendingWorkoutProcessor instance, WorkoutPhotoUploadScheduler workoutPhotoUploadScheduler) {
    instance.workoutPhotoUploadScheduler = workoutPhotoUploadScheduler;
  }
}
