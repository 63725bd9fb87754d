/*
 * Declares six tracking calls. Only trackShareOptionSelected accepts a null screen name and null
 * keys, and every workout privacy argument may be null.
 */
package unnamed

/** Analytics events of the share screens. */
interface ShareAnalytics {
    fun trackPrivacyInteraction(interaction: InviteResponse)

    fun trackShareOptionSelected(optionAnalyticsKey: String?, screenName: String?, imageAnalyticsKey: String?)

    fun trackSectionScrolled(screenName: String, sectionName: String)

    fun trackShareActionSelected(screenName: String, workoutPrivacy: String?)

    fun trackShareImageSelected(screenName: String, imageAnalyticsKey: String, workoutPrivacy: String?)

    fun trackShareScreenViewed(screenName: String)
}
