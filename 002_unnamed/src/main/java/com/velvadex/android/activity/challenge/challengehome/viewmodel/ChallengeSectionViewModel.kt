/*
 * Adds a section-hidden flag to the refresh view model contract; implementers supply the LiveData,
 * and the item count decides whether the section is hidden.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.paging.LoadState

interface ChallengeSectionViewModel: ChallengeRefreshViewModel {
    fun isSectionHidden(): MutableLiveData<Boolean>

    override fun updateLoadState(refreshLoadState: LoadState, appendLoadState: LoadState) {
        super.updateLoadState(refreshLoadState, appendLoadState)
    }

    fun updateViewVisibilityForCount(itemCount: Int) {
        // postValue lets this run off the main thread; a count of 0 posts true (hidden), and any
        // other count, such as 3, posts false.
        isSectionHidden().postValue(itemCount == 0)
    }
}
