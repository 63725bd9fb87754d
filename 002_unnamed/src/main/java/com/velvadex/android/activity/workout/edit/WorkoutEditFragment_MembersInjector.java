package com.velvadex.android.activity.workout.edit;

import android.content.Context;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.PowerFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.format.WorkoutNotesHintFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.common.CalorieCalculator;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.workout.WorkoutDetailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.Provider2;

/**
 * Fills the injectable fields of a WorkoutEditFragment once the system has created it; fragments
 * are not built through a constructor, so their dependencies are set field by field here.
 */
public final class WorkoutEditFragment_MembersInjector implements MembersInjector<WorkoutEditFragment> {
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 mmfSystemTimeProvider;

  private final Provider2 distanceFormatProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 cadenceFormatProvider;

  private final Provider2 powerFormatProvider;

  private final Provider2 workoutNameFormatProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 workoutNotesHintFormatProvider;

  private final Provider2 recordSettingsStorageProvider;

  private final Provider2 workoutInfoMemoryCacheProvider;

  private final Provider2 calorieCalculatorProvider;

  private final Provider2 privacyDialogProvider;

  private final Provider2 gymWorkoutManagerProvider;

  private final Provider2 rolloutManagerProvider;

  private final Provider2 postSaveContentManagerProvider;

  private final Provider2 challengeInterstitialManagerProvider;

  private final Provider2 workoutDetailsRepositoryProvider;

  private final Provider2 photoComposerStatHelperProvider;

  /**
   * Every argument is stored unchanged and no provider is resolved at this point; each get() runs
   * only when injectMembers is called. The parameter order must match create and the callers that
   * use it.
   */
  private WorkoutEditFragment_MembersInjector(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider, Provider2 mmfSystemTimeProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 cadenceFormatProvider,
      Provider2 powerFormatProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 workoutNotesHintFormatProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 workoutInfoMemoryCacheProvider,
      Provider2 calorieCalculatorProvider, Provider2 privacyDialogProvider,
      Provider2 gymWorkoutManagerProvider, Provider2 rolloutManagerProvider,
      Provider2 postSaveContentManagerProvider,
      Provider2 challengeInterstitialManagerProvider,
      Provider2 workoutDetailsRepositoryProvider,
      Provider2 photoComposerStatHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.powerFormatProvider = powerFormatProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.workoutNotesHintFormatProvider = workoutNotesHintFormatProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.workoutInfoMemoryCacheProvider = workoutInfoMemoryCacheProvider;
    this.calorieCalculatorProvider = calorieCalculatorProvider;
    this.privacyDialogProvider = privacyDialogProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.postSaveContentManagerProvider = postSaveContentManagerProvider;
    this.challengeInterstitialManagerProvider = challengeInterstitialManagerProvider;
    this.workoutDetailsRepositoryProvider = workoutDetailsRepositoryProvider;
    this.photoComposerStatHelperProvider = photoComposerStatHelperProvider;
  }

