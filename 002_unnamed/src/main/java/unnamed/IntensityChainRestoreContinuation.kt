/*
 * Continuation for a suspending onRestore call on an IntensityChainRestorer. L$0 and label are
 * public mutable fields. When resumed, invokeSuspend stores the incoming result and calls
 * onRestore again, passing null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation of the suspending onRestore call made while configuring intensity chains.
@DebugMetadata(
    className = "io.uacf.studio.StudioManager\$configureIntensityChains\$1",
    sourceFile = "StudioManager.kt",
    lineNumbers = [933, 936],
    methodName = "onRestore",
    version = 2,
)
internal class IntensityChainRestoreContinuation(
    private val outer: IntensityChainRestorer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label = 0

    // Holds the raw resumption value
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its other bits before re-entering onRestore.
        label = label or Int.MIN_VALUE
        return outer.onRestore(null, this)
    }
}
