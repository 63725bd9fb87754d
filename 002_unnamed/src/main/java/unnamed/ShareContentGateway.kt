package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Loads what a workout share is made from, and re-reads the workout's activity story. */
interface ShareContentGateway {
    suspend fun load(workoutId: String, story: ActivityStory?): Result<ShareContent>

    suspend fun refetchStory(story: ActivityStory?): Result<ActivityStory>
}
