package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Makes the workout behind a share public. */
interface WorkoutPublicGateway {
    suspend fun makeWorkoutPublic(workoutId: String, story: ActivityStory?): Result<Unit>
}
