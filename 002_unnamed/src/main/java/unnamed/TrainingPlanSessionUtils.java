package unnamed;

/**
 * Reads a training plan session's links.
 */
public final class TrainingPlanSessionUtils {

    private TrainingPlanSessionUtils() {
    }

    /**
     * The id of the workout a session's workout link ("/v7.0/workout/{id}/") names.
     */
    public static long getWorkoutId(String workoutLink) {
        return TrainingPlanRefUtils.parseId(workoutLink);
    }
}
