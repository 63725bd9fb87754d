/*
 * Drives the challenge history screen: a pager supplies the list, and an empty-state flag is
 * derived from two inputs, the adapter item count reported through handlePagesUpdated and the
 * isLoading flag. Both inputs feed one mediator, so a change to either one recomputes whether the
 * empty state is hidden.
 */
package com.velvadex.android.activity.challenge.challengehistory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.PagingUpdates
import unnamed.UserManager2

class ChallengeHistoryViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2
) : ViewModel(), PagingUpdates {

    val myChallengeModels = Pager(
            PagingConfig(20),
            pagingSourceFactory = { ChallengeHistoryPagingSource(challengesManager, userManager) }
    ).flow.asLiveData()

    override val isLoading: DefaultWrapper<Boolean> = DefaultWrapper(false)
    private val emptyStateContainerIsGone: DefaultWrapper<Boolean> = DefaultWrapper(true)

    // The empty state stays hidden while loading or while the list has items.
    val isEmptyStateGone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source reads the other input's current value, defaulting to not loading and hidden,
        // so the result stays consistent whichever input changes first.
        addSource(emptyStateContainerIsGone) { emptyStateContainerGone ->
            val isScreenLoading = isLoading.value ?: false
            postValue(shouldHideEmptyState(emptyStateContainerGone, isScreenLoading))
        }
        addSource(isLoading) { isScreenLoading ->
            val isContainerGone = emptyStateContainerIsGone.value ?: true
            postValue(shouldHideEmptyState(isContainerGone, isScreenLoading))
        }
    }

    fun handlePagesUpdated(adapterItemCount: Int) {
        // A count of zero stores false, so with isLoading false the mediator posts false and the
        // empty state shows.
        emptyStateContainerIsGone.value = adapterItemCount != 0
    }

    private fun shouldHideEmptyState(shouldHideEmptyStateContainer: Boolean, isScreenLoading: Boolean) = isScreenLoading || shouldHideEmptyStateContainer
}
