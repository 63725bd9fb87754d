package com.velvadex.android.dal.workouts.pending;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.storage.model.WorkoutActivityTypeGroup;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeImpl;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.group.objective.ActivityTypeCriteriaItem;
import com.ua.zenvenix.group.objective.CriteriaItem;
import com.ua.zenvenix.group.objective.MultiActivityTypeCriteriaItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;

@Singleton
public class ActivityTypeManagerHelper
{

    private static final String[] CHALLENGE_ACTIVITY_TYPE_IDS = new String[]{"16", "9", "11", "24", "12", "15", "23", "68", "73", "78", "134", "154", "176", "254", "256", "259", "265"};

    @Inject
    MmfSystemTime mmfSystemTime;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    private volatile List<ActivityType> defaultRecentWorkoutActivitiesCache;

    private Set<String> intervalWorkoutIds;


    private Context appContext;
    private ActivityTypeManager activityTypeManager;
    private WorkoutDataSource workoutDatasource;
    private SharedPreferences sharedPreferences;

    private ActivityType savedRecordActivityTypeCache;
    private ActivityType savedLogActivityTypeCache;

    private static final String[] RESTRICTED_RTFC_ACTIVITY_TYPES = new String[]{"16", "25", "102", "108", "115", "118", "124", "136", "172", "173", "187", "197", "188", "208", "218", "246", "262", "283", "756"};

    private static final String[] INTERVAL_WORKOUTS_ID = new String[]{"197", "274", "463", "635"};


    @Inject
    public ActivityTypeManagerHelper(BaseApplication appContext,
                                     ActivityTypeManager activityTypeManager,
                                     WorkoutDataSource workoutDatasource)
    {
        // Copied into a set once so isIntervalRun can test membership without scanning the array.
        intervalWorkoutIds = new HashSet(Arrays.asList(INTERVAL_WORKOUTS_ID));
        this.appContext = appContext;
        this.activityTypeManager = activityTypeManager;
        this.workoutDatasource = workoutDatasource;
        // The selected log and record type ids are stored in this file.
        sharedPreferences = appContext.getSharedPreferences("MMFPreferences", Context.MODE_PRIVATE);
    }


    public boolean canHaveSteps(ActivityType activityType)
    {
        if (activityType == null)
        {
            return false;
        }

        return Boolean.TRUE.equals(((ActivityTypeImpl) activityType).getHasSteps());
    }

    @SuppressWarnings("unchecked")
    private void addUnseenActivityType(ActivityType activityType, List<ActivityType> list, Set<String> idsSeen)
    {
        String id = ((ActivityTypeImpl) activityType).getRef() == null ? null : ((ActivityTypeImpl) activityType).getRef().getId();

        // Set.add returns false when the id is already present, which is what skips duplicates
        // while also recording first sightings.
        if (id != null && !idsSeen.add(id))
        {
            return;
        }

        list.add((ActivityTypeImpl) activityType);
    }

    /**
     * Returns the cached defaults when a previous call resolved every id; otherwise the list is
     * rebuilt on each call. The field is volatile so a list published by one thread is seen fully
     * built by another.
     */
    private List<ActivityType> getDefaultRecentWorkoutActivities()
    {
        List<ActivityType> tempResult = defaultRecentWorkoutActivitiesCache;
        if (tempResult != null)
        {
            return tempResult;
        }

        int[] defaultRecentIds = getRecentActivityPrefill();
        int size = defaultRecentIds.length;
        tempResult = new ArrayList<ActivityType>(size);

        //Track the number of ids we could not fetch
        int failures = 0;

        for (int defaultId : defaultRecentIds)
        {
            try
            {
                ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
                builder.setId(Integer.toString(defaultId));
                ActivityTypeRef ref = builder.build();
                ActivityType result = activityTypeManager.getActivityType(ref);

                if (result != null)
                {
                    tempResult.add(result);
                }
                else
                {
                    failures++;
                }
            }
            catch (ActivityTypeException at)
            {
                failures++;
                MmfLogger.debug(ActivityTypeManagerHelper.class, "Error fetching default recent activity type " + defaultId + ": " + at.toString());
            }
        }

        // A partial result is returned but never cached, so a later call retries the ids that
        // failed. Only a complete result is wrapped unmodifiable and stored.
        if (failures > 0)
        {
            MmfLogger.error(ActivityTypeManagerHelper.class, "Could not resolve " + failures + " of " + defaultRecentIds.length + " default recent activity types");
        }
        else
        {
            // The cached list is shared across all callers, so it is made unmodifiable before
            // being published.
            tempResult = Collections.unmodifiableList(tempResult);
            defaultRecentWorkoutActivitiesCache = tempResult;
        }

        return tempResult;
    }

