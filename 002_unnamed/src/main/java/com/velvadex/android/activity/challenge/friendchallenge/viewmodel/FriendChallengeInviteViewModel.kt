package com.velvadex.android.activity.challenge.friendchallenge.viewmodel

import android.content.Context
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import unnamed.ChallengesManager
import unnamed.EventLiveData
import com.ua.zenvenix.premium.user.UserManager

/**
 * The friend challenge invite screen's model: the challenges the user is invited to, their count
 * as the section header's text, and the create challenge button.
 */
class FriendChallengeInviteViewModel(
    private val context: Context,
    private val challengesManager: ChallengesManager,
    private val userManager: UserManager
) : ViewModel() {
    companion object {
        fun provideFactory(
            context: Context,
            challengesManager: ChallengesManager,
            userManager: UserManager
        ) = object : ViewModelProvider.Factory {
            // The cast is unchecked because this factory ignores modelClass and always builds a
            // FriendChallengeInviteViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FriendChallengeInviteViewModel(context, challengesManager, userManager) as T
            }
        }
    }

    private val inviteCountMutableLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each new paging source pushes its invite total into inviteCountMutableLiveData; the factory
     * runs after construction, so the later-declared field is initialised by then.
     */
    val friendChallenges: LiveData<PagingData<MyChallengeModel>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = {
            FriendChallengesPagingSource(challengesManager, userManager) { count ->
                inviteCountMutableLiveData.value = count
            }
        }).liveData

    val inviteCount: LiveData<String> = inviteCountMutableLiveData.map {
        context.getString(R.string.friend_challenge_invite_count_format, it)
    }

    /**
     * Starts hidden so nothing shows until a count arrives.
     */
    val isSectionHidden: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val createChallengeNavigationEvent = EventLiveData<Void?>()

    fun handleCreateChallengeButtonClick() {
        createChallengeNavigationEvent.setValue(null)
    }

    /**
     * A count of zero hides the section; any other count shows it.
     */
    fun updateViewVisibilityForCount(count: Int) {
        isSectionHidden.value = count == 0
    }

    /**
     * Loading once the refresh has finished and an append is still pending or failed, as the
     * friend challenges screen's sections count it.
     */
    fun updateLoadState(
        refreshLoadState: LoadState,
        appendLoadState: LoadState
    ) {
        isLoading.value = refreshLoadState is LoadState.NotLoading && appendLoadState !is LoadState.NotLoading
    }
}
