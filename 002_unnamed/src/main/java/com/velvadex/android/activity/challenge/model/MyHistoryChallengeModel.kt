/*
 * Extends MyChallengeModel for past challenges by exposing the icons of the first four completed
 * milestones by position, a flag for when none were completed, and a label for any beyond four.
 * For example, six completed milestones give four icon URIs and the label "2+". Four or fewer give
 * a null label. equals and hashCode chain to the parent's, so parent fields count as well.
 */
package com.velvadex.android.activity.challenge.model

import com.ua.jalriro.api.challenges.model.Challenge

class MyHistoryChallengeModel(challenge: Challenge) : MyChallengeModel(challenge) {

    /**
     * getOrNull leaves a slot null when the list is shorter, so a list of two fills only the first
     * two URIs.
     */
    val firstCompletedMilestoneIconUri: String? =
        challenge.brandParticipation?.completeMilestones?.firstOrNull()?.milestoneImageUri
    val secondCompletedMilestoneIconUri: String? =
        challenge.brandParticipation?.completeMilestones?.getOrNull(1)?.milestoneImageUri
    val thirdCompletedMilestoneIconUri: String? =
        challenge.brandParticipation?.completeMilestones?.getOrNull(2)?.milestoneImageUri
    val fourthCompletedMilestoneIconUri: String? =
        challenge.brandParticipation?.completeMilestones?.getOrNull(3)?.milestoneImageUri
    /**
     * True when participation or the list is missing, not only when the list is empty.
     */
    val noMilestonesCompleted = challenge.brandParticipation?.completeMilestones?.isEmpty() ?: true

    // Count of completed milestones beyond the four shown as icons
    val additionalCompletedMilestoneCount =
        (challenge.brandParticipation?.completeMilestones?.count() ?: 0).let { if (it > 4) "${it - 4}+" else null }

    /**
     * super.equals runs first, so the other object must also match on every MyChallengeModel field
     * before the icon and label checks.
     */
    override fun equals(other: Any?): Boolean {

        return if (other !is MyHistoryChallengeModel || !super.equals(other)) {
            false
        } else {
            this.title == other.title
                    && this.challengeType == other.challengeType
                    && this.goalProgress == other.goalProgress
                    && this.firstCompletedMilestoneIconUri == other.firstCompletedMilestoneIconUri
                    && this.secondCompletedMilestoneIconUri == other.secondCompletedMilestoneIconUri
                    && this.thirdCompletedMilestoneIconUri == other.thirdCompletedMilestoneIconUri
                    && this.fourthCompletedMilestoneIconUri == other.fourthCompletedMilestoneIconUri
                    && this.additionalCompletedMilestoneCount == other.additionalCompletedMilestoneCount
        }
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (firstCompletedMilestoneIconUri?.hashCode() ?: 0)
        result = 31 * result + (secondCompletedMilestoneIconUri?.hashCode() ?: 0)
        result = 31 * result + (thirdCompletedMilestoneIconUri?.hashCode() ?: 0)
        result = 31 * result + (fourthCompletedMilestoneIconUri?.hashCode() ?: 0)
        result = 31 * result + (additionalCompletedMilestoneCount?.hashCode() ?: 0)
        result = 31 * result + super.hashCode()
        return result
    }

    companion object

}