    @SuppressWarnings("unchecked")
    private int getNewResourceId(int activityTypeId)
    {
        switch (activityTypeId)
        {
            case 9:
            case 848:
            case 849:
                return R.drawable.ic_walk_squared;
            case 11:
            case 19:
            case 36:
            case 41:
            case 53:
                return R.drawable.ic_cycle_squared;
            case 15:
            case 20:
                return R.drawable.ic_swim_squared;
            case 16:
            case 25:
                return R.drawable.ic_run_squared;
            case 18:
                return R.drawable.ic_gym_squared;
            case 21:
            case 88:
                return R.drawable.ic_sports_squared;
            case 78:
            case 237:
            case 247:
                return R.drawable.ic_yoga_squared;
            case 134:
                return R.drawable.ic_baseball_squared;
            case 145:
            case 154:
                return R.drawable.ic_golf_squared;
            case 259:
                return R.drawable.ic_basketball_squared;
            default:
                return R.drawable.ic_any_squared;
        }
    }

    private int[] getRecentActivityPrefill()
    {
        return appContext.getResources().getIntArray(R.array.recentActivities_pressfill);
    }

    private int getSavedActivityTypeId(String key, int defaultTypeId)
    {
        return sharedPreferences.getInt(key, defaultTypeId);
    }

    /**
     * Forces the next getSelected* call to re-read the stored id and fetch the type again.
     */
    public void clearActivityTypeCache()
    {
        savedRecordActivityTypeCache = null;
        savedLogActivityTypeCache = null;
    }

    /**
     * If the selected record type is missing or it is not location aware, replaces it with the
     * default type. The replacement goes through setSelectedRecordActivityType, so it is also
     * saved as a recent activity and persisted.
     */
    public void ensureSelectedRecordActivityIsLocationAware()
    {
        try
        {
            ActivityType selectedRecordActivityType = getSelectedRecordActivityType();

            if (selectedRecordActivityType == null || !((ActivityTypeImpl) selectedRecordActivityType).isLocationAware())
            {
                String newTypeStr = Integer.toString(getDefaultActivityType());

                ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
                builder.setId(newTypeStr);
                ActivityTypeRef ref = builder.build();
                // If getActivityType returns null here, setSelectedRecordActivityType will throw a
                // NullPointerException when reading the id; only ActivityTypeException is caught.
                ActivityType newType = activityTypeManager.getActivityType(ref);
                setSelectedRecordActivityType(newType);
            }
        }
        catch (ActivityTypeException at)
        {
            MmfLogger.error(ActivityTypeManagerHelper.class, "Error fetching activity type.", at);
        }
    }

    /**
     * Groups by the root id, not the type's own id. A null type yields NONE, but a non-null type
     * with a null root ref throws a NullPointerException.
     */
    public WorkoutActivityTypeGroup getActivityTypeGroup(ActivityType activityType)
    {
        WorkoutActivityTypeGroup activityTypeGroup = WorkoutActivityTypeGroup.NONE;
        if (activityType != null)
        {
            String idOfFieldForGettingType = ((ActivityTypeImpl) activityType).getRootRef().getId();

            activityTypeGroup = getActivityTypeGroupFromId(idOfFieldForGettingType);
        }
        return activityTypeGroup;
    }

