package com.ua.jalriro.api.challenges.model

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

class Challenge(
    @JsonField("id") val id: Int,
    @JsonField("title") val title: String,
    @JsonField("start_date_time") val startDateTime: Date,
    @JsonField("end_date_time") val endDateTime: Date,
    @JsonField("description") val description: String?,
    @JsonField("image_url") val brandMainImageUri: String?,
    @JsonField("challenge_url") val challengeUri: String?,
    @JsonField("share_copy") val shareCopy: String?,
    @JsonField("activity_type_ids") val activityTypeIds: List<Int>?,
    @JsonField("participation") val brandParticipation: BrandParticipation?,
    @JsonField("friend_participation") val friendParticipation: FriendParticipation?,
    @JsonField("challenge_type") val challengeType: ChallengeType,
    @JsonField("joined") val hasJoined: Boolean,
    @JsonField("rewards_points") val rewardsPoints: Int,
    @JsonField("is_rewards_challenge") val isRewardsChallenge: Boolean,
    @JsonField("challenge_kpi_type") val challengeKpiType: String?,
    @JsonField("vanity_url") val vanityUrl: String? = null,
    @JsonField("share_image_url") val shareImageUrl: String? = null
) {

    /**
     * Indicates the type of challenge
     */
    enum class ChallengeType {
        /**
         * Wire names are lowercase; an incoming challenge_type outside these two values has no
         * matching constant, and challengeType is not nullable.
         */
        @JsonField("friend") FRIEND,
        @JsonField("brand") BRAND
    }

    /**
     * Only the leaderboard, rank, user count and admin may be missing; the invitation flag and
     * summary KPI are always present.
     */
    data class FriendParticipation(
        @JsonField("users") val userImageUrls: List<String>,
        @JsonField("is_invited") val isInvited: Boolean,
        @JsonField("challenge_summary") val friendChallengeSummary: KpiType,
        @JsonField("rank") val userRank: Int?,
        @JsonField("user_count") val userCount: Int?,
        @JsonField("leaderboard") val leaderboard: List<LeaderboardUser>?,
        @JsonField("admin_user") val adminUser: LeaderboardUser?
    ) {

        /**
         * Each constant maps a summed metric name from the challenge summary to the statistic a
         * friend challenge ranks by.
         */
        enum class KpiType {
            @JsonField("steps_sum") STEPS,
            @JsonField("sessions_sum") WORKOUTS,
            @JsonField("sessions_distance_sum") DISTANCE,
            @JsonField("energy_expended_sum") CALORIES,
            @JsonField("sessions_duration_sum") WORKOUT_TIME
        }

        data class LeaderboardUser(
            @JsonField("id") val id: String,
            @JsonField("image_uri") val userImageUri: String?,
            @JsonField("display_name") val displayName: String?,
            @JsonField("location") val displayLocation: String?,
            @JsonField("goal_progress") val goalProgress: Double?
        )
    }

    /**
     * goalProgress and goalTotal share the unit given by goalUnits, so progress 2.5 against a
     * total of 10.0 means a quarter of the goal is done.
     */
    data class BrandParticipation(
        @JsonField("status") val status: ParticipationStatus,
        @JsonField("goal_total") val goalTotal: Double,
        @JsonField("goal_progress") val goalProgress: Double,
        @JsonField("goal_units") val goalUnits: GoalUnit,
        @JsonField("goal_units_short_label") val goalUnitsShortLabel: GoalUnitLabel,
        @JsonField("milestones_next") val nextMilestones: List<Milestone>,
        @JsonField("milestones_complete") val completeMilestones: List<Milestone>
    ) {

        enum class ParticipationStatus {
            @JsonField("active") ACTIVE,
            @JsonField("completed") COMPLETED
        }

        /**
         * Short unit label shown next to a goal value; rawValue holds the wire text, unlike the
         * sibling enums that map through JsonField. UNKNOWN is one of the listed values.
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
         * Full goal unit names; several describe the same quantity (KILOMETERS and KM), and the
         * pace units are time per distance rather than a plain amount.
         */
        enum class GoalUnit(val rawValue: String) {
            SECONDS("seconds"),
            MINUTES("minutes"),
            HOURS("hours"),
            METERS("meters"),
            KILOMETERS("kilometers"),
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
     * A challenge's milestones are split into nextMilestones and completeMilestones inside
     * BrandParticipation; promos may be absent on either.
     */
    data class Milestone(
        @JsonField("title") val title: String,
        @JsonField("milestone_image_url") val milestoneImageUri: String,
        @JsonField("promos") val promos: List<Promo>?
    )

    data class Promo(
        @JsonField("id") val id: Int?,
        @JsonField("promo_code") val promoCode: String?,
        @JsonField("promo_link") val promoLink: String?,
        @JsonField("promo_description") val promoDescription: String?,
        @JsonField("is_active") val isActive: Boolean?
    )

    /**
     * Hand-written equality over every constructor property, in declaration order; a property
     * added to the constructor must also be added here and in hashCode and toString, or two
     * challenges differing only in it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Challenge) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (title != other.title) {
            return false
        }
        /**
         * Date equality compares the millisecond instant, so two challenges built from the same
         * timestamps are equal even though the Date objects differ.
         */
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
        /**
         * List equality is element-wise and order-sensitive, so the same activity ids in another
         * order make the challenges unequal.
         */
        if (activityTypeIds != other.activityTypeIds) {
            return false
        }
        /**
         * Nested participation objects are data classes, so this comparison recurses through their
         * generated equals, including milestone and leaderboard lists.
         */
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
     * Must stay consistent with equals: every property compared there is folded in here, with
     * nullable ones contributing 0 when null so that two nulls hash alike.
     */
    override fun hashCode(): Int {
        // Seeded with the raw id rather than its hash, since an Int's hash is the value itself;
        // each later step multiplies by 31 and lets Int overflow wrap, which is expected and
        // harmless for hashing.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (brandMainImageUri?.hashCode() ?: 0)
        result = 31 * result + (challengeUri?.hashCode() ?: 0)
        result = 31 * result + (shareCopy?.hashCode() ?: 0)
        result = 31 * result + (activityTypeIds?.hashCode() ?: 0)
        result = 31 * result + (brandParticipation?.hashCode() ?: 0)
        result = 31 * result + (friendParticipation?.hashCode() ?: 0)
        result = 31 * result + challengeType.hashCode()
        result = 31 * result + hasJoined.hashCode()
        // rewardsPoints is added directly for the same reason as id.
        result = 31 * result + rewardsPoints
        result = 31 * result + isRewardsChallenge.hashCode()
        result = 31 * result + (challengeKpiType?.hashCode() ?: 0)
        result = 31 * result + (vanityUrl?.hashCode() ?: 0)
        result = 31 * result + (shareImageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, nested participation included, in the same order as the constructor.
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
