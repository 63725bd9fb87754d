/*
 * Collects the workouts tied to one shoe by matching its user gear id. Saved workouts are fetched
 * for the current user and matched by the gear on each WorkoutImpl; ready pending workouts are
 * matched by the gear id on their WorkoutInfo. Each match becomes an AtlasShoeWorkout through one
 * of two toShoeWorkout overloads, and the combined list is sorted by start time. Nothing is kept
 * between calls beyond the collaborators given to the constructor.
 */
package com.velvadex.android.device.atlas.shoehome;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutImpl;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * The work of AtlasFetchWorkoutsTask: a shoe's workouts are the signed-in user's saved workouts done in the shoe's
 * gear, and the workouts still pending on the phone that carry that gear; newest first. The calibration factor of each
 * is 0, unknown (a workout keeps no factor).
 */
public class AtlasFetchWorkoutTaskDelegateImpl {

    private final WorkoutManager2 workoutManager;
    private final WorkoutConverter workoutConverter;
    private final ActivityTypeManagerHelper activityTypeManagerHelper;
    private final ActivityTypeManager activityManager;
    private final PendingWorkoutManager pendingWorkoutManager;
    private final UserManager2 userManager;
    private final WorkoutNameFormat workoutNameFormat;

    public AtlasFetchWorkoutTaskDelegateImpl(WorkoutManager2 workoutManager, WorkoutConverter workoutConverter,
                                             ActivityTypeManagerHelper activityTypeManagerHelper,
                                             ActivityTypeManager activityManager,
                                             PendingWorkoutManager pendingWorkoutManager, UserManager2 userManager,
                                             WorkoutNameFormat workoutNameFormat) {
        this.workoutManager = workoutManager;
        this.workoutConverter = workoutConverter;
        this.activityTypeManagerHelper = activityTypeManagerHelper;
        this.activityManager = activityManager;
        this.pendingWorkoutManager = pendingWorkoutManager;
        this.userManager = userManager;
        this.workoutNameFormat = workoutNameFormat;
    }

    /**
     * The shoe's workouts, saved and pending, newest first. A shoe without gear has none.
     */
    public List<AtlasShoeWorkout> fetchWorkouts(AtlasShoeData shoe) throws ActivityTypeException {
        List<AtlasShoeWorkout> workouts = new ArrayList<>();
        String userGearId = shoe.getUserGearId();
        // A shoe with no gear id gets the new, empty and still modifiable list rather than null,
        // and no manager is queried.
        if (userGearId == null) {
            return workouts;
        }
        EntityList<Workout> saved = workoutManager.fetchWorkoutList(
                WorkoutListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build());
        // A null saved list is skipped, leaving only pending workouts; a workout that is not a
        // WorkoutImpl yields no gear and is never matched.
        if (saved != null) {
            for (Workout workout : saved.getAll()) {
                UserGearRef gear = workout instanceof WorkoutImpl ? ((WorkoutImpl) workout).getGear() : null;
                // userGearId is known to be non-null, so equals is called on it, and a null gear
                // id on the workout simply fails the match.
                if (gear != null && userGearId.equals(gear.getId())) {
                    workouts.add(toShoeWorkout(workout));
                }
            }
        }
        // Pending entries are appended after the saved ones and never compared with them, so a
        // workout present in both sources gives two entries.
        for (PendingWorkout pendingWorkout : pendingWorkoutManager.getReadyPendingWorkouts()) {
            WorkoutInfo info = pendingWorkout.getWorkoutInfo();
            if (info != null && userGearId.equals(info.getUserGearId())) {
                workouts.add(toShoeWorkout(info));
            }
        }
        // Sorts newest first by comparing second to first: dates 300, 0, 100 end as 300, 100, 0,
        // so a workout with no start time, given date 0, sorts last. The sort is stable, so for
        // equal dates saved entries stay ahead of pending ones.
        Collections.sort(workouts, (first, second) -> Long.compare(second.getDate(), first.getDate()));
        return workouts;
    }

    private AtlasShoeWorkout toShoeWorkout(Workout workout) {
        // Missing start, duration, distance and cadence become 0; cadence is rounded half up, so
        // 82.5 gives 83 and 82.4 gives 82.
        WorkoutInfo info = workoutConverter.fromUaSdkWorkout(workout, null);
        AtlasShoeWorkout shoeWorkout = new AtlasShoeWorkout(workoutNameFormat.getLocalizedWorkoutName(workout),
                info.getStartDateTime() == null ? 0 : info.getStartDateTime().getTime(),
                info.getTimeTaken() == null ? 0 : info.getTimeTaken(),
                info.getDistanceMeters() == null ? 0 : info.getDistanceMeters(),
                info.getAvgCadence() == null ? 0 : Math.round(info.getAvgCadence()), 0);
        // A saved entry is identified by workoutId and a pending one by referenceKey, from its
        // local id; this code sets only one of the two on each entry.
        shoeWorkout.workoutId = info.getWorkoutId();
        return shoeWorkout;
    }

    private AtlasShoeWorkout toShoeWorkout(WorkoutInfo info) {
        // A pending workout's own name wins; only an unnamed one gets the localized name built
        // from its info.
        String name = info.getName() != null ? info.getName() : workoutNameFormat.getLocalizedWorkoutName(info);
        AtlasShoeWorkout shoeWorkout = new AtlasShoeWorkout(name,
                info.getStartDateTime() == null ? 0 : info.getStartDateTime().getTime(),
                info.getTimeTaken() == null ? 0 : info.getTimeTaken(),
                info.getDistanceMeters() == null ? 0 : info.getDistanceMeters(),
                info.getAvgCadence() == null ? 0 : Math.round(info.getAvgCadence()), 0);
        shoeWorkout.referenceKey = info.getLocalId();
        return shoeWorkout;
    }
}
