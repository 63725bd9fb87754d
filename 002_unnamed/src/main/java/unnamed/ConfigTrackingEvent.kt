/*
 * Config-type data event with a mutable timestamp and one fixed source, printed as a
 * comma-separated line of timestamp, type and source.
 */
package unnamed

class ConfigTrackingEvent(
    private var timestamp: Long,
    private val source: String
) : DataEvent {
    companion object {
        const val CONFIG_EVENT_TYPE = "config"
    }

    /**
     * Builds a new one-element list on each call, so changes to it never reach the event.
     */
    override fun getSources(): MutableList<String> {
        return mutableListOf(source)
    }

    override fun addSource(source: String) {
        // Intentionally does nothing.
    }

    override fun setTimestamp(timestampMs: Long) {
        timestamp = timestampMs
    }

    override fun getSource(): String {
        return source
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun toString(): String {
        return "$timestamp,$CONFIG_EVENT_TYPE,$source"
    }
}
