/*
 * Fills the dependency fields of a WorkoutEditFragment that already exists, following Dagger's
 * MembersInjector contract. create wraps twenty-five providers, and injectMembers asks each one
 * for a value in a fixed order. The first six values go through BaseFragment_MembersInjector for
 * fields the fragment inherits, and the other nineteen go through this class's own static setters.
 * Each setter assigns exactly one field, so any of them can also be called on its own without
 * building an injector.
 */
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

import javax.inject.Provider;

/**
 * Every provider field is final and set once in the constructor, so one injector can serve any
 * number of fragments. Each injectMembers call asks every provider again instead of remembering
 * earlier results.
 */
public final class WorkoutEditFragment_MembersInjector implements MembersInjector<WorkoutEditFragment> {
  /**
   * The first six providers back the inherited fields that injectMembers sets through
   * BaseFragment_MembersInjector rather than by direct assignment here.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  /**
   * From here on, each provider backs a field of WorkoutEditFragment that this class assigns
   * through one of its own static setters.
   */
  private final Provider mmfSystemTimeProvider;

  private final Provider distanceFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider powerFormatProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider workoutNotesHintFormatProvider;

  private final Provider recordSettingsStorageProvider;

  private final Provider workoutInfoMemoryCacheProvider;

  private final Provider calorieCalculatorProvider;

  /**
   * Unlike every other provider here, this one is never asked for a value during injection,
   * because the provider object itself is handed to the fragment.
   */
  private final Provider privacyDialogProvider;

  private final Provider gymWorkoutManagerProvider;

  private final Provider rolloutManagerProvider;

  private final Provider postSaveContentManagerProvider;

  private final Provider challengeInterstitialManagerProvider;

  private final Provider workoutDetailsRepositoryProvider;

  private final Provider photoComposerStatHelperProvider;

  /**
   * Private, so create is the only way to build one. It stores the providers and calls none of
   * them, so no dependency is produced until injectMembers runs.
   */
  private WorkoutEditFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider mmfSystemTimeProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider cadenceFormatProvider,
      Provider powerFormatProvider,
      Provider workoutNameFormatProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutNotesHintFormatProvider,
      Provider recordSettingsStorageProvider,
      Provider workoutInfoMemoryCacheProvider,
      Provider calorieCalculatorProvider, Provider privacyDialogProvider,
      Provider gymWorkoutManagerProvider, Provider rolloutManagerProvider,
      Provider postSaveContentManagerProvider,
      Provider challengeInterstitialManagerProvider,
      Provider workoutDetailsRepositoryProvider,
      Provider photoComposerStatHelperProvider) {
    // Providers are stored as given with no null check. A null provider only fails later, with a
    // NullPointerException, when injectMembers calls get() on it.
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
   * Static entry point taking the twenty-five providers in the constructor's order. Every
   * parameter is a raw Provider, so passing two in swapped order still compiles. The mistake only
   * shows when injectMembers casts a value to the wrong type and throws ClassCastException.
   */
  public static MembersInjector<WorkoutEditFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider, Provider mmfSystemTimeProvider,
      Provider distanceFormatProvider,
      Provider durationFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider cadenceFormatProvider,
      Provider powerFormatProvider,
      Provider workoutNameFormatProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutNotesHintFormatProvider,
      Provider recordSettingsStorageProvider,
      Provider workoutInfoMemoryCacheProvider,
      Provider calorieCalculatorProvider,
      Provider privacyDialogProvider,
      Provider gymWorkoutManagerProvider,
      Provider rolloutManagerProvider,
      Provider postSaveContentManagerProvider,
      Provider challengeInterstitialManagerProvider,
      Provider workoutDetailsRepositoryProvider,
      Provider photoComposerStatHelperProvider) {
    return new WorkoutEditFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mmfSystemTimeProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, cadenceFormatProvider, powerFormatProvider, workoutNameFormatProvider, activityTypeManagerHelperProvider, workoutNotesHintFormatProvider, recordSettingsStorageProvider, workoutInfoMemoryCacheProvider, calorieCalculatorProvider, privacyDialogProvider, gymWorkoutManagerProvider, rolloutManagerProvider, postSaveContentManagerProvider, challengeInterstitialManagerProvider, workoutDetailsRepositoryProvider, photoComposerStatHelperProvider);
  }

  /**
   * Sets every dependency on an existing fragment. Each statement calls get() on one provider and
   * casts the returned Object to the field's type, so a provider yielding another type fails right
   * here. The calls run top to bottom. If one get() throws, the fields assigned before it keep
   * their new values and the later ones stay as they were, for example still null on a freshly
   * created fragment.
   */
  @Override
  public void injectMembers(WorkoutEditFragment instance) {
    // Inherited fields are filled first, through the base injector's static setters, before any
    // field the fragment declares itself.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The fragment's own fields start here. This call order differs from the order the setters are
    // declared below, and only the order here decides which provider is asked first.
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
    // The raw provider is passed straight through rather than a dialog. No PrivacyDialog is
    // obtained during injection, and the fragment must call get() itself whenever it wants one.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectPostSaveContentManager(instance, (PostSaveContentManager) postSaveContentManagerProvider.get());
    injectChallengeInterstitialManager(instance, (ChallengeInterstitialManager) challengeInterstitialManagerProvider.get());
    injectWorkoutDetailsRepository(instance, (WorkoutDetailsRepository) workoutDetailsRepositoryProvider.get());
    injectPhotoComposerStatHelper(instance, (PhotoComposerStatHelper) photoComposerStatHelperProvider.get());
  }

  /**
   * Writes the field directly, so cadenceFormat on WorkoutEditFragment must not be private for
   * this same-package access to compile. The value is stored as given with no null check, so a
   * null argument leaves the field null.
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

  /**
   * Public and static like every setter here, so code holding a fragment and a MmfSystemTime can
   * set this one field without creating the injector or any other provider.
   */
  public static void injectMmfSystemTime(WorkoutEditFragment instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  /**
   * The only setter that takes a typed Provider. injectMembers hands it the raw field unchecked,
   * so the element type is not verified until the fragment calls get() and uses the result as a
   * PrivacyDialog.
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

  /**
   * Called last by injectMembers. Once it returns, all nineteen fields owned by this class and the
   * six inherited ones have been assigned.
   */
  public static void injectPhotoComposerStatHelper(WorkoutEditFragment instance,
      PhotoComposerStatHelper photoComposerStatHelper) {
    instance.photoComposerStatHelper = photoComposerStatHelper;
  }
}
