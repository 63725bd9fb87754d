package unnamed

class ContinuationResumer(
    @JvmField val continuation: Continuation3,
) : JobNode() {
    override val isRemovable get() = true

    override fun invoke(cause: Throwable?) {
        val currentJob = job
        val child = continuation
        // The cause is computed before the slot is touched, so a postponed cancellation stores the
        // same value that would otherwise cancel the child.
        val cancellationCause = child.getContinuationCancellationCause(currentJob)
        if (child.isCancelled) {
            val delegate = child.delegate as ContinuationNode
            // A claimed slot takes the cause and cancellation is postponed;
            // a slot already holding a cause means nothing is left to do.
            outer@ while (true) {
                val state = UnsafeAccess.unsafe.getObjectVolatile(delegate, ContinuationNode.collectorOffset)
                if (state == ContinuationSymbols.REUSABLE_CLAIMED) {
                    do {
                        if (UnsafeAccess.unsafe.compareAndSwapObject(
                                delegate,
                                ContinuationNode.collectorOffset,
                                ContinuationSymbols.REUSABLE_CLAIMED,
                                cancellationCause,
                            )
                        ) {
                            return
                        }
                    } while (UnsafeAccess.unsafe.getObjectVolatile(delegate, ContinuationNode.collectorOffset) === ContinuationSymbols.REUSABLE_CLAIMED)
                    // The slot stopped being claimed before any swap succeeded; read it again and
                    // choose a branch afresh.
                    continue
                }
                if (state is Throwable) {
                    return
                }
                // Any other state is cleared to null, and only after that is the continuation
                // cancelled.
                do {
                    if (UnsafeAccess.unsafe.compareAndSwapObject(delegate, ContinuationNode.collectorOffset, state, null)) {
                        break@outer
                    }
                } while (UnsafeAccess.unsafe.getObjectVolatile(delegate, ContinuationNode.collectorOffset) === state)
            }
        }
        child.cancel(cancellationCause)
        if (!child.isCancelled) {
            child.detachChild()
        }
    }
}
