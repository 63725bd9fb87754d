/*
 * Backs a screen with two paged challenge lists, invited and joined, each built by a Pager with
 * 20-item pages and cached in the view model scope so new collectors reuse pages already loaded.
 * Callers report each list's item count and load states back through the update methods. Mediators
 * merge those per-section values into one all-hidden flag and one loading flag. The create button
 * becomes a one-shot navigation event with no payload.
 */
package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesPagingSource
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import javax.inject.Inject
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import unnamed.EventLiveData
import com.ua.zenvenix.premium.user.UserManager

class FriendChallengesViewModel @Inject internal constructor(
    private val challengesManager: ChallengesManager,
    private val userManager: UserManager
) : ViewModel() {

    /**
     * The factory builds a fresh source on every invalidation. The lambda reads
     * inviteCountMutableLiveData, declared below, only when the callback runs, not while this
     * field is initialized.
     */
    private val invitedFriendChallenges =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            FriendChallengesPagingSource(challengesManager, userManager) { count ->
                inviteCountMutableLiveData.value = count
            }
        }).flow.cachedIn(viewModelScope)

    /**
     * Joined challenges use the base source with Joined(false), and no total callback is wired,
     * unlike the invited pager.
     */
    private val joinedFriendChallenges =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            MyChallengesPagingSource(challengesManager, userManager, ChallengeStatus.Joined(false))
        }).flow.cachedIn(viewModelScope)

    private val inviteCountMutableLiveData: MutableLiveData<Int> = MutableLiveData()
    private val inviteCount: LiveData<Int> = inviteCountMutableLiveData

    /**
     * Both sections start hidden (true) until a count is reported.
     */
    private val mutableIsInviteSectionHidden: MutableLiveData<Boolean> = MutableLiveData(true)
    private val isInviteSectionHidden: LiveData<Boolean> = mutableIsInviteSectionHidden
    private val mutableIsJoinedSectionHidden: MutableLiveData<Boolean> = MutableLiveData(true)
    private val isJoinedSectionHidden: LiveData<Boolean> = mutableIsJoinedSectionHidden
    /**
     * True only when both sections are hidden; an unset counterpart counts as hidden because the
     * check is != false. For example, invite true with joined still null gives true, while invite
     * true with joined false gives false.
     */
    private val allSectionsAreHidden: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isInviteSectionHidden) { hidden ->
            value = if (hidden && isJoinedSectionHidden.value != false) {
                true
            } else {
                false
            }
        }
        addSource(isJoinedSectionHidden) { hidden ->
            value = if (hidden && isInviteSectionHidden.value != false) {
                true
            } else {
                false
            }
        }
    }

    private val isInviteSectionLoading = MutableLiveData(false)
    private val isJoinedSectionLoading = MutableLiveData(false)
    /**
     * True when either section is loading; an unset counterpart counts as not loading because the
     * check is == true. For example, invite false with joined null gives false.
     */
    private val isLoading: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isInviteSectionLoading) { loading ->
            value = if (loading || isJoinedSectionLoading.value == true) {
                true
            } else {
                false
            }
        }
        addSource(isJoinedSectionLoading) { loading ->
            value = if (loading || isInviteSectionLoading.value == true) {
                true
            } else {
                false
            }
        }
    }

    /**
     * The event carries no data, only that it fired, so it is typed Void? and set with null.
     */
    private val createChallengeNavigationEvent = EventLiveData<Void?>()
    fun getCreateChallengeNavigationEvent(): EventLiveData<Void?> {
        return createChallengeNavigationEvent
    }

    private val navigateToChallengeDetailsEvent = EventLiveData<MyChallengeModel>()
    fun getNavigateToChallengeDetailsEvent(): EventLiveData<MyChallengeModel> {
        return navigateToChallengeDetailsEvent
    }

    fun getInviteCount(): LiveData<Int> = inviteCount

    fun getInvitedFriendChallenges() = invitedFriendChallenges

    fun getJoinedFriendChallenges() = joinedFriendChallenges

    fun handleCreateChallengeButtonClick() {
        createChallengeNavigationEvent.setValue(null)
    }

    /**
     * Only a count of exactly zero hides the section; any other value, negative included, shows
     * it.
     */
    fun updateInviteSectionVisibilityForCount(count: Int) {
        mutableIsInviteSectionHidden.value = count == 0
    }

    fun updateJoinedSectionVisibilityForCount(count: Int) {
        mutableIsJoinedSectionHidden.value = count == 0
    }

    /**
     * Callers pass the list's refresh and append states, which are mapped by isLoadStateRefreshing
     * below.
     */
    fun updateInviteSectionLoadState(
        refreshLoadState: LoadState,
        appendLoadState: LoadState
    ) {
        isInviteSectionLoading.value = isLoadStateRefreshing(refreshLoadState, appendLoadState)
    }

    fun updateJoinedSectionLoadState(
        refreshLoadState: LoadState,
        appendLoadState: LoadState
    ) {
        isJoinedSectionLoading.value = isLoadStateRefreshing(refreshLoadState, appendLoadState)
    }

    /**
     * Reports loading while the refresh or an append is in progress, so the initial refresh sets
     * it. For example refresh Loading gives true whatever the append state; refresh NotLoading
     * with append Loading gives true; a failed load gives false.
     */
    private fun isLoadStateRefreshing(
        refreshLoadState: LoadState,
        appendLoadState: LoadState
    ): Boolean = refreshLoadState is LoadState.Loading || appendLoadState is LoadState.Loading
}
