/*
 * Holds an event type carrying one screen name, defaulting to the routine details privacy
 * coachmark.
 */
package unnamed

object ScreenNameEvents {

    data class ScreenNameOnlyEvent(
        @field:v2b("screen_name")
        @field:y24
        val screenName: ScreenName = ScreenName.ROUTINE_DETAILS_PRIVACY_COACHMARK,
    )
}
