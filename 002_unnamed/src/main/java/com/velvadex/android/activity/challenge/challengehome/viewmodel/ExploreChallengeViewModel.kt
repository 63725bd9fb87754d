package com.velvadex.android.activity.challenge.challengehome.viewmodel

import com.velvadex.android.config.AppFlavorProvider
import javax.inject.Inject
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.Pager
import unnamed.PagingConfig
import unnamed.SectionLoadStateMonitor
import unnamed.UserManager2
import unnamed.ViewModel
import unnamed.asLiveData

class ExploreChallengeViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2,
        private val appFlavorProvider: AppFlavorProvider
) : ViewModel(), SectionLoadStateMonitor {

    val challenges = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            ExploreChallengePagingSource(
                    challengesManager, userManager, appFlavorProvider
            ).also {
                // Keeps the latest source so refresh can invalidate the one currently in use.
                currentPagingSource = it
            }
        }
    ).flow.asLiveData()

    /**
     * Starts hidden until an item count arrives.
     */
    override val isSectionHidden: DefaultWrapper<Boolean> = DefaultWrapper(true)
    override val isLoading: DefaultWrapper<Boolean> = DefaultWrapper(false)

    private var currentPagingSource: ExploreChallengePagingSource? = null

    /**
     * Does nothing before the first source is created.
     */
    fun refresh() {
        currentPagingSource?.invalidate()
    }

    override fun updateViewVisibilityForCount(adapterItemCount: Int) {
        isSectionHidden.value = adapterItemCount == 0
    }
}
