package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.PendingWorkoutWorker
import com.velvadex.android.worker.PendingWorkoutWorker_Factory

/**
 * Creates PendingWorkoutWorker through its Dagger factory, which adds the graph's pending workout
 * manager and user manager.
 */
class PendingWorkoutWorkerAssistedFactory(
    private val delegateFactory: PendingWorkoutWorker_Factory
) : WorkerAssistedFactory<PendingWorkoutWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): PendingWorkoutWorker =
        delegateFactory.get(appContext, parameters)
}
