/*
 * Resumption state for IntensityChainMonitor.onMonitor, holding label, the latest result and one
 * saved value.
 */
package unnamed

// Continuation state of IntensityChainMonitor.onMonitor
@CoroutineDebugMetadata(
    c = "io.uacf.studio.StudioManager\$configureIntensityChains\$1",
    f = "StudioManager.kt",
    l = [927, 928],
    m = "onMonitor",
    v = 2,
)
internal class IntensityChainsContinuation(
    @JvmField val owner: IntensityChainMonitor,
    continuation: CoroutineContinuation<in IntensityChainsContinuation>,
) : ContinuationBase(continuation) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // Setting the sign bit leaves the lower label bits intact while flagging this
        // continuation, which then re-enters onMonitor with the stored result.
        this.label = this.label or Integer.MIN_VALUE
        return owner.onMonitor(null, this)
    }
}