    /**
     * A separate mapping from getActivityTypeGroupFromId; the same id can fall into different
     * groups. For example, "24" is WALK here but RUN there, and "22" is WALK here but INDOOR_RUN
     * there.
     */
    public WorkoutActivityTypeGroup getActivityTypeGroupForGoals(String idOfFieldForGettingType)
    {
        WorkoutActivityTypeGroup activityTypeGroup = WorkoutActivityTypeGroup.NONE;
        // Switching on a null String throws NullPointerException.
        switch (idOfFieldForGettingType)
        {
            case "9":
            case "22":
            case "24":
            case "58":
            case "63":
            case "119":
            case "175":
                return WorkoutActivityTypeGroup.WALK;

            case "11":
            case "19":
            case "81":
            case "87":
            case "92":
            case "139":
                return WorkoutActivityTypeGroup.BIKE;

            case "16":
            case "25":
            case "262":
                return WorkoutActivityTypeGroup.RUN;
        }

        return activityTypeGroup;
    }

    /**
     * Unlisted ids map to NONE.
     */
    public WorkoutActivityTypeGroup getActivityTypeGroupFromId(String idOfFieldForGettingType)
    {
        WorkoutActivityTypeGroup activityTypeGroup = WorkoutActivityTypeGroup.NONE;
        switch (idOfFieldForGettingType)
        {
            case "16":
            case "24":
                return WorkoutActivityTypeGroup.RUN;

            case "9":
            case "848":
            case "849":
                return WorkoutActivityTypeGroup.WALK;

            case "15":
            case "20":
                return WorkoutActivityTypeGroup.SWIM;

            case "11":
            case "19":
                return WorkoutActivityTypeGroup.BIKE;

            case "14":
            case "22":
            case "25":
                return WorkoutActivityTypeGroup.INDOOR_RUN;

            case "1":
            case "8":
            case "10":
            case "12":
            case "13":
            case "17":
            case "21":
            case "23":
                return WorkoutActivityTypeGroup.AEROBICS;

            case "18":
            case "26":
            case "140":
                return WorkoutActivityTypeGroup.WEIGHT;

        }

        return activityTypeGroup;
    }

    /**
     * Run types, including indoor run, produce a multi-type criterion covering the type's own id
     * plus 25. All other types produce a single-id criterion. A non-numeric id throws
     * NumberFormatException.
     */
    public CriteriaItem getCriteriaForActivity(ActivityType activityTypeToCheck)
    {
        Integer id = Integer.parseInt(((ActivityTypeImpl) activityTypeToCheck).getRef().getId());
        if (isRun(activityTypeToCheck))
        { //check for both run and indoor run
            MultiActivityTypeCriteriaItem multiActivityTypeCriteriaItem = new MultiActivityTypeCriteriaItem();
            // When the type's own id is 25, the list holds 25 twice.
            multiActivityTypeCriteriaItem.setValues(Arrays.asList(id, Integer.parseInt("25")));
            return multiActivityTypeCriteriaItem;
        }
        ActivityTypeCriteriaItem activityTypeCriteriaItem = new ActivityTypeCriteriaItem();
        activityTypeCriteriaItem.setActivityTypeId(id);
        return activityTypeCriteriaItem;
    }

    /**
     * Resolves an icon by trying the type's own id, then the parent id if present, then the root id,
     * stopping at the first one that maps to something other than the generic icon. Each id must
     * parse as an integer or NumberFormatException is thrown.
     */
    @SuppressWarnings("unchecked")
    public int getCustomImageResourceId(ActivityType activityType)
    {
        int resourceId = getResourceIdForActivityId(Integer.parseInt(((ActivityTypeImpl) activityType).getRef().getId()));
        // The fallback check compares against ic_any_activity, the default of
        // getResourceIdForActivityId; it must stay in step with that method's default branch.
        if (resourceId == R.drawable.ic_any_activity && ((ActivityTypeImpl) activityType).getParentRef() != null)
        {
            resourceId = getResourceIdForActivityId(Integer.parseInt(((ActivityTypeImpl) activityType).getParentRef().getId()));
        }
        if (resourceId == R.drawable.ic_any_activity)
        {
            resourceId = getResourceIdForActivityId(Integer.parseInt(((ActivityTypeImpl) activityType).getRootRef().getId()));
        }
        return resourceId;
    }

