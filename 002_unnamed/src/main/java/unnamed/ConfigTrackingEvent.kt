package unnamed

class ConfigTrackingEvent(
    private var timestamp: Long,
    private val source: String
) : DataEvent {
    companion object {
        const val CONFIG_EVENT_TYPE = "config"
    }

    override fun dataFields(): MutableList<String> {
        // Only the source is returned as data; the timestamp is not included.
        return mutableListOf(source)
    }

    override fun setSessionId(sessionId: String) {
        // Intentionally does nothing.
    }

    override fun updateTimestamp(timestampMs: Long) {
        timestamp = timestampMs
    }

    override fun sourceName(): String {
        return source
    }

    override fun eventTimestamp(): Long {
        return timestamp
    }

    override fun toString(): String {
        // Comma-joined timestamp, type and source, e.g. "1000,config,app".
        return "$timestamp,$CONFIG_EVENT_TYPE,$source"
    }
}
