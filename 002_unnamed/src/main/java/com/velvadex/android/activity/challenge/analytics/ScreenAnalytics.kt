package com.velvadex.android.activity.challenge.analytics

/**
 * A challenge fragment that names the screen it reports in analytics.
 */
interface ScreenAnalytics {
    val screen: ChallengeAnalytics.Screen
}