    /**
     * Uses the first entry of the prefill array from resources. If the array is empty it returns
     * 16.
     */
    public int getDefaultActivityType()
    {
        int[] defaultRecentIds = getRecentActivityPrefill();
        if (defaultRecentIds.length > 0)
        {
            return defaultRecentIds[0];
        }

        return 16;
    }

    /**
     * For an English display language, uses the server-supplied name. Otherwise it looks up a
     * string resource named "activity_type_" plus the id through reflection, and uses the server
     * name when no such field exists.
     */
    public String getNameLocale(ActivityType activityType)
    {
        String name = null;

        Resources appResources = appContext.getResources();
        String language = appResources.getConfiguration().locale.getDisplayLanguage();

        if (language != null && language.equals(Locale.ENGLISH.getDisplayLanguage()))
        {
            name = ((ActivityTypeImpl) activityType).getName(); // get the server default name
        }
        else
        {
            int resId = 0;

            String id = ((ActivityTypeImpl) activityType).getRef().getId();
            if (id != null)
            {
                // Use reflection to look up the localized activity type string resources.

                String resName = "activity_type_" + id;
                Field field;
                try
                {
                    // Reflection on R.string relies on field names surviving the build. If
                    // resource shrinking renames or removes them, every lookup quietly falls back
                    // to the server name.
                    field = R.string.class.getField(resName);
                    resId = field.getInt(null);
                }
                catch (Exception e)
                {
                    // Failed to get resource ID for type
                }
            }

            if (resId != 0)
            {
                name = appResources.getString(resId);
            }
            else
            {
                name = ((ActivityTypeImpl) activityType).getName();
            }
        }

        return name;
    }

    /**
     * Same three-step fallback as getCustomImageResourceId, but using the squared icon set and its
     * own default ic_any_squared.
     */
    public int getNewCustomImageResourceId(ActivityType activityType)
    {
        int resourceId = getNewResourceId(Integer.parseInt(((ActivityTypeImpl) activityType).getRef().getId()));
        // This comparison must match the default returned by getNewResourceId, or the fallbacks
        // never run.
        if (resourceId == R.drawable.ic_any_squared && ((ActivityTypeImpl) activityType).getParentRef() != null)
        {
            resourceId = getNewResourceId(Integer.parseInt(((ActivityTypeImpl) activityType).getParentRef().getId()));
        }
        if (resourceId == R.drawable.ic_any_squared)
        {
            resourceId = getNewResourceId(Integer.parseInt(((ActivityTypeImpl) activityType).getRootRef().getId()));
        }
        return resourceId;
    }

    /**
     * Builds the recent list with the user's stored recents first, in their stored order, then the
     * default prefill types not already listed. For example, user recents 16, 9, 16 and defaults
     * 16, 11 give 16, 9, 11.
     */
    public List<ActivityType> getRecentWorkoutActivities()
    {
        // get recent activities from db, then fill in with the defaults

        List<ActivityType> userFavorites = workoutDatasource.getAllRecentWorkoutActivities(activityTypeManager);
        ArrayList<ActivityType> recentActivitiesList = new ArrayList<>();

        // Track the ids already added so no activity is listed more than once.
        Set<String> idsSeen = new HashSet<>();

        // It's possible there are duplicate recent activities, or duplicates between user and defaults.
        // use idsSeen to track what is in current recent activities, and at end merge defaults at the end.
        // addUnseenActivityType only adds if first seen

        //first we add all the unique user recents, and mark them in our list
        if (userFavorites != null)
        {
            for (ActivityType userActivity : userFavorites)
            {
                if (userActivity != null)
                {
                    addUnseenActivityType(userActivity, recentActivitiesList, idsSeen);
                }
            }
        }

        //then add in any unique defaults that aren't already listed
        for (ActivityType defaultActivity : getDefaultRecentWorkoutActivities())
        {
            addUnseenActivityType(defaultActivity, recentActivitiesList, idsSeen);
        }

        return recentActivitiesList;
    }

