/*
 * Suspend block that collects mState, either in the caller's context or inside a given non-empty
 * context through runWithContextSuspend. variant chooses the route: 0 collects mState.source
 * through BundleFactory.collect with a DispatchingSuspendLambda, and any other value calls
 * mState.collectAll. label drives resumption: 0 starts the work, while 1 and 2 only rethrow a
 * failed result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

class ContextBoundSuspendLambda(
    @JvmField val context: CoroutineContext,
    @JvmField val mState: StateFlowHolder,
    continuation: CoroutineContinuation<*>?,
    @JvmField val variant: Byte,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScopeHandle, CoroutineContinuation<*>, Any?> {

    @JvmField
    var label: Byte = 0

    override fun create(obj: Any?, continuation: CoroutineContinuation<*>): CoroutineContinuation<*> {
        // Copies keep the same context and state, but any variant other than 0 becomes 1.
        return when (variant) {
            0.toByte() -> ContextBoundSuspendLambda(context, mState, continuation, 0)
            else -> ContextBoundSuspendLambda(context, mState, continuation, 1)
        }
    }

    override fun invoke(p1: CoroutineScopeHandle, p2: CoroutineContinuation<*>): Any? {
        // Each invocation runs on a new instance from create, so label starts at 0 for every call.
        return (create(p1, p2) as ContextBoundSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons: CoroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED
        when (label) {
            0.toByte() -> {
                ResultUtils.throwIfFailure(obj)
                if (context == EmptyCoroutineContext) {
                    // label is set before the suspending call, so that on resumption invokeSuspend
                    // takes the finishing branch instead of collecting again.
                    label = 1
                    when (variant) {
                        0.toByte() -> {
                            if (BundleFactory.collect(
                                    mState.source,
                                    DispatchingSuspendLambda(24, null, mState),
                                    this,
                                ) === coroutineSingletons
                            ) return coroutineSingletons
                        }
                        else -> {
                            if (mState.collectAll(this) === coroutineSingletons)
                                return coroutineSingletons
                        }
                    }
                } else {
                    // The variant is handed to RunInContextLambda, and runWithContextSuspend
                    // receives the stored context.
                    label = 2
                    if (ComposeUtils.runWithContextSuspend(
                            RunInContextLambda(mState, null, variant),
                            context,
                            this,
                        ) === coroutineSingletons
                    ) return coroutineSingletons
                }
            }
            1.toByte(), 2.toByte() -> ResultUtils.throwIfFailure(obj)
            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
