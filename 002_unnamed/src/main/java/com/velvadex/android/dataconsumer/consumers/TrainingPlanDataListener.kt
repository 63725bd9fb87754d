/*
 * Training-plan listener contract; both hooks are abstract, so every subclass must implement both.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener
import com.ua.zenvenix.internal.sponsorship.SponsorCampaign

abstract class TrainingPlanDataListener: DataListener() {
    abstract fun sponsorCampaignReceived(sponsorCampaign: SponsorCampaign)
    abstract fun patchedSessionWithCompleteWorkoutReceived()
}
