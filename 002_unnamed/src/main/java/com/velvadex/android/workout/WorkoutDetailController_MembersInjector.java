/*
 * Fills the dependency fields of a WorkoutDetailController after the object already exists,
 * following Dagger's MembersInjector contract. The constructor, or the static create factory that
 * wraps it, captures 67 javax.inject Providers and keeps them in final fields, so one injector can
 * be reused for any number of controller instances. Each injectMembers call asks the providers for
 * values in a fixed order and hands each value to a public static setter, which writes straight
 * into one field of the controller. Because the setters are public and static, a caller can also
 * set a single controller field without building an injector at all.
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

import dagger.MembersInjector;

import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;

import javax.inject.Provider;

/**
 * Final, and holds no state apart from its providers. Nothing here caches a dependency value, so
 * whether two controllers end up sharing an object depends only on what each Provider.get returns.
 */
public final class WorkoutDetailController_MembersInjector implements MembersInjector<WorkoutDetailController> {
    /**
     * Every field below is a Provider, not a dependency value. Holding providers means no
     * dependency is created until injectMembers runs, and each run asks the provider again instead
     * of reusing a value from an earlier run.
     */
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<WorkoutDetailRecyclerAdapter> adapterProvider;
    private final Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider;
    private final Provider<WorkoutDetailModel> modelProvider;
    private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;
    private final Provider<WorkoutNameFormat> workoutNameFormatProvider;
    private final Provider<DateTimeFormat> dateTimeFormatProvider;
    /**
     * One provider serves two controller fields. injectMembers reads it once for exceptionHandler
     * and again for uaExceptionHandler, so the two fields hold the same object only if this
     * provider returns the same object on both calls.
     */
    private final Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider;
    private final Provider<WorkoutDetailHeaderModule> headerModuleProvider;
    private final Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider;
    private final Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider;
    private final Provider<WorkoutDetailMapModule> mapModuleProvider;
    private final Provider<WorkoutDetailStatsModule> statsModuleProvider;
    private final Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider;
    private final Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider;
    private final Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider;
    private final Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider;
    private final Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider;
    private final Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider;
    private final Provider<SplitsGraphController> splitsGraphControllerProvider;
    private final Provider<WorkoutDetailCoursesModule> coursesModuleProvider;
    private final Provider<WorkoutDetailWeatherModule> weatherModuleProvider;
    private final Provider<WorkoutDetailGearModule> gearModuleProvider;
    private final Provider<WorkoutDetailSocialModule> socialModuleProvider;
    private final Provider<WorkoutManager> workoutManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<EcommManager> ecommManagerProvider;
    private final Provider<SocialManager> socialManagerProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<MapController> mapControllerProvider;
    private final Provider<DistanceFormat> distanceFormatProvider;
    private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;
    private final Provider<CaloriesFormat> caloriesFormatProvider;
    private final Provider<DurationFormat> durationFormatProvider;
    private final Provider<CadenceFormat> cadenceFormatProvider;
    private final Provider<StrideLengthFormat> strideLengthFormatProvider;
    private final Provider<ElevationFormat> elevationFormatProvider;
    private final Provider<LineGraphHelper> lineGraphHelperProvider;
    private final Provider<ImageCache> imageCacheProvider;
    private final Provider<PremiumManager> premiumManagerProvider;
    private final Provider<TemperatureFormat> temperatureFormatProvider;
    private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;
    private final Provider<LikeCommentHelper> likeCommentHelperProvider;
    private final Provider<ModerationHelper> moderationHelperProvider;
    private final Provider<ModerationManager> moderationManagerProvider;
    private final Provider<InputMethodManager> inputMethodManagerProvider;
    private final Provider<WorkoutConverter> workoutConverterProvider;
    private final Provider<SHealthSyncManager> sHealthSyncManagerProvider;
    private final Provider<PermissionsManager> permissionsManagerProvider;
    private final Provider<PublisherAdController> publisherAdControllerProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;
    private final Provider<HeartRateZonesManager> heartRateZonesManagerProvider;
    private final Provider<RolloutManager> rolloutManagerProvider;
    /**
     * Unlike the other providers, this one is never read during injection. injectMembers passes
     * the Provider object itself to the controller, which keeps it and decides when, and how
     * often, to call get.
     */
    private final Provider<SocialShareProcess> socialShareHelperProvider;
    private final Provider<PopupMenuHelper> popupMenuHelperProvider;
    private final Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    private final Provider<ActivityStoryManager> activityStoryManagerProvider;
    private final Provider<SocialShareBarController> socialShareBarControllerProvider;
    private final Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider;
    private final Provider<WorkoutMemoryCache> workoutMemoryCacheProvider;
    private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;
    private final Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider;
    private final Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider;
    /**
     * The constructor and create bind arguments to fields purely by position, and both parameter
     * lists end with this provider. To add a dependency, add it at the same place in both
     * signatures and in the forwarding call inside create. Otherwise two providers of compatible
     * types could be swapped silently.
     */
    private final Provider<UacfAuthProvider> uacfAuthProvider;

