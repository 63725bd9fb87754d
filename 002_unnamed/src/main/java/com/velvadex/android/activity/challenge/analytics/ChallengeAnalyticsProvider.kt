package com.velvadex.android.activity.challenge.analytics

import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.ChallengeAnalyticsDetails

/**
 * A challenge screen that reports the challenge it shows (ChallengeWebViewFragment): the challenge's details, whether
 * the user joined it, and the section the user came from.
 */
interface ChallengeAnalyticsProvider {
    fun trackChallengeDetails(challengeAnalyticsDetails: ChallengeAnalyticsDetails, joined: Boolean, sectionName: String?)
}
