package com.velvadex.android.activity.challenge.analytics

import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.analytics.AnalyticsManager
import java.util.Date

/**
 * A challenge fragment that names the screen it reports in analytics, and reports the taps on its challenge cards and
 * the scrolls of its list through its analytics manager (the fragment's own, BaseFragment.getAnalyticsManager).
 */
interface ScreenAnalytics {
    val screen: ChallengeAnalytics.Screen

    fun getAnalyticsManager(): AnalyticsManager

    /** A tap on the card of the challenge, on this screen. */
    fun trackCardTapForChallengeModel(model: ChallengeModel) {
        getAnalyticsManager().trackGenericEvent(
            "challenge_card_tapped",
            mapOf("challenge_id" to model.challengeId, "challenge_name" to model.title, "screen_name" to screen.rawValue)
        )
    }

    /** A scroll of this screen's list, from the drag's start to the list's rest. */
    fun trackScrollForScreen(start: Date, end: Date) {
        getAnalyticsManager().trackGenericEvent(
            "challenge_screen_scrolled",
            mapOf("screen_name" to screen.rawValue, "scroll_duration_ms" to end.time - start.time)
        )
    }
}
