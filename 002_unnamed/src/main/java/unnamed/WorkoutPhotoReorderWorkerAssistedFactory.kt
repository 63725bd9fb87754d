package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.workout.photo.WorkoutPhotoReorderWorker
import com.velvadex.android.workout.photo.WorkoutPhotoReorderWorker_Factory

/**
 * Creates WorkoutPhotoReorderWorker (the workout photo upload chain) through its Dagger factory, which adds its graph dependencies.
 */
class WorkoutPhotoReorderWorkerAssistedFactory(
    private val delegateFactory: WorkoutPhotoReorderWorker_Factory
) : WorkerAssistedFactory<WorkoutPhotoReorderWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): WorkoutPhotoReorderWorker =
        delegateFactory.get(appContext, parameters)
}
