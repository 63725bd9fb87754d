package com.velvadex.android.device.atlas.calibration;

import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor;
import com.velvadex.android.workout.WorkoutAttributionHelper;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregatesImpl;
import com.ua.zenvenix.workout.WorkoutImpl;

import unnamed.WorkoutFilter;
import unnamed.Logger3;

/**
 * Filters workouts for Atlas calibration features
 *
 */
public class AtlasCalibrationWorkoutFilter implements WorkoutFilter {
    private static final String TAG = AtlasCalibrationWorkoutFilter.class.getSimpleName();
    /**
     * Workouts shorter than this distance are never accepted for calibration.
     */
    private static final double MIN_DISTANCE_THRESHOLD = 1287.48;
    public AtlasCalibrationWorkoutFilter(WorkoutAttributionHelper workoutAttributionHelper) {
        this.workoutAttributionHelper = workoutAttributionHelper;
    }
    private WorkoutAttributionHelper workoutAttributionHelper;

    @Override
    public boolean filterWorkout(PendingWorkout pendingWorkout) {
        // Pending workouts are always rejected; only synced workouts can qualify.
        return false;
    }

    /**
     * Returns true if the provided workout meets filter criteria and should be processed for calibration
     */
    @Override
    public boolean filterWorkout(Workout workout) {

        // The cast assumes every Workout passed in is a WorkoutImpl; another implementation throws
        // ClassCastException. Workouts without attribution are rejected, since the product check
        // below needs it.
        if(workout != null && ((WorkoutImpl) workout).getAttribution() != null) {
            WorkoutImpl workoutImpl = (WorkoutImpl) workout;
            // Read before the activity type check so the debug log can include it.
            double distance = ((WorkoutAggregatesImpl) workoutImpl.getAggregates()).getDistance();
            Logger3.debug(TAG + "- Activity Type ID: " + workoutImpl.getActivityType().getId() + " Distance: " + distance + " Source: " + workoutImpl.getSource());

            //filter out any workouts not of the Atlas workout activity type
            if(!workoutImpl.getActivityType().getId().equals(AtlasV2WorkoutVisitor.ATLAS_WORKOUT_ACTIVITY_TYPE_ID)) {
                return false;
            }

            //filter out any workouts less than the required distance threshold
            if(distance < (MIN_DISTANCE_THRESHOLD)) {
                return false;
            }

            //filter out any workouts that do not contain an Atlas product ID
            if(workoutAttributionHelper.isAtlasEquippedV2(workoutImpl.getAttribution()) || workoutAttributionHelper.isAtlasEquippedV2X(workoutImpl.getAttribution())){
                return true;
            }
        }

        return false;
    }
}
