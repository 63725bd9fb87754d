/*
 * Builds WorkoutDetailsRepository objects by setting their collaborators on them after
 * construction instead of passing them to a constructor. The factory keeps one Provider2 for each
 * of 40 collaborators. Each get() call creates a bare repository through newInstance(), then asks
 * each provider for a value in turn and hands it to the matching static method on
 * WorkoutDetailsRepository_MembersInjector. The constructor is private, so callers build a factory
 * only through create(). The factory keeps no state besides the providers, so whether two
 * repositories share a collaborator depends entirely on what each provider returns from get().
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

import unnamed.ActivityStoryManager;
import unnamed.ActivityTypeManager;
import unnamed.AttachmentComposer;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.FitnessSessionServiceSdk;
import unnamed.ModerationManager;
import unnamed.PendingWorkoutsDao;
import unnamed.Provider2;
import unnamed.RouteManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UacfAuth;
import unnamed.UserGearManager;
import unnamed.UserManager2;
import unnamed.WeatherAssociationManager;
import unnamed.WeatherManager;
import unnamed.WorkoutInfoDao;
import unnamed.WorkoutManager2;
import unnamed.WorkoutPhotosRepository;

/**
 * The Factory<WorkoutDetailsRepository> contract is met by get(), which returns a fully injected
 * repository. Because the class is final and every field is final, the set of providers is fixed
 * for the factory's whole lifetime.
 */
public final class WorkoutDetailsRepository_Factory implements Factory<WorkoutDetailsRepository> {
  /**
   * The factory stores providers rather than the values they produce. Nothing is resolved when the
   * factory is built; each provider's get() runs only inside this factory's get(), once for each
   * repository created.
   */
  private final Provider2<Context> appContextProvider;

  private final Provider2<RouteManager> routeManagerProvider;

  private final Provider2<WeatherManager> weatherManagerProvider;

  private final Provider2<WeatherAssociationManager> weatherAssociationManagerProvider;

  private final Provider2<MediaUploadManager> mediaUploadManagerProvider;

  private final Provider2<MediaEmitter> mediaEmitterProvider;

  /**
   * The element type here is DispatcherProvider, so calling get() on this field yields a
   * DispatcherProvider object. The repository receives that object, not a value it would produce.
   */
  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<WorkoutManager2> workoutManagerProvider;

  private final Provider2<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  private final Provider2<RolloutManager> rolloutManagerProvider;

  private final Provider2<FormCoachingEligibilityHelper> eligibilityHelperProvider;

  private final Provider2<PremiumManager> premiumManagerProvider;

  private final Provider2<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider2<DateTimeFormat> dateTimeFormatProvider;

  private final Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider2<AnalyticsManager> analyticsManagerProvider;

  private final Provider2<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider;

  /**
   * The field name and the element type differ: this field supplies an AttachmentComposer. That
   * value is passed to injectAttachmentCompositionManager, so the name follows the injector method
   * rather than the type.
   */
  private final Provider2<AttachmentComposer> attachmentCompositionManagerProvider;

  private final Provider2<PhotoComposerStatHelper> photoComposerStatHelperProvider;

  private final Provider2<WorkoutPhotosRepository> workoutPhotosRepositoryProvider;

  private final Provider2<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider;

  private final Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<ActivityStoryManager> activityStoryManagerProvider;

  private final Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider2<WorkoutConverter> workoutConverterProvider;

  private final Provider2<LikeCommentHelper> likeCommentHelperProvider;

  private final Provider2<ModerationManager> moderationManagerProvider;

  /**
   * The name userGearManagaerProvider matches injectUserGearManagaer in get() and the parameter
   * names in both the constructor and create(). Renaming any one of these without the others
   * breaks the correspondence a reader relies on.
   */
  private final Provider2<UserGearManager> userGearManagaerProvider;

  private final Provider2<SplitsGraphController> splitsGraphControllerProvider;

  /**
   * Despite its name, this field holds a provider of UacfAuth. get() passes the UacfAuth value it
   * yields to injectUacfAuthProvider.
   */
  private final Provider2<UacfAuth> uacfAuthProvider;

  private final Provider2<WorkoutInfoDao> workoutInfoDaoProvider;

  private final Provider2<PendingWorkoutsDao> pendingWorkoutsDaoProvider;

  private final Provider2<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider2<WorkoutMemoryCache> workoutMemoryCacheProvider;

  private final Provider2<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider2<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider2<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

  /**
   * This is the last of the 40 providers. Its position matches the last parameter of the
   * constructor and of create(), and the last injection in get().
   */
  private final Provider2<SyncDataEmitter> syncDataEmitterProvider;

