/*
 * Fills the dependency fields of a WorkoutDetailsRepository that already exists, following the
 * dagger MembersInjector contract. The injector keeps forty Provider2 objects, one for each
 * repository field it sets, and builds none of the dependencies when it is created. Each call to
 * injectMembers asks every provider for a value through get(), casts that value to the field's
 * declared type and passes it to a static setter that assigns exactly one field. The static create
 * factory is the only way to get an instance. Its parameters, the constructor's parameters, the
 * fields and the setter calls all follow the same order. The setters are public and static, so a
 * single field can also be set directly, without a provider.
 */
package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.graphs.splits.SplitsGraphController;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.media.MediaEmitter;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.workout.coaching.FormCoachingEligibilityHelper;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler;

import dagger.MembersInjector;

import unnamed.ActivityStoryManager;
import unnamed.ActivityTypeManager;
import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import unnamed.FitnessSessionServiceSdk;
import unnamed.ModerationManager;
import unnamed.PendingWorkoutsDao;
import unnamed.Provider2;
import unnamed.RouteManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UacfAuthProvider;
import unnamed.UserGearManager;
import unnamed.UserManager2;
import unnamed.WeatherAssociationManager;
import unnamed.WeatherManager;
import unnamed.WorkoutInfoDao;
import unnamed.WorkoutManager2;
import unnamed.WorkoutPhotosRepository;

public final class WorkoutDetailsRepository_MembersInjector implements MembersInjector<WorkoutDetailsRepository> {
  /**
   * Each Provider2 field is the source for the repository field of the matching name. get() is
   * called on it only inside injectMembers, never in the constructor, so building this injector
   * creates no dependency. The injector stores no fetched values, so every injectMembers call asks
   * each provider again instead of reusing an earlier result.
   */
  private final Provider2 appContextProvider;

  private final Provider2 routeManagerProvider;

  private final Provider2 weatherManagerProvider;

  private final Provider2 weatherAssociationManagerProvider;

  private final Provider2 mediaUploadManagerProvider;

  private final Provider2 mediaEmitterProvider;

  /**
   * Despite its name, this field is a Provider2 like the others. Its get() result is cast to
   * DispatcherProvider in injectMembers and stored in the repository field that is also named
   * dispatcherProvider.
   */
  private final Provider2 dispatcherProvider;

  private final Provider2 workoutManagerProvider;

  private final Provider2 activityTypeManagerProvider;

  private final Provider2 workoutAttributionHelperProvider;

  private final Provider2 rolloutManagerProvider;

  private final Provider2 eligibilityHelperProvider;

  private final Provider2 premiumManagerProvider;

  private final Provider2 workoutNameFormatProvider;

  private final Provider2 dateTimeFormatProvider;

  private final Provider2 fitnessSessionServiceSdkProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 workoutPhotoUploadSchedulerProvider;

  private final Provider2 attachmentCompositionManagerProvider;

  private final Provider2 photoComposerStatHelperProvider;

  private final Provider2 workoutPhotosRepositoryProvider;

  private final Provider2 workoutPhotoUploadEligibilityCheckerProvider;

  private final Provider2 activityTypeManagerHelperProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 activityStoryManagerProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private final Provider2 workoutConverterProvider;

  private final Provider2 likeCommentHelperProvider;

  private final Provider2 moderationManagerProvider;

  /**
   * The spelling userGearManagaer is shared by this field, the constructor and create parameters,
   * injectUserGearManagaer and the repository field written there. A rename has to touch all of
   * them together, or the assignment in the setter will not compile.
   */
  private final Provider2 userGearManagaerProvider;

  private final Provider2 splitsGraphControllerProvider;

  /**
   * Unlike the other fields, this name has no extra Provider suffix. It is the Provider2 whose
   * get() yields the UacfAuthProvider object assigned to the repository.
   */
  private final Provider2 uacfAuthProvider;

  private final Provider2 workoutInfoDaoProvider;

  private final Provider2 pendingWorkoutsDaoProvider;

  private final Provider2 workoutDataSourceProvider;

  private final Provider2 workoutMemoryCacheProvider;

  private final Provider2 gymWorkoutManagerProvider;

  private final Provider2 voiceSettingsDataSourceProvider;

  private final Provider2 trainingPlanSessionManagerProvider;

  private final Provider2 syncDataEmitterProvider;

