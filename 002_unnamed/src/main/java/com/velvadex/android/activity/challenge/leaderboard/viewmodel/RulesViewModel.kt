/*
 * Runs four challenge-rules operations against ChallengesRepository and reports each outcome to
 * observers through its own LiveData stream. Each public method launches a coroutine in
 * viewModelScope and waits for the repository call. It then sets its matching event to a Pair
 * whose second slot is null on success, or whose first slot is null and second holds the
 * UaException on failure. The operations share no state beyond the repository, so they can be
 * called in any order. Calling one again before the last finishes starts a second coroutine, and
 * results arrive in completion order.
 */
package com.velvadex.android.activity.challenge.leaderboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.velvadex.android.activity.challenge.ChallengesRepository
import com.velvadex.android.common.BaseViewModel
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.UaException
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.group.Group
import com.ua.zenvenix.group.user.GroupUser
import com.ua.zenvenix.group.user.GroupUserListRef

import io.uacf.gymworkouts.ui.internal.base.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class RulesViewModel @Inject constructor(
        private val challengesRepository: ChallengesRepository) : BaseViewModel() {

    /**
     * Private mutable event behind the read-only LiveData below, so only this class can publish
     * results; the same pattern repeats for the other three streams.
     */
    private val mutableFetchActivityType = SingleLiveEvent<Pair<ActivityType?, UaException?>>()
    val fetchActivityType: LiveData<Pair<ActivityType?, UaException?>> = mutableFetchActivityType

    private val mutableEndGroupChallenge = SingleLiveEvent<Pair<Group?, UaException?>>()
    val endGroupChallenge: LiveData<Pair<Group?, UaException?>> = mutableEndGroupChallenge

    private val mutableFetchGroupUserList = SingleLiveEvent<Pair<EntityList<GroupUser>?, UaException?>>()
    val fetchGroupUserList: LiveData<Pair<EntityList<GroupUser>?, UaException?>> = mutableFetchGroupUserList

    private val mutableDeleteGroupUser = SingleLiveEvent<Pair<EntityRef<GroupUser>?, UaException?>>()
    val deleteGroupUser: LiveData<Pair<EntityRef<GroupUser>?, UaException?>> = mutableDeleteGroupUser

    fun fetchActivityType(activityTypeRef: ActivityTypeRef) {
        viewModelScope.launch {
            // Only UaException is caught; any other exception is left to viewModelScope's
            // coroutine handling and no event is posted.
            try {
                val activityType = challengesRepository.fetchActivityType(activityTypeRef)
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher.
                mutableFetchActivityType.value = Pair(activityType, null)
            } catch (e: UaException) {
                mutableFetchActivityType.value = Pair(null, e)
            }
        }
    }

    fun fetchGroupUserList(listRef: GroupUserListRef) {
        viewModelScope.launch {
            try {
                val groupUserList = challengesRepository.fetchGroupUserList(listRef)
                mutableFetchGroupUserList.value = Pair(groupUserList, null)
            } catch (e: UaException) {
                mutableFetchGroupUserList.value = Pair(null, e)
            }
        }
    }

    fun deleteGroupUser(ref: EntityRef<GroupUser>) {
        viewModelScope.launch {
            try {
                val groupUserRef = challengesRepository.deleteGroupUser(ref)
                mutableDeleteGroupUser.value = Pair(groupUserRef, null)
            } catch (e: UaException) {
                mutableDeleteGroupUser.value = Pair(null, e)
            }
        }
    }

    fun endGroupChallenge(group: Group) {
        viewModelScope.launch {
            try {
                // Observers receive the Group returned by the repository, not the group passed in.
                val endedChallenge = challengesRepository.endGroupChallenge(group)
                mutableEndGroupChallenge.value = Pair(endedChallenge, null)
            } catch (e: UaException) {
                mutableEndGroupChallenge.value = Pair(null, e)
            }
        }
    }
}
