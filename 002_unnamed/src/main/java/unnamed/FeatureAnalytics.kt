package unnamed

/**
 * Screen and event tracking of a feature.
 */
interface FeatureAnalytics {
    fun trackScreen(screenName: String)

    fun trackEvent(eventName: String, attributes: Map<String, Any>)
}
