/*
 * Wraps a one-argument suspend block as a two-argument coroutine lambda: invoke starts a fresh
 * copy made by create, and invokeSuspend runs the block once with itself as continuation.
 */
package unnamed

class ResumeOnceCoroutine(
    @JvmField val `$block`: Function1<Any?, Any?>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var _deviceIdAnonymizer: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (this._deviceIdAnonymizer) {
            Checks.throwOnFailure(result)
            return result
        }
        Checks.throwOnFailure(result)
        // Set before the block runs, so a later resume skips the block and returns the delivered
        // result after rethrowing any failure.
        this._deviceIdAnonymizer = true
        val obj: Any? = `$block`.invoke(this)
        if (obj === suspended) {
            return suspended
        }
        return obj
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ResumeOnceCoroutine(`$block`, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumeOnceCoroutine).invokeSuspend(Unit)
    }
}
