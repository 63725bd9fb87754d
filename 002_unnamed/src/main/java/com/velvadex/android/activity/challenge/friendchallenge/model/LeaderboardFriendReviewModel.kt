/*
 * Adds leaderboard data to a friend row: the rank as text, the user id, a current-user flag and
 * converted progress. Progress goes to a ChallengeUnitConversion that is built once for each
 * instance. progressDisplayData reads that object's lazy result, so the conversion runs at most
 * once, however often the row is compared or hashed.
 */
package com.velvadex.android.activity.challenge.friendchallenge.model

import com.ua.zenvenix.MeasurementSystem
import com.ua.jalriro.api.challenges.model.Challenge
import com.ua.jalriro.api.challenges.model.Challenge.FriendParticipation.LeaderboardUser

class LeaderboardFriendReviewModel(
    rank: Int,
    friendChallengeSummary: Challenge.FriendParticipation.KpiType,
    measurementSystem: MeasurementSystem,
    leaderboardUser: LeaderboardUser,
    friendImageUrl: String?,
    val isCurrentUser: Boolean
) : FriendReviewModel(
    leaderboardUser.displayName,
    leaderboardUser.displayLocation,
    friendImageUrl
) {

    /**
     * A null goalProgress becomes 0.0, so missing progress shows as zero in the KPI's unit.
     */
    private val challengeUnitConversion = ChallengeUnitConversion(
        leaderboardUser.goalProgress ?: 0.0,
        friendChallengeSummary,
        measurementSystem
    )

    val userId = leaderboardUser.id
    /**
     * The property shadows the Int constructor parameter and stores it as text, e.g. 3 becomes
     * "3".
     */
    val rank = "$rank"
    val progressDisplayData
        get() = challengeUnitConversion.progressDisplayData

    /**
     * isCurrentUser is not compared, so two rows that differ only in that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as LeaderboardFriendReviewModel

        if (friendName != other.friendName) {
            return false
        }
        if (friendLocation != other.friendLocation) {
            return false
        }
        if (friendImageUrl != other.friendImageUrl) {
            return false
        }
        if (rank != other.rank) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (progressDisplayData != other.progressDisplayData) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // super.hashCode covers name, location and image URL, which matches the first three checks
        // in equals.
        var result = super.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + progressDisplayData.hashCode()
        return result
    }
}
