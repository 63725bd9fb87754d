package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.MmfSyncBackgroundWorker
import com.velvadex.android.worker.MmfSyncBackgroundWorker_Factory

/**
 * Creates MmfSyncBackgroundWorker through its Dagger factory, which adds the graph's force update,
 * sync scheduler and a background sync callback of its own.
 */
class MmfSyncBackgroundWorkerAssistedFactory(
    private val delegateFactory: MmfSyncBackgroundWorker_Factory
) : WorkerAssistedFactory<MmfSyncBackgroundWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): MmfSyncBackgroundWorker =
        delegateFactory.get(appContext, parameters)
}
