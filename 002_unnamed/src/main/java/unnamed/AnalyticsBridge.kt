package unnamed

/** The host's analytics, as the gym workouts module reports its events to it. */
interface AnalyticsBridge {
    fun reportEvent(eventName: String, attributes: Any?)

    /** An event that carries no attributes. */
    fun reportEventMm(eventName: String) = reportEvent(eventName, null)
}
