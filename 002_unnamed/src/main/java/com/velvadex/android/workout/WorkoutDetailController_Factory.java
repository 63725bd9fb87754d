/*
 * Builds fully populated WorkoutDetailController objects for Dagger's dependency graph. The
 * constructor and the static create method only store 67 javax.inject Provider references, and
 * nothing is resolved at that point. get() forwards every stored provider to the static
 * provideInstance. provideInstance calls the controller's no-argument constructor, then passes
 * each resolved dependency to a matching inject method on WorkoutDetailController_MembersInjector
 * in a fixed order, and returns the instance. The factory keeps no mutable state, so every get()
 * yields a new controller; whether its dependencies are shared depends on how each provider is
 * bound. newWorkoutDetailController skips injection entirely.
 */
package com.velvadex.android.workout;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.activity.format.TemperatureFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.activity.social.SocialShareBarController;
import com.velvadex.android.ads.PublisherAdController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.graphs.line.LineGraphHelper;
import com.velvadex.android.graphs.splits.SplitsGraphController;
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager;
import com.velvadex.android.map.MapController;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialShareProcess;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.workout.adapter.WorkoutDetailCoursesModule;
import com.velvadex.android.workout.adapter.WorkoutDetailGaitCoachingBarModule;
import com.velvadex.android.workout.adapter.WorkoutDetailGearModule;
import com.velvadex.android.workout.adapter.WorkoutDetailHeaderModule;
import com.velvadex.android.workout.adapter.WorkoutDetailHovrConversionModule;
import com.velvadex.android.workout.adapter.WorkoutDetailMapModule;
import com.velvadex.android.workout.adapter.WorkoutDetailRecoverCoachModule;
import com.velvadex.android.workout.adapter.WorkoutDetailRecyclerAdapter;
import com.velvadex.android.workout.adapter.WorkoutDetailRoutineModule;
import com.velvadex.android.workout.adapter.WorkoutDetailShowAllDataModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSocialModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsGraphModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsGraphStickyHeaderModule;
import com.velvadex.android.workout.adapter.WorkoutDetailSplitsSettingsModule;
import com.velvadex.android.workout.adapter.WorkoutDetailStatsModule;
import com.velvadex.android.workout.adapter.WorkoutDetailWeatherModule;
import com.velvadex.android.workout.coaching.GaitCoachingEligibilityHelper;
import com.ua.zenvenix.activitystory.ActivityStoryManager;
import com.ua.zenvenix.heartrate.HeartRateZonesManager;
import com.ua.zenvenix.moderation.ModerationManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.internal.Factory;

import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;

import javax.inject.Provider;

/**
 * As a dagger.internal.Factory, this class is itself a Provider of WorkoutDetailController, so it
 * can sit in the graph wherever a controller is requested. It caches nothing: two get() calls
 * build two separate controllers. Each one pulls fresh values from the stored providers.
 */
public final class WorkoutDetailController_Factory implements Factory<WorkoutDetailController> {
  /**
   * Supplies the Android Context. It is the first dependency resolved in provideInstance, so if it
   * throws, no other provider is touched and no controller is returned.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the EventBus, resolved second. It is kept as a Provider like every other dependency,
   * so the bus is fetched once per controller built, not when this factory is created.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the WorkoutDetailRecyclerAdapter. The section providers further down supply other
   * types from the same workout.adapter package, and each of them is injected separately.
   */
  private final Provider<WorkoutDetailRecyclerAdapter> adapterProvider;

  /**
   * Supplies the model manager, which is resolved and injected just before the WorkoutDetailModel
   * from the next field.
   */
  private final Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider;

  /**
   * Supplies the WorkoutDetailModel. Whether each controller gets its own model or a shared one is
   * decided by this provider's binding, not by this factory.
   */
  private final Provider<WorkoutDetailModel> modelProvider;

  /**
   * Supplies ActivityTypeManagerHelper from the dal.workouts.pending package. It is injected right
   * after the model, in the same position it holds here.
   */
  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  /**
   * Supplies WorkoutNameFormat, one of the formatter types from activity.format that are spread
   * through the field list. The others follow in the group starting at distanceFormatProvider,
   * with temperature placed later on its own.
   */
  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<DateTimeFormat> dateTimeFormatProvider;

