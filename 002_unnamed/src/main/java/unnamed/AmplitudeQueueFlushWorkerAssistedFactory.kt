/*
 * Lets a worker factory build AmplitudeQueueFlushWorker from the context and parameters that
 * WorkManager supplies, with the generated Dagger factory filling in the rest.
 */
package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.AmplitudeQueueFlushWorker
import com.velvadex.android.worker.AmplitudeQueueFlushWorker_Factory

/**
 * Creates AmplitudeQueueFlushWorker through its Dagger factory, which adds the graph's flusher.
 */
class AmplitudeQueueFlushWorkerAssistedFactory(
    private val delegateFactory: AmplitudeQueueFlushWorker_Factory
) : WorkerAssistedFactory<AmplitudeQueueFlushWorker> {

    /**
     * Passes both runtime arguments unchanged to the generated factory.
     */
    override fun create(appContext: Context, parameters: WorkerParameters): AmplitudeQueueFlushWorker =
        delegateFactory.get(appContext, parameters)
}
