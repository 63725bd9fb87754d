/*
 * A two-argument suspend lambda that emits true once into the owner's clearStudioStatsFlow. invoke
 * builds a fresh copy through create and starts it, and invokeSuspend then steps by label: 0 on
 * the first run, 1 when resumed after the emit suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ClearStudioStatsBlock(
    private val owner: CoreStudioDataEmitter,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClearStudioStatsBlock(this.owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ClearStudioStatsBlock).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val flow = CoreStudioDataEmitter.clearStudioStatsFlow(this.owner)
                this.label = 1
                // label is set to 1 before emitting, so a resume after suspension takes the second
                // branch, which only rethrows a failed result and then returns Unit.
                if (flow.emit(true, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