  /**
   * The constructor only records its arguments; it checks nothing and calls no provider. A null
   * argument is stored as is and shows up only when get() dereferences it, as a
   * NullPointerException. Each parameter has a distinct Provider2 element type, so passing
   * arguments in the wrong order fails to compile rather than wiring the wrong collaborator.
   */
  private WorkoutDetailsRepository_Factory(
      Provider2<Context> appContextProvider,
      Provider2<RouteManager> routeManagerProvider,
      Provider2<WeatherManager> weatherManagerProvider,
      Provider2<WeatherAssociationManager> weatherAssociationManagerProvider,
      Provider2<MediaUploadManager> mediaUploadManagerProvider,
      Provider2<MediaEmitter> mediaEmitterProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<FormCoachingEligibilityHelper> eligibilityHelperProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<DateTimeFormat> dateTimeFormatProvider,
      Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider,
      Provider2<AttachmentComposer> attachmentCompositionManagerProvider,
      Provider2<PhotoComposerStatHelper> photoComposerStatHelperProvider,
      Provider2<WorkoutPhotosRepository> workoutPhotosRepositoryProvider,
      Provider2<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<ActivityStoryManager> activityStoryManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<LikeCommentHelper> likeCommentHelperProvider,
      Provider2<ModerationManager> moderationManagerProvider,
      Provider2<UserGearManager> userGearManagaerProvider,
      Provider2<SplitsGraphController> splitsGraphControllerProvider,
      Provider2<UacfAuth> uacfAuthProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<PendingWorkoutsDao> pendingWorkoutsDaoProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider2<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider) {
    // Each assignment copies the reference to the provider, not a value obtained from it. Later
    // changes inside a provider object are therefore seen by every later get() call.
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
    this.workoutPhotoUploadEligibilityCheckerProvider =
        workoutPhotoUploadEligibilityCheckerProvider;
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
   * Every call builds a new repository, so two calls never return the same object. Caching or
   * scoping, if any, has to come from the caller or from the providers.
   */
  @Override
  public WorkoutDetailsRepository get() {
    // The repository's no-argument constructor runs to completion before any collaborator is set.
    // Code in that constructor that reads an injected member therefore sees it unset.
    WorkoutDetailsRepository instance = newInstance();
    // Injections run in field declaration order, one provider get() per line. If any provider
    // throws, the exception leaves this method. The partly injected instance is then dropped, and
    // the members listed below that line stay unset on it.
    WorkoutDetailsRepository_MembersInjector.injectAppContext(instance, appContextProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectRouteManager(instance, routeManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWeatherManager(instance, weatherManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWeatherAssociationManager(instance, weatherAssociationManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectMediaUploadManager(instance, mediaUploadManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectMediaEmitter(instance, mediaEmitterProvider.get());
    // The value injected here comes from the DispatcherProvider-typed provider, so the repository
    // receives the DispatcherProvider object itself.
    WorkoutDetailsRepository_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    // The WorkoutAttributionHelper comes from the same package as the repository, unlike most
    // collaborators, which are imported from other packages.
    WorkoutDetailsRepository_MembersInjector.injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectEligibilityHelper(instance, eligibilityHelperProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectDateTimeFormat(instance, dateTimeFormatProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutPhotoUploadScheduler(instance, workoutPhotoUploadSchedulerProvider.get());
    // The AttachmentComposer from attachmentCompositionManagerProvider goes to the injector method
    // named for a composition manager. The method name and the injected type differ, just as the
    // field name and its type do.
    WorkoutDetailsRepository_MembersInjector.injectAttachmentCompositionManager(instance, attachmentCompositionManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectPhotoComposerStatHelper(instance, photoComposerStatHelperProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutPhotosRepository(instance, workoutPhotosRepositoryProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutPhotoUploadEligibilityChecker(instance, workoutPhotoUploadEligibilityCheckerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectActivityStoryManager(instance, activityStoryManagerProvider.get());
    // The pending-workout manager is injected here, while its DAO counterpart, pendingWorkoutsDao,
    // is injected later. This order only matters to injector methods that read other members of
    // the instance.
    WorkoutDetailsRepository_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutConverter(instance, workoutConverterProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectLikeCommentHelper(instance, likeCommentHelperProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectModerationManager(instance, moderationManagerProvider.get());
    // The injector method name keeps the same spelling as the field, userGearManagaer. The pairing
    // between field and method depends on that exact spelling.
    WorkoutDetailsRepository_MembersInjector.injectUserGearManagaer(instance, userGearManagaerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectSplitsGraphController(instance, splitsGraphControllerProvider.get());
    // What is passed is uacfAuthProvider.get(), a UacfAuth value, even though the target method is
    // named injectUacfAuthProvider.
    WorkoutDetailsRepository_MembersInjector.injectUacfAuthProvider(instance, uacfAuthProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutInfoDao(instance, workoutInfoDaoProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectPendingWorkoutsDao(instance, pendingWorkoutsDaoProvider.get());
    // The workout data source, the memory cache on the next line, and the two DAOs above are all
    // set separately. The factory does not link them to each other; any link is made by what the
    // providers return.
    WorkoutDetailsRepository_MembersInjector.injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectWorkoutMemoryCache(instance, workoutMemoryCacheProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    WorkoutDetailsRepository_MembersInjector.injectTrainingPlanSessionManager(instance, trainingPlanSessionManagerProvider.get());
    // This is the last injection. Only after it are all 40 members set, and the repository is not
    // visible to any caller before this point.
    WorkoutDetailsRepository_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    // The caller receives the instance only once every provider has succeeded. A return from this
    // method therefore means all injections ran.
    return instance;
  }

  /**
   * This is the public way to obtain a factory. It takes the same 40 providers, in the same order,
   * as the private constructor. It does no validation and no caching: each call yields a separate
   * factory holding the given providers.
   */
  public static WorkoutDetailsRepository_Factory create(
      Provider2<Context> appContextProvider,
      Provider2<RouteManager> routeManagerProvider,
      Provider2<WeatherManager> weatherManagerProvider,
      Provider2<WeatherAssociationManager> weatherAssociationManagerProvider,
      Provider2<MediaUploadManager> mediaUploadManagerProvider,
      Provider2<MediaEmitter> mediaEmitterProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<FormCoachingEligibilityHelper> eligibilityHelperProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<WorkoutNameFormat> workoutNameFormatProvider,
      Provider2<DateTimeFormat> dateTimeFormatProvider,
      Provider2<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<WorkoutPhotoUploadScheduler> workoutPhotoUploadSchedulerProvider,
      Provider2<AttachmentComposer> attachmentCompositionManagerProvider,
      Provider2<PhotoComposerStatHelper> photoComposerStatHelperProvider,
      Provider2<WorkoutPhotosRepository> workoutPhotosRepositoryProvider,
      Provider2<WorkoutPhotoUploadEligibilityChecker> workoutPhotoUploadEligibilityCheckerProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<ActivityStoryManager> activityStoryManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<LikeCommentHelper> likeCommentHelperProvider,
      Provider2<ModerationManager> moderationManagerProvider,
      Provider2<UserGearManager> userGearManagaerProvider,
      Provider2<SplitsGraphController> splitsGraphControllerProvider,
      Provider2<UacfAuth> uacfAuthProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<PendingWorkoutsDao> pendingWorkoutsDaoProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider2<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider) {
    // The arguments are forwarded unchanged and in declaration order. Adding a collaborator means
    // extending this call, the constructor, the field list and get() together.
    return new WorkoutDetailsRepository_Factory(appContextProvider, routeManagerProvider, weatherManagerProvider, weatherAssociationManagerProvider, mediaUploadManagerProvider, mediaEmitterProvider, dispatcherProvider, workoutManagerProvider, activityTypeManagerProvider, workoutAttributionHelperProvider, rolloutManagerProvider, eligibilityHelperProvider, premiumManagerProvider, workoutNameFormatProvider, dateTimeFormatProvider, fitnessSessionServiceSdkProvider, analyticsManagerProvider, workoutPhotoUploadSchedulerProvider, attachmentCompositionManagerProvider, photoComposerStatHelperProvider, workoutPhotosRepositoryProvider, workoutPhotoUploadEligibilityCheckerProvider, activityTypeManagerHelperProvider, userManagerProvider, activityStoryManagerProvider, pendingWorkoutManagerProvider, workoutConverterProvider, likeCommentHelperProvider, moderationManagerProvider, userGearManagaerProvider, splitsGraphControllerProvider, uacfAuthProvider, workoutInfoDaoProvider, pendingWorkoutsDaoProvider, workoutDataSourceProvider, workoutMemoryCacheProvider, gymWorkoutManagerProvider, voiceSettingsDataSourceProvider, trainingPlanSessionManagerProvider, syncDataEmitterProvider);
  }

  /**
   * Unlike get(), this returns a repository with none of its collaborators set. Callers that use
   * it must inject the members themselves before the repository touches any of them.
   */
  public static WorkoutDetailsRepository newInstance() {
    // Only the no-argument constructor of WorkoutDetailsRepository is used here. Every dependency
    // reaches the repository through the injector calls in get(), not through this constructor.
    return new WorkoutDetailsRepository();
  }
}
