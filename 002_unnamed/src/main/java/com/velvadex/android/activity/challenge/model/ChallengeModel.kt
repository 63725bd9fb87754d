/*
 * Turns a Challenge into values ready for display: date strings, a combined date range, and a
 * ChallengeType variant chosen from the challenge's own type. Almost every property is computed
 * once, at construction, from the wrapped challenge. The Friend variant also maps the challenge's
 * KPI type to string and drawable resources, and computes some values lazily or on every read.
 * Brand-only values are exposed at the top level by reading them back from the chosen variant.
 * Equality on all three classes compares selected values field by field rather than the whole
 * source object.
 */
package com.velvadex.android.activity.challenge.model

import androidx.annotation.StringRes
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.ChallengeAnalyticsDetails
import com.velvadex.android.common.DateTime
import com.ua.zenvenix.group.GroupRef
import com.ua.jalriro.api.challenges.model.Challenge
import java.util.Date

/**
 * Models the [Challenge] [challenge]
 */
open class ChallengeModel(private val challenge: Challenge) {

    /**
     * Kept only so equals and hashCode can compare the raw dates alongside their display strings.
     */
    private val startDateTime = challenge.startDateTime
    private val endDateTime = challenge.endDateTime

    val challengeId = challenge.id
    /**
     * Kotlin runs property initializers in declaration order, so these two must stay above
     * challengeType, which reads them. Otherwise they would still be null when the Friend branch
     * unwraps them.
     */
    private val challengeStartDisplayDate: String? = DateTime.getDisplayDate(startDateTime)
    private val challengeEndDisplayDate: String? = DateTime.getDisplayDate(endDateTime)
    /**
     * Only FRIEND becomes a Friend variant; every other value falls to Brand. For FRIEND, the !!
     * throws NullPointerException if either display date is null.
     */
    val challengeType = when (challenge.challengeType) {
        Challenge.ChallengeType.FRIEND -> ChallengeType.Friend(
                challenge,
                challengeStartDisplayDate!!,
                challengeEndDisplayDate!!
        )
        else -> ChallengeType.Brand(challenge)
    }
    val title = challenge.title
    val challengeShareCopy: String? = challenge.shareCopy
    /**
     * A null display date is rendered by the string template as the text "null", giving a range
     * such as "null - <end>".
     */
    val challengeDisplayDateRange = "$challengeStartDisplayDate - $challengeEndDisplayDate"
    /**
     * The safe cast yields null for Friend challenges, so these two are only meaningful for Brand.
     * The description falls back to an empty string.
     */
    val brandMainImageUri = (challengeType as? ChallengeType.Brand)?.mainImageUri
    val brandDescription = (challengeType as? ChallengeType.Brand)?.description.orEmpty()

    /**
     * Builds a new details object from the wrapped challenge on each call.
     */
    fun getAnalyticsDetails(): ChallengeAnalyticsDetails {
        return ChallengeAnalyticsDetails(challenge)
    }

    sealed class ChallengeType {
        companion object

        /**
         * Holds the challenge's brand image, description and URI, the only values its equality
         * looks at.
         */
        class Brand(challenge: Challenge) : ChallengeType() {
            val mainImageUri = challenge.brandMainImageUri
            val description = challenge.description.orEmpty()
            val challengeUri = challenge.challengeUri

            /**
             * Compares only the three copied values, not the challenge id. Two brand challenges
             * with the same image, description and URI are therefore equal.
             */
            override fun equals(other: Any?): Boolean {
                return other is Brand &&
                        mainImageUri == other.mainImageUri &&
                        description == other.description &&
                        challengeUri == other.challengeUri
            }