  /**
   * Public entry point for building the injector; it passes the 25 providers through in the same
   * order, so reordering either signature without the other silently swaps dependencies of the
   * same type.
   */
  public static MembersInjector<WorkoutEditFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider, Provider2 mmfSystemTimeProvider,
      Provider2 distanceFormatProvider,
      Provider2 durationFormatProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 cadenceFormatProvider,
      Provider2 powerFormatProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 workoutNotesHintFormatProvider,
      Provider2 recordSettingsStorageProvider,
      Provider2 workoutInfoMemoryCacheProvider,
      Provider2 calorieCalculatorProvider,
      Provider2 privacyDialogProvider,
      Provider2 gymWorkoutManagerProvider,
      Provider2 rolloutManagerProvider,
      Provider2 postSaveContentManagerProvider,
      Provider2 challengeInterstitialManagerProvider,
      Provider2 workoutDetailsRepositoryProvider,
      Provider2 photoComposerStatHelperProvider) {
    return new WorkoutEditFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mmfSystemTimeProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, cadenceFormatProvider, powerFormatProvider, workoutNameFormatProvider, activityTypeManagerHelperProvider, workoutNotesHintFormatProvider, recordSettingsStorageProvider, workoutInfoMemoryCacheProvider, calorieCalculatorProvider, privacyDialogProvider, gymWorkoutManagerProvider, rolloutManagerProvider, postSaveContentManagerProvider, challengeInterstitialManagerProvider, workoutDetailsRepositoryProvider, photoComposerStatHelperProvider);
  }

  @Override
  public void injectMembers(WorkoutEditFragment instance) {
    // Base-class fields are filled first, through the shared BaseFragment injector, so
    // WorkoutEditFragment keeps the same base wiring as every other fragment; the subclass fields
    // follow.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectPowerFormat(instance, (PowerFormat) powerFormatProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    injectWorkoutNotesHintFormat(instance, (WorkoutNotesHintFormat) workoutNotesHintFormatProvider.get());
    injectRecordSettingsStorage(instance, (RecordSettingsStorage) recordSettingsStorageProvider.get());
    injectWorkoutInfoMemoryCache(instance, (WorkoutInfoMemoryCache) workoutInfoMemoryCacheProvider.get());
    injectCalorieCalculator(instance, (CalorieCalculator) calorieCalculatorProvider.get());
    // The provider itself is stored, not a resolved PrivacyDialog, so the fragment can call get()
    // each time it needs a dialog and the dialog is not built during injection.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectPostSaveContentManager(instance, (PostSaveContentManager) postSaveContentManagerProvider.get());
    injectChallengeInterstitialManager(instance, (ChallengeInterstitialManager) challengeInterstitialManagerProvider.get());
    injectWorkoutDetailsRepository(instance, (WorkoutDetailsRepository) workoutDetailsRepositoryProvider.get());
    injectPhotoComposerStatHelper(instance, (PhotoComposerStatHelper) photoComposerStatHelperProvider.get());
  }

  /**
   * The static setters write package-visible fields directly, which is why this class sits in the
   * same package as WorkoutEditFragment. They can also be called on their own, for example to set
   * one field in a test.
   */
  public static void injectCadenceFormat(WorkoutEditFragment instance,
      CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectDistanceFormat(WorkoutEditFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(WorkoutEditFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectPaceSpeedFormat(WorkoutEditFragment instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectPowerFormat(WorkoutEditFragment instance, PowerFormat powerFormat) {
    instance.powerFormat = powerFormat;
  }

  public static void injectRecordSettingsStorage(WorkoutEditFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectWorkoutNameFormat(WorkoutEditFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectWorkoutNotesHintFormat(WorkoutEditFragment instance,
      WorkoutNotesHintFormat workoutNotesHintFormat) {
    instance.workoutNotesHintFormat = workoutNotesHintFormat;
  }

  public static void injectWorkoutInfoMemoryCache(WorkoutEditFragment instance,
      WorkoutInfoMemoryCache workoutInfoMemoryCache) {
    instance.workoutInfoMemoryCache = workoutInfoMemoryCache;
  }

  public static void injectCalorieCalculator(WorkoutEditFragment instance,
      CalorieCalculator calorieCalculator) {
    instance.calorieCalculator = calorieCalculator;
  }

  public static void injectMmfSystemTime(WorkoutEditFragment instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * Takes a javax.inject.Provider, unlike the other setters, because the fragment's field holds
   * the provider and not the dialog.
   */
  public static void injectPrivacyDialogProvider(WorkoutEditFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    instance.privacyDialogProvider = privacyDialogProvider;
  }

  public static void injectActivityTypeManagerHelper(WorkoutEditFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectGymWorkoutManager(WorkoutEditFragment instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  public static void injectRolloutManager(WorkoutEditFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectPostSaveContentManager(WorkoutEditFragment instance,
      PostSaveContentManager postSaveContentManager) {
    instance.postSaveContentManager = postSaveContentManager;
  }

  public static void injectChallengeInterstitialManager(WorkoutEditFragment instance,
      ChallengeInterstitialManager challengeInterstitialManager) {
    instance.challengeInterstitialManager = challengeInterstitialManager;
  }

  public static void injectWorkoutDetailsRepository(WorkoutEditFragment instance,
      WorkoutDetailsRepository workoutDetailsRepository) {
    instance.workoutDetailsRepository = workoutDetailsRepository;
  }

  public static void injectPhotoComposerStatHelper(WorkoutEditFragment instance,
      PhotoComposerStatHelper photoComposerStatHelper) {
    instance.photoComposerStatHelper = photoComposerStatHelper;
  }
}
