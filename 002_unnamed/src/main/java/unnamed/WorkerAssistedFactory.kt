package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates one worker class from the context and parameters that WorkManager hands in, its other
 * dependencies coming from the app's graph (the role of androidx.hilt's WorkerAssistedFactory,
 * which no registry here serves). The workers' Hilt modules bind each worker's assisted factory to it.
 */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, parameters: WorkerParameters): T
}
