/*
 * Helpers that decide which workouts read from a device are complete. A workout's end is its
 * timestamp plus its duration, in seconds. A workout is kept only if it reports itself valid and
 * ended more than 175 seconds before the given current time. The kept workouts can then be ordered
 * by end time, earliest first.
 */
package com.velvadex.android.device.atlas;

import com.velvadex.android.common.MmfLogger;
import com.ua.qualevel.feature.workout.AtlasWorkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtlasWorkoutUtil {

    /**
     * Workout must have ended at least X seconds from current time in order to be valid.
     */
    private static final long WORKOUT_END_DATE_THRESHOLD = 175;

    public static long getWorkoutEndDateSeconds(AtlasWorkout workout) {
        // A null workout yields an end of 0, which passes the end-date check for any current time
        // beyond 175 seconds.
        long endDateSeconds = 0;
        if (workout != null) {
            endDateSeconds = workout.getTimestamp() + workout.getDuration();
        }
        return endDateSeconds;
    }

    public static boolean isValidEndDate(long currentTimeMilliseconds, AtlasWorkout workout) {
        long endDateSeconds = getWorkoutEndDateSeconds(workout);
        // The current time is cut from milliseconds to whole seconds first. For example,
        // 1,000,200,000 ms is 1,000,200 s, so a workout ending at 1,000,000 s gives a diff of 200,
        // above 175, and is valid, while one ending at 1,000,050 gives 150 and is not.
        final long diff = (currentTimeMilliseconds / 1000) - endDateSeconds;
        return diff > WORKOUT_END_DATE_THRESHOLD;
    }

    public static void sortWorkoutsByEndDate(List<AtlasWorkout> workouts) {
        Collections.sort(workouts, new MyAtlasWorkoutEndDateComparator());
    }

    public static List<AtlasWorkout> trimInvalidWorkouts(long currentTimeMilliseconds,
                                                          AtlasWorkout[] atlasWorkouts) {
        List<AtlasWorkout> workoutsTrimmed;
        if (atlasWorkouts != null) {
            // Capacity is sized to the input; a null array instead returns an immutable empty
            // list, so callers must not add to the result.
            workoutsTrimmed = new ArrayList<AtlasWorkout>(atlasWorkouts.length);
            for (AtlasWorkout workout : atlasWorkouts) {
                if (workout.isValid() &&
                    isValidEndDate(currentTimeMilliseconds, workout)) {
                    workoutsTrimmed.add(workout);
                    MmfLogger.info("Valid Workout: " + workout.toString());
                }
                else {
                    // The reason is chosen by re-running the end-date check: if it passes, isValid
                    // must have been what failed.
                    MmfLogger.info("Workout rejected. Reason: " +
                                   (isValidEndDate(currentTimeMilliseconds, workout) ?
                                    "Workout was invalid" : "Workout has not completed") +
                                   "\nWorkout: " + workout.toString());
                }
            }
        }
        else {
            workoutsTrimmed = Collections.emptyList();
        }
        return workoutsTrimmed;
    }

    private static class
    MyAtlasWorkoutEndDateComparator
    implements Comparator<AtlasWorkout> {

        @Override
        public int compare(AtlasWorkout lhs, AtlasWorkout rhs) {
            int result;
            final long lhsEndSeconds = lhs.getTimestamp() + lhs.getDuration();
            final long rhsEndSeconds = rhs.getTimestamp() + rhs.getDuration();
            if (lhsEndSeconds > rhsEndSeconds) {
                result = 1;
            }
            else if (rhsEndSeconds > lhsEndSeconds) {
                result = -1;
            }
            else {
                result = 0;
            }
            return result;
        }

    }

}
