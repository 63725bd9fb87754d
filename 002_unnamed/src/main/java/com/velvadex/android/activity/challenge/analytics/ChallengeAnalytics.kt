package com.velvadex.android.activity.challenge.analytics

import android.os.Parcelable
import com.ua.jalriro.api.challenges.model.Challenge
import java.util.Date
import kotlinx.parcelize.Parcelize

object ChallengeAnalytics {

    /**
     * What the challenge screens report about a challenge, carried to them in their arguments.
     */
    @Parcelize
    data class ChallengeAnalyticsDetails(
        val challengeId: Int,
        val challengeName: String,
        val challengeState: ChallengeState = ChallengeState.ACTIVE,
        val challengeKpi: String? = null,
        val goalProgress: Double? = null,
        val goalTotal: Double? = null,
        val challengePromo: String? = null,
        val challengePromoCode: String? = null
    ) : Parcelable {
        /** The challenge's state now, its KPI, the user's goal progress and the first promo of their reached milestones. */
        constructor(challenge: Challenge) : this(
            challenge.id,
            challenge.title,
            ChallengeState.of(challenge),
            challenge.challengeKpiType,
            challenge.brandParticipation?.goalProgress,
            challenge.brandParticipation?.goalTotal,
            firstPromo(challenge)?.promoDescription,
            firstPromo(challenge)?.promoCode
        )

        enum class ChallengeState(val rawValue: String) {
            UPCOMING("upcoming"), ACTIVE("active"), COMPLETED("completed");

            companion object {
                fun of(challenge: Challenge): ChallengeState {
                    val now = Date()
                    return when {
                        now.before(challenge.startDateTime) -> UPCOMING
                        now.after(challenge.endDateTime) -> COMPLETED
                        else -> ACTIVE
                    }
                }
            }
        }

        private companion object {
            fun firstPromo(challenge: Challenge): Challenge.Promo? =
                challenge.brandParticipation?.completeMilestones?.firstNotNullOfOrNull { it.promos?.firstOrNull() }
        }
    }

    /** The challenge screen a fragment reports as, by its name in the events ([rawValue]) and as a referral source ([sectionName]). */
    sealed class Screen(val rawValue: String) : Parcelable {
        val sectionName: String get() = rawValue

        @Parcelize
        data class ChallengeHome(val section: Section) : Screen("challenges_home") {
            enum class Section { CHALLENGES_HOME, MY_CHALLENGES, EXPLORE_CHALLENGES, FEATURED_CHALLENGES }
        }

        @Parcelize
        class ChallengeHistory : Screen("challenge_history")

        @Parcelize
        class FriendChallengeInvite : Screen("friend_challenge_invite")
    }
}
