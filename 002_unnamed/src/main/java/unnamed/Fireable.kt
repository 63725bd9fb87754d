/*
 * Wraps a tracker URL, with equality, hashing and toString based only on that URL; fire sends a
 * URL through TrackerVariant.VARIANT_12 with an empty map, using DefaultRequestHandler when
 * RequestDefaults.requestHandler is null.
 */
package unnamed

class Fireable(val url: String) {

    override fun equals(other: Any?): Boolean {
        if (other is Fireable)
            return url == other.url
        return false
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "Fireable(url=$url)"
    }

    companion object {
        @JvmStatic
        suspend fun fire(
            url: String,
            requestHandler: Function3<*, *, *, *> = RequestDefaults.requestHandler ?: DefaultRequestHandler,
            payload: TrackerPayload? = null,
            stream: Function1<*, *>,
        ) = TrackerVariant.VARIANT_12.fireTracker(url, emptyMap(), requestHandler, payload, stream)
    }
}
