package unnamed

/** The host's analytics, as the gym workouts module reports its events to it. */
interface AnalyticsBridge {
    fun reportEvent(eventName: String, attributes: Any?)
}