  /**
   * The constructor is private, so instances come only from create. All forty parameters share the
   * type Provider2, so the compiler cannot catch two arguments given in the wrong order. For
   * example, swapping routeManagerProvider and weatherManagerProvider would still compile. The
   * mistake would only show in injectMembers, when a WeatherManager is cast to RouteManager and a
   * ClassCastException is thrown.
   */
  private WorkoutDetailsRepository_MembersInjector(
      Provider2 appContextProvider, Provider2 routeManagerProvider,
      Provider2 weatherManagerProvider,
      Provider2 weatherAssociationManagerProvider,
      Provider2 mediaUploadManagerProvider,
      Provider2 mediaEmitterProvider, Provider2 dispatcherProvider,
      Provider2 workoutManagerProvider,
      Provider2 activityTypeManagerProvider,
      Provider2 workoutAttributionHelperProvider,
      Provider2 rolloutManagerProvider,
      Provider2 eligibilityHelperProvider,
      Provider2 premiumManagerProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 dateTimeFormatProvider,
      Provider2 fitnessSessionServiceSdkProvider,
      Provider2 analyticsManagerProvider,
      Provider2 workoutPhotoUploadSchedulerProvider,
      Provider2 attachmentCompositionManagerProvider,
      Provider2 photoComposerStatHelperProvider,
      Provider2 workoutPhotosRepositoryProvider,
      Provider2 workoutPhotoUploadEligibilityCheckerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 userManagerProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutConverterProvider,
      Provider2 likeCommentHelperProvider,
      Provider2 moderationManagerProvider,
      Provider2 userGearManagaerProvider,
      Provider2 splitsGraphControllerProvider,
      Provider2 uacfAuthProvider,
      Provider2 workoutInfoDaoProvider,
      Provider2 pendingWorkoutsDaoProvider,
      Provider2 workoutDataSourceProvider,
      Provider2 workoutMemoryCacheProvider,
      Provider2 gymWorkoutManagerProvider,
      Provider2 voiceSettingsDataSourceProvider,
      Provider2 trainingPlanSessionManagerProvider,
      Provider2 syncDataEmitterProvider) {
    // Providers are stored as passed, with no null check. A null provider is only noticed later,
    // when injectMembers calls get() on it and a NullPointerException ends the injection at that
    // step.
    this.appContextProvider = appContextProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.weatherManagerProvider = weatherManagerProvider;
    this.weatherAssociationManagerProvider = weatherAssociationManagerProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.mediaEmitterProvider = mediaEmitterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.eligibilityHelperProvider = eligibilityHelperProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.workoutPhotoUploadSchedulerProvider = workoutPhotoUploadSchedulerProvider;
    this.attachmentCompositionManagerProvider = attachmentCompositionManagerProvider;
    this.photoComposerStatHelperProvider = photoComposerStatHelperProvider;
    this.workoutPhotosRepositoryProvider = workoutPhotosRepositoryProvider;
    this.workoutPhotoUploadEligibilityCheckerProvider = workoutPhotoUploadEligibilityCheckerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.likeCommentHelperProvider = likeCommentHelperProvider;
    this.moderationManagerProvider = moderationManagerProvider;
    this.userGearManagaerProvider = userGearManagaerProvider;
    this.splitsGraphControllerProvider = splitsGraphControllerProvider;
    this.uacfAuthProvider = uacfAuthProvider;
    this.workoutInfoDaoProvider = workoutInfoDaoProvider;
    this.pendingWorkoutsDaoProvider = pendingWorkoutsDaoProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
  }

