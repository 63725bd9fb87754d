/*
 * Copies the current user's recent workouts to Samsung Health page by page, and records in shared
 * preferences when it last did so completely. process exits early when the user is not logged in,
 * lacks either exercise permission, or has no data store. Otherwise it lists workouts in
 * chronological order from a computed start date, passes each one to
 * SHealthJobHelper.writeExercise, and follows getNextPage until it is null. The stored time moves
 * forward only when every write in the run returned true, so workouts that failed are listed again
 * on the next run while they still fall inside the look-back window.
 */
package com.velvadex.android.sync.shealth.process;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutManagerImpl;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * A process that check for workouts that need to be
 * written to Samsung Health
 */

public class SHealthWriteWorkoutsProcess {
    /**
     * Name of the private preferences file; together with LAST_SYNCD_DATE_KEY it locates the
     * stored time.
     */
    private static final String SHARED_PREF_KEY = "SHealthWriteWorkoutsProcess";
    private static final String LAST_SYNCD_DATE_KEY = "lastSyncd_key";
    /**
     * Loaded lazily by getSharedPrefs and then reused for the life of this instance.
     */
    private SharedPreferences sharedPrefs;

    @Inject
    WorkoutManager2 workoutManager;
    @Inject
    UserManager2 userManager;
    @Inject
    SHealthConnectManager sHealthConnectManager;
    @Inject
    SHealthJobHelper sHealthJobHelper;
    @Inject
    MmfSystemTime mmfSystemTime;
    @Inject
    Context context;

    @Inject
    public SHealthWriteWorkoutsProcess() {

    }

    public void process() {
        if(!((UserManagerImpl) userManager).isUserLoggedIn()){
            MmfLogger.debug(getClass(), "user not logged in. nothing to do.");
            return;
        }

        if(!(sHealthConnectManager.hasExerciseWritePermission() && sHealthConnectManager.hasExerciseReadPermission())){
            MmfLogger.info(getClass(), "user has not granted shealth read+write permissions. nothing to do.");
            return;
        }

        HealthDataStore healthDataStore = sHealthConnectManager.getDataStore();
        if (healthDataStore == null) {
            MmfLogger.warn(getClass(), "data store is null. not expected.");
            return;
        }

        // A single false from writeExercise clears this flag for the whole run.
        boolean allWrittenSuccessfully = true;
        // one day before the last sync, but no further back than two weeks
        long lastSyncdMillis = getLastSyncd() - 86400000L;
        long twoWeeksAgoMillis = System.currentTimeMillis() - 1209600000L;
        // 86400000 ms is 24 hours and 1209600000 ms is 14 days. If the last sync was 3 days ago,
        // the start is 4 days ago. If it was 20 days ago, the start is capped at 14 days ago. With
        // nothing stored, getLastSyncd returns the current time, so the start is one day ago.
        Date startDate = new Date(Math.max(lastSyncdMillis, twoWeeksAgoMillis));
        WorkoutListRef.Builder builder = WorkoutListRef.getBuilder();
        builder.setUser(((UserManagerImpl) userManager).getCurrentUserRef());
        builder.setStartedAfter(startDate);
        builder.setOrder(WorkoutListRef.SortOrder.CHRONOLOGICAL);
        WorkoutListRef activityListRef = builder.build();
        // Pages are fetched until getNextPage returns null. An exception on any page logs and
        // returns, so the stored time is not updated even if earlier pages were written.
        while(activityListRef != null) {
            try {
                EntityList entityList = ((WorkoutManagerImpl) workoutManager).fetchWorkoutList(activityListRef);
                for (Workout activity : (List<Workout>) entityList.getAll()) {
                    if (!sHealthJobHelper.writeExercise(healthDataStore, activity)) {
                        allWrittenSuccessfully = false;
                    }
                }
                activityListRef = (WorkoutListRef) entityList.getNextPage();
            }
            catch (Exception e) {
                MmfLogger.error(getClass(), "failed to write workout to SHealth", e);
                return;
            }
        }
        // apply saves the new time asynchronously. The value is read after all pages are done, not
        // when the run began.
        if (allWrittenSuccessfully) {
            getSharedPrefs().edit().putLong(LAST_SYNCD_DATE_KEY, mmfSystemTime.currentTimeMillis()).apply();
        }
    }

    /**
     * With no stored value the default is the current time, which makes the first run look back
     * only one day.
     */
    private long getLastSyncd() {
        return getSharedPrefs().getLong(LAST_SYNCD_DATE_KEY, mmfSystemTime.currentTimeMillis());
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The context must already be injected, or this throws
     * NullPointerException.
     */
    private SharedPreferences getSharedPrefs() {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences(SHARED_PREF_KEY, 0);
        }
        return sharedPrefs;
    }
}
