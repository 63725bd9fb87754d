/*
 * Backs the explore-challenges section: a pager builds each paging source on demand and keeps the
 * latest one, so refresh can invalidate it and make the pager load from a fresh source. The
 * adapter item count decides whether the section is hidden.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.velvadex.android.config.AppFlavorProvider
import javax.inject.Inject
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.PagingUpdates
import unnamed.UserManager2

class ExploreChallengeViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2,
        private val appFlavorProvider: AppFlavorProvider
) : ViewModel(), PagingUpdates {

    val challenges = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            ExploreChallengePagingSource(
                    challengesManager, userManager, appFlavorProvider
            ).also {
                // The pager calls this factory again after each invalidation, so the field always
                // holds the newest source.
                currentPagingSource = it
            }
        }
    ).flow.asLiveData()

    val isSectionHidden: DefaultWrapper<Boolean> = DefaultWrapper(true)
    override val isLoading: DefaultWrapper<Boolean> = DefaultWrapper(false)

    private var currentPagingSource: ExploreChallengePagingSource? = null

    fun refresh() {
        currentPagingSource?.invalidate()
    }

    fun updateViewVisibilityForCount(adapterItemCount: Int) {
        // Zero items hides the section; any positive count shows it.
        isSectionHidden.value = adapterItemCount == 0
    }
}
