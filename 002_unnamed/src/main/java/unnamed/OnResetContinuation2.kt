/*
 * Resumption state for CadenceStateProcessor.onReset. On resume it stores the result and sets the
 * top bit of label. It then calls onReset again with itself, so onReset continues from label.
 */
package unnamed

@ev2(
    c = "io.uacf.studio.gaitcoaching.CadenceStateProcessor",
    f = "CadenceStateProcessor.kt",
    l = [106],
    m = "onReset",
    v = 2
)
internal class OnResetContinuation2(
    val cadenceStateProcessor: CadenceStateProcessor,
    continuation: cb2<in OnResetContinuation2>?
) : eb2(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flag the call as resumed for the state machine
        this.label = this.label or Int.MIN_VALUE
        return cadenceStateProcessor.onReset(this)
    }
}
