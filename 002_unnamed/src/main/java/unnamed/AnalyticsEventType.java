/*
 * Enumerates the five kinds of analytics event the code tracks.
 */
package unnamed;

public enum AnalyticsEventType {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS
}
