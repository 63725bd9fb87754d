/*
 * Turns one raw challenge value into display data for a KPI type and a measurement system. The
 * constructor only captures its arguments. The lazy progressDisplayData picks a branch on its
 * first read and keeps the result. The result is one of three shapes: a formatted number with a
 * string resource, an integer with a plurals resource, or a finished string.
 */
package com.velvadex.android.activity.challenge.friendchallenge.model

import android.text.format.DateUtils
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.velvadex.android.R
import com.ua.zenvenix.MeasurementSystem
import com.ua.jalriro.api.challenges.model.Challenge
import unnamed.asKilometers
import unnamed.asMiles

class ChallengeUnitConversion(
    valueToConvert: Double,
    friendChallengeSummary: Challenge.FriendParticipation.KpiType,
    measurementSystem: MeasurementSystem
) {

    private companion object {}

    /**
     * The subtype tells the caller which resource lookup to do. As data classes, instances compare
     * by value, which LeaderboardFriendReviewModel.equals relies on.
     */
    sealed class ProgressDisplayData {
        data class Format(val goalProgress: String, @StringRes val stringRes: Int) : ProgressDisplayData()
        data class Plural(val goalValue: Int, @PluralsRes val pluralRes: Int) : ProgressDisplayData()
        data class Raw(val rawString: String) : ProgressDisplayData()
    }

    val progressDisplayData: ProgressDisplayData by lazy {
        // Used as an expression, this when must cover every KpiType, so a new enum constant fails
        // to compile until it gets a branch.
        when (friendChallengeSummary) {
            Challenge.FriendParticipation.KpiType.DISTANCE -> {
                if (measurementSystem == MeasurementSystem.IMPERIAL) {
                    // String.format without a Locale uses the default locale, so the decimal
                    // separator may be a comma; one decimal is kept, e.g. 3.456 becomes "3.5".
                    val goalProgress = String.format(
                        "%.1f",
                        valueToConvert.asMiles()
                    )
                    ProgressDisplayData.Format(
                        goalProgress,
                        R.string.friend_challenge_details_goal_miles
                    )
                } else {
                    val goalProgress = String.format(
                        "%.1f",
                        valueToConvert.asKilometers()
                    )
                    ProgressDisplayData.Format(
                        goalProgress,
                        R.string.friend_challenge_details_goal_kilometers
                    )
                }
            }
            Challenge.FriendParticipation.KpiType.WORKOUT_TIME -> {
                // formatElapsedTime reads seconds and toLong drops the fraction, so 3725.9 shows
                // as "1:02:05".
                ProgressDisplayData.Raw(
                    DateUtils.formatElapsedTime(valueToConvert.toLong())
                )
            }
            // toInt truncates rather than rounds, so 1,000,000 gives 239.
            Challenge.FriendParticipation.KpiType.CALORIES -> {
                // Joules to kilocalories
                ProgressDisplayData.Plural(
                    (valueToConvert * 0.00023900573).toInt(),
                    R.plurals.friend_challenge_details_goal_calories
                )
            }
            Challenge.FriendParticipation.KpiType.WORKOUTS -> {
                ProgressDisplayData.Plural(
                    valueToConvert.toInt(),
                    R.plurals.friend_challenge_details_goal_workouts
                )
            }
            Challenge.FriendParticipation.KpiType.STEPS -> {
                ProgressDisplayData.Plural(
                    valueToConvert.toInt(),
                    R.plurals.friend_challenge_details_goal_steps
                )
            }
        }
    }
}
