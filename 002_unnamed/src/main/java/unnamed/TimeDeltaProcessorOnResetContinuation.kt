/*
 * Holds the suspended state of TimeDeltaProcessor's onReset: a label, one saved slot and the last
 * result.
 */
package unnamed

@DebugMetadata(c = "io.uacf.studio.util.TimeDeltaProcessor", f = "TimeDeltaProcessor.kt", l = [68], m = "onReset\$suspendImpl", v = 2)
internal class TimeDeltaProcessorOnResetContinuation(
    @JvmField val `this$0`: TimeDeltaProcessor,
    continuation: Continuation<in TimeDeltaProcessorOnResetContinuation>
) : ContinuationImpl(continuation) {

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * Stores the resumed result, sets label's sign bit, and re-enters the onReset implementation
     * with this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return TimeDeltaProcessor.`onReset$suspendImpl`(`this$0`, this)
    }
}
