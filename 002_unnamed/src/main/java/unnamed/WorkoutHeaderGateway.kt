package unnamed

import com.ua.zenvenix.EntityRef

/** The workout's name, date and activity icon for the photo viewer's header, looked up by the workout's reference. */
interface WorkoutHeaderGateway {
    suspend fun fetchHeader(workoutRef: EntityRef<*>): Result<WorkoutPhotoViewerHeader>
}
