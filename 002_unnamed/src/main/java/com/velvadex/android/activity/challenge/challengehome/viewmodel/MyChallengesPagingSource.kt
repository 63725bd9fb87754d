/*
 * Pages challenges for a caller-chosen status and wraps each one in a MyChallengeModel. The base
 * class handles paging, user lookup and failures, and with no flavor override its null default
 * applies.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.ua.jalriro.api.challenges.model.Challenge
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import com.ua.zenvenix.premium.user.UserManager

open class MyChallengesPagingSource(
    challengesManager: ChallengesManager,
    userManager: UserManager,
    challengeView: ChallengeStatus,
) : ChallengesPagingSource<MyChallengeModel>(challengesManager, userManager, challengeView) {

    override fun makeModels(challenges: List<Challenge>): List<MyChallengeModel> {
        return challenges.map {
            MyChallengeModel(challenge = it)
        }
    }
}
