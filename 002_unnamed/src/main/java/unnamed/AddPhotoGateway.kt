package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Attaches a photo that the user picked while sharing to the workout. */
interface AddPhotoGateway {
    suspend fun addPhoto(workoutId: String?, story: ActivityStory?, uri: String?): AddPhotoResult
}
