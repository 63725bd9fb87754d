/*
 * Pages featured challenges for the current user and wraps each result in a ChallengeModel. The
 * base paging logic drives loading; this subclass supplies only the Featured status, a list flavor
 * and the model mapping.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.config.AppFlavorProvider
import com.ua.jalriro.api.challenges.model.Challenge
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import unnamed.UserManager2

class ExploreChallengePagingSource(
    challengesManager: ChallengesManager,
    userManager: UserManager2,
    appFlavorProvider: AppFlavorProvider
) : ChallengesPagingSource<ChallengeModel>(
    challengesManager,
    userManager,
    ChallengeStatus.Featured()
) {

    /**
     * The flavor is read once at construction and reused for every page request.
     */
    private val challengeFlavor = appFlavorProvider.getChallengeListFlavor()

    override fun getChallengeFlavor(): String? = challengeFlavor
    override fun makeModels(challenges: List<Challenge>): List<ChallengeModel> {
        return challenges.map {
            ChallengeModel(challenge = it)
        }
    }
}
