package unnamed

import com.pelritor.workout.photos.data.repository.StoryStreamItem
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryList

/** The workout's activity stories and the photos attached to them, read and changed on the web API. */
interface WorkoutPhotosRepository {
    suspend fun loadStoryList(workoutId: String): Result<ActivityStoryList?>
    suspend fun loadStory(ref: EntityRef<*>): Result<ActivityStory?>
    suspend fun updateStoryIndex(story: ActivityStory, index: Int): Result<ActivityStory?>
    suspend fun attachPhotos(story: ActivityStory, photos: List<StoryStreamItem.PhotoItem>): Result<ActivityStory?>
}
