/*
 * Holds the result and label for IntervalProducer.intervalLoop; each resume stores the result,
 * sets the top bit of label, and calls intervalLoop again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class IntervalLoopContinuation(
    val owner: IntervalProducer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return this.owner.intervalLoop(this)
    }
}