            override fun hashCode(): Int {
                // Hashes the same three fields as equals, counting a null URI as 0 so equal
                // objects hash alike.
                var result = mainImageUri?.hashCode() ?: 0
                result = 31 * result + description.hashCode()
                result = 31 * result + (challengeUri?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * Takes the display dates as non-null Strings, so the caller must unwrap them before
         * building this.
         */
        class Friend(
            challenge: Challenge,
            private val challengeStartDisplayDate: String,
            private val challengeEndDisplayDate: String
        ) : ChallengeType() {
            companion object

            /**
             * Compared with the clock once, at construction. The flag does not change later, even
             * if the object outlives the end time.
             */
            val hasEnded = challenge.endDateTime < Date()
            /**
             * When there is no participation data, the user counts as not invited.
             */
            val isInvited = challenge.friendParticipation?.isInvited ?: false
            private val friendChallengeId = challenge.id.toString()
            /**
             * Falls back to WORKOUTS when participation is missing, so every mapping below always
             * has a type to map.
             */
            val friendChallengeSummary = challenge.friendParticipation?.friendChallengeSummary ?: Challenge.FriendParticipation.KpiType.WORKOUTS
            /**
             * Fills image slots 0 to 4 from the list. With only two URLs, the first two are set
             * and the other three are null.
             */
            val firstUserImageUri = challenge.friendParticipation?.userImageUrls?.firstOrNull()
            val secondUserImageUri = challenge.friendParticipation?.userImageUrls?.getOrNull(1)
            val thirdUserImageUri = challenge.friendParticipation?.userImageUrls?.getOrNull(2)
            val fourthUserImageUri = challenge.friendParticipation?.userImageUrls?.getOrNull(3)
            val fifthUserImageUri = challenge.friendParticipation?.userImageUrls?.getOrNull(4)
            /**
             * Ranks 1 to 5 map to string resource ids. Any other rank, or a missing one, gives
             * null.
             */
            val userRank = when (challenge.friendParticipation?.userRank) {
                1 -> R.string.friend_challenge_list_item_first_place
                2 -> R.string.friend_challenge_list_item_second_place
                3 -> R.string.friend_challenge_list_item_third_place
                4 -> R.string.friend_challenge_list_item_fourth_place
                5 -> R.string.friend_challenge_list_item_fifth_place
                else -> null
            }
            /**
             * Computed on first read, then cached. For example, a userCount of 8 gives "+3"; a
             * count of 5 or less, or a missing one, gives null.
             */
            val additionalUserCount by lazy {
                // only the first five user images are shown, the rest is counted
                val additionalUserCount = (challenge.friendParticipation?.userCount ?: 0) - 5
                if (additionalUserCount > 0) "+$additionalUserCount" else null
            }
            /**
             * Sorts by goal progress from highest to lowest, breaking ties by display name in
             * ascending order. For example, C at 12, B at 10 and A at 10 sort as C, A, B. The
             * result is null when there is no participation.
             */
            val leaderboard = challenge.friendParticipation?.leaderboard?.sortedWith(
                compareByDescending<Challenge.FriendParticipation.LeaderboardUser> { it.goalProgress }.thenBy { it.displayName }
            )
            val adminUser = challenge.friendParticipation?.adminUser
            /**
             * Each id becomes an Int and then text. A null id list becomes an empty list.
             */
            val activityTypeIds = challenge.activityTypeIds?.map { it.toInt().toString() }.orEmpty()
            /**
             * This when has no else branch, so adding a KpiType value means adding a branch here
             * and in each mapping below before the code compiles.
             */
            val shortDescription = when (friendChallengeSummary) {
                Challenge.FriendParticipation.KpiType.CALORIES -> R.string.most_calories
                Challenge.FriendParticipation.KpiType.STEPS -> R.string.most_steps
                Challenge.FriendParticipation.KpiType.DISTANCE -> R.string.most_distance
                Challenge.FriendParticipation.KpiType.WORKOUTS -> R.string.most_workouts
                Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.string.most_workout_time
            }
            /**
             * Lazily pairs the list-item format string for the KPI with the two display dates.
             */
            val listDescriptionData by lazy {
                @StringRes
                val descriptionResourceId = when (friendChallengeSummary) {
                    Challenge.FriendParticipation.KpiType.CALORIES -> R.string.friend_challenge_calories_description_format
                    Challenge.FriendParticipation.KpiType.STEPS -> R.string.friend_challenge_steps_description_format
                    Challenge.FriendParticipation.KpiType.DISTANCE -> R.string.friend_challenge_distance_description_format
                    Challenge.FriendParticipation.KpiType.WORKOUTS -> R.string.friend_challenge_workouts_description_format
                    Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.string.friend_challenge_time_description_format
                }
                FriendChallengeDescriptionData(descriptionResourceId, challengeStartDisplayDate, challengeEndDisplayDate)
            }
            /**
             * Same pairing as the list version, but with the detail-screen format strings.
             */
            val longDescriptionData by lazy {
                @StringRes
                val descriptionResId = when (friendChallengeSummary) {
                    Challenge.FriendParticipation.KpiType.CALORIES -> R.string.friend_challenge_details_calories_description_format
                    Challenge.FriendParticipation.KpiType.STEPS -> R.string.friend_challenge_details_steps_description_format
                    Challenge.FriendParticipation.KpiType.DISTANCE -> R.string.friend_challenge_details_distance_description_format
                    Challenge.FriendParticipation.KpiType.WORKOUTS -> R.string.friend_challenge_details_workouts_description_format
                    Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.string.friend_challenge_details_time_description_format
                }
                FriendChallengeDescriptionData(descriptionResId, challengeStartDisplayDate, challengeEndDisplayDate)
            }
            /**
             * The getter builds a new GroupRef each time it is read; nothing is cached.
             */
            val detailGroupRef: GroupRef
                get() {
                    // Built with only the id set. The id is the challenge id as text.
                    val builder = GroupRef.Builder()
                    builder.setId(friendChallengeId)
                    return builder.build()
                }
            /**
             * STEPS and DISTANCE share the distance artwork here and in the medium, small and icon
             * mappings below.
             */
            val mainImageResourceId = when (friendChallengeSummary) {
                Challenge.FriendParticipation.KpiType.CALORIES -> R.drawable.friends_challenge_most_calories_burned_large_icon
                Challenge.FriendParticipation.KpiType.STEPS -> R.drawable.friends_challenge_most_distance_large_icon
                Challenge.FriendParticipation.KpiType.DISTANCE -> R.drawable.friends_challenge_most_distance_large_icon
                Challenge.FriendParticipation.KpiType.WORKOUTS -> R.drawable.friends_challenge_most_workouts_large_icon
                Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.drawable.friends_challenge_most_workout_time_large_icon
            }
            val mediumImageResourceId = when (friendChallengeSummary) {
                Challenge.FriendParticipation.KpiType.CALORIES -> R.drawable.friend_challenge_most_calories_medium_icon
                Challenge.FriendParticipation.KpiType.STEPS -> R.drawable.friend_challenge_most_distance_medium_icon
                Challenge.FriendParticipation.KpiType.DISTANCE -> R.drawable.friend_challenge_most_distance_medium_icon
                Challenge.FriendParticipation.KpiType.WORKOUTS -> R.drawable.friend_challenge_most_workouts_medium_icon
                Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.drawable.friend_challenge_most_workout_time_medium_icon
            }
            val smallImageResourceId = when (friendChallengeSummary) {
                Challenge.FriendParticipation.KpiType.CALORIES -> R.drawable.friend_challenge_most_calories_burned_small_icon
                Challenge.FriendParticipation.KpiType.STEPS -> R.drawable.friend_challenge_most_distance_small_icon
                Challenge.FriendParticipation.KpiType.DISTANCE -> R.drawable.friend_challenge_most_distance_small_icon
                Challenge.FriendParticipation.KpiType.WORKOUTS -> R.drawable.friend_challenge_most_workouts_small_icon
                Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.drawable.friend_challenge_most_workout_time_small_icon
            }
            val iconImageResourceId = when (friendChallengeSummary) {
                Challenge.FriendParticipation.KpiType.CALORIES -> R.drawable.ic_friend_challenge_create_most_calories
                Challenge.FriendParticipation.KpiType.STEPS -> R.drawable.ic_friend_challenge_create_most_distance
                Challenge.FriendParticipation.KpiType.DISTANCE -> R.drawable.ic_friend_challenge_create_most_distance
                Challenge.FriendParticipation.KpiType.WORKOUTS -> R.drawable.ic_friend_challenge_create_most_workouts
                Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> R.drawable.ic_friend_challenge_create_most_time
            }

            /**
             * Compares the dates, invite flag, id, KPI type, the five image slots and the rank.
             * hasEnded, leaderboard, adminUser, activityTypeIds and the user count are not
             * compared, so Friends that differ only in those are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Friend

                if (challengeStartDisplayDate != other.challengeStartDisplayDate) return false
                if (challengeEndDisplayDate != other.challengeEndDisplayDate) return false
                if (isInvited != other.isInvited) return false
                if (friendChallengeId != other.friendChallengeId) return false
                if (friendChallengeSummary != other.friendChallengeSummary) return false
                if (firstUserImageUri != other.firstUserImageUri) return false
                if (secondUserImageUri != other.secondUserImageUri) return false
                if (thirdUserImageUri != other.thirdUserImageUri) return false
                if (fourthUserImageUri != other.fourthUserImageUri) return false
                if (fifthUserImageUri != other.fifthUserImageUri) return false
                if (userRank != other.userRank) return false

                return true
            }

            /**
             * Hashes the same fields equals compares. userRank is a resource id, or 0 when null.
             */
            override fun hashCode(): Int {
                var result = challengeStartDisplayDate.hashCode()
                result = 31 * result + challengeEndDisplayDate.hashCode()
                result = 31 * result + isInvited.hashCode()
                result = 31 * result + friendChallengeId.hashCode()
                result = 31 * result + friendChallengeSummary.hashCode()
                result = 31 * result + (firstUserImageUri?.hashCode() ?: 0)
                result = 31 * result + (secondUserImageUri?.hashCode() ?: 0)
                result = 31 * result + (thirdUserImageUri?.hashCode() ?: 0)
                result = 31 * result + (fourthUserImageUri?.hashCode() ?: 0)
                result = 31 * result + (fifthUserImageUri?.hashCode() ?: 0)
                result = 31 * result + (userRank
                        ?: 0)
                return result
            }

            /**
             * Being a data class gives it value-based equality, so two instances with the same
             * format id and dates are equal.
             */
            data class FriendChallengeDescriptionData(
                @param:StringRes @field:StringRes val typeFormatId: Int,
                val startDateString: String,
                val endDateString: String
            )
        }
    }

    /**
     * Besides each derived value, this also compares the wrapped challenge, so the result depends
     * in the end on Challenge's own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChallengeModel

        if (challengeId != other.challengeId) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        if (challengeStartDisplayDate != other.challengeStartDisplayDate) return false
        if (challengeEndDisplayDate != other.challengeEndDisplayDate) return false
        if (challengeType != other.challengeType) return false
        if (title != other.title) return false
        if (challengeShareCopy != other.challengeShareCopy) return false
        if (challengeDisplayDateRange != other.challengeDisplayDateRange) return false
        if (brandMainImageUri != other.brandMainImageUri) return false
        if (brandDescription != other.brandDescription) return false
        if (challenge != other.challenge) return false

        return true
    }

    /**
     * The challenge id is the seed value. Nullable fields go through Kotlin's nullable hashCode,
     * which returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = challengeId
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + challengeStartDisplayDate.hashCode()
        result = 31 * result + challengeEndDisplayDate.hashCode()
        result = 31 * result + challengeType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + challengeShareCopy.hashCode()
        result = 31 * result + challengeDisplayDateRange.hashCode()
        result = 31 * result + brandMainImageUri.hashCode()
        result = 31 * result + brandDescription.hashCode()
        result = 31 * result + challenge.hashCode()
        return result
    }
}