  /**
   * Feeds two injection points: injectExceptionHandler early in provideInstance and
   * injectUaExceptionHandler near the end, which is why its name joins both. get() is called on it
   * twice for each controller.
   */
  private final Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider;

  /**
   * First of the section providers. The types from WorkoutDetailHeaderModule through
   * WorkoutDetailSocialModule all come from the workout.adapter package. They are injected in
   * exactly the order these fields appear.
   */
  private final Provider<WorkoutDetailHeaderModule> headerModuleProvider;

  private final Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider;

  /**
   * The field and its inject method use the name recoverRunCoachModule, while the type is
   * WorkoutDetailRecoverCoachModule. Tracing it means searching for both names.
   */
  private final Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider;

  /**
   * Supplies the map section. It is separate from mapControllerProvider further down, which
   * supplies a MapController and is injected later in the sequence.
   */
  private final Provider<WorkoutDetailMapModule> mapModuleProvider;

  private final Provider<WorkoutDetailStatsModule> statsModuleProvider;

  /**
   * Supplies WorkoutDetailHovrConversionModule. Like each section provider, it is resolved exactly
   * once per controller built by provideInstance.
   */
  private final Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider;

  private final Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider;

  /**
   * Supplies WorkoutDetailSplitsGraphStickyHeaderModule, which is injected between the splits
   * settings and the splits graph section.
   */
  private final Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider;

  private final Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider;

  private final Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider;

  private final Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider;

  /**
   * The only type in the section run that is not a workout.adapter module: a SplitsGraphController
   * from graphs.splits. It is injected right after the routine section, matching its place here.
   */
  private final Provider<SplitsGraphController> splitsGraphControllerProvider;

  private final Provider<WorkoutDetailCoursesModule> coursesModuleProvider;

  private final Provider<WorkoutDetailWeatherModule> weatherModuleProvider;

  private final Provider<WorkoutDetailGearModule> gearModuleProvider;

  private final Provider<WorkoutDetailSocialModule> socialModuleProvider;

  /**
   * First of the manager providers, supplying WorkoutManager from the com.ua.zenvenix package. It
   * is resolved immediately after the last section provider.
   */
  private final Provider<WorkoutManager> workoutManagerProvider;

  /**
   * Supplies AnalyticsManager. EcommManager, its neighbour from the same analytics package, is
   * injected next.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<EcommManager> ecommManagerProvider;

  private final Provider<SocialManager> socialManagerProvider;

  /**
   * Supplies UserManager from com.ua.zenvenix.premium.user. This is a different type from
   * PremiumManager, which is supplied later from the velvadex premium package.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies MapController from the map package, injected right after UserManager.
   */
  private final Provider<MapController> mapControllerProvider;

  /**
   * Start of the run of seven format providers from distance through elevation. They are resolved
   * back to back in provideInstance.
   */
  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<CaloriesFormat> caloriesFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<CadenceFormat> cadenceFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  /**
   * Supplies LineGraphHelper from graphs.line. It is injected after the elevation formatter and
   * before the image cache.
   */
  private final Provider<LineGraphHelper> lineGraphHelperProvider;

  /**
   * Supplies ImageCache from the common package. It is a separate provider from the workout memory
   * caches further down.
   */
  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  /**
   * The temperature formatter sits apart from the other formats, after PremiumManager. Its
   * position only affects when it is resolved, since each inject call is independent.
   */
  private final Provider<TemperatureFormat> temperatureFormatProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  /**
   * Supplies LikeCommentHelper from activity.social. The moderation helper and moderation manager
   * that follow are resolved right after it.
   */
  private final Provider<LikeCommentHelper> likeCommentHelperProvider;

  private final Provider<ModerationHelper> moderationHelperProvider;

  private final Provider<ModerationManager> moderationManagerProvider;

  /**
   * InputMethodManager is an Android platform service type. Here it is obtained from the graph
   * like any other dependency, through its own provider.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Supplies WorkoutConverter from dal.workouts.pending. PendingWorkoutManager from the same
   * package is supplied further down.
   */
  private final Provider<WorkoutConverter> workoutConverterProvider;

