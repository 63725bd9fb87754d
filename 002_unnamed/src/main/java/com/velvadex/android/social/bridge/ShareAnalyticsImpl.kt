/*
 * Turns share-screen interactions into generic analytics events on AnalyticsManager, each built
 * from a property map with fixed keys. Optional values such as workout privacy or the selected
 * image are put in the map only when non-null, so a missing value drops the key instead of sending
 * null.
 */
package com.velvadex.android.social.bridge

import com.velvadex.android.analytics.AnalyticsManager
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.InviteResponse
import unnamed.ShareAnalytics

@Singleton
class ShareAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : ShareAnalytics {

    /**
     * Mutates and returns the same map, so callers can wrap a freshly built map inline. A null
     * privacy value leaves the map as it was.
     */
    private fun withPrivacy(
        props: MutableMap<String, Any?>,
        workoutPrivacy: String?,
    ): MutableMap<String, Any?> {
        if (workoutPrivacy != null) props["workout_privacy"] = workoutPrivacy
        return props
    }

    override fun trackPrivacyInteraction(result: InviteResponse) {
        // The when is used as an expression, so it must cover every InviteResponse. A new constant
        // will not compile until it is given a value here.
        val value = when (result) {
            InviteResponse.ACCEPTED -> "yes"
            InviteResponse.DENIED -> "no"
            InviteResponse.DISMISSED -> "dismissed"
        }
        analyticsManager.trackGenericEvent(
            "public_privacy_requested",
            AnalyticsManager.mapOf("result", value)
        )
    }

    override fun trackSectionScrolled(screenName: String, sectionName: String) {
        analyticsManager.trackGenericEvent(
            "section_scrolled",
            AnalyticsManager.mapOf(
                "screen_name", screenName,
                "section_name", sectionName
            )
        )
    }

    override fun trackShareActionSelected(screenName: String, workoutPrivacy: String?) {
        analyticsManager.trackGenericEvent(
            "share_action_selected",
            withPrivacy(
                AnalyticsManager.mapOf(
                    "screen_name", screenName,
                    "icon_tapped", "share",
                ),
                workoutPrivacy
            )
        )
    }

    override fun trackShareImageSelected(
        screenName: String,
        imageAnalyticsKey: String,
        workoutPrivacy: String?,
    ) {
        analyticsManager.trackGenericEvent(
            "share_image_selected",
            withPrivacy(
                AnalyticsManager.mapOf(
                    "screen_name", screenName,
                    "image_selected", imageAnalyticsKey,
                ),
                workoutPrivacy
            )
        )
    }

    /**
     * Sends the same event name as trackShareActionSelected, but keyed by the tapped option. The
     * action and screen name go into the map even when null.
     */
    override fun trackShareOptionSelected(
        optionAnalyticsKey: String?,
        screenName: String?,
        imageAnalyticsKey: String?,
    ) {
        val props = AnalyticsManager.mapOf(
            "action_tapped", optionAnalyticsKey,
            "screen_name", screenName,
        )
        if (imageAnalyticsKey != null) {
            props["image_selected"] = imageAnalyticsKey
        }
        analyticsManager.trackGenericEvent("share_action_selected", props)
    }

    /**
     * A share screen view is reported as the generic screen_viewed event, carrying only the screen
     * name.
     */
    override fun trackShareScreenViewed(screenName: String) {
        analyticsManager.trackGenericEvent(
            "screen_viewed",
            AnalyticsManager.mapOf("screen_name", screenName)
        )
    }
}
