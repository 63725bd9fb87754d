package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@DebugMetadata(
    f = "CadenceVoiceFeedbackMonitor.kt",
    l = [31],
    m = "onMonitor",
    c = "io.uacf.studio.gaitcoaching.CadenceVoiceFeedbackMonitor",
    v = 2
)
internal final class CadenceMonitorContinuation(private val `this$0`: CadenceVoiceFeedbackMonitor, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null

    var `I$0`: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the next onMonitor call as a resumption through this object,
        // not a fresh call.
        label = label or Int.MIN_VALUE
        return `this$0`.onMonitor(null, this)
    }
}
