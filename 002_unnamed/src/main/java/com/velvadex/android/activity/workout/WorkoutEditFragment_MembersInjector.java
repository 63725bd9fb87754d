/*
 * Fills the dependency fields of an existing WorkoutEditFragment from 27 Dagger providers,
 * covering both fields it inherits and fields it declares itself. The constructor or create stores
 * the providers and resolves none of them. injectMembers then writes the six inherited fields
 * through BaseFragment_MembersInjector's static methods, followed by the fragment's own 21 fields
 * through this class's static inject methods. Every provider except the privacy dialog one is
 * resolved with get() during injection; the privacy dialog provider is stored unresolved on the
 * fragment.
 */
package com.velvadex.android.activity.workout;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorkoutEditFragment_MembersInjector implements MembersInjector<WorkoutEditFragment> {
  /**
   * This provider and the next five supply fields that injectMembers writes through
   * BaseFragment_MembersInjector rather than through a method of this class.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  /**
   * From this provider on, each provider feeds a field that WorkoutEditFragment declares itself
   * and that a matching static inject method below writes.
   */
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<WeightFormat> weightFormatProvider;

  /**
   * The workout, gym workout and pending workout managers are each resolved separately, so the
   * fragment receives three independent references.
   */
  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  /**
   * Stored as tpSessionManagerProvider but written to the fragment field named tpSessionManager
   * through injectTpSessionManager.
   */
  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<SHealthSyncManager> sHealthSyncManagerProvider;

  /**
   * The workout info cache and the workout cache are separate providers, so the fragment holds two
   * cache references, resolved back to back in injectMembers.
   */
  private final Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider;

  private final Provider<WorkoutMemoryCache> workoutMemoryCacheProvider;

  private final Provider<CalorieCalculator> calorieCalculatorProvider;

  private final Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider;

  /**
   * The only provider that is not resolved during injection; injectMembers copies it onto the
   * fragment unchanged.
   */
  private final Provider<PrivacyDialog> privacyDialogProvider;

  /**
   * Stores all 27 providers without calling get(), so constructing the injector neither creates
   * nor looks up any dependency. Each Provider parameter has a different type argument, so a
   * misordered argument is a compile error, not a silent swap.
   */
  public WorkoutEditFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<WeightFormat> weightFormatProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider,
      Provider<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider<CalorieCalculator> calorieCalculatorProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<PrivacyDialog> privacyDialogProvider) {
    // The six base-class providers are stored first, in the same order that injectMembers later
    // uses.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.workoutInfoMemoryCacheProvider = workoutInfoMemoryCacheProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.calorieCalculatorProvider = calorieCalculatorProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.privacyDialogProvider = privacyDialogProvider;
  }

  /**
   * Static entry point that returns a new injector with the same 27 providers in constructor
   * order.
   */
  public static MembersInjector<WorkoutEditFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<WeightFormat> weightFormatProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider,
      Provider<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider<CalorieCalculator> calorieCalculatorProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<PrivacyDialog> privacyDialogProvider) {
    // Arguments are forwarded in exactly the constructor's parameter order.
    return new WorkoutEditFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, mmfSystemTimeProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, workoutNameFormatProvider, weightFormatProvider, workoutManagerProvider, gymWorkoutManagerProvider, pendingWorkoutManagerProvider, userManagerProvider, activityTypeManagerProvider, activityTypeManagerHelperProvider, tpSessionManagerProvider, workoutConverterProvider, recordSettingsStorageProvider, sHealthSyncManagerProvider, workoutInfoMemoryCacheProvider, workoutMemoryCacheProvider, calorieCalculatorProvider, activityFeedAnalyticsHelperProvider, privacyDialogProvider);
  }

  /**
   * Writes the inherited fields first and then the fragment's own fields, one get() per field. If
   * any get() throws, every field written before it stays set and the rest are left as they were,
   * so the fragment is only partly injected. A null instance fails on the first write, after
   * appContextProvider.get() has already run.
   */
  @Override
  public void injectMembers(WorkoutEditFragment instance) {
    // BaseFragment_MembersInjector writes the base-class fields. Its static inject methods are
    // reused here, so this class does not assign those fields itself.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    // Last of the six base-class writes; every line after this one sets a field declared on
    // WorkoutEditFragment.
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // The fragment's own fields follow in the same order as the providers are declared, starting
    // with mmfSystemTime and ending with the privacy dialog provider.
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    injectWeightFormat(instance, weightFormatProvider.get());
    // The workout, gym workout and pending workout managers are resolved and written one after
    // another; a failure in a later get() leaves the earlier managers already assigned.
    injectWorkoutManager(instance, workoutManagerProvider.get());
    injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    // tpSessionManagerProvider.get() supplies the value that injectTpSessionManager writes to the
    // tpSessionManager field.
    injectTpSessionManager(instance, tpSessionManagerProvider.get());
    injectWorkoutConverter(instance, workoutConverterProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectSHealthSyncManager(instance, sHealthSyncManagerProvider.get());
    // Both caches are resolved here in a row, info cache first, so after a successful run the
    // fragment holds both.
    injectWorkoutInfoMemoryCache(instance, workoutInfoMemoryCacheProvider.get());
    injectWorkoutMemoryCache(instance, workoutMemoryCacheProvider.get());
    injectCalorieCalculator(instance, calorieCalculatorProvider.get());
    injectActivityFeedAnalyticsHelper(instance, activityFeedAnalyticsHelperProvider.get());
    // Hands over the provider itself rather than a PrivacyDialog, so no dialog is obtained during
    // injection; one is only produced when the fragment calls get() on its field.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
  }

  /**
   * The annotation records the fully qualified field that this method writes; the method is public
   * and static so other code can set this single field without an injector instance.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.mmfSystemTime")
  public static void injectMmfSystemTime(WorkoutEditFragment instance, MmfSystemTime mmfSystemTime) {
    // Plain assignment to the fragment's field, which therefore cannot be private; a null argument
    // is stored as null without a check.
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * Like the other format setters below, it stores whatever instance it is given, so the fragment
   * holds the object that distanceFormatProvider.get() returned for this injection.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.distanceFormat")
  public static void injectDistanceFormat(WorkoutEditFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.durationFormat")
  public static void injectDurationFormat(WorkoutEditFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.paceSpeedFormat")
  public static void injectPaceSpeedFormat(WorkoutEditFragment instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.workoutNameFormat")
  public static void injectWorkoutNameFormat(WorkoutEditFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  /**
   * Last of the five format setters called in sequence from injectMembers.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.weightFormat")
  public static void injectWeightFormat(WorkoutEditFragment instance, WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  /**
   * Receives an already resolved WorkoutManager; calling this method directly replaces the
   * fragment's current reference with the argument.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.workoutManager")
  public static void injectWorkoutManager(WorkoutEditFragment instance,
      WorkoutManager workoutManager) {
    instance.workoutManager = workoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.gymWorkoutManager")
  public static void injectGymWorkoutManager(WorkoutEditFragment instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.pendingWorkoutManager")
  public static void injectPendingWorkoutManager(WorkoutEditFragment instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  /**
   * Sets the fragment's userManager field to whatever the caller passes; in injectMembers that is
   * the result of userManagerProvider.get().
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.userManager")
  public static void injectUserManager(WorkoutEditFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.activityTypeManager")
  public static void injectActivityTypeManager(WorkoutEditFragment instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  /**
   * Writes the helper field only; the ActivityTypeManager field is set separately by
   * injectActivityTypeManager, called just before this in injectMembers.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(WorkoutEditFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * The parameter and field name tpSessionManager differ from the provider field name used in
   * injectMembers; the annotation names the fragment field that is actually written.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.tpSessionManager")
  public static void injectTpSessionManager(WorkoutEditFragment instance,
      TrainingPlanSessionManager tpSessionManager) {
    instance.tpSessionManager = tpSessionManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.workoutConverter")
  public static void injectWorkoutConverter(WorkoutEditFragment instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.recordSettingsStorage")
  public static void injectRecordSettingsStorage(WorkoutEditFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  /**
   * Writes the fragment's sHealthSyncManager field, keeping the field's lower-case s prefix as
   * declared.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.sHealthSyncManager")
  public static void injectSHealthSyncManager(WorkoutEditFragment instance,
      SHealthSyncManager sHealthSyncManager) {
    instance.sHealthSyncManager = sHealthSyncManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.workoutInfoMemoryCache")
  public static void injectWorkoutInfoMemoryCache(WorkoutEditFragment instance,
      WorkoutInfoMemoryCache workoutInfoMemoryCache) {
    instance.workoutInfoMemoryCache = workoutInfoMemoryCache;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.workoutMemoryCache")
  public static void injectWorkoutMemoryCache(WorkoutEditFragment instance,
      WorkoutMemoryCache workoutMemoryCache) {
    instance.workoutMemoryCache = workoutMemoryCache;
  }

  /**
   * Stores the calculator reference; in injectMembers it is resolved after both caches and before
   * the analytics helper.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.calorieCalculator")
  public static void injectCalorieCalculator(WorkoutEditFragment instance,
      CalorieCalculator calorieCalculator) {
    instance.calorieCalculator = calorieCalculator;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.activityFeedAnalyticsHelper")
  public static void injectActivityFeedAnalyticsHelper(WorkoutEditFragment instance,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper) {
    instance.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
  }

  /**
   * Its parameter type is Provider<PrivacyDialog>, not PrivacyDialog, so the fragment receives the
   * provider and not an instance.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.workout.WorkoutEditFragment.privacyDialogProvider")
  public static void injectPrivacyDialogProvider(WorkoutEditFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    // Final write of injectMembers; once it runs, all 27 fields of the fragment have been set.
    instance.privacyDialogProvider = privacyDialogProvider;
  }
}
