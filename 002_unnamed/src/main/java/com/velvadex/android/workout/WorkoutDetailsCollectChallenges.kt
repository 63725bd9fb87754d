/*
 * Collects challenges from the interstitial manager's flow, suspending until the flow completes or
 * the coroutine is cancelled. Each challenge is shown in a modal unless the manager reports it as
 * already displayed, or a fragment tagged challenge_interstitial_2 is already attached.
 */
package com.velvadex.android.workout

import com.velvadex.android.common.MmfLogger

internal suspend fun WorkoutDetailsFragment.collectChallengeInterstitials() {
    challengeInterstitialManager.challengeInterstitialFlow.collect { challenge ->
        MmfLogger.info(WorkoutDetailsFragment::class.java, "Received V2 challenge ${challenge.challengeId} from flow")

        // Check if this V2 challenge has already been displayed
        if (challengeInterstitialManager.isChallengeAlreadyDisplayed(challenge.challengeId)) {
            MmfLogger.info(WorkoutDetailsFragment::class.java, "V2 Challenge ${challenge.challengeId} already displayed, skipping")
            return@collect
        }

        // Check if a V2 challenge modal is already showing before displaying another
        if (childFragmentManager.findFragmentByTag("challenge_interstitial_2") == null) {
            MmfLogger.info(WorkoutDetailsFragment::class.java, "Displaying V2 challenge ${challenge.challengeId} modal")
            showChallengeInterstitialModal(challenge)
        } else {
            MmfLogger.info(WorkoutDetailsFragment::class.java, "V2 Challenge modal already showing, skipping duplicate display")
        }
    }
}
