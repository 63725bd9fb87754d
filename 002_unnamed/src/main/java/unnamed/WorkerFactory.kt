package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app's WorkerFactory, which the Application hands to WorkManager's configuration: it creates
 * each worker that has an assisted factory in the graph, keyed by the worker's class name. For any
 * other class it returns null, and WorkManager creates the worker by its (Context, WorkerParameters)
 * constructor.
 */
class WorkerFactory @Inject constructor(
    private val workerFactories: Map<String, @JvmSuppressWildcards Provider<WorkerAssistedFactory<out ListenableWorker>>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
