/*
 * Runs as a one-step coroutine body. create makes a fresh instance bound to the same adapter and
 * template id, and invoke runs that instance with a Unit result. invokeSuspend, at label 0,
 * rethrows any failure it was resumed with. It then returns whatever getBrandTemplate yields from
 * the adapter's SDK.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Coroutine body of RoutineFeedDetailViewAdapter.fetchBrandTemplate: loads the brand template through the fitness session SDK.
internal class FetchBrandTemplateLambda(
    private val segmentAdapter: RoutineFeedDetailViewAdapter,
    private val brandTemplateId: String?,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Only state 0 is handled; any other value reaches the else branch and throws
     * IllegalStateException.
     */
    private var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchBrandTemplateLambda(segmentAdapter, brandTemplateId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        return (create(scope, completion) as FetchBrandTemplateLambda).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // The cast throws ClassCastException if the adapter's SDK is not a
                // FitnessSessionRepository2.
                val sdk = segmentAdapter.fitnessSessionServiceSdk as FitnessSessionRepository2
                return sdk.getBrandTemplate(brandTemplateId)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
        }
    }
}
