package unnamed;

import com.velvadex.android.dal.workouts.pending.PendingWorkout;

/**
 * The result of saving a pending workout (PendingWorkoutManager.createPendingWorkout): the saved
 * row, or why it could not be saved.
 */
public interface SaveCallback {

    void onSuccess(PendingWorkout pendingWorkout);

    void onFailed(Throwable cause);
}
