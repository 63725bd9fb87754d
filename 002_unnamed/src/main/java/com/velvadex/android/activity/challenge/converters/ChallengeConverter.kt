/*
 * Turns challenge view-model data holders into display strings by resolving Android string and
 * plural resources through a Context. Most functions take a nullable holder, return null when
 * there is nothing to show, and branch on the holder's subtype to choose between getString and
 * getQuantityString. A private helper shares leaderboard naming between the review-model name
 * lookup and FriendReviewModel building. The object holds no state, so calls can be made in any
 * order.
 */
package com.velvadex.android.activity.challenge.converters

import android.content.Context
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeUnitConversion
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel
import com.velvadex.android.activity.challenge.model.ChallengeCountDown
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.config.UacfSdkConfig
import com.ua.jalriro.api.challenges.model.Challenge
import java.util.Locale

/**
 * Converts challenge display data to display [String]s.
 */
object ChallengeConverter {

    /**
     * Returns the display name of the leaderboard user.
     */
    private fun getLeaderboardUserName(
        context: Context,
        currentUserIsLeaderboardUser: Boolean?,
        displayName: String?
    ): String? {
        // Only an explicit true swaps in the localized current-user title; false and null both
        // fall back to displayName, which may itself be null, so the result stays nullable.
        return if (currentUserIsLeaderboardUser == true) {
            context.getString(R.string.friend_challenge_leaderboard_current_user_title)
        } else {
            displayName
        }
    }

    /**
     * Returns the display name of the leaderboard user from a [LeaderboardFriendReviewModel].
     */
    fun getLeaderboardFriendReviewModelName(
        context: Context,
        leaderboardFriendReviewModel: LeaderboardFriendReviewModel
    ): String? {
        return getLeaderboardUserName(
            context,
            leaderboardFriendReviewModel.isCurrentUser,
            leaderboardFriendReviewModel.friendName
        )
    }

    /**
     * Returns the progress display data as a [String] from [ChallengeUnitConversion.ProgressDisplayData].
     */
    fun getProgressDisplayData(
        context: Context,
        progressDisplayData: ChallengeUnitConversion.ProgressDisplayData?
    ): String? {
        // The subtype chooses how the text is built: Raw passes through unchanged, Format fills a
        // string resource with goalProgress, and Plural picks a plural form; a null holder or any
        // other subtype yields null.
        return when (progressDisplayData) {
            is ChallengeUnitConversion.ProgressDisplayData.Raw -> {
                progressDisplayData.rawString
            }

            is ChallengeUnitConversion.ProgressDisplayData.Format -> {
                context.getString(progressDisplayData.stringRes, progressDisplayData.goalProgress)
            }

            is ChallengeUnitConversion.ProgressDisplayData.Plural -> {
                // goalValue is passed twice, first as the quantity that picks the plural form and
                // then as the format argument, so a goalValue of 1 selects the singular entry and
                // prints 1 into it.
                context.resources.getQuantityString(
                    progressDisplayData.pluralRes,
                    progressDisplayData.goalValue,
                    progressDisplayData.goalValue
                )
            }

            else -> null
        }
    }

    /**
     * Returns the challenge duration as a [String].
     */
    fun setChallengeDuration(
        context: Context,
        activeCountDownType: ChallengeCountDown.CountDownType?,
        displayDateRange: String?,
    ): String? {
        // Without a date range nothing is shown, even when a countdown type is present.
        if (displayDateRange == null) return null

        val durationString = when (activeCountDownType) {
            is ChallengeCountDown.CountDownType.Timed -> {
                context.resources.getQuantityString(
                    activeCountDownType.pluralsRes,
                    activeCountDownType.countDownValue,
                    activeCountDownType.countDownValue
                )
            }
            is ChallengeCountDown.CountDownType.Untimed -> {
                context.getString(activeCountDownType.stringRes)
            }
            else -> null
        }

        // The countdown text is appended after a bullet separator only when one was resolved; for
        // range R and duration D the result is "R • D", and with a null countdown type it is just
        // R.
        return displayDateRange + (durationString?.let { " \u2022 $it" } ?: "")
    }

