/*
 * Adds workouts of a given mode for a user, or removes them, answering with a Boolean.
 */
package unnamed

interface GaitCoachingTestApi {
    fun addWorkouts(userId: String, workoutMode: GaitCoachingTestRepository.WorkoutMode): Boolean

    fun removeWorkouts(userId: String): Boolean
}
