package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.UserLocationWorker
import com.velvadex.android.worker.UserLocationWorker_Factory

/**
 * Creates UserLocationWorker through its Dagger factory, which adds the graph's user location
 * store and location manager.
 */
class UserLocationWorkerAssistedFactory(
    private val delegateFactory: UserLocationWorker_Factory
) : WorkerAssistedFactory<UserLocationWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): UserLocationWorker =
        delegateFactory.get(appContext, parameters)
}
