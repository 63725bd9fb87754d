/*
 * Coroutine body that returns a BranchIoProvider's share URL for a routine, built from a shortened
 * id and the name, or an empty string when the name is null. label is never changed and the
 * provider call receives no continuation, so the body runs straight through.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "io.uacf.gymworkouts.ui.internal.routinesharing.RoutineShareManager\$Companion\$getShareConfig\$2",
    f = "RoutineShareManager.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
internal class RoutineShareUrlCoroutine(
    @JvmField val branchIoProvider: BranchIoProvider,
    @JvmField val routine: UacfFitnessSessionTemplate,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RoutineShareUrlCoroutine(branchIoProvider, routine, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RoutineShareUrlCoroutine).invokeSuspend(Unit)
    }

    // Get routine share url, using the part of the id that follows the entity prefix
    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            val provider = branchIoProvider
            val id = routine.id
            val prefix = UacfFitnessSessionTemplate.entityId
            val prefixIndex = id.indexOf(prefix)
            // For example, with id "P-42" and prefix "P", indexOf gives 0 and the cut starts at 1
            // + 0 + 1 = 2, giving "42"; the +1 drops one separator character. If the prefix is
            // absent, indexOf is -1 and the cut starts at prefix.length.
            val shortId = id.substring(prefix.length + prefixIndex + 1)
            val name = routine.name
            return provider.getRoutineShareUrl(shortId, name ?: "")
        }
        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
