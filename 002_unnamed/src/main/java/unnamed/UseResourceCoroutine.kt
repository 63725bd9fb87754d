/*
 * Runs block while holding the holder's mutation lock, after handing the holder a ResourceMutation
 * tied to the current job, and afterwards clears that mutation unless another has replaced it.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun <T> useResource(
    resource: ResourceKey,
    resourceHolder: MutationQueue,
    block: suspend (ResourceToken) -> T,
    token: ResourceToken,
): T = coroutineScope {
    // The context must carry an element under TagCodec.sixTag, or the !! throws.
    val job = coroutineContext[TagCodec.sixTag]!! as SessionController
    val mutation = ResourceMutation(resource, job)
    resourceHolder.mutate(mutation)
    val mutationMutex = resourceHolder.mutationScope
    mutationMutex.lock()
    try {
        try {
            block(token)
        } finally {
            // Clear the current mutation only while it is still this one
            val current = resourceHolder.currentMutation
            // Retries until it clears this mutation or sees that a different one is in place.
            while (true) {
                if (current.compareAndSet(mutation, null)) {
                    break
                }
                if (current.get() !== mutation) {
                    break
                }
            }
        }
    } finally {
        // Unlocks even when block or the clearing step throws.
        mutationMutex.unlock(null)
    }
}
