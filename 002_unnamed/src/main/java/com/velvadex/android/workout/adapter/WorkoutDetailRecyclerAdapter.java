/*
 * Shows a workout's details as a RecyclerView list of modules, where each module carries a model
 * and a view type. Callers first hand collaborators to one shared WorkoutDetailModuleHelper
 * through the chained include overloads, then add or update modules. Each new module re-sorts the
 * list and refreshes the whole adapter. For each position, RecyclerView asks for the view type,
 * gets a holder (most kinds are cached in a field and reused), and binds that module's model into
 * it. The same module list is also the data set the sticky-header handler exposes.
 */
package com.velvadex.android.workout.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.velvadex.android.activity.feed.ModerationHelper;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.TemperatureFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.Trackable;
import com.velvadex.android.analytics.ViewTrackingRecyclerAdapter;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.graphs.splits.SplitsGraphController;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.map.MapController;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.workout.coaching.GaitCoachingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WorkoutDetailRecyclerAdapter extends ViewTrackingRecyclerAdapter<WorkoutDetailViewHolder> implements StickyHeaderHandler {

    /**
     * View-type ids returned by each module's getType and switched on in onCreateViewHolder. The
     * switch has one case for each of these 15 ids, and any other id yields no holder.
     */
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_GAIT_COACHING_BAR = 2;
    protected static final int TYPE_RUN_COACH = 3;
    protected static final int TYPE_MAP = 4;
    protected static final int TYPE_STATS = 5;
    protected static final int TYPE_HOVR_CONVERSION = 6;
    protected static final int TYPE_SPLITS_SETTINGS = 7;
    protected static final int TYPE_STICKY_HEADER = 8;
    protected static final int TYPE_SPLITS = 9;
    protected static final int TYPE_SHOW_ALL_DATA_BUTTON = 10;
    protected static final int TYPE_WEATHER = 11;
    protected static final int TYPE_COURSES = 12;
    protected static final int TYPE_GEAR = 13;
    protected static final int TYPE_SOCIAL = 14;
    protected static final int TYPE_WORKOUT_ROUTINE = 15;

    /**
     * Slot numbers returned by each module's getPosition. They do not line up with the type ids
     * one for one: the routine module sits in slot 8 but has type 15, the splits module has slot 9
     * and type 9, and the sticky header has slot 7 and type 8.
     */
    public static final int HEADER_POSITION = 0;
    public static final int GAIT_COACHING_BAR_POSITION = 1;
    public static final int TYPE_RUN_COACH_POSITION = 2;
    public static final int MAP_POSITION = 3;
    public static final int STATS_POSITION = 4;
    public static final int HOVR_CONVERSION_POSITION = 5;
    public static final int SPLITS_SETTING_POSITION = 6;
    public static final int STICKY_HEADER_POSITION = 7;
    public static final int WORKOUT_ROUTINE_POSITION = 8;
    public static final int SPLITS_POSITION = 9;
    public static final int SHOW_ALL_DATA_BUTTON_POSITION = 10;
    public static final int WEATHER_POSITION = 11;
    public static final int COURSES_POSITION = 12;
    public static final int GEAR_POSITION = 13;
    public static final int SOCIAL_POSITION = 14;

    /**
     * One cached holder per module kind, built on first request and reused for every later request
     * of that view type. The sticky header has no field because its holder is rebuilt each time.
     */
    private WorkoutDetailHeaderViewHolder headerViewHolder;
    private WorkoutDetailGaitCoachingBarViewHolder workoutDetailGaitCoachingBarViewHolder;
    private WorkoutDetailRoutineViewHolder routineViewHolder;
    private WorkoutDetailMapViewHolder mapViewHolder;
    private WorkoutDetailStatsViewHolder statsViewHolder;
    private WorkoutDetailHovrConversionViewHolder workoutDetailHovrConversionViewHolder;
    private WorkoutDetailSplitsSettingsViewHolder splitSettingsViewHolder;
    private WorkoutDetailSplitsGraphViewHolder splitsViewHolder;
    private WorkoutDetailShowAllDataViewHolder showAllDataViewHolder;
    private WorkoutDetailWeatherViewHolder weatherViewHolder;
    private WorkoutDetailCoursesViewHolder coursesViewHolder;
    private WorkoutDetailGearViewHolder gearViewHolder;
    private WorkoutDetailSocialViewHolder socialViewHolder;
    private WorkoutDetailRecoverCoachViewHolder recoverCoachViewHolder;

    /**
     * The single helper passed to every holder's constructor. The include overloads fill it, so
     * every holder built here sees the same collaborators.
     */
    private final WorkoutDetailModuleHelper moduleHelper = new WorkoutDetailModuleHelper();
    /**
     * Backing list for every adapter callback. It is re-sorted by the modules' natural ordering
     * each time a new module is added.
     */
    private final List<WorkoutDetailModule> modules = new ArrayList<>();

    /**
     * Set by field injection, separately from the DistanceFormat given to include. Only the
     * routine holder receives these two fields.
     */
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    GymWorkoutsFormatter gymWorkoutsFormatter;

    /**
     * Empty because the formatter fields are filled by injection after construction, so they are
     * still null while this constructor runs.
     */
    @Inject
    public WorkoutDetailRecyclerAdapter() {


    }

    /**
     * Returns the live list rather than a copy, so the sticky-header library sees every add,
     * update and clear. It looks for entries that implement StickyHeader, such as the splits
     * sticky-header module.
     */
    @Override
    public List<WorkoutDetailModule> getAdapterData(){
        return modules;
    }



    @Override
    public WorkoutDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the cases below.
        WorkoutDetailViewHolder vh = null;

        // Each case asks a getter that, except for the sticky header, returns its cached holder if
        // one exists. A second request for the same type therefore gets the same instance back.
        switch (viewType) {
            case TYPE_HEADER:
                vh = getHeaderViewHolder(parent);
                break;
            case TYPE_GAIT_COACHING_BAR:
                vh = getGaitCoachingBarViewHolder(parent);
                break;
            case TYPE_MAP:
                vh = getMapViewHolder(parent);
                break;
            case TYPE_STATS:
                vh = getStatsViewHolder(parent);
                break;
            case TYPE_HOVR_CONVERSION:
                vh = getHovrConversionViewHolder(parent);
                break;
            case TYPE_SPLITS_SETTINGS:
                vh = getSplitSettingsViewHolder(parent);
                break;
            case TYPE_STICKY_HEADER:
                vh = getStickyHeaderViewHolder(parent);
                break;
            case TYPE_SHOW_ALL_DATA_BUTTON:
                vh = getShowAllDataViewHolder(parent);
                break;
            case TYPE_SPLITS:
                vh = getSplitsViewHolder(parent);
                break;
            case TYPE_WEATHER:
                vh = getWeatherViewHolder(parent);
                break;
            case TYPE_COURSES:
                vh = getCoursesViewHolder(parent);
                break;
            case TYPE_GEAR:
                vh = getGearViewHolder(parent);
                break;
            case TYPE_SOCIAL:
                vh = getSocialViewHolder(parent);
                break;
            case TYPE_WORKOUT_ROUTINE:
                vh = getWorkoutDetailRoutineViewHolder(parent);
                break;
            case TYPE_RUN_COACH:
                vh = getRecoverRunCoachViewHolder(parent);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(WorkoutDetailViewHolder holder, int position) {
        // Binding is skipped when the holder is null, which is what onCreateViewHolder hands back
        // for an unknown type.
        if (holder == null) {
            return;
        }

        // Binds the model of the module at this index, so rows follow the sorted order of the
        // list. For example, after sorting, index 0 holds whichever module compares lowest.
        holder.onBind(modules.get(position).getModel());
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * The module's getType, not its slot number, picks which holder onCreateViewHolder builds.
     */
    @Override
    public int getItemViewType(int position){
        return modules.get(position).getType();
    }

    /**
     * Lets the view-tracking base class treat each module as its Trackable.
     */
    @Override
    public Trackable getItem(int position) {
        return modules.get(position);
    }

    @Override
    public void onViewRecycled(WorkoutDetailViewHolder holder) {
        // No null check here, unlike onBindViewHolder, so every recycled holder must be a real
        // instance.
        holder.onRecycled();
    }

    //******************************************************************************************************************************************
    // Adapter Modules
    //******************************************************************************************************************************************
    public WorkoutDetailRecyclerAdapter include(WorkoutNameFormat activityNameFormat) { moduleHelper.setWorkoutNameFormat(activityNameFormat); return this; }
    /**
     * Each include overload stores one collaborator in the shared helper and returns this, so
     * calls can be chained. Overloads are chosen by static type, so any String argument goes to
     * the gait coaching data type id.
     */
    public WorkoutDetailRecyclerAdapter include(DateTimeFormat dateTimeFormat) { moduleHelper.setDateTimeFormat(dateTimeFormat); return this; }
    public WorkoutDetailRecyclerAdapter include(ActivityTypeManagerHelper activityTypeManagerHelper) { moduleHelper.setActivityTypeManagerHelper(activityTypeManagerHelper); return this; }
    public WorkoutDetailRecyclerAdapter include(ElevationFormat elevationFormat) { moduleHelper.setElevationFormat(elevationFormat); return this; }
    public WorkoutDetailRecyclerAdapter include(RolloutManager rolloutManager) { moduleHelper.setRolloutManager(rolloutManager); return this; }
    public WorkoutDetailRecyclerAdapter include(Context context) { moduleHelper.setContext(context); return this; }
    public WorkoutDetailRecyclerAdapter include(EventBus eventBus) { moduleHelper.setEventBus(eventBus); return this; }
    public WorkoutDetailRecyclerAdapter include(MapController mapController) { moduleHelper.setMapController(mapController); return this; }
    public WorkoutDetailRecyclerAdapter include(SplitsGraphController splitsGraphController) { moduleHelper.setSplitsGraphController(splitsGraphController); return this; }
    public WorkoutDetailRecyclerAdapter include(Bundle mapState) { moduleHelper.setMapState(mapState); return this; }
    public WorkoutDetailRecyclerAdapter include(DistanceFormat distanceFormat) { moduleHelper.setDistanceFormat(distanceFormat); return this; }
    public WorkoutDetailRecyclerAdapter include(TemperatureFormat temperatureFormat) { moduleHelper.setTemperatureFormat(temperatureFormat); return this; }
    public WorkoutDetailRecyclerAdapter include(PremiumManager premiumManager) { moduleHelper.setPremiumManager(premiumManager); return this; }
    public WorkoutDetailRecyclerAdapter include(ImageCache imageCache) { moduleHelper.setImageCache(imageCache); return this; }
    public WorkoutDetailRecyclerAdapter include(ModerationHelper moderationHelper) { moduleHelper.setModerationHelper(moderationHelper); return this; }
    public WorkoutDetailRecyclerAdapter include(InputMethodManager inputMethodManager) { moduleHelper.setInputMethodManager(inputMethodManager); return this; }
    public WorkoutDetailRecyclerAdapter include(AppConfig appConfig) { moduleHelper.setAppConfig(appConfig); return this; }
    public WorkoutDetailRecyclerAdapter include(AnalyticsManager analyticsManager) { moduleHelper.setAnalyticsManager(analyticsManager); return this; }
    /**
     * Any String passed to include ends up here, whatever it holds.
     */
    public WorkoutDetailRecyclerAdapter include(String dataTypeId) { moduleHelper.setGaitCoachingDataTypeId(dataTypeId); return this; }
    public WorkoutDetailRecyclerAdapter include(GaitCoachingHelper.Result gaitCoachingResult  ) { moduleHelper.setGaitCoachingResult(gaitCoachingResult); return this; }

    /**
     * Membership is checked with the module's equals. If an equal module is already in the list,
     * it is swapped in through updateModule, which neither re-sorts nor changes the count. A new
     * module is appended, then the whole list is re-sorted and every row refreshed, because the
     * insert can shift any later row.
     */
    public WorkoutDetailRecyclerAdapter addModule(WorkoutDetailModule module) {
        if (modules.contains(module)) {
            updateModule(module);
        } else {
            modules.add(module);
            Collections.sort(modules);
            notifyDataSetChanged();
        }
        return this;
    }

    public WorkoutDetailRecyclerAdapter updateModule(final WorkoutDetailModule module) {
        // Finds the slot of an equal module. A result of -1 means there is no match.
        int position = modules.indexOf(module);

        // With no match, only the type is logged at debug level, and both the list and the view
        // stay untouched.
        if (position == -1) {
            int type = module.getType();
            MmfLogger.debug(WorkoutDetailRecyclerAdapter.class, "WorkoutDetailRecyclerAdapter updateModule Cannot find module " + type);
        } else {
            // Replaces the module in place and redraws just that row, keeping the existing sort
            // order.
            modules.set(position, module);
            notifyItemChanged(position);
        }

        return this;
    }

    /**
     * Empties the list and refreshes every row. The cached holders stay in their fields and are
     * handed out again for later modules.
     */
    public WorkoutDetailRecyclerAdapter removeAllModules() {
        modules.clear();
        notifyDataSetChanged();
        return this;
    }

    //----------------------------------
    // Workout Detail View Holders
    //----------------------------------
    private WorkoutDetailViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Builds the header holder on the first call only. Later calls return the same instance,
        // whatever parent is passed.
        if (headerViewHolder == null) {
            headerViewHolder = new WorkoutDetailHeaderViewHolder(parent, moduleHelper);
        }

        return headerViewHolder;
    }

    private WorkoutDetailViewHolder getGaitCoachingBarViewHolder(ViewGroup parent) {
        // Same build-once rule as the header holder: the first parent passed is the one the holder
        // is created with.
        if (workoutDetailGaitCoachingBarViewHolder == null) {
            workoutDetailGaitCoachingBarViewHolder = new WorkoutDetailGaitCoachingBarViewHolder(parent, moduleHelper);
        }

        return workoutDetailGaitCoachingBarViewHolder;
    }

    private WorkoutDetailViewHolder getMapViewHolder(ViewGroup parent) {
        if (mapViewHolder == null) {
            mapViewHolder = new WorkoutDetailMapViewHolder(parent, moduleHelper);
        }

        return mapViewHolder;
    }

    private WorkoutDetailViewHolder getStatsViewHolder(ViewGroup parent) {
        if (statsViewHolder == null) {
            statsViewHolder = new WorkoutDetailStatsViewHolder(parent, moduleHelper);
        }

        return statsViewHolder;
    }

    private WorkoutDetailHovrConversionViewHolder getHovrConversionViewHolder(ViewGroup parent) {
        // Declared with the concrete holder type, but it is returned through the same switch as
        // the rest.
        if (workoutDetailHovrConversionViewHolder == null) {
            workoutDetailHovrConversionViewHolder = new WorkoutDetailHovrConversionViewHolder(parent, moduleHelper);
        }

        return workoutDetailHovrConversionViewHolder;
    }

    private WorkoutDetailSplitsSettingsViewHolder getSplitSettingsViewHolder(ViewGroup parent) {
        if (splitSettingsViewHolder == null) {
            splitSettingsViewHolder = new WorkoutDetailSplitsSettingsViewHolder(parent, moduleHelper);
        }

        return splitSettingsViewHolder;
    }

    private WorkoutDetailViewHolder getStickyHeaderViewHolder(ViewGroup parent) {
        // not cached like the others; a new holder is created each time
        return new WorkoutDetailStickyHeaderViewHolder(parent, moduleHelper);
    }

    private WorkoutDetailViewHolder getSplitsViewHolder(ViewGroup parent) {
        if (splitsViewHolder == null) {
            splitsViewHolder = new WorkoutDetailSplitsGraphViewHolder(parent, moduleHelper);
        }

        return splitsViewHolder;
    }


    private WorkoutDetailViewHolder getShowAllDataViewHolder(ViewGroup parent) {
        if (showAllDataViewHolder == null) {
            showAllDataViewHolder = new WorkoutDetailShowAllDataViewHolder(parent, moduleHelper);
        }

        return showAllDataViewHolder;
    }


    private WorkoutDetailViewHolder getWeatherViewHolder(ViewGroup parent) {
        if (weatherViewHolder == null) {
            weatherViewHolder = new WorkoutDetailWeatherViewHolder(parent, moduleHelper);
        }

        return weatherViewHolder;
    }

    private WorkoutDetailViewHolder getCoursesViewHolder(ViewGroup parent) {
        if (coursesViewHolder == null) {
            coursesViewHolder = new WorkoutDetailCoursesViewHolder(parent, moduleHelper);
        }

        return coursesViewHolder;
    }

    private WorkoutDetailViewHolder getGearViewHolder(ViewGroup parent) {
        if (gearViewHolder == null) {
            gearViewHolder = new WorkoutDetailGearViewHolder(parent, moduleHelper);
        }

        return gearViewHolder;
    }

    private WorkoutDetailViewHolder getSocialViewHolder(ViewGroup parent) {
        if (socialViewHolder == null) {
            socialViewHolder = new WorkoutDetailSocialViewHolder(parent, moduleHelper);
        }

        return socialViewHolder;
    }

    private WorkoutDetailViewHolder getWorkoutDetailRoutineViewHolder(ViewGroup parent) {
        if (routineViewHolder == null) {
            // Unlike the other holders, this one also receives the two injected formatters. They
            // are only set once injection has run on this adapter.
            routineViewHolder = new WorkoutDetailRoutineViewHolder(parent, moduleHelper, gymWorkoutsFormatter, distanceFormat);
        }
        return routineViewHolder;
    }

    private WorkoutDetailViewHolder getRecoverRunCoachViewHolder(ViewGroup parent) {
        // Built once like the others, and reached through the run-coach view type id 3.
        if (recoverCoachViewHolder == null){
            recoverCoachViewHolder = new WorkoutDetailRecoverCoachViewHolder(parent, moduleHelper);

        }
        return recoverCoachViewHolder;
    }

}
