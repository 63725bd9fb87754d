package unnamed

import com.velvadex.android.dal.workouts.pendingphotouri.PendingWorkoutPhotoUri

/**
 * Room DAO of the workout database's `pendingWorkoutPhotoUris` table (PendingWorkoutPhotoUriDao_Impl).
 */
interface PendingWorkoutPhotoUriDao {
    fun insert(photoUri: PendingWorkoutPhotoUri)

    fun getPendingPhoto(workoutRef: String): PendingWorkoutPhotoUri?
}
