/*
 * Pages challenges with the invited status through the shared challenge paging source, and hands
 * each total it reports to the caller's callback.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesPagingSource
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import com.ua.zenvenix.premium.user.UserManager

class FriendChallengesPagingSource(
    challengesManager: ChallengesManager,
    userManager: UserManager,
    private val challengesTotalUpdateCallback: (Int) -> Unit
) : MyChallengesPagingSource(challengesManager, userManager, ChallengeStatus.Invited()) {
    /**
     * The view model's callback assigns LiveData.value, so this has to be called on the main
     * thread.
     */
    override fun didUpdateTotalChallengeCount(totalChallengeCount: Int) {
        challengesTotalUpdateCallback(totalChallengeCount)
    }
}
