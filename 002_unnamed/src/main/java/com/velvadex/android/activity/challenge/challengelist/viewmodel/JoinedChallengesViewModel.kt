/*
 * Loads the current user's challenge groups as two separate queries, one for completed groups and
 * one for in-progress groups. Each query is built from the current user's id and a view type, then
 * handed to the inherited fetchChallenges. refresh runs the base refresh first, then requests
 * completed before in-progress.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel

import com.velvadex.android.activity.challenge.ChallengesRepository
import com.ua.zenvenix.group.GroupListRef
import com.ua.zenvenix.group.GroupViewType
import com.ua.zenvenix.premium.user.UserManager
import javax.inject.Inject

class JoinedChallengesViewModel @Inject constructor(
    challengesRepository: ChallengesRepository,
    userManager: UserManager
) : BaseChallengesViewModel(challengesRepository, userManager) {

    private fun fetchInProgressChallenges() {
        // currentUserRef is read on each call, so every refresh queries for whoever is signed in
        // at that moment.
        val groupRef = GroupListRef.getBuilder()
            .setUser(userManager.currentUserRef.id)
            .setGroupViewType(GroupViewType.IN_PROGRESS)
            .build()
        fetchChallenges(groupRef, true)
    }

    private fun fetchCompletedChallenges() {
        val groupRef = GroupListRef.getBuilder()
            .setUser(userManager.currentUserRef.id)
            .setGroupViewType(GroupViewType.COMPLETED)
            .build()
        fetchChallenges(groupRef, false)
    }

    override fun refresh() {
        super.refresh()
        fetchCompletedChallenges()
        fetchInProgressChallenges()
    }
}