    /**
     * Stores each argument as given, with no null checks. A null provider only shows up later, as
     * a NullPointerException when injectMembers calls get on it. The exception is
     * socialShareHelperProvider: a null there is passed on to the controller unchanged.
     */
    public WorkoutDetailController_MembersInjector(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<WorkoutDetailRecyclerAdapter> adapterProvider, Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider, Provider<WorkoutDetailModel> modelProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<WorkoutNameFormat> workoutNameFormatProvider, Provider<DateTimeFormat> dateTimeFormatProvider, Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider, Provider<WorkoutDetailHeaderModule> headerModuleProvider, Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider, Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider, Provider<WorkoutDetailMapModule> mapModuleProvider, Provider<WorkoutDetailStatsModule> statsModuleProvider, Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider, Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider, Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider, Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider, Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider, Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider, Provider<SplitsGraphController> splitsGraphControllerProvider, Provider<WorkoutDetailCoursesModule> coursesModuleProvider, Provider<WorkoutDetailWeatherModule> weatherModuleProvider, Provider<WorkoutDetailGearModule> gearModuleProvider, Provider<WorkoutDetailSocialModule> socialModuleProvider, Provider<WorkoutManager> workoutManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<EcommManager> ecommManagerProvider, Provider<SocialManager> socialManagerProvider, Provider<UserManager> userManagerProvider, Provider<MapController> mapControllerProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<CaloriesFormat> caloriesFormatProvider, Provider<DurationFormat> durationFormatProvider, Provider<CadenceFormat> cadenceFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider, Provider<LineGraphHelper> lineGraphHelperProvider, Provider<ImageCache> imageCacheProvider, Provider<PremiumManager> premiumManagerProvider, Provider<TemperatureFormat> temperatureFormatProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<LikeCommentHelper> likeCommentHelperProvider, Provider<ModerationHelper> moderationHelperProvider, Provider<ModerationManager> moderationManagerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<SHealthSyncManager> sHealthSyncManagerProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<PublisherAdController> publisherAdControllerProvider, Provider<AppConfig> appConfigProvider, Provider<PendingWorkoutManager> pendingWorkoutManagerProvider, Provider<HeartRateZonesManager> heartRateZonesManagerProvider, Provider<RolloutManager> rolloutManagerProvider, Provider<SocialShareProcess> socialShareHelperProvider, Provider<PopupMenuHelper> popupMenuHelperProvider, Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ActivityStoryManager> activityStoryManagerProvider, Provider<SocialShareBarController> socialShareBarControllerProvider, Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider, Provider<WorkoutMemoryCache> workoutMemoryCacheProvider, Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider, Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider, Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider, Provider<UacfAuthProvider> uacfAuthProvider) {
        // Assignments follow the parameter list one to one. Every field is final, so each must be
        // assigned exactly once in this constructor, or the class will not compile.
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.adapterProvider = adapterProvider;
        this.workoutDetailModelManagerProvider = workoutDetailModelManagerProvider;
        this.modelProvider = modelProvider;
        this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
        this.workoutNameFormatProvider = workoutNameFormatProvider;
        this.dateTimeFormatProvider = dateTimeFormatProvider;
        // This stores the shared exception handler provider once. It is used twice later, in
        // injectMembers.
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
        // Kept as a Provider so that injectSocialShareHelper can hand it to the controller without
        // ever opening it.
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
        // Once this line runs the injector is complete. It holds no reference to any controller,
        // so it can inject one controller after another without carrying anything over between
        // them.
        this.uacfAuthProvider = uacfAuthProvider;
    }

