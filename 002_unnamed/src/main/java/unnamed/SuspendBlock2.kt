/*
 * Runs a SuspendTask once as a two-argument suspend lambda. invoke builds a fresh copy through
 * create and starts it by calling invokeSuspend with Unit. The first pass rethrows any failure in
 * the incoming result, sets started and awaits the task, passing the suspension marker back if the
 * task suspended. A later resume finds started set, rethrows any failure carried in the result,
 * and otherwise finishes with Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SuspendBlock2 : SuspendLambdaBase, Function2<TaskScope, TaskContinuation, Any?> {

    @JvmField
    val mode: Byte
    @JvmField
    var started: Boolean = false
    @JvmField
    val block : SuspendTask

    constructor(a : SuspendTask, c : TaskContinuation?, mode: Byte) : super(2, c){
        this.mode = mode
        this.block = a
    }

    /**
     * The first argument is not used; the copy keeps this block and mode and takes the new
     * continuation.
     */
    override fun create(p0: Any?, p1: TaskContinuation): TaskContinuation
        = when(mode) {
            0.toByte() -> SuspendBlock2(block, p1, 0)
            else -> SuspendBlock2(block, p1, 1)
        }

    /**
     * The scope is not passed to the task, only to create, which drops it.
     */
    override fun invoke(p1: TaskScope, p2: TaskContinuation): Any?
        = when(mode) {
            0.toByte() -> (create(p1,p2) as SuspendBlock2).invokeSuspend(Unit)
            else -> (create(p1,p2) as SuspendBlock2).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when(mode) {
            0.toByte() -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if(started) {
                    if(started) ResultChecks.throwOnFailure(result) else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    return Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Set before awaiting, so the resume after a suspension takes the finishing
                    // branch instead of awaiting the task a second time.
                    started = true
                    // Comparing with the marker tells a real suspension apart from the task
                    // completing at once, which yields Unit.
                    return if(block.await(this) == suspended) suspended else Unit
                }
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if(started) {
                    if(started) ResultChecks.throwOnFailure(result) else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    return Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    return if(block.await(this) == suspended) suspended else Unit
                }
            }
        }
    }
}
