/*
 * Runs a suspending producer block through cl1, then throws IllegalStateException telling the
 * caller to end with awaitClose when the check on the scope fails.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder(
    val block: suspend vk9.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: g61
) : cl1(block, context, capacity, onBufferOverflow) {
    /**
     * Copies keep the same block and change only the context, capacity and overflow setting, so
     * every copy runs the same check after the block.
     */
    override fun g(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: g61
    ): bl1 =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    /** Runs the block, then requires that it left the producer channel closed for sending. */
    override suspend fun f(scope: vk9) {
        super.f(scope)
        if (!(scope as tk9).d.A()) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block." +
                "\nOtherwise, a callback/listener may leak in case of external cancellation." +
                "\nSee callbackFlow API documentation for the details."
            )
        }
    }
}
