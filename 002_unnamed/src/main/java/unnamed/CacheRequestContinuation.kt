/*
 * Calls the given lambda once and returns its result unchanged.
 */
package unnamed

suspend fun cacheRequestContinuation(cacheRequest: () -> Any?): Any? {
    return cacheRequest()
}
