/*
 * Lets the Dagger 1 runtime build and fill a RecordFinishFragment through generated code. Dagger
 * calls attach first, which asks the Linker for one binding per injected field by its fully
 * qualified type name, plus a members binding for BaseFragment. getDependencies then reports those
 * bindings so the graph can be checked. get and injectMembers read a value from each binding into
 * the fragment's package-visible fields and then hand the object to the supertype binding. The
 * binding fields are state shared by these methods and are filled only by attach, so attach must
 * run before any of the others.
 */
package com.velvadex.android.activity.record;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.RouteNameFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.RecordEventAnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.common.StatsDataManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.internal.workoutrating.RatingBadgeManager;
import com.ua.zenvenix.internal.workoutrating.RatingCampaignManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.WorkoutManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class used by Dagger to perform dependency injection
 */
public final class RecordFinishFragment$$InjectAdapter extends Binding<RecordFinishFragment> {
    private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
    private Binding<RatingCampaignManager> ratingCampaignManager;
    private Binding<WorkoutNameFormat> workoutNameFormat;
    private Binding<PermissionsManager> permissionsManager;
    private Binding<RatingBadgeManager> ratingBadgeManager;
    private Binding<PendingWorkoutManager> pendingWorkoutManager;
    private Binding<RecordEventAnalyticsManager> recordEventAnalyticsManager;
    private Binding<StatsDataManager> statsDataManager;
    private Binding<MmfSystemTime> mmfSystemTime;
    private Binding<DistanceFormat> distanceFormat;
    private Binding<RouteNameFormat> routeNameFormat;
    private Binding<PaceSpeedFormat> paceSpeedFormat;
    private Binding<SocialManager> socialManager;
    private Binding<UaExceptionHandler> uaExceptionHandler;
    private Binding<DurationFormat> durationFormat;
    private Binding<WorkoutManager> workoutManager;
    private Binding<RecordSettingsStorage> recordSettingsStorage;
    private Binding<UserManager> userManager;
    private Binding<TrainingPlanManager> trainingPlanManager;
    private Binding<ActivityTypeManager> activityTypeManager;
    private Binding<ImageCache> imageCache;
    private Binding<CaloriesFormat> caloriesFormat;
    private Binding<EventBus> eventBus;
    private Binding<AppStoreHelper> appStoreHelper;
    private Binding<CadenceFormat> cadenceFormat;
    private Binding<WorkoutConverter> workoutConverter;
    private Binding<BaseFragment> supertype;

