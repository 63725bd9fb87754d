/*
 * Writes one workout, named by a reference, to the Samsung Health data store. It does so only once
 * the user is logged in, both exercise permissions are granted and a data store is available. Each
 * failed check logs at its own level and returns without writing. Errors from the fetch or the
 * write are logged and not rethrown.
 */
package com.velvadex.android.sync.shealth.process;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.jobs.SHealthJobHelper;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.ua.zenvenix.user.UserManagerImpl;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutManagerImpl;
import com.ua.zenvenix.workout.WorkoutRef;

import javax.inject.Inject;

import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * A process to write a single, given activity to Samsung Health
 */

public class SHealthWriteExerciseProcess {
    @Inject
    UserManager2 userManager;
    @Inject
    WorkoutManager2 workoutManager;
    @Inject
    SHealthConnectManager sHealthConnectManager;
    @Inject
    SHealthJobHelper sHealthJobHelper;

    @Inject
    public SHealthWriteExerciseProcess() {

    }

    public void process(WorkoutRef activityRef){
        // The cast to UserManagerImpl sits outside the try, so an injected user manager of another
        // type throws from process itself.
        if(!((UserManagerImpl) userManager).isUserLoggedIn()){
            MmfLogger.debug(getClass(), "user not logged in. nothing to do.");
            return;
        }

        // Both write and read permission are required; having only one is treated the same as
        // having none.
        if(!(sHealthConnectManager.hasExerciseWritePermission() && sHealthConnectManager.hasExerciseReadPermission())){
            MmfLogger.info(getClass(), "user has not granted shealth read+write permissions. nothing to do.");
            return;
        }

        HealthDataStore healthDataStore = sHealthConnectManager.getDataStore();
        if (healthDataStore == null) {
            MmfLogger.warn(getClass(), "data store is null. not expected.");
            return;
        }

        // The fetch runs first, so a failed lookup skips the write. The boolean returned by
        // writeExercise is not used here.
        try {
            Workout activity = ((WorkoutManagerImpl) workoutManager).fetchWorkout(activityRef, true);
            sHealthJobHelper.writeExercise(healthDataStore, activity);
        } catch (Exception e) {
            MmfLogger.error(getClass(), "failed to write exercise to s health", e);
        }
    }
}