  /**
   * Public entry point that returns the injector as the MembersInjector interface type. Callers
   * must pass the providers in exactly this parameter order, which mirrors the constructor,
   * because each position decides which repository field that provider's value ends up in.
   */
  public static MembersInjector<WorkoutDetailsRepository> create(
      Provider2 appContextProvider, Provider2 routeManagerProvider,
      Provider2 weatherManagerProvider,
      Provider2 weatherAssociationManagerProvider,
      Provider2 mediaUploadManagerProvider,
      Provider2 mediaEmitterProvider, Provider2 dispatcherProvider,
      Provider2 workoutManagerProvider,
      Provider2 activityTypeManagerProvider,
      Provider2 workoutAttributionHelperProvider,
      Provider2 rolloutManagerProvider,
      Provider2 eligibilityHelperProvider,
      Provider2 premiumManagerProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 dateTimeFormatProvider,
      Provider2 fitnessSessionServiceSdkProvider,
      Provider2 analyticsManagerProvider,
      Provider2 workoutPhotoUploadSchedulerProvider,
      Provider2 attachmentCompositionManagerProvider,
      Provider2 photoComposerStatHelperProvider,
      Provider2 workoutPhotosRepositoryProvider,
      Provider2 workoutPhotoUploadEligibilityCheckerProvider,
      Provider2 activityTypeManagerHelperProvider,
      Provider2 userManagerProvider,
      Provider2 activityStoryManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutConverterProvider,
      Provider2 likeCommentHelperProvider,
      Provider2 moderationManagerProvider,
      Provider2 userGearManagaerProvider,
      Provider2 splitsGraphControllerProvider,
      Provider2 uacfAuthProvider,
      Provider2 workoutInfoDaoProvider,
      Provider2 pendingWorkoutsDaoProvider,
      Provider2 workoutDataSourceProvider,
      Provider2 workoutMemoryCacheProvider,
      Provider2 gymWorkoutManagerProvider,
      Provider2 voiceSettingsDataSourceProvider,
      Provider2 trainingPlanSessionManagerProvider,
      Provider2 syncDataEmitterProvider) {
    // Forwards every argument unchanged and in the same position. Any reordering here would
    // silently rewire fields, because the constructor's parameters are all of one type.
    return new WorkoutDetailsRepository_MembersInjector(appContextProvider, routeManagerProvider, weatherManagerProvider, weatherAssociationManagerProvider, mediaUploadManagerProvider, mediaEmitterProvider, dispatcherProvider, workoutManagerProvider, activityTypeManagerProvider, workoutAttributionHelperProvider, rolloutManagerProvider, eligibilityHelperProvider, premiumManagerProvider, workoutNameFormatProvider, dateTimeFormatProvider, fitnessSessionServiceSdkProvider, analyticsManagerProvider, workoutPhotoUploadSchedulerProvider, attachmentCompositionManagerProvider, photoComposerStatHelperProvider, workoutPhotosRepositoryProvider, workoutPhotoUploadEligibilityCheckerProvider, activityTypeManagerHelperProvider, userManagerProvider, activityStoryManagerProvider, pendingWorkoutManagerProvider, workoutConverterProvider, likeCommentHelperProvider, moderationManagerProvider, userGearManagaerProvider, splitsGraphControllerProvider, uacfAuthProvider, workoutInfoDaoProvider, pendingWorkoutsDaoProvider, workoutDataSourceProvider, workoutMemoryCacheProvider, gymWorkoutManagerProvider, voiceSettingsDataSourceProvider, trainingPlanSessionManagerProvider, syncDataEmitterProvider);
  }

