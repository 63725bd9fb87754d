package unnamed

import com.ua.zenvenix.activitystory.ActivityStory
import kotlinx.coroutines.flow.Flow

/** Attaches a photo that the user picked while sharing to the workout, and reports how the uploads end. */
interface AddPhotoGateway {
    val uploadEvents: Flow<PhotoUploadStatus>

    suspend fun addPhoto(workoutId: String?, story: ActivityStory?, uri: String?): AddPhotoResult
}
