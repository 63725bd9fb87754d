/*
 * Runs a one-step coroutine for a deeplink helper: invoke builds a fresh copy bound to the same
 * helper and starts it, and that copy returns whatever the helper's delegate resolves.
 */
package unnamed

@DebugMetadata(c = "io.uacf.gymworkouts.ui.internal.routinesharing.ShowTemplateFromDeeplinkHelper\$newIntent\$1\$1", f = "ShowTemplateFromDeeplinkHelper.kt", l = [], m = "invokeSuspend", v = 2)
internal class ShowTemplateDeeplinkCoroutine(
    `this$0`: ShowTemplateFromDeeplinkHelper<Any>,
    completion: Continuation<in ShowTemplateDeeplinkCoroutine>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    internal var label: Int = 0

    @JvmField
    internal val `this$0`: ShowTemplateFromDeeplinkHelper<Any> = `this$0`

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ShowTemplateDeeplinkCoroutine(`this$0`, completion as Continuation<in ShowTemplateDeeplinkCoroutine>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShowTemplateDeeplinkCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (this.label == 0) {
            Checks.throwOnFailure(result)
            return ShowTemplateFromDeeplinkHelper.accessDelegate(`this$0`).resolve()
        }
        // Only label 0 has a step, so any other label means resume came before invoke and is
        // passed to throwIllegalState.
        FragmentTransactions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