  /**
   * Works through the forty fields one after another: fetch from the provider, cast, assign. The
   * steps are not atomic. If a get() call or a cast throws, the method stops there. Fields set by
   * earlier steps keep their new values, and later fields keep whatever they held before, so a
   * repository whose injection failed can be left partly filled.
   */
  @Override
  public void injectMembers(WorkoutDetailsRepository instance) {
    // The setters only assign and never read other repository fields, so the order of these calls
    // does not change which value ends up in which field. It only decides the order in which the
    // providers' get() methods run.
    injectAppContext(instance, (Context) appContextProvider.get());
    injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    injectWeatherManager(instance, (WeatherManager) weatherManagerProvider.get());
    injectWeatherAssociationManager(instance, (WeatherAssociationManager) weatherAssociationManagerProvider.get());
    injectMediaUploadManager(instance, (MediaUploadManager) mediaUploadManagerProvider.get());
    injectMediaEmitter(instance, (MediaEmitter) mediaEmitterProvider.get());
    // The cast is what ties a provider to a type, because Provider2.get() is not typed here. If
    // dispatcherProvider returned anything other than a DispatcherProvider, this line would throw
    // ClassCastException before the setter runs.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    // WorkoutAttributionHelper has no import because it is in the same package,
    // com.velvadex.android.workout, as this class and the repository.
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    // The provider and setter use the plain name eligibilityHelper, but the value cast here is
    // specifically a FormCoachingEligibilityHelper from the workout.coaching package.
    injectEligibilityHelper(instance, (FormCoachingEligibilityHelper) eligibilityHelperProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectWorkoutNameFormat(instance, (WorkoutNameFormat) workoutNameFormatProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    injectFitnessSessionServiceSdk(instance, (FitnessSessionServiceSdk) fitnessSessionServiceSdkProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectWorkoutPhotoUploadScheduler(instance, (WorkoutPhotoUploadScheduler) workoutPhotoUploadSchedulerProvider.get());
    // The field is named attachmentCompositionManager while its type is AttachmentComposer, so a
    // search by either name alone finds only half of the uses.
    injectAttachmentCompositionManager(instance, (AttachmentComposer) attachmentCompositionManagerProvider.get());
    injectPhotoComposerStatHelper(instance, (PhotoComposerStatHelper) photoComposerStatHelperProvider.get());
    injectWorkoutPhotosRepository(instance, (WorkoutPhotosRepository) workoutPhotosRepositoryProvider.get());
    injectWorkoutPhotoUploadEligibilityChecker(instance, (WorkoutPhotoUploadEligibilityChecker) workoutPhotoUploadEligibilityCheckerProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    // The provided value must be an instance of UserManager2 or one of its subtypes for this cast
    // to succeed; the same holds for WorkoutManager2 in the step above.
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectActivityStoryManager(instance, (ActivityStoryManager) activityStoryManagerProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectWorkoutConverter(instance, (WorkoutConverter) workoutConverterProvider.get());
    injectLikeCommentHelper(instance, (LikeCommentHelper) likeCommentHelperProvider.get());
    injectModerationManager(instance, (ModerationManager) moderationManagerProvider.get());
    injectUserGearManagaer(instance, (UserGearManager) userGearManagaerProvider.get());
    injectSplitsGraphController(instance, (SplitsGraphController) splitsGraphControllerProvider.get());
    // Here uacfAuthProvider is this injector's Provider2 field. Its get() result, a
    // UacfAuthProvider, becomes the repository field of the same name.
    injectUacfAuthProvider(instance, (UacfAuthProvider) uacfAuthProvider.get());
    injectWorkoutInfoDao(instance, (WorkoutInfoDao) workoutInfoDaoProvider.get());
    injectPendingWorkoutsDao(instance, (PendingWorkoutsDao) pendingWorkoutsDaoProvider.get());
    injectWorkoutDataSource(instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    injectWorkoutMemoryCache(instance, (WorkoutMemoryCache) workoutMemoryCacheProvider.get());
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    injectVoiceSettingsDataSource(instance, (VoiceSettingsDataSource) voiceSettingsDataSourceProvider.get());
    injectTrainingPlanSessionManager(instance, (TrainingPlanSessionManager) trainingPlanSessionManagerProvider.get());
    // Last step. Once it returns without throwing, every one of the forty fields above has been
    // assigned. A field can still be null if its provider returned null, since neither the casts
    // nor the setters reject null.
    injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
  }

  /**
   * Each static setter writes straight into a field of the repository, so those fields must be
   * visible from this package and cannot be private. The setters accept null and store it as
   * given. They can be called on their own to replace one dependency without running
   * injectMembers.
   */
  public static void injectAppContext(WorkoutDetailsRepository instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Plain assignment, so a second call simply overwrites the route manager set by an earlier one.
   */
  public static void injectRouteManager(WorkoutDetailsRepository instance,
      RouteManager routeManager) {
    instance.routeManager = routeManager;
  }

  public static void injectWeatherManager(WorkoutDetailsRepository instance,
      WeatherManager weatherManager) {
    instance.weatherManager = weatherManager;
  }

  public static void injectWeatherAssociationManager(WorkoutDetailsRepository instance,
      WeatherAssociationManager weatherAssociationManager) {
    instance.weatherAssociationManager = weatherAssociationManager;
  }

  public static void injectMediaUploadManager(WorkoutDetailsRepository instance,
      MediaUploadManager mediaUploadManager) {
    instance.mediaUploadManager = mediaUploadManager;
  }

  public static void injectMediaEmitter(WorkoutDetailsRepository instance,
      MediaEmitter mediaEmitter) {
    instance.mediaEmitter = mediaEmitter;
  }

  /**
   * Stores the DispatcherProvider object itself, which is the value got from the Provider2 field
   * of the same name, not that Provider2.
   */
  public static void injectDispatcherProvider(WorkoutDetailsRepository instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectWorkoutManager(WorkoutDetailsRepository instance,
      WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectActivityTypeManager(WorkoutDetailsRepository instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectWorkoutAttributionHelper(WorkoutDetailsRepository instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  public static void injectRolloutManager(WorkoutDetailsRepository instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectEligibilityHelper(WorkoutDetailsRepository instance,
      FormCoachingEligibilityHelper eligibilityHelper) {
    instance.eligibilityHelper = eligibilityHelper;
  }

  public static void injectPremiumManager(WorkoutDetailsRepository instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectWorkoutNameFormat(WorkoutDetailsRepository instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectDateTimeFormat(WorkoutDetailsRepository instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }

  public static void injectFitnessSessionServiceSdk(WorkoutDetailsRepository instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectAnalyticsManager(WorkoutDetailsRepository instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectWorkoutPhotoUploadScheduler(WorkoutDetailsRepository instance,
      WorkoutPhotoUploadScheduler workoutPhotoUploadScheduler) {
    instance.workoutPhotoUploadScheduler = workoutPhotoUploadScheduler;
  }

  /**
   * The parameter and field keep the name attachmentCompositionManager, although the type accepted
   * is AttachmentComposer.
   */
  public static void injectAttachmentCompositionManager(WorkoutDetailsRepository instance,
      AttachmentComposer attachmentCompositionManager) {
    instance.attachmentCompositionManager = attachmentCompositionManager;
  }

  public static void injectPhotoComposerStatHelper(WorkoutDetailsRepository instance,
      PhotoComposerStatHelper photoComposerStatHelper) {
    instance.photoComposerStatHelper = photoComposerStatHelper;
  }

  public static void injectWorkoutPhotosRepository(WorkoutDetailsRepository instance,
      WorkoutPhotosRepository workoutPhotosRepository) {
    instance.workoutPhotosRepository = workoutPhotosRepository;
  }

  public static void injectWorkoutPhotoUploadEligibilityChecker(WorkoutDetailsRepository instance,
      WorkoutPhotoUploadEligibilityChecker workoutPhotoUploadEligibilityChecker) {
    instance.workoutPhotoUploadEligibilityChecker = workoutPhotoUploadEligibilityChecker;
  }

  public static void injectActivityTypeManagerHelper(WorkoutDetailsRepository instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectUserManager(WorkoutDetailsRepository instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectActivityStoryManager(WorkoutDetailsRepository instance,
      ActivityStoryManager activityStoryManager) {
    instance.activityStoryManager = activityStoryManager;
  }

  public static void injectPendingWorkoutManager(WorkoutDetailsRepository instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectWorkoutConverter(WorkoutDetailsRepository instance,
      WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectLikeCommentHelper(WorkoutDetailsRepository instance,
      LikeCommentHelper likeCommentHelper) {
    instance.likeCommentHelper = likeCommentHelper;
  }

  public static void injectModerationManager(WorkoutDetailsRepository instance,
      ModerationManager moderationManager) {
    instance.moderationManager = moderationManager;
  }

  /**
   * Writes the field spelled userGearManagaer. This spelling must stay in step with the
   * repository's own field name for the assignment to compile.
   */
  public static void injectUserGearManagaer(WorkoutDetailsRepository instance,
      UserGearManager userGearManagaer) {
    instance.userGearManagaer = userGearManagaer;
  }

  public static void injectSplitsGraphController(WorkoutDetailsRepository instance,
      SplitsGraphController splitsGraphController) {
    instance.splitsGraphController = splitsGraphController;
  }

  /**
   * Because the method is static, the name uacfAuthProvider here refers only to the
   * UacfAuthProvider argument. It does not refer to the injector's Provider2 field of the same
   * name, which is out of reach from a static context.
   */
  public static void injectUacfAuthProvider(WorkoutDetailsRepository instance,
      UacfAuthProvider uacfAuthProvider) {
    instance.uacfAuthProvider = uacfAuthProvider;
  }

  public static void injectWorkoutInfoDao(WorkoutDetailsRepository instance,
      WorkoutInfoDao workoutInfoDao) {
    instance.workoutInfoDao = workoutInfoDao;
  }

  public static void injectPendingWorkoutsDao(WorkoutDetailsRepository instance,
      PendingWorkoutsDao pendingWorkoutsDao) {
    instance.pendingWorkoutsDao = pendingWorkoutsDao;
  }

  public static void injectWorkoutDataSource(WorkoutDetailsRepository instance,
      WorkoutDataSource workoutDataSource) {
    // WorkoutDataSource comes from the dal.workouts package. It is a separate field and provider
    // from the WorkoutInfoDao and PendingWorkoutsDao assigned just above, so each of the three
    // must be supplied on its own.
    instance.workoutDataSource = workoutDataSource;
  }

  public static void injectWorkoutMemoryCache(WorkoutDetailsRepository instance,
      WorkoutMemoryCache workoutMemoryCache) {
    instance.workoutMemoryCache = workoutMemoryCache;
  }

  public static void injectGymWorkoutManager(WorkoutDetailsRepository instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  public static void injectVoiceSettingsDataSource(WorkoutDetailsRepository instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  public static void injectTrainingPlanSessionManager(WorkoutDetailsRepository instance,
      TrainingPlanSessionManager trainingPlanSessionManager) {
    instance.trainingPlanSessionManager = trainingPlanSessionManager;
  }

  /**
   * Matches the final step in injectMembers. Adding a dependency means adding a field, a
   * constructor parameter and a create parameter in matching positions, an injectMembers step and
   * a setter like this one.
   */
  public static void injectSyncDataEmitter(WorkoutDetailsRepository instance,
      SyncDataEmitter syncDataEmitter) {
    instance.syncDataEmitter = syncDataEmitter;
  }
}
