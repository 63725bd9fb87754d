package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsRef;

/**
 * The SDK's training plan workout stats: what the user's recent workouts say of their fitness,
 * which a new dynamic plan starts from.
 */
public interface TrainingPlanWorkoutStatsManager {

    /**
     * Reads the stats in the background and hands them, or the error, to the callback.
     */
    Cancelable fetchWorkoutStats(TrainingPlanWorkoutStatsRef ref, TosFetchCallback<TrainingPlanWorkoutStats> callback);
}
