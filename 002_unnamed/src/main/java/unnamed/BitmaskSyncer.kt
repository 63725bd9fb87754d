/*
 * Picks one of two routines by the variant byte. Zero dispatches a ShareUriHandler and returns its
 * Set, or EncoderRegistry.EMPTY when already syncing or on SQLException. Any other value diffs
 * owner.trackingState counts against its observed flags under the lock, then dispatches a
 * SyncUpdate.
 */
package unnamed

import android.database.SQLException

internal class BitmaskSyncer(
    private val owner: StatOwner,
    private val variant: Byte
) : suspend (ScopeHolder) -> Any? {

    override suspend fun invoke(scope: ScopeHolder): Any? = when (variant) {
        0.toByte() -> syncVariantZero(scope)
        else -> syncVariantOne(scope)
    }

    suspend fun syncVariantZero(s: ScopeHolder): Any {
        if (s.isSyncing()) return EncoderRegistry.EMPTY
        return try {
            s.dispatch(Dispatch.IMMEDIATE, ShareUriHandler(2, null, owner)) as Set<*>
        } catch (e: SQLException) {
            EncoderRegistry.EMPTY
        }
    }

    suspend fun syncVariantOne(s: ScopeHolder) {
        if (s.isSyncing()) return
        val bm = owner.trackingState
        val counts = bm.counts
        val deltas = run {
            bm.lock.lock()
            try {
                // Clearing dirty while holding the lock means each batch of marks is diffed by one
                // pass only.
                if (!bm.dirty) return@run null
                bm.dirty = false
                var anyChange = false
                Array(counts.size) { i ->
                    val present = counts[i] > 0L
                    // For example, count 3 with observed false yields ADD, and count 0 with
                    // observed true yields REMOVE.
                    if (present != bm.observed[i]) {
                        bm.observed[i] = present
                        anyChange = true
                        if (present) ChangeType.ADD else ChangeType.REMOVE
                    } else ChangeType.NO_OP
                }.takeIf { anyChange }
            } finally {
                bm.lock.unlock()
            }
        }
        // Null here means either nothing was dirty or no flag flipped, so nothing is dispatched.
        deltas?.let {
            s.dispatch(Dispatch.IMMEDIATE, SyncUpdate(it, owner, s, null))
        }
    }
}
