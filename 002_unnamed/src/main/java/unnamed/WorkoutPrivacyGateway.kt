package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Makes a shared workout public, with its story when given; the result is the updated story, if any. */
interface WorkoutPrivacyGateway {
    suspend fun makeWorkoutPublic(workoutId: String, story: ActivityStory?): Result<ActivityStory?>
}