    @SuppressWarnings("unchecked")
    public int getResourceIdForActivityId(int activityTypeId)
    {
        switch (activityTypeId)
        {
            case 9:
            case 848:
            case 849:
                return R.drawable.ic_walk;
            case 15:
            case 20:
                return R.drawable.ic_swim;
            case 154:
                return R.drawable.ic_golf;
            case 18:
                return R.drawable.ic_gym;
            case 259:
                return R.drawable.ic_basketball;
            case 134:
                return R.drawable.ic_baseball;
            case 10:
            case 13:
                return R.drawable.activity_snow;
            case 21:
                return R.drawable.ic_sports;
            case 544:
            case 47:
                return R.drawable.activity_unicycle;
            case 52:
                return R.drawable.activity_cruiser;
            case 133:
                return R.drawable.activity_stairs;
            case 145:
                return R.drawable.ic_golf;
            case 146:
                return R.drawable.activity_treadmill;
            case 127:
            case 255:
                return R.drawable.activity_surf;
            case 86:
                return R.drawable.activity_iceskate;
            case 190:
                return R.drawable.activity_aerobics;
            case 204:
                return R.drawable.activity_dogwalk;
            case 138:
                return R.drawable.activity_water;
            case 257:
                return R.drawable.activity_kayak;
            case 53: //cycling
                return R.drawable.ic_cycling;
            case 64: //hybrid cycling
                return R.drawable.activity_hybridbike;
            case 94:
                return R.drawable.activity_windsurf;
            case 29:
                return R.drawable.activity_sail;
            case 284:
                return R.drawable.activity_dive;
            case 184:
            case 213:
                return R.drawable.activity_scuba;
            case 160:
            case 273:
            case 169:
                return R.drawable.activity_inlineskate;
            case 88:
                return R.drawable.ic_sports;
            case 56:
                return R.drawable.activity_bmx;
            case 57:
                return R.drawable.activity_canoe;
            case 234:
                return R.drawable.activity_hike;
            case 208:
            case 262:
            case 599:
                return R.drawable.activity_treadmill;
            case 73: //tennis
                return R.drawable.activity_tennis;
            case 277:
                return R.drawable.activity_waterski;
            case 137:
                return R.drawable.activity_horse;
            case 78:
            case 247:
            case 237:
                return R.drawable.ic_yoga_gry;
            case 95:
                return R.drawable.activity_skateboard;
            case 866:
                return R.drawable.activity_skateboard;
            case 41:
            case 36:
            case 19:
            case 11:
                return R.drawable.ic_cycling;
            case 211:
                return R.drawable.activity_elliptical;
            case 12:
                return R.drawable.activity_aerobics;
            case 268:
            case 670:
            case 666:
            case 668:
            case 672:
                return R.drawable.activity_stairs;
            case 14:
                return R.drawable.activity_machine;
            case 17:
                return R.drawable.activity_video;
            case 25:
                return R.drawable.ic_run;
            case 23:
                return R.drawable.activity_group;
            case 24:
                return R.drawable.activity_hike;
            case 16:
                return R.drawable.ic_run;
            default:
            {
                return R.drawable.ic_any_activity;
            }
        }
    }

    public ActivityType getSavedRecordActivityTypeCache()
    {
        return savedRecordActivityTypeCache;
    }

