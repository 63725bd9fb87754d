/*
 * Tracking entry pairing a URL with an optional event name, from which a numeric event type is
 * derived.
 */
package unnamed

class TrackingEvent(val url: String, val eventString: String?) {
    /**
     * Picks the first value whose event name matches eventString case-insensitively, or 0 if none
     * matches; a null eventString never matches.
     */
    val eventType = Strings.enumOrdinals(15).firstOrNull {
        StringUtils.eventName(it).lowercase() == eventString?.lowercase()
    } ?: 0

    /**
     * Equality and hash use only url and eventString, since eventType is derived from eventString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingEvent) return false

        if (url != other.url) return false
        if (eventString != other.eventString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (eventString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tracking(url=$url, eventString=$eventString)"
    }
}
