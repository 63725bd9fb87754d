package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.PremiumStatusWorker
import com.velvadex.android.worker.PremiumStatusWorker_Factory

/**
 * Creates PremiumStatusWorker through its Dagger factory, which adds the graph's premium status
 * process and user manager.
 */
class PremiumStatusWorkerAssistedFactory(
    private val delegateFactory: PremiumStatusWorker_Factory
) : WorkerAssistedFactory<PremiumStatusWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): PremiumStatusWorker =
        delegateFactory.get(appContext, parameters)
}
