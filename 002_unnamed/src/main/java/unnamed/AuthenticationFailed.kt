/*
 * Analytics event carrying the Throwable that made authentication fail.
 */
package unnamed

data class AuthenticationFailed(val error: Throwable) : AnalyticsEvent()
