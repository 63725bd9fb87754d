/*
 * Fills the injectable fields of an existing RecordSaveRepository with twenty-nine dependencies;
 * it does not construct the repository. create takes one javax.inject.Provider per dependency and
 * hands them, in a fixed order, to the private constructor, which keeps them in final fields.
 * injectMembers then calls get() on each provider in turn, casts the result to the field's type
 * and passes it to the matching static injectX method, which does nothing but assign that field.
 * The static setters can also be called on their own to set a single field without going through a
 * provider.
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

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import unnamed.FitnessSessionServiceSdk;
import javax.inject.Provider;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Implements Dagger's MembersInjector for RecordSaveRepository, so whoever holds it calls
 * injectMembers on a repository it already created. The only state is the set of providers, which
 * never changes after construction, so one injector can fill any number of repositories; each call
 * asks every provider again, and whether get() returns the same object each time is up to that
 * provider.
 */
public final class RecordSaveRepository_MembersInjector implements MembersInjector<RecordSaveRepository> {
  /**
   * Every dependency is held as an untyped Provider rather than the concrete type, so nothing
   * checks at compile time that a provider yields the right object; the cast in injectMembers is
   * the only check.
   */
  private final Provider appContextProvider;

  /**
   * This field is the provider of a DispatcherProvider object; it is not the repository's own
   * dispatcherProvider field that injectDispatcherProvider writes, even though both carry the same
   * name.
   */
  private final Provider dispatcherProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider appConfigProvider;

  private final Provider workoutConverterProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider workoutDebugSettingsManagerProvider;

  private final Provider workoutDataSourceProvider;

  private final Provider deletePendingWorkoutProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider routeNameFormatProvider;

  /**
   * Its result is cast to WorkoutManager2 in injectMembers, so whatever this provider yields must
   * be of that type.
   */
  private final Provider workoutManagerProvider;

  private final Provider postWorkoutContentManagerProvider;

  private final Provider selectedGearManagerProvider;

  private final Provider trainingPlanManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider workoutAttributionHelperProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider analyticsManagerProvider;

  private final Provider downloadBitmapProcessProvider;

  /**
   * Its result is cast to RecordAnalyticsManager and stored in the repository's
   * recordEventAnalyticsManager field.
   */
  private final Provider recordEventAnalyticsManagerProvider;

  /**
   * Its result is cast to UserManager2 before it is stored.
   */
  private final Provider userManagerProvider;

  /**
   * Its result is cast to AttachmentComposer, not a type with the field's name, and stored in
   * attachmentCompositionManager.
   */
  private final Provider attachmentCompositionManagerProvider;

  private final Provider fitnessSessionServiceSdkProvider;

  private final Provider rolloutManagerProvider;

