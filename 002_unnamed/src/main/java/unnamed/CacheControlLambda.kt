package unnamed

import okhttp3.CacheControl

/**
 * Parses the cache control directives from the owner's headers.
 */
class CacheControlLambda(
    val owner: CacheSettings
) : Function0<CacheControl> {
    /**
     * Re-parses the header on each invocation rather than caching the result.
     */
    override operator fun invoke() = CacheControl.parse(owner.header)
}
