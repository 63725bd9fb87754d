/*
 * Describes one challenge as Gson reads it from JSON, with each SerializedName key bound to a
 * Kotlin property. ChallengeType marks a challenge as friend or brand, and BrandParticipation and
 * FriendParticipation hold the progress data for each kind. Nested enums and data classes describe
 * units, milestones, promos and leaderboard rows. Challenge itself is a plain class, so it writes
 * equals, hashCode and toString by hand over all eighteen constructor properties, in declaration
 * order.
 */
package com.ua.jalriro.api.challenges.model

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no copy() or componentN functions. The value
 * semantics come only from the three overrides at the end.
 */
class Challenge(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("start_date_time") val startDateTime: Date,
    @SerializedName("end_date_time") val endDateTime: Date,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val brandMainImageUri: String?,
    @SerializedName("challenge_url") val challengeUri: String?,
    @SerializedName("share_copy") val shareCopy: String?,
    @SerializedName("activity_type_ids") val activityTypeIds: List<Int>?,
    @SerializedName("participation") val brandParticipation: BrandParticipation?,
    @SerializedName("friend_participation") val friendParticipation: FriendParticipation?,
    @SerializedName("challenge_type") val challengeType: ChallengeType,
    @SerializedName("joined") val hasJoined: Boolean,
    @SerializedName("rewards_points") val rewardsPoints: Int,
    @SerializedName("is_rewards_challenge") val isRewardsChallenge: Boolean,
    @SerializedName("challenge_kpi_type") val challengeKpiType: String?,
    @SerializedName("vanity_url") val vanityUrl: String? = null,
    @SerializedName("share_image_url") val shareImageUrl: String? = null
) {

    /**
     * Indicates the type of challenge
     */
    enum class ChallengeType {
        /**
         * Gson matches these lowercase JSON strings through the annotations, not through the
         * constant names.
         */
        @SerializedName("friend") FRIEND,
        @SerializedName("brand") BRAND
    }

    /**
     * The rank, count, leaderboard and admin fields are nullable, so a friend challenge can arrive
     * with only the avatar list, invite flag and summary KPI.
     */
    data class FriendParticipation(
        @SerializedName("users") val userImageUrls: List<String>,
        @SerializedName("is_invited") val isInvited: Boolean,
        @SerializedName("challenge_summary") val friendChallengeSummary: KpiType,
        @SerializedName("rank") val userRank: Int?,
        @SerializedName("user_count") val userCount: Int?,
        @SerializedName("leaderboard") val leaderboard: List<LeaderboardUser>?,
        @SerializedName("admin_user") val adminUser: LeaderboardUser?
    ) {

        /**
         * The JSON keys are names of summed aggregates. Challenge.challengeKpiType is a raw
         * String, not this enum, so comparing the two needs a conversion.
         */
        enum class KpiType {
            @SerializedName("steps_sum") STEPS,
            @SerializedName("sessions_sum") WORKOUTS,
            @SerializedName("sessions_distance_sum") DISTANCE,
            @SerializedName("energy_expended_sum") CALORIES,
            @SerializedName("sessions_duration_sum") WORKOUT_TIME
        }

        /**
         * The id here is a String, while Challenge.id is an Int.
         */
        data class LeaderboardUser(
            @SerializedName("id") val id: String,
            @SerializedName("image_uri") val userImageUri: String?,
            @SerializedName("display_name") val displayName: String?,
            @SerializedName("location") val displayLocation: String?,
            @SerializedName("goal_progress") val goalProgress: Double?
        )
    }

    /**
     * goalProgress and goalTotal are Doubles in the unit given by goalUnits. Milestones are split
     * into two lists, one not yet reached and one completed.
     */
    data class BrandParticipation(
        @SerializedName("status") val status: ParticipationStatus,
        @SerializedName("goal_total") val goalTotal: Double,
        @SerializedName("goal_progress") val goalProgress: Double,
        @SerializedName("goal_units") val goalUnits: GoalUnit,
        @SerializedName("goal_units_short_label") val goalUnitsShortLabel: GoalUnitLabel,
        @SerializedName("milestones_next") val nextMilestones: List<Milestone>,
        @SerializedName("milestones_complete") val completeMilestones: List<Milestone>
    ) {

        enum class ParticipationStatus {
            @SerializedName("active") ACTIVE,
            @SerializedName("completed") COMPLETED
        }

        /**
         * Short unit label shown next to a goal value; rawValue holds the wire text, unlike the
         * sibling enums that map through SerializedName. UNKNOWN is one of the listed values.
         */
        enum class GoalUnitLabel(val rawValue: String) {
            SECONDS("sec"),
            MINUTES("min"),
            HOURS("hr"),
            METERS("m"),
            KILOMETERS("km"),
            MILES("mi"),
            WORKOUTS("workouts"),
            POINTS("points"),
            DAY("day"),
            WEEK("week"),
            DAYS("days"),
            WEEKS("weeks"),
            UNKNOWN("unknown"),
            WORKOUT("workout")
        }

        /**
         * The long form of the goal unit. Unlike GoalUnitLabel, it also lists pace units per
         * distance and a TOTAL value. Its constants carry no SerializedName.
         */
        enum class GoalUnit(val rawValue: String) {
            SECONDS("seconds"),
            MINUTES("minutes"),
            HOURS("hours"),
            METERS("meters"),
            KILOMETERS("kilometers"),
            /**
             * KILOMETERS and KM are separate constants for two spellings of the same unit, so code
             * that branches on kilometres has to accept both.
             */
            KM("km"),
            MILES("miles"),
            TOTAL("total"),
            WORKOUTS("workouts"),
            SECONDS_PER_METER("seconds/meter"),
            SECONDS_PER_KILOMETER("seconds/km"),
            MINUTES_PER_MILE("minutes/mile"),
            MINUTES_PER_KILOMETER("minutes/km"),
            POINTS("points"),
            WEEKS("weeks"),
            DAYS("days"),
            UNKNOWN("unknown")
        }
    }

    /**
     * promos is nullable, so a milestone may carry no promo list at all.
     */
    data class Milestone(
        @SerializedName("title") val title: String,
        @SerializedName("milestone_image_url") val milestoneImageUri: String,
        @SerializedName("promos") val promos: List<Promo>?
    )

    /**
     * Every field is nullable, so callers must handle any subset of them being absent.
     */
    data class Promo(
        @SerializedName("id") val id: Int?,
        @SerializedName("promo_code") val promoCode: String?,
        @SerializedName("promo_link") val promoLink: String?,
        @SerializedName("promo_description") val promoDescription: String?,
        @SerializedName("is_active") val isActive: Boolean?
    )

    /**
     * Checks identity first, then compares the properties in declaration order and returns false
     * at the first mismatch. Nested data classes compare structurally, Lists compare element by
     * element and Dates compare by millisecond instant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        /**
         * Challenge is final, so this type check cannot accept a subclass that compares the other
         * way.
         */
        if (other !is Challenge) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (startDateTime != other.startDateTime) {
            return false
        }
        if (endDateTime != other.endDateTime) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (brandMainImageUri != other.brandMainImageUri) {
            return false
        }
        if (challengeUri != other.challengeUri) {
            return false
        }
        if (shareCopy != other.shareCopy) {
            return false
        }
        if (activityTypeIds != other.activityTypeIds) {
            return false
        }
        if (brandParticipation != other.brandParticipation) {
            return false
        }
        if (friendParticipation != other.friendParticipation) {
            return false
        }
        if (challengeType != other.challengeType) {
            return false
        }
        if (hasJoined != other.hasJoined) {
            return false
        }
        if (rewardsPoints != other.rewardsPoints) {
            return false
        }
        if (isRewardsChallenge != other.isRewardsChallenge) {
            return false
        }
        if (challengeKpiType != other.challengeKpiType) {
            return false
        }
        if (vanityUrl != other.vanityUrl) {
            return false
        }
        if (shareImageUrl != other.shareImageUrl) {
            return false
        }
        return true
    }

    /**
     * Folds the same eighteen properties as equals with the usual 31 multiplier, which keeps equal
     * objects hashing equal. For example, id 1 and a title hash of h give 31 * 1 + h after the
     * title step. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        // A null nullable property adds 0, the same way equals treats two nulls as matching.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (brandMainImageUri?.hashCode() ?: 0)
        result = 31 * result + (challengeUri?.hashCode() ?: 0)
        result = 31 * result + (shareCopy?.hashCode() ?: 0)
        result = 31 * result + (activityTypeIds?.hashCode() ?: 0)
        result = 31 * result + (brandParticipation?.hashCode() ?: 0)
        result = 31 * result + (friendParticipation?.hashCode() ?: 0)
        result = 31 * result + challengeType.hashCode()
        // On the JVM a Boolean hashes to 1231 for true or 1237 for false, so hasJoined still
        // changes the result.
        result = 31 * result + hasJoined.hashCode()
        // The Int is added directly because it is its own hash.
        result = 31 * result + rewardsPoints
        result = 31 * result + isRewardsChallenge.hashCode()
        result = 31 * result + (challengeKpiType?.hashCode() ?: 0)
        result = 31 * result + (vanityUrl?.hashCode() ?: 0)
        result = 31 * result + (shareImageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Follows the data-class "Name(a=…, b=…)" format. Nested data classes print their own fields,
     * and each Date prints through Date.toString in the JVM default time zone.
     */
    override fun toString(): String {
        return "Challenge(" +
                "id=" + id +
                ", title=" + title +
                ", startDateTime=" + startDateTime +
                ", endDateTime=" + endDateTime +
                ", description=" + description +
                ", brandMainImageUri=" + brandMainImageUri +
                ", challengeUri=" + challengeUri +
                ", shareCopy=" + shareCopy +
                ", activityTypeIds=" + activityTypeIds +
                ", brandParticipation=" + brandParticipation +
                ", friendParticipation=" + friendParticipation +
                ", challengeType=" + challengeType +
                ", hasJoined=" + hasJoined +
                ", rewardsPoints=" + rewardsPoints +
                ", isRewardsChallenge=" + isRewardsChallenge +
                ", challengeKpiType=" + challengeKpiType +
                ", vanityUrl=" + vanityUrl +
                ", shareImageUrl=" + shareImageUrl +
                ")"
    }
}
