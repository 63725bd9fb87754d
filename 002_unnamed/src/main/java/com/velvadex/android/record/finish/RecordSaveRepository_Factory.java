/*
 * Builds RecordSaveRepository objects for dependency injection: the repository is made empty
 * through its no-argument constructor, and its dependencies are then set one at a time through
 * RecordSaveRepository_MembersInjector. Callers obtain a factory from create(), which stores
 * twenty-nine Provider references, and then call get() whenever they need a repository. Providers
 * are only read inside get(), so the factory holds no dependency values between calls. The call
 * order that matters is inside get(): construction first, then every injection, and only then is
 * the object returned.
 */
package com.velvadex.android.record.finish;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.workout.WorkoutDebugSettingsManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.RecordAnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.DeletePendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.social.DownloadBitmapProcess;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import javax.inject.Provider;
import unnamed.FitnessSessionServiceSdk;
import unnamed.WorkoutManager2;
import unnamed.ActivityTypeManager;
import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.UserManager2;

/**
 * Factory that builds a RecordSaveRepository and fills in its dependencies one by one, instead of
 * passing them to a constructor. Each dependency is held as a Provider and resolved only when
 * get() runs. Resolution never happens at factory construction, so building the factory does not
 * create any of the dependencies.
 */
public final class RecordSaveRepository_Factory implements Factory<RecordSaveRepository> {
  /**
   * Supplies the Android Context injected through injectAppContext; like every field here it is
   * final and set once in the constructor, so a factory can never be rewired after create().
   */
  private final Provider<Context> appContextProvider;

  /**
   * Holds a Provider whose value is itself a DispatcherProvider; get() calls get() on this field
   * once to obtain the DispatcherProvider instance that is injected.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider<DeletePendingWorkout> deletePendingWorkoutProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<RouteNameFormat> routeNameFormatProvider;

  /**
   * The provided type is WorkoutManager2 while the field and its injector method drop the suffix,
   * so searches by type and by name will not line up.
   */
  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DownloadBitmapProcess> downloadBitmapProcessProvider;

