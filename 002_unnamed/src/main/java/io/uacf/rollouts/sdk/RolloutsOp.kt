package io.uacf.rollouts.sdk

import com.fennora.sync.engine.SyncContext
import com.fennora.sync.engine.SyncException
import com.fennora.sync.engine.SyncOp
import java.io.IOException
import kotlinx.coroutines.runBlocking
import unnamed.VariantRefresher
import unnamed.VariantSdkFactory

/**
 * The rollouts SDK's sync op: fetches the variants assigned to this user or device again, so the next reads
 * of the variant SDK (RolloutManager's flags) see what the rollouts service assigns now.
 */
class RolloutsOp : SyncOp {
    override fun sync(syncContext: SyncContext, progress: SyncOp.Progress): SyncOp.Result {
        try {
            runBlocking { (VariantSdkFactory().newVariantSdk() as VariantRefresher).refresh() }
        } catch (e: IOException) {
            throw SyncException(e, -1, "rollouts refresh failed: ${e.message}")
        }
        return SyncOp.Result.completed()
    }
}
