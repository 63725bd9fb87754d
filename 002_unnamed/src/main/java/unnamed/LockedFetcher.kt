/*
 * Serializes fetches: each fetch holds the permit lock while the cache fetches with the config,
 * and releases it even when that throws.
 */
package unnamed

internal class LockedFetcher(private val config: FetcherConfig, private val cache: FetchCache, mutex: PermitLock) : ResponseFetcher {

    private val mutex = mutex

    override suspend fun fetch(): FetchResult {
        mutex.acquire()
        try {
            return runTask {
                cache.fetchLocked(config)
            }
        } finally {
            mutex.release()
        }
    }
}
