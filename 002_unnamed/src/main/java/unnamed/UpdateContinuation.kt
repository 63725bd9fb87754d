package unnamed

/**
 * Continuation for a suspending PaceMonitor call. On resume it stores the outcome, sets the sign
 * bit of label, and calls onRestore again with itself.
 */
internal class UpdateContinuation(
    private val paceMonitor: PaceMonitor,
    completion: Continuation2<*>?
) : BaseContinuation(completion) {

    var label = 0
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedInt: Int = 0
    var result: Any? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        return paceMonitor.onRestore(null, this)
    }
}
