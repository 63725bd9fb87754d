package com.velvadex.android.activity.challenge.challengehome.viewmodel

import javax.inject.Inject
import unnamed.ChallengeListType
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.Pager
import unnamed.PagingConfig
import unnamed.SectionLoadStateMonitor
import unnamed.UserManager2
import unnamed.ViewModel
import unnamed.cachedIn
import unnamed.viewModelScope

class MyChallengesViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2
) : ViewModel(), SectionLoadStateMonitor {

    /**
     * Set by the pager factory each time a new source is built.
     */
    private var currentPagingSource: MyChallengesPagingSource? = null

    val myChallengeModels = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            MyChallengesPagingSource(challengesManager, userManager, ChallengeListType.MyChallenges()).also { currentPagingSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Starts hidden until an item count arrives.
     */
    override val isSectionHidden: DefaultWrapper<Boolean> = DefaultWrapper(true)
    override val isLoading: DefaultWrapper<Boolean> = DefaultWrapper(false)

    override fun updateViewVisibilityForCount(adapterItemCount: Int) {
        isSectionHidden.value = adapterItemCount == 0
    }

    /**
     * Invalidating the current source makes the pager build a fresh one; does nothing before the
     * first load.
     */
    fun refresh() {
        currentPagingSource?.invalidate()
    }
}