    /**
     * Returns the cached log type, else loads the id stored under "logActivityType". A stored 0,
     * or no stored value, falls back to the default type. A null result from getActivityType is cached as null,
     * so the next call looks it up again.
     */
    public ActivityType getSelectedLogActivityType()
    {
        ActivityType tempResult = savedLogActivityTypeCache;
        if (tempResult != null)
        {
            return tempResult;
        }

        int savedTypeId = getSavedActivityTypeId("logActivityType", 0);
        if (savedTypeId == 0)
        {
            savedTypeId = getDefaultActivityType();
        }

        try
        {
            ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
            builder.setId(Integer.toString(savedTypeId));
            ActivityTypeRef ref = builder.build();
            tempResult = activityTypeManager.getActivityType(ref);

            savedLogActivityTypeCache = tempResult;

            return savedLogActivityTypeCache;
        }
        catch (ActivityTypeException at)
        {
            MmfLogger.error(ActivityTypeManagerHelper.class, "Error fetching activity type", at);
        }

        return null;
    }

    /**
     * Same lookup as getSelectedLogActivityType, but keyed on "recordActivityType" and its own
     * cache field.
     */
    public ActivityType getSelectedRecordActivityType()
    {
        ActivityType tempResult = savedRecordActivityTypeCache;
        if (tempResult != null)
        {
            return tempResult;
        }

        int savedTypeId = getSavedActivityTypeId("recordActivityType", 0);
        if (savedTypeId == 0)
        {
            savedTypeId = getDefaultActivityType();
        }

        try
        {
            ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
            builder.setId(Integer.toString(savedTypeId));
            ActivityTypeRef ref = builder.build();
            tempResult = activityTypeManager.getActivityType(ref);

            savedRecordActivityTypeCache = tempResult;

            return savedRecordActivityTypeCache;
        }
        catch (ActivityTypeException at)
        {
            MmfLogger.error(ActivityTypeManagerHelper.class, "Error fetching activity type", at);
        }

        return null;
    }

    public boolean isBike(ActivityType activityType)
    {
        return getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.BIKE;
    }

    /**
     * Compares the root id directly with "24". This does not use the group table, where "24" maps
     * to RUN.
     */
    public boolean isHike(ActivityType activityType)
    {
        return ((ActivityTypeImpl) activityType).getRootRef().getId().equals("24");
    }

    public boolean isIndoorRun(ActivityType activityType)
    {
        return getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.INDOOR_RUN;
    }

    /**
     * Checks the type's own id against INTERVAL_WORKOUTS_ID, not the root id.
     */
    public boolean isIntervalRun(ActivityType activityType)
    {
        return intervalWorkoutIds.contains(((ActivityTypeImpl) activityType).getRef().getId());
    }

