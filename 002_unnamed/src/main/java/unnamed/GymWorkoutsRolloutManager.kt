package unnamed

/** The host's feature rollouts that the gym workouts module asks about. */
interface GymWorkoutsRolloutManager {
    fun shouldShowRecommendedRoutines(): Boolean
    fun shouldShowRecommendedLogWorkoutFlow(): Boolean
    fun shouldShowExerciseVideos(): Boolean
    fun shouldShowEditDuration(): Boolean
}
