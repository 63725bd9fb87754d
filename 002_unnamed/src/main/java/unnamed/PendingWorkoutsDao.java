/*
 * Declares persistence calls for pending workouts: save, delete, lookup by workout info ID,
 * listing IDs, and loading rows through a caller-supplied SQLite query.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.velvadex.android.dal.workouts.pending.PendingWorkout;

import java.util.List;

public interface PendingWorkoutsDao {
    int deletePendingWorkout(PendingWorkout pendingWorkout);

    PendingWorkout getPendingSaveByWorkoutInfo(int workoutInfoId);

    List<Long> getPendingWorkoutIds();

    List<PendingWorkout> getPendingWorkouts(SupportSQLiteQuery workoutQuery);

    long savePendingWorkout(PendingWorkout pendingWorkout);
}
