package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.workout.photo.WorkoutPhotoCompositionWorker
import com.velvadex.android.workout.photo.WorkoutPhotoCompositionWorker_Factory

/**
 * Creates WorkoutPhotoCompositionWorker (the workout photo upload chain) through its Dagger factory, which adds its graph dependencies.
 */
class WorkoutPhotoCompositionWorkerAssistedFactory(
    private val delegateFactory: WorkoutPhotoCompositionWorker_Factory
) : WorkerAssistedFactory<WorkoutPhotoCompositionWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): WorkoutPhotoCompositionWorker =
        delegateFactory.get(appContext, parameters)
}