    /**
     * Returns the summary text data as a [String] from [FriendChallengeReviewViewModel.SummaryTextData].
     */
    fun setChallengeSummaryTextData(
        context: Context,
        data: FriendChallengeReviewViewModel.SummaryTextData?,
    ): String? {
        // FormatString and StringResource both fill formatStringRes with the resolved
        // challenge-type label first and a second value: the raw formatString in one case, a
        // second resolved resource in the other.
        return when (data) {
            is FriendChallengeReviewViewModel.SummaryTextData.FormatString -> {
                context.getString(
                    data.formatStringRes,
                    context.getString(data.challengeTypeStringRes),
                    data.formatString
                )
            }

            is FriendChallengeReviewViewModel.SummaryTextData.StringResource -> {
                context.getString(
                    data.formatStringRes,
                    context.getString(data.challengeTypeStringRes),
                    context.getString(data.stringRes)
                )
            }

            is FriendChallengeReviewViewModel.SummaryTextData.PluralResource -> {
                // Here formatStringRes is read as a plurals resource, with count both choosing the
                // form and filling the placeholder; a null holder or unmatched subtype returns
                // null.
                context.resources.getQuantityString(
                    data.formatStringRes,
                    data.count,
                    data.count
                )
            }

            else -> null
        }
    }

    /**
     * Returns the friend challenge activity name as a [String].
     */
    fun setFriendChallengeActivityName(context: Context, activityName: String?): String {
        // A null activity name is replaced by the any-activity label, so this never returns null.
        return activityName ?: context.getString(R.string.friend_challenge_any_activity_type_text)
    }

    /**
     * Returns the friend challenge description data as a [String]
     * from [ChallengeModel.ChallengeType.Friend.FriendChallengeDescriptionData].
     */
    fun setFriendChallengeDescriptionData(
        context: Context,
        data: ChallengeModel.ChallengeType.Friend.FriendChallengeDescriptionData?,
    ): String? {
        if (data == null) return null

        // The type-specific format resource receives the start date string, then the end date
        // string, in that order.
        return context.getString(data.typeFormatId, data.startDateString, data.endDateString)
    }

    /**
     * Returns the friend participation data as a [String] from
     * [FriendChallengeDetailsViewModel.FriendParticipationData].
     */
    fun setFriendParticipationData(
        context: Context,
        data: FriendChallengeDetailsViewModel.FriendParticipationData?,
    ): String? {
        // The early null return lets the when below match just the three subtypes with no else
        // branch.
        if (data == null) return null

        return when (data) {
            is FriendChallengeDetailsViewModel.FriendParticipationData.CommonFriend -> {
                // CommonFriend nests a pluralized friend count inside the joined-friend format
                // after the friend's name; NoCommonFriend shows only that pluralized count.
                context.getString(
                    data.joinedFriendFormat,
                    data.joinedFriendName,
                    context.resources.getQuantityString(
                        data.friendQuantityPluralRes,
                        data.displayFriendQuantity,
                        data.displayFriendQuantity
                    )
                )
            }

            is FriendChallengeDetailsViewModel.FriendParticipationData.NoCommonFriend -> {
                context.resources.getQuantityString(
                    data.friendQuantityPluralRes,
                    data.displayFriendQuantity,
                    data.displayFriendQuantity
                )
            }

            is FriendChallengeDetailsViewModel.FriendParticipationData.SingularParticipant -> {
                context.getString(data.participationDescriptionRes)
            }
        }
    }

    /**
     * Returns the leaderboard user as a [FriendReviewModel] from [Challenge.FriendParticipation.LeaderboardUser].
     */
    fun setLeaderboardUser(
        context: Context,
        currentUserIsLeaderboardUser: Boolean?,
        leaderboardUser: Challenge.FriendParticipation.LeaderboardUser?,
        sdkConfig: UacfSdkConfig,
    ): FriendReviewModel? {
        // A missing leaderboard user yields no model; otherwise the name goes through the same
        // current-user check as the review-model path, and the SDK config turns the image URI into
        // a profile URL.
        val user = leaderboardUser ?: return null

        return FriendReviewModel(
            friendName = getLeaderboardUserName(context, currentUserIsLeaderboardUser, user.displayName),
            friendLocation = user.displayLocation,
            friendImageUrl = sdkConfig.getUserProfileImageUrl(user.userImageUri)
        )
    }

    /**
     * Returns the user progress display data as a [String] from
     * [FriendChallengeLeaderboardViewModel.UserProgressDisplayData].
     */
    fun setUserProgressDisplayData(
        context: Context,
        userProgressDisplayData: FriendChallengeLeaderboardViewModel.UserProgressDisplayData?
    ): String? {
        val data = userProgressDisplayData ?: return null

        // Null is returned if either the wrapper or its inner progress data produces no text.
        val displayData = getProgressDisplayData(context, data.progressDisplayData) ?: return null

        // The progress text is lowercased with the device's default locale before being inserted
        // into the format resource.
        return context.getString(
            data.formatStringRes,
            displayData.lowercase(Locale.getDefault())
        )
    }
}
