/*
 * Backs the my-challenges section with active challenges: the pager flow is cached in the view
 * model scope so loaded pages are shared by later collectors, and the latest paging source is kept
 * so refresh can invalidate it. The adapter item count decides whether the section is hidden.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import javax.inject.Inject
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.PagingUpdates
import unnamed.UserManager2

class MyChallengesViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2
) : ViewModel(), PagingUpdates {

    private var currentPagingSource: MyChallengesPagingSource? = null

    val myChallengeModels = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            MyChallengesPagingSource(challengesManager, userManager, ChallengeStatus.Active()).also { currentPagingSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    val isSectionHidden: DefaultWrapper<Boolean> = DefaultWrapper(true)
    override val isLoading: DefaultWrapper<Boolean> = DefaultWrapper(false)

    fun updateViewVisibilityForCount(adapterItemCount: Int) {
        // Zero items hides the section; any positive count shows it.
        isSectionHidden.value = adapterItemCount == 0
    }

    fun refresh() {
        currentPagingSource?.invalidate()
    }
}
