/*
 * Builds the display state for one of the user's challenges from a Challenge and its brand
 * participation: completion flag, milestone colour, next-milestone title and icon, and string
 * resources for the goal units. Progress text and countdown come from a ChallengeGoalProgress and
 * a ChallengeCountDown built once in the constructor. The countdown uses the start and end
 * instants, which default to the challenge's own dates but can be passed in. Most values are fixed
 * at construction, but activeCountDownType and goalProgress are read through getters on each
 * access. equals and hashCode extend ChallengeModel's with the fields shown here.
 */
package com.velvadex.android.activity.challenge.model

import com.velvadex.android.R
import com.ua.jalriro.api.challenges.model.Challenge
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnit
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnitLabel
import com.velvadex.android.activity.challenge.model.ChallengeCountDown.CountDownType
import org.joda.time.Instant

open class MyChallengeModel(
    challenge: Challenge,
    challengeStart: Instant = Instant(challenge.startDateTime),
    challengeEnd: Instant = Instant(challenge.endDateTime)
) : ChallengeModel(challenge) {

    /**
     * True once progress reaches or passes the total, e.g. 10 of 10 or 12 of 10. False when there
     * is no brand participation.
     */
    val completed: Boolean = challenge.brandParticipation?.let { it.goalProgress >= it.goalTotal } ?: false

    val milestoneColorRes: Int = if (completed) R.color.black else R.color.mmfLightGray

    /**
     * Only the first upcoming milestone is used. A missing participation, list or entry gives an
     * empty title but a null icon URI.
     */
    val nextMilestoneTitle: String = challenge.brandParticipation?.nextMilestones?.firstOrNull()?.title ?: ""
    val nextMilestoneIconUri: String? = challenge.brandParticipation?.nextMilestones?.firstOrNull()?.milestoneImageUri

    private val goalProgressModel = ChallengeGoalProgress(challenge.brandParticipation)
    private val countDown = ChallengeCountDown(challengeStart, challengeEnd)

    /**
     * Asked of countDown on every read rather than stored, so equals sees whatever it returns at
     * comparison time.
     */
    val activeCountDownType: CountDownType? get() = countDown.getActiveCountDownType()

    val goalProgress: String get() = goalProgressModel.goalProgressText

    /**
     * No else branch, so the compiler requires a branch for every GoalUnitLabel value. A new enum
     * value must be added here. A null or UNKNOWN label gives no resource.
     */
    val goalNameRes: Int? = when (challenge.brandParticipation?.goalUnitsShortLabel) {
        null,
        GoalUnitLabel.UNKNOWN -> null
        GoalUnitLabel.SECONDS -> R.string.sec
        GoalUnitLabel.MINUTES -> R.string.min
        GoalUnitLabel.HOURS -> R.string.hr
        GoalUnitLabel.METERS -> R.string.meter
        GoalUnitLabel.KILOMETERS -> R.string.km
        GoalUnitLabel.MILES -> R.string.mile
        GoalUnitLabel.WORKOUTS -> R.string.workouts
        GoalUnitLabel.POINTS -> R.string.points_unit_label
        GoalUnitLabel.WORKOUT -> R.string.workout
        GoalUnitLabel.WEEK -> R.string.week
        GoalUnitLabel.DAY -> R.string.day
        GoalUnitLabel.WEEKS -> R.string.weeks
        GoalUnitLabel.DAYS -> R.string.daysLabel
    }

    /**
     * Unlike goalNameRes, else returns null for a null unit and for any unit not listed. Miles map
     * to mileText here but to mile in goalNameRes.
     */
    val goalUnitShortRes: Int? = when (challenge.brandParticipation?.goalUnits) {
        GoalUnit.SECONDS -> R.string.sec
        GoalUnit.MINUTES -> R.string.min
        GoalUnit.HOURS -> R.string.hr
        GoalUnit.METERS -> R.string.meter
        GoalUnit.KILOMETERS -> R.string.km
        GoalUnit.MILES -> R.string.mileText
        GoalUnit.POINTS -> R.string.points_unit_label
        GoalUnit.WORKOUTS -> R.string.workouts
        GoalUnit.DAYS -> R.string.daysLabel
        GoalUnit.WEEKS -> R.string.weeks
        else -> null
    }

    val goalUnit: GoalUnit? = challenge.brandParticipation?.goalUnits

    /**
     * Both sides must be MyChallengeModel instances that pass ChallengeModel's equality before the
     * fields here are compared.
     */
    override fun equals(other: Any?): Boolean {

        return if (other !is MyChallengeModel || !super.equals(other)) {
            false
        } else {
                this.title == other.title
                    && this.challengeType == other.challengeType
                    && this.activeCountDownType == other.activeCountDownType
                    && this.goalProgress == other.goalProgress
                    && this.nextMilestoneTitle == other.nextMilestoneTitle
                    && this.nextMilestoneIconUri == other.nextMilestoneIconUri
        }
    }

    /**
     * Uses a subset of the fields compared in equals, so models that are equal always get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = nextMilestoneTitle.hashCode()
        result = 31 * result + (nextMilestoneIconUri?.hashCode() ?: 0)
        result = 31 * result + goalProgress.hashCode()
        result = 31 * result + super.hashCode()
        return result
    }

}
