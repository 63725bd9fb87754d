/*
 * Wraps both request lambdas in a CacheRequestAction and runs it with primaryOptions.
 */
package unnamed

internal suspend fun <T> CachePolicyInvoker(
  networkRequest: () -> T,
  cacheRequest: () -> T,
) = runWithContextSuspend(CacheRequestAction(networkRequest, cacheRequest, null), primaryOptions)