    /**
     * Determines if the provided activity type has real time friend connect support
     *
     * @param refActivityTypeOrLickId the activity type used as a ref when posting workouts to the server,
     *                                which could be the parent of the given leaf activity type
     * @param shouldCheckAccurateType whether to check the activity type's own id against the restricted list
     *                                instead of checking its parent id
     * @return true if realtime features are supported, false otherwise
     */
    public boolean isRtfcEnabledActivityType(ActivityType refActivityTypeOrLickId, boolean shouldCheckAccurateType)
    {
        // With shouldCheckAccurateType set, the result is true when the own id is in
        // RESTRICTED_RTFC_ACTIVITY_TYPES. Otherwise it is true only when the root id is 16 or 25. A
        // null type returns false.
        if (refActivityTypeOrLickId != null)
        {
            if (shouldCheckAccurateType)
            {
                String id = ((ActivityTypeImpl) refActivityTypeOrLickId).getRef().getId();
                return Arrays.asList(RESTRICTED_RTFC_ACTIVITY_TYPES).contains(id);
            }
            else
            {
                String parentId = ((ActivityTypeImpl) refActivityTypeOrLickId).getRootRef().getId();
                switch (parentId)
                {
                    case "16":
                    case "25":
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Covers both RUN and INDOOR_RUN, so ids 16, 24, 14, 22 and 25 (by root id) all count as runs.
     */
    public boolean isRun(ActivityType activityType)
    {
        return (getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.RUN
                || getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.INDOOR_RUN);
    }

    public boolean isSwim(ActivityType activityType)
    {
        return getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.SWIM;
    }

    /**
     * Unlike isRun, INDOOR_RUN is not counted here.
     */
    public boolean isTrackableWorkout(ActivityType activityType)
    {
        return (getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.RUN
                || isWalk(activityType)
                || getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.BIKE);
    }

    public boolean isWalk(ActivityType activityType)
    {
        return getActivityTypeGroup(activityType) == WorkoutActivityTypeGroup.WALK;
    }

    /**
     * True only for pedometer types whose has-steps flag is not explicitly FALSE. A null flag counts as
     * allowed here, whereas canHaveSteps requires an explicit TRUE.
     */
    public boolean recordsLiveSteps(ActivityType activityType)
    {
        return recordsWithPedometer(activityType) && !Boolean.FALSE.equals(((ActivityTypeImpl) activityType).getHasSteps());
    }

    /**
     * Returns a flag to signify if the activity type records with a pedometer
     *
     * @param activityType the activity type to check
     * @return true if counts steps for this activity, false otherwise
     */
    public boolean recordsWithPedometer(ActivityType activityType)
    {
        // The root ref null check guards getActivityTypeGroup and isHike, which both dereference the root ref
        // without checking it.
        if (activityType == null || ((ActivityTypeImpl) activityType).getRootRef() == null)
        {
            return false;
        }

        //instead of using a lookup table, use the parent activity type
        return (isRun(activityType) || isWalk(activityType) || isHike(activityType));
    }

    /**
     * prev is accepted but not used. Only the recent type is stored, stamped with the current
     * time.
     */
    public void saveRecentlyUsedActivity(ActivityType recent, ActivityType prev)
    {
        workoutDatasource.addRecentActivity(recent, mmfSystemTime.currentTimeMillis());
    }

    private void setSavedActivityTypeId(String key, int activityTypeId)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, activityTypeId);
        editor.apply();
    }

    /**
     * Records the type as recently used, then updates the cache and the stored id. The type's ref
     * id must be numeric, since it is parsed with Integer.parseInt.
     */
    public void setSelectedLogActivityType(ActivityType selectedLogActivityType)
    {
        ActivityType prevActivityType = savedLogActivityTypeCache;
        saveRecentlyUsedActivity(selectedLogActivityType, prevActivityType);
        savedLogActivityTypeCache = selectedLogActivityType;
        setSavedActivityTypeId("logActivityType", Integer.parseInt(((ActivityTypeImpl) selectedLogActivityType).getRef().getId()));
    }

    /**
     * This overload writes only the stored "recordActivityType" id and leaves both caches
     * untouched, so a cached value keeps being returned until clearActivityTypeCache is called.
     */
    public void setSelectedRecordActivityType(int selectedrecordActivityTypeId)
    {
        setSavedActivityTypeId("recordActivityType", selectedrecordActivityTypeId);
    }

    /**
     * Like setSelectedLogActivityType but for the record selection. Recording the recent activity
     * happens before the cache is overwritten, so prev is the old selection.
     */
    public void setSelectedRecordActivityType(ActivityType selectedRecordActivityType)
    {
        ActivityType prevActivityType = savedRecordActivityTypeCache;
        saveRecentlyUsedActivity(selectedRecordActivityType, prevActivityType);
        savedRecordActivityTypeCache = selectedRecordActivityType;
        setSavedActivityTypeId("recordActivityType", Integer.parseInt(((ActivityTypeImpl) selectedRecordActivityType).getRef().getId()));
    }

    public boolean shouldUseSpeed(ActivityType type)
    {
        // Bike types always use speed; other types use it only when the record settings override
        // is on.
        return isBike(type) || recordSettingsStorage.isSpeedOverride();
    }
}
