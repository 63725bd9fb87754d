package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.workout.photo.WorkoutPhotoUploadWorker
import com.velvadex.android.workout.photo.WorkoutPhotoUploadWorker_Factory

/**
 * Creates WorkoutPhotoUploadWorker (the workout photo upload chain) through its Dagger factory, which adds its graph dependencies.
 */
class WorkoutPhotoUploadWorkerAssistedFactory(
    private val delegateFactory: WorkoutPhotoUploadWorker_Factory
) : WorkerAssistedFactory<WorkoutPhotoUploadWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): WorkoutPhotoUploadWorker =
        delegateFactory.get(appContext, parameters)
}
