package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.velvadex.android.worker.UserInfoWorker
import com.velvadex.android.worker.UserInfoWorker_Factory

/**
 * Creates UserInfoWorker through its Dagger factory, which adds the graph's user manager and height and weight storage.
 */
class UserInfoWorkerAssistedFactory(
    private val delegateFactory: UserInfoWorker_Factory
) : WorkerAssistedFactory<UserInfoWorker> {

    override fun create(appContext: Context, parameters: WorkerParameters): UserInfoWorker =
        delegateFactory.get(appContext, parameters)
}