  /**
   * The provided type is RecordAnalyticsManager but the field and
   * injectRecordEventAnalyticsManager use a different name; keep them paired when renaming either
   * side, or the wrong setter may be matched.
   */
  private final Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  /**
   * Supplies an AttachmentComposer, injected through injectAttachmentCompositionManager, whose
   * name does not follow the type name.
   */
  private final Provider<AttachmentComposer> attachmentCompositionManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  /**
   * Last field; its position is the last parameter in both the constructor and create(), and the
   * last injection in get().
   */
  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * The constructor is private, so create() is the only way to make a factory. The parameter order
   * must match create() and the field assignments exactly. Several parameters share the Provider
   * type, so a swap between two of the same type would still compile but wire the wrong
   * dependency.
   */
  private RecordSaveRepository_Factory(Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<DeletePendingWorkout> deletePendingWorkoutProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<RouteNameFormat> routeNameFormatProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadBitmapProcess> downloadBitmapProcessProvider,
      Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<AttachmentComposer> attachmentCompositionManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    // The assignments only store the providers and never call get() on them, so a provider that
    // would fail or be slow has no effect until a repository is requested.
    this.appContextProvider = appContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.workoutDebugSettingsManagerProvider = workoutDebugSettingsManagerProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.deletePendingWorkoutProvider = deletePendingWorkoutProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.routeNameFormatProvider = routeNameFormatProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.trainingPlanManagerProvider = trainingPlanManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.downloadBitmapProcessProvider = downloadBitmapProcessProvider;
    this.recordEventAnalyticsManagerProvider = recordEventAnalyticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.attachmentCompositionManagerProvider = attachmentCompositionManagerProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  /**
   * Each call builds a fresh RecordSaveRepository and asks every provider for a value again.
   * Whether two calls share any dependency depends only on what each Provider returns.
   */
  @Override
  public RecordSaveRepository get() {
    // newInstance() returns a repository with no dependencies set, so the object must not escape
    // before the injections below have run; it stays in a local variable until the return.
    RecordSaveRepository instance = newInstance();
    // Injections run strictly top to bottom, one provider call each. If any provider.get() or
    // injector call throws, the exception leaves get() and the partly filled instance is dropped,
    // never returned to the caller.
    RecordSaveRepository_MembersInjector.injectAppContext(instance, appContextProvider.get());
    // The DispatcherProvider is resolved fresh on each get() call; it is not cached in this
    // factory.
    RecordSaveRepository_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordSaveRepository_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    RecordSaveRepository_MembersInjector.injectWorkoutConverter(instance, workoutConverterProvider.get());
    RecordSaveRepository_MembersInjector.injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectWorkoutDebugSettingsManager(instance, workoutDebugSettingsManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    RecordSaveRepository_MembersInjector.injectDeletePendingWorkout(instance, deletePendingWorkoutProvider.get());
    // The five format dependencies on this and the next four lines are resolved and injected
    // independently; none of them receives another as an argument here.
    RecordSaveRepository_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    RecordSaveRepository_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    RecordSaveRepository_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    RecordSaveRepository_MembersInjector.injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    RecordSaveRepository_MembersInjector.injectRouteNameFormat(instance, routeNameFormatProvider.get());
    // workoutManagerProvider yields a WorkoutManager2, passed to injectWorkoutManager.
    RecordSaveRepository_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectPostWorkoutContentManager(instance, postWorkoutContentManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectTrainingPlanManager(instance, trainingPlanManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    RecordSaveRepository_MembersInjector.injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
    RecordSaveRepository_MembersInjector.injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    RecordSaveRepository_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RecordSaveRepository_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectDownloadBitmapProcess(instance, downloadBitmapProcessProvider.get());
    // The value from recordEventAnalyticsManagerProvider is a RecordAnalyticsManager, separate
    // from the AnalyticsManager injected two lines above; the two are obtained from two different
    // providers.
    RecordSaveRepository_MembersInjector.injectRecordEventAnalyticsManager(instance, recordEventAnalyticsManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectAttachmentCompositionManager(instance, attachmentCompositionManagerProvider.get());
    RecordSaveRepository_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    // Final injection; after this call all twenty-nine providers have been read exactly once for
    // this instance.
    RecordSaveRepository_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    // The repository is handed out only after every injection has completed, so callers always see
    // a fully filled object unless an earlier step threw.
    return instance;
  }

  /**
   * The only public way to obtain a factory. Arguments pass through unchanged and without checks;
   * a null Provider is accepted here and shows up only later as a NullPointerException when get()
   * calls get() on that field.
   */
  public static RecordSaveRepository_Factory create(
      Provider<Context> appContextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<DeletePendingWorkout> deletePendingWorkoutProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<RouteNameFormat> routeNameFormatProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DownloadBitmapProcess> downloadBitmapProcessProvider,
      Provider<RecordAnalyticsManager> recordEventAnalyticsManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<AttachmentComposer> attachmentCompositionManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    // Arguments are forwarded in exactly the order of the constructor's parameter list; because
    // every parameter has a distinct generic type, a reordering here would fail to compile, but
    // the same is not true if two parameters ever share a type.
    return new RecordSaveRepository_Factory(appContextProvider, dispatcherProvider, pendingWorkoutManagerProvider, appConfigProvider, workoutConverterProvider, activityTypeManagerProvider, workoutDebugSettingsManagerProvider, workoutDataSourceProvider, deletePendingWorkoutProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, workoutNameFormatProvider, routeNameFormatProvider, workoutManagerProvider, postWorkoutContentManagerProvider, selectedGearManagerProvider, trainingPlanManagerProvider, deviceManagerWrapperProvider, workoutAttributionHelperProvider, recordStatsStorageProvider, activityTypeManagerHelperProvider, analyticsManagerProvider, downloadBitmapProcessProvider, recordEventAnalyticsManagerProvider, userManagerProvider, attachmentCompositionManagerProvider, fitnessSessionServiceSdkProvider, rolloutManagerProvider);
  }

  /**
   * Public and static, so code outside this factory can build a bare repository and inject it
   * separately; the result has none of its dependencies set.
   */
  public static RecordSaveRepository newInstance() {
    // Uses the repository's no-argument constructor, which is why all dependencies must arrive
    // through the member injector rather than as constructor arguments.
    return new RecordSaveRepository();
  }
}
