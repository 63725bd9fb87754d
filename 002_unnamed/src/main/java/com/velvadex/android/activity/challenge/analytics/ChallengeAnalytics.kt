package com.velvadex.android.activity.challenge.analytics

import android.os.Parcelable
import com.ua.jalriro.api.challenges.model.Challenge
import kotlinx.parcelize.Parcelize

object ChallengeAnalytics {

    /**
     * What the challenge screens report about a challenge, carried to them in their arguments.
     */
    @Parcelize
    data class ChallengeAnalyticsDetails(
        val challengeId: Int,
        val challengeName: String
    ) : Parcelable {
        constructor(challenge: Challenge) : this(challenge.id, challenge.title)
    }

    /** The challenge screen a fragment reports as. */
    sealed class Screen {
        data class ChallengeHome(val section: Section) : Screen() {
            enum class Section { CHALLENGES_HOME }
        }
    }
}