    public RecordFinishFragment$$InjectAdapter() {
        // The provide key is the bare class name and the members key carries the "members/"
        // prefix. The false argument marks the binding as not a singleton, so each get() returns a
        // new fragment. RecordFinishFragment.class is passed as the object that requires this
        // binding.
        super("com.velvadex.android.activity.record.RecordFinishFragment", "members/com.velvadex.android.activity.record.RecordFinishFragment", false, RecordFinishFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each binding is requested by the string key of the dependency's type. The linker
        // resolves that key against the bindings provided elsewhere in the graph, so a type with
        // no provider leaves this fragment unresolvable. Every request is independent, so the
        // order of these lines does not matter.
        mmfSystemTime = (Binding<MmfSystemTime>)linker.requestBinding("com.velvadex.android.common.MmfSystemTime", RecordFinishFragment.class, getClass().getClassLoader());
        workoutManager = (Binding<WorkoutManager>)linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", RecordFinishFragment.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>)linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", RecordFinishFragment.class, getClass().getClassLoader());
        appStoreHelper = (Binding<AppStoreHelper>)linker.requestBinding("com.velvadex.android.config.AppStoreHelper", RecordFinishFragment.class, getClass().getClassLoader());
        pendingWorkoutManager = (Binding<PendingWorkoutManager>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", RecordFinishFragment.class, getClass().getClassLoader());
        statsDataManager = (Binding<StatsDataManager>)linker.requestBinding("com.velvadex.android.common.StatsDataManager", RecordFinishFragment.class, getClass().getClassLoader());
        eventBus = (Binding<EventBus>)linker.requestBinding("com.velvadex.android.event.EventBus", RecordFinishFragment.class, getClass().getClassLoader());
        routeNameFormat = (Binding<RouteNameFormat>)linker.requestBinding("com.velvadex.android.activity.format.RouteNameFormat", RecordFinishFragment.class, getClass().getClassLoader());
        workoutNameFormat = (Binding<WorkoutNameFormat>)linker.requestBinding("com.velvadex.android.activity.format.WorkoutNameFormat", RecordFinishFragment.class, getClass().getClassLoader());
        distanceFormat = (Binding<DistanceFormat>)linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", RecordFinishFragment.class, getClass().getClassLoader());
        durationFormat = (Binding<DurationFormat>)linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", RecordFinishFragment.class, getClass().getClassLoader());
        paceSpeedFormat = (Binding<PaceSpeedFormat>)linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", RecordFinishFragment.class, getClass().getClassLoader());
        cadenceFormat = (Binding<CadenceFormat>)linker.requestBinding("com.velvadex.android.activity.format.CadenceFormat", RecordFinishFragment.class, getClass().getClassLoader());
        caloriesFormat = (Binding<CaloriesFormat>)linker.requestBinding("com.velvadex.android.activity.format.CaloriesFormat", RecordFinishFragment.class, getClass().getClassLoader());
        socialManager = (Binding<SocialManager>)linker.requestBinding("com.velvadex.android.social.SocialManager", RecordFinishFragment.class, getClass().getClassLoader());
        ratingCampaignManager = (Binding<RatingCampaignManager>)linker.requestBinding("com.ua.zenvenix.internal.workoutrating.RatingCampaignManager", RecordFinishFragment.class, getClass().getClassLoader());
        ratingBadgeManager = (Binding<RatingBadgeManager>)linker.requestBinding("com.ua.zenvenix.internal.workoutrating.RatingBadgeManager", RecordFinishFragment.class, getClass().getClassLoader());
        workoutConverter = (Binding<WorkoutConverter>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.WorkoutConverter", RecordFinishFragment.class, getClass().getClassLoader());
        activityTypeManager = (Binding<ActivityTypeManager>)linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", RecordFinishFragment.class, getClass().getClassLoader());
        activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", RecordFinishFragment.class, getClass().getClassLoader());
        uaExceptionHandler = (Binding<UaExceptionHandler>)linker.requestBinding("com.velvadex.android.common.UaExceptionHandler", RecordFinishFragment.class, getClass().getClassLoader());
        trainingPlanManager = (Binding<TrainingPlanManager>)linker.requestBinding("com.velvadex.android.trainingplan.TrainingPlanManager", RecordFinishFragment.class, getClass().getClassLoader());
        imageCache = (Binding<ImageCache>)linker.requestBinding("com.velvadex.android.common.ImageCache", RecordFinishFragment.class, getClass().getClassLoader());
        recordSettingsStorage = (Binding<RecordSettingsStorage>)linker.requestBinding("com.velvadex.android.common.RecordSettingsStorage", RecordFinishFragment.class, getClass().getClassLoader());
        recordEventAnalyticsManager = (Binding<RecordEventAnalyticsManager>)linker.requestBinding("com.velvadex.android.analytics.RecordEventAnalyticsManager", RecordFinishFragment.class, getClass().getClassLoader());
        permissionsManager = (Binding<PermissionsManager>)linker.requestBinding("com.velvadex.android.common.PermissionsManager", RecordFinishFragment.class, getClass().getClassLoader());
        // The supertype is requested under its "members/" key, because only field injection into
        // BaseFragment is wanted, not a way to construct one.
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.velvadex.android.config.BaseFragment", RecordFinishFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none goes into getBindings. The
        // fragment receives all of them through field injection, not through constructor
        // arguments.
        injectMembersBindings.add(mmfSystemTime);
        injectMembersBindings.add(workoutManager);
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(appStoreHelper);
        injectMembersBindings.add(pendingWorkoutManager);
        injectMembersBindings.add(statsDataManager);
        injectMembersBindings.add(eventBus);
        injectMembersBindings.add(routeNameFormat);
        injectMembersBindings.add(workoutNameFormat);
        injectMembersBindings.add(distanceFormat);
        injectMembersBindings.add(durationFormat);
        injectMembersBindings.add(paceSpeedFormat);
        injectMembersBindings.add(cadenceFormat);
        injectMembersBindings.add(caloriesFormat);
        injectMembersBindings.add(socialManager);
        injectMembersBindings.add(ratingCampaignManager);
        injectMembersBindings.add(ratingBadgeManager);
        injectMembersBindings.add(workoutConverter);
        injectMembersBindings.add(activityTypeManager);
        injectMembersBindings.add(activityTypeManagerHelper);
        injectMembersBindings.add(uaExceptionHandler);
        injectMembersBindings.add(trainingPlanManager);
        injectMembersBindings.add(imageCache);
        injectMembersBindings.add(recordSettingsStorage);
        injectMembersBindings.add(recordEventAnalyticsManager);
        injectMembersBindings.add(permissionsManager);
        // Including the supertype lets graph checks also cover whatever BaseFragment itself
        // injects.
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecordFinishFragment get() {
        // Uses the public no-argument constructor. Android also needs that constructor to recreate
        // fragments.
        RecordFinishFragment result = new RecordFinishFragment();
        // Injection runs right after construction, so the caller never sees a fragment with null
        // injected fields.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecordFinishFragment object) {
        // Each assignment asks its binding for the current instance. Whether that instance is
        // shared with other objects depends on the scope of the binding that provides it. The
        // assignments are independent of one another.
        object.mmfSystemTime = mmfSystemTime.get();
        object.workoutManager = workoutManager.get();
        object.userManager = userManager.get();
        object.appStoreHelper = appStoreHelper.get();
        object.pendingWorkoutManager = pendingWorkoutManager.get();
        object.statsDataManager = statsDataManager.get();
        object.eventBus = eventBus.get();
        object.routeNameFormat = routeNameFormat.get();
        object.workoutNameFormat = workoutNameFormat.get();
        object.distanceFormat = distanceFormat.get();
        object.durationFormat = durationFormat.get();
        object.paceSpeedFormat = paceSpeedFormat.get();
        object.cadenceFormat = cadenceFormat.get();
        object.caloriesFormat = caloriesFormat.get();
        object.socialManager = socialManager.get();
        object.ratingCampaignManager = ratingCampaignManager.get();
        object.ratingBadgeManager = ratingBadgeManager.get();
        object.workoutConverter = workoutConverter.get();
        object.activityTypeManager = activityTypeManager.get();
        object.activityTypeManagerHelper = activityTypeManagerHelper.get();
        object.uaExceptionHandler = uaExceptionHandler.get();
        object.trainingPlanManager = trainingPlanManager.get();
        object.imageCache = imageCache.get();
        object.recordSettingsStorage = recordSettingsStorage.get();
        object.recordEventAnalyticsManager = recordEventAnalyticsManager.get();
        object.permissionsManager = permissionsManager.get();
        // BaseFragment's members are injected after the subclass fields, through the binding
        // requested at the end of attach.
        supertype.injectMembers(object);
    }

}