  /**
   * Supplies SHealthSyncManager from sync.shealth. It is injected through
   * injectSHealthSyncManager.
   */
  private final Provider<SHealthSyncManager> sHealthSyncManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PublisherAdController> publisherAdControllerProvider;

  /**
   * Supplies AppConfig from the config package. ConfigurationManager from the separate
   * configuration package has its own provider further down.
   */
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Supplies PendingWorkoutManager. Its injection is the last one before the second read of the
   * exception handler provider.
   */
  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<HeartRateZonesManager> heartRateZonesManagerProvider;

  /**
   * Supplies RolloutManager. It is the last dependency resolved before the one provider that is
   * passed along unresolved.
   */
  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Typed SocialShareProcess although named as a helper. It is the only stored provider handed to
   * the controller as a Provider rather than as a resolved value.
   */
  private final Provider<SocialShareProcess> socialShareHelperProvider;

  private final Provider<PopupMenuHelper> popupMenuHelperProvider;

  /**
   * WorkoutAttributionHelper lives in this same package, so it needs no import.
   */
  private final Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ActivityStoryManager> activityStoryManagerProvider;

  /**
   * Supplies SocialShareBarController from activity.social. It is resolved normally with get(),
   * unlike the share provider above.
   */
  private final Provider<SocialShareBarController> socialShareBarControllerProvider;

  /**
   * Supplies WorkoutInfoMemoryCache. WorkoutMemoryCache follows as a separate type, and the two
   * are injected one after the other.
   */
  private final Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider;

  private final Provider<WorkoutMemoryCache> workoutMemoryCacheProvider;

  /**
   * Supplies the FitnessSessionServiceSdk from io.uacf. It is resolved near the end of the
   * sequence, after both memory caches.
   */
  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  /**
   * Supplies GymWorkoutTemplateModelManager from the gymworkouts package, injected just before the
   * eligibility helper.
   */
  private final Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider;

  /**
   * Typed GaitCoachingEligibilityHelper but named only eligibilityHelper. Its inject method,
   * injectEligibilityHelper, uses the short name too.
   */
  private final Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it is still a Provider. Its
   * value is resolved last, just before the controller is returned.
   */
  private final Provider<UacfAuthProvider> uacfAuthProvider;

