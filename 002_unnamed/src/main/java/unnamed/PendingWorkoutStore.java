package unnamed;

import com.velvadex.android.dal.workouts.pending.PendingWorkout;

import java.util.List;

/**
 * Storage for pending workouts. The id and query lookups return raw lists.
 */
public interface PendingWorkoutStore {
    int deletePendingWorkout(PendingWorkout pendingWorkout);

    PendingWorkout getPendingSaveByWorkoutInfo(int workoutInfoId);

    List getPendingWorkoutIds();

    List getPendingWorkouts(WorkoutQuery workoutQuery);

    long savePendingWorkout(PendingWorkout pendingWorkout);
}