  /**
   * Private, so create is the only way in. All twenty-nine parameters share the same raw Provider
   * type, so the compiler cannot tell them apart: the meaning of each argument rests purely on its
   * position, and a swapped pair compiles and only shows up when injectMembers casts the result.
   */
  private RecordSaveRepository_MembersInjector(
      Provider appContextProvider,
      Provider dispatcherProvider,
      Provider pendingWorkoutManagerProvider,
      Provider appConfigProvider,
      Provider workoutConverterProvider,
      Provider activityTypeManagerProvider,
      Provider workoutDebugSettingsManagerProvider,
      Provider workoutDataSourceProvider,
      Provider deletePendingWorkoutProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider workoutNameFormatProvider,
      Provider routeNameFormatProvider,
      Provider workoutManagerProvider,
      Provider postWorkoutContentManagerProvider,
      Provider selectedGearManagerProvider,
      Provider trainingPlanManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider workoutAttributionHelperProvider,
      Provider recordStatsStorageProvider,
      Provider activityTypeManagerHelperProvider,
      Provider analyticsManagerProvider,
      Provider downloadBitmapProcessProvider,
      Provider recordEventAnalyticsManagerProvider,
      Provider userManagerProvider,
      Provider attachmentCompositionManagerProvider,
      Provider fitnessSessionServiceSdkProvider,
      Provider rolloutManagerProvider) {
    // Nothing here checks for null; a null provider is stored as is and only raises a
    // NullPointerException when injectMembers reaches its get() call.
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
   * Static factory that returns the injector typed as the MembersInjector interface. Callers must
   * pass the providers in exactly this parameter order, which is the same order the constructor
   * expects and the same order injectMembers uses.
   */
  public static MembersInjector<RecordSaveRepository> create(Provider appContextProvider,
      Provider dispatcherProvider, Provider pendingWorkoutManagerProvider,
      Provider appConfigProvider, Provider workoutConverterProvider,
      Provider activityTypeManagerProvider, Provider workoutDebugSettingsManagerProvider,
      Provider workoutDataSourceProvider, Provider deletePendingWorkoutProvider,
      Provider distanceFormatProvider, Provider durationFormatProvider,
      Provider paceSpeedFormatProvider, Provider workoutNameFormatProvider,
      Provider routeNameFormatProvider, Provider workoutManagerProvider,
      Provider postWorkoutContentManagerProvider, Provider selectedGearManagerProvider,
      Provider trainingPlanManagerProvider, Provider deviceManagerWrapperProvider,
      Provider workoutAttributionHelperProvider, Provider recordStatsStorageProvider,
      Provider activityTypeManagerHelperProvider, Provider analyticsManagerProvider,
      Provider downloadBitmapProcessProvider, Provider recordEventAnalyticsManagerProvider,
      Provider userManagerProvider, Provider attachmentCompositionManagerProvider,
      Provider fitnessSessionServiceSdkProvider, Provider rolloutManagerProvider) {
    // Forwards every argument unchanged and in the same position, so this order and the
    // constructor's must be kept in step when a dependency is added or removed.
    return new RecordSaveRepository_MembersInjector(appContextProvider, dispatcherProvider, pendingWorkoutManagerProvider, appConfigProvider, workoutConverterProvider, activityTypeManagerProvider, workoutDebugSettingsManagerProvider, workoutDataSourceProvider, deletePendingWorkoutProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, workoutNameFormatProvider, routeNameFormatProvider, workoutManagerProvider, postWorkoutContentManagerProvider, selectedGearManagerProvider, trainingPlanManagerProvider, deviceManagerWrapperProvider, workoutAttributionHelperProvider, recordStatsStorageProvider, activityTypeManagerHelperProvider, analyticsManagerProvider, downloadBitmapProcessProvider, recordEventAnalyticsManagerProvider, userManagerProvider, attachmentCompositionManagerProvider, fitnessSessionServiceSdkProvider, rolloutManagerProvider);
  }

  /**
   * Each static setter writes one field of the given repository directly, which means those fields
   * must be visible from this package. None of them checks its arguments: passing null as the
   * value clears the field, and passing a null instance throws a NullPointerException on the
   * assignment.
   */
  public static void injectActivityTypeManager(RecordSaveRepository instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectActivityTypeManagerHelper(RecordSaveRepository instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectAnalyticsManager(RecordSaveRepository instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppConfig(RecordSaveRepository instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Receives whatever Context the provider yields; the cast in injectMembers is to Context, so
   * nothing here restricts it to an application context.
   */
  public static void injectAppContext(RecordSaveRepository instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAttachmentCompositionManager(RecordSaveRepository instance,
      AttachmentComposer attachmentCompositionManager) {
    instance.attachmentCompositionManager = attachmentCompositionManager;
  }

  public static void injectDeletePendingWorkout(RecordSaveRepository instance,
      DeletePendingWorkout deletePendingWorkout) {
    instance.deletePendingWorkout = deletePendingWorkout;
  }

  public static void injectDeviceManagerWrapper(RecordSaveRepository instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * The parameter is the DispatcherProvider object itself, not a javax.inject.Provider; the names
   * match only by accident of naming.
   */
  public static void injectDispatcherProvider(RecordSaveRepository instance,
      DispatcherProvider dispatcherProvider) {
    // Writes the repository's dispatcherProvider field, not the injector's field of the same name;
    // being static, this method cannot touch the injector's fields at all.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectDistanceFormat(RecordSaveRepository instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDownloadBitmapProcess(RecordSaveRepository instance,
      DownloadBitmapProcess downloadBitmapProcess) {
    instance.downloadBitmapProcess = downloadBitmapProcess;
  }

  public static void injectDurationFormat(RecordSaveRepository instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectFitnessSessionServiceSdk(RecordSaveRepository instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectPaceSpeedFormat(RecordSaveRepository instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectPendingWorkoutManager(RecordSaveRepository instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectPostWorkoutContentManager(RecordSaveRepository instance,
      PostWorkoutContentManager postWorkoutContentManager) {
    instance.postWorkoutContentManager = postWorkoutContentManager;
  }

  public static void injectRecordEventAnalyticsManager(RecordSaveRepository instance,
      RecordAnalyticsManager recordEventAnalyticsManager) {
    instance.recordEventAnalyticsManager = recordEventAnalyticsManager;
  }

  public static void injectRecordStatsStorage(RecordSaveRepository instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRolloutManager(RecordSaveRepository instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectRouteNameFormat(RecordSaveRepository instance,
      RouteNameFormat routeNameFormat) {
    instance.routeNameFormat = routeNameFormat;
  }

  public static void injectSelectedGearManager(RecordSaveRepository instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectTrainingPlanManager(RecordSaveRepository instance,
      TrainingPlanManager trainingPlanManager) {
    instance.trainingPlanManager = trainingPlanManager;
  }

  /**
   * The field is typed UserManager2, so a plain user manager of another type cannot be passed
   * here.
   */
  public static void injectUserManager(RecordSaveRepository instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutAttributionHelper(RecordSaveRepository instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  public static void injectWorkoutConverter(RecordSaveRepository instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectWorkoutDataSource(RecordSaveRepository instance,
      WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }

  public static void injectWorkoutDebugSettingsManager(RecordSaveRepository instance,
      WorkoutDebugSettingsManager workoutDebugSettingsManager) {
    instance.workoutDebugSettingsManager = workoutDebugSettingsManager;
  }

  /**
   * The field is typed WorkoutManager2, matching the cast in injectMembers.
   */
  public static void injectWorkoutManager(RecordSaveRepository instance,
      WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectWorkoutNameFormat(RecordSaveRepository instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  /**
   * Assigns the fields one at a time in the constructor's parameter order, not the alphabetical
   * order of the setters above. If any get() or cast throws, every field set before it keeps its
   * new value and every field after it keeps whatever it held before, so the repository is left
   * partly filled. For example, a failing workoutManagerProvider leaves the first fourteen fields
   * set and the last fifteen untouched.
   */
  @Override
  public void injectMembers(RecordSaveRepository instance) {
    // get() runs before the assignment, so with a null instance the app-context provider is still
    // asked for its object before the NullPointerException is raised on the assignment.
    injectAppContext(instance, (Context) appContextProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    // Fills activityTypeManager; the separate ActivityTypeManagerHelper is filled much later from
    // its own provider, so the two can come from different sources.
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectWorkoutDebugSettingsManager(instance, (WorkoutDebugSettingsManager) workoutDebugSettingsManagerProvider.get());
    injectWorkoutDataSource(instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    injectDeletePendingWorkout(instance, (DeletePendingWorkout) deletePendingWorkoutProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectRouteNameFormat(instance, (RouteNameFormat) routeNameFormatProvider.get());
    // The cast must match WorkoutManager2 exactly, or a ClassCastException stops injection here
    // with the earlier fields already set.
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectPostWorkoutContentManager(instance, (PostWorkoutContentManager) postWorkoutContentManagerProvider.get());
    injectSelectedGearManager(instance, (SelectedGearManager) selectedGearManagerProvider.get());
    injectTrainingPlanManager(instance, (TrainingPlanManager) trainingPlanManagerProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectDownloadBitmapProcess(instance, (DownloadBitmapProcess) downloadBitmapProcessProvider.get());
    // The value comes from the provider named for record events and lands in the field
    // recordEventAnalyticsManager, separate from analyticsManager filled two lines earlier.
    injectRecordEventAnalyticsManager(instance, (RecordAnalyticsManager) recordEventAnalyticsManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    // Cast to AttachmentComposer, which is the declared type of the repository's
    // attachmentCompositionManager field.
    injectAttachmentCompositionManager(instance, (AttachmentComposer) attachmentCompositionManagerProvider.get());
    injectFitnessSessionServiceSdk(instance, (FitnessSessionServiceSdk) fitnessSessionServiceSdkProvider.get());
    // Last of the twenty-nine assignments; once it returns every listed field has been written,
    // and nothing else on the repository is called.
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
  }
}