    /**
     * Static factory that forwards its 67 arguments, in the same order, to the constructor. It
     * returns the MembersInjector interface type, so a caller holding the result sees only
     * injectMembers, not the concrete class.
     */
    public static MembersInjector<WorkoutDetailController> create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<WorkoutDetailRecyclerAdapter> adapterProvider, Provider<WorkoutDetailModelManager> workoutDetailModelManagerProvider, Provider<WorkoutDetailModel> modelProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<WorkoutNameFormat> workoutNameFormatProvider, Provider<DateTimeFormat> dateTimeFormatProvider, Provider<UaExceptionHandler> exceptionHandlerAndUaExceptionHandlerProvider, Provider<WorkoutDetailHeaderModule> headerModuleProvider, Provider<WorkoutDetailGaitCoachingBarModule> gaitCoachingBarModuleProvider, Provider<WorkoutDetailRecoverCoachModule> recoverRunCoachModuleProvider, Provider<WorkoutDetailMapModule> mapModuleProvider, Provider<WorkoutDetailStatsModule> statsModuleProvider, Provider<WorkoutDetailHovrConversionModule> hovrConversionModuleProvider, Provider<WorkoutDetailSplitsSettingsModule> splitsSettingsModuleProvider, Provider<WorkoutDetailSplitsGraphStickyHeaderModule> stickyHeaderModuleProvider, Provider<WorkoutDetailSplitsGraphModule> splitsGraphModuleProvider, Provider<WorkoutDetailShowAllDataModule> showAllDataModuleProvider, Provider<WorkoutDetailRoutineModule> workoutDetailRoutineModuleProvider, Provider<SplitsGraphController> splitsGraphControllerProvider, Provider<WorkoutDetailCoursesModule> coursesModuleProvider, Provider<WorkoutDetailWeatherModule> weatherModuleProvider, Provider<WorkoutDetailGearModule> gearModuleProvider, Provider<WorkoutDetailSocialModule> socialModuleProvider, Provider<WorkoutManager> workoutManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<EcommManager> ecommManagerProvider, Provider<SocialManager> socialManagerProvider, Provider<UserManager> userManagerProvider, Provider<MapController> mapControllerProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<CaloriesFormat> caloriesFormatProvider, Provider<DurationFormat> durationFormatProvider, Provider<CadenceFormat> cadenceFormatProvider, Provider<StrideLengthFormat> strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider, Provider<LineGraphHelper> lineGraphHelperProvider, Provider<ImageCache> imageCacheProvider, Provider<PremiumManager> premiumManagerProvider, Provider<TemperatureFormat> temperatureFormatProvider, Provider<DeviceManagerWrapper> deviceManagerWrapperProvider, Provider<LikeCommentHelper> likeCommentHelperProvider, Provider<ModerationHelper> moderationHelperProvider, Provider<ModerationManager> moderationManagerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<SHealthSyncManager> sHealthSyncManagerProvider, Provider<PermissionsManager> permissionsManagerProvider, Provider<PublisherAdController> publisherAdControllerProvider, Provider<AppConfig> appConfigProvider, Provider<PendingWorkoutManager> pendingWorkoutManagerProvider, Provider<HeartRateZonesManager> heartRateZonesManagerProvider, Provider<RolloutManager> rolloutManagerProvider, Provider<SocialShareProcess> socialShareHelperProvider, Provider<PopupMenuHelper> popupMenuHelperProvider, Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ActivityStoryManager> activityStoryManagerProvider, Provider<SocialShareBarController> socialShareBarControllerProvider, Provider<WorkoutInfoMemoryCache> workoutInfoMemoryCacheProvider, Provider<WorkoutMemoryCache> workoutMemoryCacheProvider, Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider, Provider<GymWorkoutTemplateModelManager> gymWorkoutTemplateModelManagerProvider, Provider<GaitCoachingEligibilityHelper> eligibilityHelperProvider, Provider<UacfAuthProvider> uacfAuthProvider) {
        // Builds a new injector on every call; nothing is cached. Two create calls with the same
        // providers give two separate injectors that behave the same way.
        return new WorkoutDetailController_MembersInjector(contextProvider, eventBusProvider, adapterProvider, workoutDetailModelManagerProvider, modelProvider, activityTypeManagerHelperProvider, workoutNameFormatProvider, dateTimeFormatProvider, exceptionHandlerAndUaExceptionHandlerProvider, headerModuleProvider, gaitCoachingBarModuleProvider, recoverRunCoachModuleProvider, mapModuleProvider, statsModuleProvider, hovrConversionModuleProvider, splitsSettingsModuleProvider, stickyHeaderModuleProvider, splitsGraphModuleProvider, showAllDataModuleProvider, workoutDetailRoutineModuleProvider, splitsGraphControllerProvider, coursesModuleProvider, weatherModuleProvider, gearModuleProvider, socialModuleProvider, workoutManagerProvider, analyticsManagerProvider, ecommManagerProvider, socialManagerProvider, userManagerProvider, mapControllerProvider, distanceFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, durationFormatProvider, cadenceFormatProvider, strideLengthFormatProvider, elevationFormatProvider, lineGraphHelperProvider, imageCacheProvider, premiumManagerProvider, temperatureFormatProvider, deviceManagerWrapperProvider, likeCommentHelperProvider, moderationHelperProvider, moderationManagerProvider, inputMethodManagerProvider, workoutConverterProvider, sHealthSyncManagerProvider, permissionsManagerProvider, publisherAdControllerProvider, appConfigProvider, pendingWorkoutManagerProvider, heartRateZonesManagerProvider, rolloutManagerProvider, socialShareHelperProvider, popupMenuHelperProvider, workoutAttributionHelperProvider, configurationManagerProvider, activityStoryManagerProvider, socialShareBarControllerProvider, workoutInfoMemoryCacheProvider, workoutMemoryCacheProvider, fitnessSessionServiceSdkProvider, gymWorkoutTemplateModelManagerProvider, eligibilityHelperProvider, uacfAuthProvider);
    }

    /**
     * Writes 68 controller fields in one pass. 67 get calls feed 67 fields from 66 providers,
     * because the exception handler provider is read twice. The social share provider is handed
     * over unread as the 68th. Nothing checks instance for null. A null instance still lets
     * contextProvider.get run, then throws a NullPointerException inside injectContext before any
     * field is written.
     */
    @Override
    public void injectMembers(WorkoutDetailController instance) {
        // Steps run top to bottom, one provider at a time. If a get call throws, fields set before
        // it keep their new values and fields after it keep their old ones, leaving the controller
        // partly injected.
        injectContext(instance, contextProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectWorkoutDetailModelManager(instance, workoutDetailModelManagerProvider.get());
        // The sequence here fixes the order in which providers are asked for values. The field
        // writes themselves do not depend on one another, so reordering them changes only when
        // each get call happens.
        injectModel(instance, modelProvider.get());
        injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
        injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
        injectDateTimeFormat(instance, dateTimeFormatProvider.get());
        // First of two reads of exceptionHandlerAndUaExceptionHandlerProvider. This value goes to
        // the exceptionHandler field.
        injectExceptionHandler(instance, exceptionHandlerAndUaExceptionHandlerProvider.get());
        // The block from here through the social module fills the controller's display modules,
        // one field each. Adding a module takes five matching edits: a provider field, a
        // constructor parameter, a create parameter and argument, a static setter, and a line in
        // this block.
        injectHeaderModule(instance, headerModuleProvider.get());
        injectGaitCoachingBarModule(instance, gaitCoachingBarModuleProvider.get());
        injectRecoverRunCoachModule(instance, recoverRunCoachModuleProvider.get());
        injectMapModule(instance, mapModuleProvider.get());
        injectStatsModule(instance, statsModuleProvider.get());
        injectHovrConversionModule(instance, hovrConversionModuleProvider.get());
        injectSplitsSettingsModule(instance, splitsSettingsModuleProvider.get());
        injectStickyHeaderModule(instance, stickyHeaderModuleProvider.get());
        injectSplitsGraphModule(instance, splitsGraphModuleProvider.get());
        injectShowAllDataModule(instance, showAllDataModuleProvider.get());
        injectWorkoutDetailRoutineModule(instance, workoutDetailRoutineModuleProvider.get());
        injectSplitsGraphController(instance, splitsGraphControllerProvider.get());
        injectCoursesModule(instance, coursesModuleProvider.get());
        injectWeatherModule(instance, weatherModuleProvider.get());
        injectGearModule(instance, gearModuleProvider.get());
        injectSocialModule(instance, socialModuleProvider.get());
        // From here on, the providers supply shared services, helpers and formatters rather than
        // display modules. Each is still one get call followed by one field write.
        injectWorkoutManager(instance, workoutManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectEcommManager(instance, ecommManagerProvider.get());
        injectSocialManager(instance, socialManagerProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectMapController(instance, mapControllerProvider.get());
        injectDistanceFormat(instance, distanceFormatProvider.get());
        injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
        injectCaloriesFormat(instance, caloriesFormatProvider.get());
        injectDurationFormat(instance, durationFormatProvider.get());
        injectCadenceFormat(instance, cadenceFormatProvider.get());
        injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
        injectElevationFormat(instance, elevationFormatProvider.get());
        injectLineGraphHelper(instance, lineGraphHelperProvider.get());
        injectImageCache(instance, imageCacheProvider.get());
        injectPremiumManager(instance, premiumManagerProvider.get());
        injectTemperatureFormat(instance, temperatureFormatProvider.get());
        injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
        injectLikeCommentHelper(instance, likeCommentHelperProvider.get());
        injectModerationHelper(instance, moderationHelperProvider.get());
        injectModerationManager(instance, moderationManagerProvider.get());
        // The InputMethodManager arrives through a provider like any other dependency. The
        // controller receives the object directly and does not look it up from the Context set
        // earlier.
        injectInputMethodManager(instance, inputMethodManagerProvider.get());
        injectWorkoutConverter(instance, workoutConverterProvider.get());
        injectSHealthSyncManager(instance, sHealthSyncManagerProvider.get());
        injectPermissionsManager(instance, permissionsManagerProvider.get());
        injectPublisherAdController(instance, publisherAdControllerProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
        // Second read of the provider already used for exceptionHandler above; this value goes to
        // uaExceptionHandler. If that provider returns a new object on each get, the two
        // controller fields hold two different handler objects.
        injectUaExceptionHandler(instance, exceptionHandlerAndUaExceptionHandlerProvider.get());
        injectHeartRateZonesManager(instance, heartRateZonesManagerProvider.get());
        injectRolloutManager(instance, rolloutManagerProvider.get());
        // The only step that passes a Provider instead of a value. No SocialShareProcess is
        // requested during injection; the controller obtains one only when it calls get on the
        // stored provider.
        injectSocialShareHelper(instance, socialShareHelperProvider);
        injectPopupMenuHelper(instance, popupMenuHelperProvider.get());
        injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
        injectConfigurationManager(instance, configurationManagerProvider.get());
        injectActivityStoryManager(instance, activityStoryManagerProvider.get());
        injectSocialShareBarController(instance, socialShareBarControllerProvider.get());
        injectWorkoutInfoMemoryCache(instance, workoutInfoMemoryCacheProvider.get());
        injectWorkoutMemoryCache(instance, workoutMemoryCacheProvider.get());
        injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
        injectGymWorkoutTemplateModelManager(instance, gymWorkoutTemplateModelManagerProvider.get());
        injectEligibilityHelper(instance, eligibilityHelperProvider.get());
        // Last step. If it returns without throwing, all 68 listed fields have been written. A
        // provider that returned null still leaves a null in its field, because no step checks the
        // values.
        injectUacfAuthProvider(instance, uacfAuthProvider.get());
    }

    /**
     * Public and static, so one field can be set without building an injector. Like every setter
     * below, it overwrites whatever the field held, with no null check. It needs the controller
     * field to be reachable from this package, so the field cannot be private.
     */
    public static void injectContext(WorkoutDetailController instance, Context context) {
        instance.context = context;
    }

    /**
     * Stores the event bus reference only; nothing is registered with or posted to it during
     * injection.
     */
    public static void injectEventBus(WorkoutDetailController instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Stores the adapter reference only. The display modules set by the setters below are separate
     * fields, and this class does not add any of them to the adapter.
     */
    public static void injectAdapter(WorkoutDetailController instance, WorkoutDetailRecyclerAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Sets only the manager reference. The model is set separately by injectModel, and neither
     * setter reads the other field.
     */
    public static void injectWorkoutDetailModelManager(WorkoutDetailController instance, WorkoutDetailModelManager workoutDetailModelManager) {
        instance.workoutDetailModelManager = workoutDetailModelManager;
    }

    /**
     * Called from injectMembers with whatever modelProvider returns. Calling it again later
     * replaces the controller's model reference outright, and the controller is not notified.
     */
    public static void injectModel(WorkoutDetailController instance, WorkoutDetailModel model) {
        instance.model = model;
    }

    public static void injectActivityTypeManagerHelper(WorkoutDetailController instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
        instance.activityTypeManagerHelper = activityTypeManagerHelper;
    }

    public static void injectWorkoutNameFormat(WorkoutDetailController instance, WorkoutNameFormat workoutNameFormat) {
        instance.workoutNameFormat = workoutNameFormat;
    }

    public static void injectDateTimeFormat(WorkoutDetailController instance, DateTimeFormat dateTimeFormat) {
        instance.dateTimeFormat = dateTimeFormat;
    }

    /**
     * Pairs with injectUaExceptionHandler. injectMembers feeds both from one provider, but a
     * direct caller can give the two fields different handlers, since neither setter reads the
     * other field.
     */
    public static void injectExceptionHandler(WorkoutDetailController instance, UaExceptionHandler exceptionHandler) {
        instance.exceptionHandler = exceptionHandler;
    }

    /**
     * Every module setter from here through injectSocialModule has the same shape: one parameter
     * type and one field per module. No two module types ever share a field here.
     */
    public static void injectHeaderModule(WorkoutDetailController instance, WorkoutDetailHeaderModule headerModule) {
        instance.headerModule = headerModule;
    }

    public static void injectGaitCoachingBarModule(WorkoutDetailController instance, WorkoutDetailGaitCoachingBarModule gaitCoachingBarModule) {
        instance.gaitCoachingBarModule = gaitCoachingBarModule;
    }

    public static void injectRecoverRunCoachModule(WorkoutDetailController instance, WorkoutDetailRecoverCoachModule recoverRunCoachModule) {
        instance.recoverRunCoachModule = recoverRunCoachModule;
    }

    public static void injectMapModule(WorkoutDetailController instance, WorkoutDetailMapModule mapModule) {
        instance.mapModule = mapModule;
    }

    public static void injectStatsModule(WorkoutDetailController instance, WorkoutDetailStatsModule statsModule) {
        instance.statsModule = statsModule;
    }

    /**
     * Writes the hovrConversionModule field with the module object as given; the module is not set
     * up in any way by this setter.
     */
    public static void injectHovrConversionModule(WorkoutDetailController instance, WorkoutDetailHovrConversionModule hovrConversionModule) {
        instance.hovrConversionModule = hovrConversionModule;
    }

    public static void injectSplitsSettingsModule(WorkoutDetailController instance, WorkoutDetailSplitsSettingsModule splitsSettingsModule) {
        instance.splitsSettingsModule = splitsSettingsModule;
    }

    public static void injectStickyHeaderModule(WorkoutDetailController instance, WorkoutDetailSplitsGraphStickyHeaderModule stickyHeaderModule) {
        instance.stickyHeaderModule = stickyHeaderModule;
    }

    public static void injectSplitsGraphModule(WorkoutDetailController instance, WorkoutDetailSplitsGraphModule splitsGraphModule) {
        instance.splitsGraphModule = splitsGraphModule;
    }

    public static void injectShowAllDataModule(WorkoutDetailController instance, WorkoutDetailShowAllDataModule showAllDataModule) {
        instance.showAllDataModule = showAllDataModule;
    }

    public static void injectWorkoutDetailRoutineModule(WorkoutDetailController instance, WorkoutDetailRoutineModule workoutDetailRoutineModule) {
        instance.workoutDetailRoutineModule = workoutDetailRoutineModule;
    }

    /**
     * The splits graph controller is set apart from the splits settings, sticky header and splits
     * graph modules. This class links none of these objects to one another.
     */
    public static void injectSplitsGraphController(WorkoutDetailController instance, SplitsGraphController splitsGraphController) {
        instance.splitsGraphController = splitsGraphController;
    }

    public static void injectCoursesModule(WorkoutDetailController instance, WorkoutDetailCoursesModule coursesModule) {
        instance.coursesModule = coursesModule;
    }

    public static void injectWeatherModule(WorkoutDetailController instance, WorkoutDetailWeatherModule weatherModule) {
        instance.weatherModule = weatherModule;
    }

    public static void injectGearModule(WorkoutDetailController instance, WorkoutDetailGearModule gearModule) {
        instance.gearModule = gearModule;
    }

    public static void injectSocialModule(WorkoutDetailController instance, WorkoutDetailSocialModule socialModule) {
        instance.socialModule = socialModule;
    }

    /**
     * The workout manager, the pending workout manager and the two memory caches are set by four
     * independent setters. None of them needs another to have been called first.
     */
    public static void injectWorkoutManager(WorkoutDetailController instance, WorkoutManager workoutManager) {
        instance.workoutManager = workoutManager;
    }

    public static void injectAnalyticsManager(WorkoutDetailController instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectEcommManager(WorkoutDetailController instance, EcommManager ecommManager) {
        instance.ecommManager = ecommManager;
    }

    public static void injectSocialManager(WorkoutDetailController instance, SocialManager socialManager) {
        instance.socialManager = socialManager;
    }

    public static void injectUserManager(WorkoutDetailController instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectMapController(WorkoutDetailController instance, MapController mapController) {
        instance.mapController = mapController;
    }

    /**
     * Like each formatter setter, this stores the formatter reference as given; no value is
     * formatted during injection.
     */
    public static void injectDistanceFormat(WorkoutDetailController instance, DistanceFormat distanceFormat) {
        instance.distanceFormat = distanceFormat;
    }

    public static void injectPaceSpeedFormat(WorkoutDetailController instance, PaceSpeedFormat paceSpeedFormat) {
        instance.paceSpeedFormat = paceSpeedFormat;
    }

    public static void injectCaloriesFormat(WorkoutDetailController instance, CaloriesFormat caloriesFormat) {
        instance.caloriesFormat = caloriesFormat;
    }

    public static void injectDurationFormat(WorkoutDetailController instance, DurationFormat durationFormat) {
        instance.durationFormat = durationFormat;
    }

    public static void injectCadenceFormat(WorkoutDetailController instance, CadenceFormat cadenceFormat) {
        instance.cadenceFormat = cadenceFormat;
    }

    public static void injectStrideLengthFormat(WorkoutDetailController instance, StrideLengthFormat strideLengthFormat) {
        instance.strideLengthFormat = strideLengthFormat;
    }

    public static void injectElevationFormat(WorkoutDetailController instance, ElevationFormat elevationFormat) {
        instance.elevationFormat = elevationFormat;
    }

    public static void injectLineGraphHelper(WorkoutDetailController instance, LineGraphHelper lineGraphHelper) {
        instance.lineGraphHelper = lineGraphHelper;
    }

    /**
     * Stores the image cache reference only; no image is loaded or cached during injection.
     */
    public static void injectImageCache(WorkoutDetailController instance, ImageCache imageCache) {
        instance.imageCache = imageCache;
    }

    public static void injectPremiumManager(WorkoutDetailController instance, PremiumManager premiumManager) {
        instance.premiumManager = premiumManager;
    }

    public static void injectTemperatureFormat(WorkoutDetailController instance, TemperatureFormat temperatureFormat) {
        instance.temperatureFormat = temperatureFormat;
    }

    public static void injectDeviceManagerWrapper(WorkoutDetailController instance, DeviceManagerWrapper deviceManagerWrapper) {
        instance.deviceManagerWrapper = deviceManagerWrapper;
    }

    public static void injectLikeCommentHelper(WorkoutDetailController instance, LikeCommentHelper likeCommentHelper) {
        instance.likeCommentHelper = likeCommentHelper;
    }

    public static void injectModerationHelper(WorkoutDetailController instance, ModerationHelper moderationHelper) {
        instance.moderationHelper = moderationHelper;
    }

    public static void injectModerationManager(WorkoutDetailController instance, ModerationManager moderationManager) {
        instance.moderationManager = moderationManager;
    }

    /**
     * Receives the InputMethodManager object itself. This setter does not touch the Context set by
     * injectContext.
     */
    public static void injectInputMethodManager(WorkoutDetailController instance, InputMethodManager inputMethodManager) {
        instance.inputMethodManager = inputMethodManager;
    }

    public static void injectWorkoutConverter(WorkoutDetailController instance, WorkoutConverter workoutConverter) {
        instance.workoutConverter = workoutConverter;
    }

    public static void injectSHealthSyncManager(WorkoutDetailController instance, SHealthSyncManager sHealthSyncManager) {
        instance.sHealthSyncManager = sHealthSyncManager;
    }

    public static void injectPermissionsManager(WorkoutDetailController instance, PermissionsManager permissionsManager) {
        instance.permissionsManager = permissionsManager;
    }

    public static void injectPublisherAdController(WorkoutDetailController instance, PublisherAdController publisherAdController) {
        instance.publisherAdController = publisherAdController;
    }

    /**
     * Stores the configuration object as a reference; no setting is read from it during injection.
     */
    public static void injectAppConfig(WorkoutDetailController instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectPendingWorkoutManager(WorkoutDetailController instance, PendingWorkoutManager pendingWorkoutManager) {
        instance.pendingWorkoutManager = pendingWorkoutManager;
    }

    /**
     * Writes uaExceptionHandler, a field separate from exceptionHandler. Calling only one of the
     * two setters leaves the other field unchanged.
     */
    public static void injectUaExceptionHandler(WorkoutDetailController instance, UaExceptionHandler uaExceptionHandler) {
        instance.uaExceptionHandler = uaExceptionHandler;
    }

    public static void injectHeartRateZonesManager(WorkoutDetailController instance, HeartRateZonesManager heartRateZonesManager) {
        instance.heartRateZonesManager = heartRateZonesManager;
    }

    /**
     * Stores the rollout manager as given; no rollout state is queried here.
     */
    public static void injectRolloutManager(WorkoutDetailController instance, RolloutManager rolloutManager) {
        instance.rolloutManager = rolloutManager;
    }

    /**
     * Takes Provider<SocialShareProcess>, not a SocialShareProcess, so passing a plain value will
     * not compile. Passing null stores null, which fails only when the controller later calls get
     * on it.
     */
    public static void injectSocialShareHelper(WorkoutDetailController instance, Provider<SocialShareProcess> socialShareHelper) {
        instance.socialShareHelper = socialShareHelper;
    }

    public static void injectPopupMenuHelper(WorkoutDetailController instance, PopupMenuHelper popupMenuHelper) {
        instance.popupMenuHelper = popupMenuHelper;
    }

    public static void injectWorkoutAttributionHelper(WorkoutDetailController instance, WorkoutAttributionHelper workoutAttributionHelper) {
        instance.workoutAttributionHelper = workoutAttributionHelper;
    }

    public static void injectConfigurationManager(WorkoutDetailController instance, ConfigurationManager configurationManager) {
        instance.configurationManager = configurationManager;
    }

    public static void injectActivityStoryManager(WorkoutDetailController instance, ActivityStoryManager activityStoryManager) {
        instance.activityStoryManager = activityStoryManager;
    }

    public static void injectSocialShareBarController(WorkoutDetailController instance, SocialShareBarController socialShareBarController) {
        instance.socialShareBarController = socialShareBarController;
    }

    /**
     * This setter and injectWorkoutMemoryCache write two separate fields of two different types.
     * Setting one has no effect on the other.
     */
    public static void injectWorkoutInfoMemoryCache(WorkoutDetailController instance, WorkoutInfoMemoryCache workoutInfoMemoryCache) {
        instance.workoutInfoMemoryCache = workoutInfoMemoryCache;
    }

    public static void injectWorkoutMemoryCache(WorkoutDetailController instance, WorkoutMemoryCache workoutMemoryCache) {
        instance.workoutMemoryCache = workoutMemoryCache;
    }

    /**
     * Stores the FitnessSessionServiceSdk reference; no SDK call is made during injection.
     */
    public static void injectFitnessSessionServiceSdk(WorkoutDetailController instance, FitnessSessionServiceSdk fitnessSessionServiceSdk) {
        instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
    }

    public static void injectGymWorkoutTemplateModelManager(WorkoutDetailController instance, GymWorkoutTemplateModelManager gymWorkoutTemplateModelManager) {
        instance.gymWorkoutTemplateModelManager = gymWorkoutTemplateModelManager;
    }

    /**
     * Writes eligibilityHelper, of type GaitCoachingEligibilityHelper. The gait coaching bar
     * module was set much earlier by injectGaitCoachingBarModule, and this class does not connect
     * the two.
     */
    public static void injectEligibilityHelper(WorkoutDetailController instance, GaitCoachingEligibilityHelper eligibilityHelper) {
        instance.eligibilityHelper = eligibilityHelper;
    }

    /**
     * Last setter. Its parameter has the same name as the injector's uacfAuthProvider field, but a
     * static method can see only the argument. It writes the controller's uacfAuthProvider field,
     * never the injector's.
     */
    public static void injectUacfAuthProvider(WorkoutDetailController instance, UacfAuthProvider uacfAuthProvider) {
        instance.uacfAuthProvider = uacfAuthProvider;
    }
}