  /**
   * Stores each argument in the field of the same name and calls no provider, so building the
   * factory creates no dependency. No argument is checked for null. A null provider fails with a
   * NullPointerException only when provideInstance calls get() on it, while a null share provider
   * is passed to the controller as it is.
   */
  public WorkoutDetailController_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WorkoutDetailRecyclerAdapter> adapterProvider,
      Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider,
      Provider<WorkoutDetailModel> modelProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider,
      Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider,
      Provider<WorkoutDetailHeaderModule> headerModuleProvider,
      Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider,
      Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider,
      Provider<WorkoutDetailMapModule> mapModuleProvider,
      Provider<WorkoutDetailStatsModule> statsModuleProvider,
      Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider,
      Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider,
      Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider,
      Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider,
      Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider,
      Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider,
      Provider<SplitsGraphController> splitsGraphControllerProvider,
      Provider<WorkoutDetailCoursesModule> coursesModuleProvider,
      Provider<WorkoutDetailWeatherModule> weatherModuleProvider,
      Provider<WorkoutDetailGearModule> gearModuleProvider,
      Provider<WorkoutDetailSocialModule> socialModuleProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<SocialManager> socialManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<LineGraphHelper> lineGraphHelperProvider, Provider<ImageCache> imageCacheProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<TemperatureFormat> temperatureFormatProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<LikeCommentHelper> likeCommentHelperProvider,
      Provider<ModerationHelper> moderationHelperProvider,
      Provider<ModerationManager> moderationManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PublisherAdController> publisherAdControllerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<SocialShareProcess> socialShareHelperProvider,
      Provider<PopupMenuHelper> popupMenuHelperProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ActivityStoryManager> activityStoryManagerProvider,
      Provider<SocialShareBarController> socialShareBarControllerProvider,
      Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider,
      Provider<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider,
      Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider,
      Provider<UacfAuthProvider> uacfAuthProvider) {
    // Every field is final, so each must be assigned exactly once in this constructor or the class
    // does not compile. That rule is what keeps the 67 assignments complete.
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.adapterProvider = adapterProvider;
    this.workoutDetailModelManagerProvider = workoutDetailModelManagerProvider;
    this.modelProvider = modelProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    // This single stored provider backs both exception handler injections, so replacing it changes
    // both members of the controller.
    this.exceptionHandlerAndUaExceptionHandlerProvider = exceptionHandlerAndUaExceptionHandlerProvider;
    this.headerModuleProvider = headerModuleProvider;
    this.gaitCoachingBarModuleProvider = gaitCoachingBarModuleProvider;
    this.recoverRunCoachModuleProvider = recoverRunCoachModuleProvider;
    this.mapModuleProvider = mapModuleProvider;
    this.statsModuleProvider = statsModuleProvider;
    this.hovrConversionModuleProvider = hovrConversionModuleProvider;
    this.splitsSettingsModuleProvider = splitsSettingsModuleProvider;
    this.stickyHeaderModuleProvider = stickyHeaderModuleProvider;
    this.splitsGraphModuleProvider = splitsGraphModuleProvider;
    this.showAllDataModuleProvider = showAllDataModuleProvider;
    this.workoutDetailRoutineModuleProvider = workoutDetailRoutineModuleProvider;
    this.splitsGraphControllerProvider = splitsGraphControllerProvider;
    this.coursesModuleProvider = coursesModuleProvider;
    this.weatherModuleProvider = weatherModuleProvider;
    this.gearModuleProvider = gearModuleProvider;
    this.socialModuleProvider = socialModuleProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.lineGraphHelperProvider = lineGraphHelperProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.temperatureFormatProvider = temperatureFormatProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.likeCommentHelperProvider = likeCommentHelperProvider;
    this.moderationHelperProvider = moderationHelperProvider;
    this.moderationManagerProvider = moderationManagerProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.publisherAdControllerProvider = publisherAdControllerProvider;
    this.appConfigProvider = appConfigProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    // The share provider is stored like the others. It differs only in how provideInstance uses
    // it.
    this.socialShareHelperProvider = socialShareHelperProvider;
    this.popupMenuHelperProvider = popupMenuHelperProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.socialShareBarControllerProvider = socialShareBarControllerProvider;
    this.workoutInfoMemoryCacheProvider = workoutInfoMemoryCacheProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.gymWorkoutTemplateModelManagerProvider = gymWorkoutTemplateModelManagerProvider;
    this.eligibilityHelperProvider = eligibilityHelperProvider;
    this.uacfAuthProvider = uacfAuthProvider;
  }

  /**
   * Builds a new controller on every call by delegating to provideInstance with the stored
   * providers. No result is kept between calls.
   */
  @Override
  public WorkoutDetailController get() {
    // Arguments follow provideInstance's parameter order. Because every Provider here has a
    // distinct type argument, two swapped arguments would be rejected by the compiler rather than
    // silently misrouted.
    return provideInstance(contextProvider, eventBusProvider, adapterProvider, workoutDetailModelManagerProvider, modelProvider, activityTypeManagerHelperProvider, workoutNameFormatProvider, dateTimeFormatProvider, exceptionHandlerAndUaExceptionHandlerProvider, headerModuleProvider, gaitCoachingBarModuleProvider, recoverRunCoachModuleProvider, mapModuleProvider, statsModuleProvider, hovrConversionModuleProvider, splitsSettingsModuleProvider, stickyHeaderModuleProvider, splitsGraphModuleProvider, showAllDataModuleProvider, workoutDetailRoutineModuleProvider, splitsGraphControllerProvider, coursesModuleProvider, weatherModuleProvider, gearModuleProvider, socialModuleProvider, workoutManagerProvider, analyticsManagerProvider, ecommManagerProvider, socialManagerProvider, userManagerProvider, mapControllerProvider, distanceFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, durationFormatProvider, cadenceFormatProvider, strideLengthFormatProvider, elevationFormatProvider, lineGraphHelperProvider, imageCacheProvider, premiumManagerProvider, temperatureFormatProvider, deviceManagerWrapperProvider, likeCommentHelperProvider, moderationHelperProvider, moderationManagerProvider, inputMethodManagerProvider, workoutConverterProvider, sHealthSyncManagerProvider, permissionsManagerProvider, publisherAdControllerProvider, appConfigProvider, pendingWorkoutManagerProvider, heartRateZonesManagerProvider, rolloutManagerProvider, socialShareHelperProvider, popupMenuHelperProvider, workoutAttributionHelperProvider, configurationManagerProvider, activityStoryManagerProvider, socialShareBarControllerProvider, workoutInfoMemoryCacheProvider, workoutMemoryCacheProvider, fitnessSessionServiceSdkProvider, gymWorkoutTemplateModelManagerProvider, eligibilityHelperProvider, uacfAuthProvider);
  }

  /**
   * Static and independent of any factory field, so a caller that already holds the providers can
   * build a controller without creating a factory. Its parameter list is identical to the
   * constructor's.
   */
  public static WorkoutDetailController provideInstance(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WorkoutDetailRecyclerAdapter> adapterProvider,
      Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider,
      Provider<WorkoutDetailModel> modelProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider,
      Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider,
      Provider<WorkoutDetailHeaderModule> headerModuleProvider,
      Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider,
      Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider,
      Provider<WorkoutDetailMapModule> mapModuleProvider,
      Provider<WorkoutDetailStatsModule> statsModuleProvider,
      Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider,
      Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider,
      Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider,
      Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider,
      Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider,
      Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider,
      Provider<SplitsGraphController> splitsGraphControllerProvider,
      Provider<WorkoutDetailCoursesModule> coursesModuleProvider,
      Provider<WorkoutDetailWeatherModule> weatherModuleProvider,
      Provider<WorkoutDetailGearModule> gearModuleProvider,
      Provider<WorkoutDetailSocialModule> socialModuleProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<SocialManager> socialManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<LineGraphHelper> lineGraphHelperProvider, Provider<ImageCache> imageCacheProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<TemperatureFormat> temperatureFormatProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<LikeCommentHelper> likeCommentHelperProvider,
      Provider<ModerationHelper> moderationHelperProvider,
      Provider<ModerationManager> moderationManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PublisherAdController> publisherAdControllerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<SocialShareProcess> socialShareHelperProvider,
      Provider<PopupMenuHelper> popupMenuHelperProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ActivityStoryManager> activityStoryManagerProvider,
      Provider<SocialShareBarController> socialShareBarControllerProvider,
      Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider,
      Provider<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider,
      Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider,
      Provider<UacfAuthProvider> uacfAuthProvider) {
    // Starts from the no-argument constructor. The controller receives its dependencies only
    // through the inject calls that follow, so none of them is present yet at this point.
    WorkoutDetailController instance = new WorkoutDetailController();
    // Each statement resolves one provider with get() and passes the result to the matching static
    // method of WorkoutDetailController_MembersInjector. Java runs them top to bottom, so
    // dependencies are created in this order. An exception from any get() leaves the partly
    // injected instance unreturned.
    WorkoutDetailController_MembersInjector.injectContext(instance, contextProvider.get());
    WorkoutDetailController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    WorkoutDetailController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    // The model manager is resolved and injected before the model itself, following the field
    // order.
    WorkoutDetailController_MembersInjector.injectWorkoutDetailModelManager(instance, workoutDetailModelManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectModel(instance, modelProvider.get());
    WorkoutDetailController_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectDateTimeFormat(instance, dateTimeFormatProvider.get());
    // First use of the shared exception handler provider, injected through injectExceptionHandler.
    WorkoutDetailController_MembersInjector.injectExceptionHandler(instance, exceptionHandlerAndUaExceptionHandlerProvider.get());
    // The sixteen section and splits graph controller injections run back to back from here, in
    // the same order as their fields.
    WorkoutDetailController_MembersInjector.injectHeaderModule(instance, headerModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectGaitCoachingBarModule(instance, gaitCoachingBarModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectRecoverRunCoachModule(instance, recoverRunCoachModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectMapModule(instance, mapModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectStatsModule(instance, statsModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectHovrConversionModule(instance, hovrConversionModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectSplitsSettingsModule(instance, splitsSettingsModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectStickyHeaderModule(instance, stickyHeaderModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectSplitsGraphModule(instance, splitsGraphModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectShowAllDataModule(instance, showAllDataModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutDetailRoutineModule(instance, workoutDetailRoutineModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectSplitsGraphController(instance, splitsGraphControllerProvider.get());
    WorkoutDetailController_MembersInjector.injectCoursesModule(instance, coursesModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectWeatherModule(instance, weatherModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectGearModule(instance, gearModuleProvider.get());
    WorkoutDetailController_MembersInjector.injectSocialModule(instance, socialModuleProvider.get());
    // Manager injections begin here, after every section provider has been resolved.
    WorkoutDetailController_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectEcommManager(instance, ecommManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectSocialManager(instance, socialManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    // The seven format injections from distance to elevation run consecutively. Each resolves its
    // own provider once.
    WorkoutDetailController_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectCaloriesFormat(instance, caloriesFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectCadenceFormat(instance, cadenceFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectLineGraphHelper(instance, lineGraphHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    WorkoutDetailController_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectTemperatureFormat(instance, temperatureFormatProvider.get());
    WorkoutDetailController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    WorkoutDetailController_MembersInjector.injectLikeCommentHelper(instance, likeCommentHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectModerationHelper(instance, moderationHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectModerationManager(instance, moderationManagerProvider.get());
    // The platform InputMethodManager is injected in the same way as the app's own types, through
    // its provider's get().
    WorkoutDetailController_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutConverter(instance, workoutConverterProvider.get());
    WorkoutDetailController_MembersInjector.injectSHealthSyncManager(instance, sHealthSyncManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectPublisherAdController(instance, publisherAdControllerProvider.get());
    WorkoutDetailController_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    WorkoutDetailController_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    // Second read of the exception handler provider, injected through injectUaExceptionHandler.
    // With an unscoped binding this can be a different object from the one given to
    // injectExceptionHandler; with a scoped binding both members receive the same instance.
    WorkoutDetailController_MembersInjector.injectUaExceptionHandler(instance, exceptionHandlerAndUaExceptionHandlerProvider.get());
    WorkoutDetailController_MembersInjector.injectHeartRateZonesManager(instance, heartRateZonesManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    // The only dependency passed as the Provider itself instead of its get() result. No
    // SocialShareProcess is created while the controller is built. Each later get() on it is
    // answered by that provider's binding.
    WorkoutDetailController_MembersInjector.injectSocialShareHelper(instance, socialShareHelperProvider);
    WorkoutDetailController_MembersInjector.injectPopupMenuHelper(instance, popupMenuHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
    WorkoutDetailController_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectActivityStoryManager(instance, activityStoryManagerProvider.get());
    // The share bar controller, by contrast, is resolved immediately like every other dependency.
    WorkoutDetailController_MembersInjector.injectSocialShareBarController(instance, socialShareBarControllerProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutInfoMemoryCache(instance, workoutInfoMemoryCacheProvider.get());
    WorkoutDetailController_MembersInjector.injectWorkoutMemoryCache(instance, workoutMemoryCacheProvider.get());
    WorkoutDetailController_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    WorkoutDetailController_MembersInjector.injectGymWorkoutTemplateModelManager(instance, gymWorkoutTemplateModelManagerProvider.get());
    WorkoutDetailController_MembersInjector.injectEligibilityHelper(instance, eligibilityHelperProvider.get());
    // The last dependency resolved, so an exception from uacfAuthProvider surfaces only after all
    // earlier providers have already created their values.
    WorkoutDetailController_MembersInjector.injectUacfAuthProvider(instance, uacfAuthProvider.get());
    // Returned only after all 68 inject calls have run. These cover 67 providers, one of them read
    // twice and one passed unresolved.
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor. Like the constructor, it resolves
   * nothing, so the providers may still be unresolved when it runs.
   */
  public static WorkoutDetailController_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WorkoutDetailRecyclerAdapter> adapterProvider,
      Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider,
      Provider<WorkoutDetailModel> modelProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<DateTimeFormat> dateTimeFormatProvider,
      Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider,
      Provider<WorkoutDetailHeaderModule> headerModuleProvider,
      Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider,
      Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider,
      Provider<WorkoutDetailMapModule> mapModuleProvider,
      Provider<WorkoutDetailStatsModule> statsModuleProvider,
      Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider,
      Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider,
      Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider,
      Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider,
      Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider,
      Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider,
      Provider<SplitsGraphController> splitsGraphControllerProvider,
      Provider<WorkoutDetailCoursesModule> coursesModuleProvider,
      Provider<WorkoutDetailWeatherModule> weatherModuleProvider,
      Provider<WorkoutDetailGearModule> gearModuleProvider,
      Provider<WorkoutDetailSocialModule> socialModuleProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<SocialManager> socialManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<CadenceFormat> cadenceFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<LineGraphHelper> lineGraphHelperProvider, Provider<ImageCache> imageCacheProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<TemperatureFormat> temperatureFormatProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<LikeCommentHelper> likeCommentHelperProvider,
      Provider<ModerationHelper> moderationHelperProvider,
      Provider<ModerationManager> moderationManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PublisherAdController> publisherAdControllerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<HeartRateZonesManager> heartRateZonesManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<SocialShareProcess> socialShareHelperProvider,
      Provider<PopupMenuHelper> popupMenuHelperProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ActivityStoryManager> activityStoryManagerProvider,
      Provider<SocialShareBarController> socialShareBarControllerProvider,
      Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider,
      Provider<WorkoutMemoryCache> workoutMemoryCacheProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider,
      Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider,
      Provider<UacfAuthProvider> uacfAuthProvider) {
    // Passes the arguments in the constructor's parameter order. The distinct Provider type
    // arguments make a reordering fail at compile time.
    return new WorkoutDetailController_Factory(contextProvider, eventBusProvider, adapterProvider, workoutDetailModelManagerProvider, modelProvider, activityTypeManagerHelperProvider, workoutNameFormatProvider, dateTimeFormatProvider, exceptionHandlerAndUaExceptionHandlerProvider, headerModuleProvider, gaitCoachingBarModuleProvider, recoverRunCoachModuleProvider, mapModuleProvider, statsModuleProvider, hovrConversionModuleProvider, splitsSettingsModuleProvider, stickyHeaderModuleProvider, splitsGraphModuleProvider, showAllDataModuleProvider, workoutDetailRoutineModuleProvider, splitsGraphControllerProvider, coursesModuleProvider, weatherModuleProvider, gearModuleProvider, socialModuleProvider, workoutManagerProvider, analyticsManagerProvider, ecommManagerProvider, socialManagerProvider, userManagerProvider, mapControllerProvider, distanceFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, durationFormatProvider, cadenceFormatProvider, strideLengthFormatProvider, elevationFormatProvider, lineGraphHelperProvider, imageCacheProvider, premiumManagerProvider, temperatureFormatProvider, deviceManagerWrapperProvider, likeCommentHelperProvider, moderationHelperProvider, moderationManagerProvider, inputMethodManagerProvider, workoutConverterProvider, sHealthSyncManagerProvider, permissionsManagerProvider, publisherAdControllerProvider, appConfigProvider, pendingWorkoutManagerProvider, heartRateZonesManagerProvider, rolloutManagerProvider, socialShareHelperProvider, popupMenuHelperProvider, workoutAttributionHelperProvider, configurationManagerProvider, activityStoryManagerProvider, socialShareBarControllerProvider, workoutInfoMemoryCacheProvider, workoutMemoryCacheProvider, fitnessSessionServiceSdkProvider, gymWorkoutTemplateModelManagerProvider, eligibilityHelperProvider, uacfAuthProvider);
  }

  /**
   * Returns a controller with none of the inject calls applied. A caller using it gets none of the
   * dependencies provideInstance supplies and has to inject them itself, for example through
   * WorkoutDetailController_MembersInjector.
   */
  public static WorkoutDetailController newWorkoutDetailController() {
    return new WorkoutDetailController();
  }
}
