/*
 * On each call, creates a CacheStore for NimbusActivityTracker's current activity with config,
 * then applies the entry and byte limits.
 */
package unnamed

import android.content.Context

class PageCacheFactory(
    val config: CacheConfig2, val entryLimit: Int, val byteLimit: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val cacheStore = CacheStore(NimbusActivityTracker.currentActivity.get() as Context, config)
        cacheStore.entryLimit = entryLimit
        cacheStore.byteLimit = byteLimit
        return cacheStore
    }
}
