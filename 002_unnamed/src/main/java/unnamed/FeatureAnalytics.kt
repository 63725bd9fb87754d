package unnamed

/**
 * Screen, event and user property tracking of a feature.
 */
interface FeatureAnalytics {
    fun trackScreen(screenName: String)

    fun trackEvent(eventName: String, attributes: Map<String, Any>)

    fun setUserProperties(properties: Map<String, Any?>)
}
