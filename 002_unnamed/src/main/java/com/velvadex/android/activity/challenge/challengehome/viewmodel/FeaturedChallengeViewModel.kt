/*
 * Loads the featured challenges on the view model scope each time refreshData is called, and
 * exposes them together with a loading flag. The challenge list feeds two mediators: one marks the
 * page indicator invisible for one or fewer items, the other marks the section gone when the list
 * is empty. A missing user or a failed request is logged and yields an empty list rather than an
 * error.
 */
package com.velvadex.android.activity.challenge.challengehome.viewmodel

import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppFlavorProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import unnamed.DefaultWrapper
import unnamed.UserManager2

class FeaturedChallengeViewModel @Inject constructor(
        private val challengesManager: ChallengesManager,
        private val userManager: UserManager2,
        private val appFlavorProvider: AppFlavorProvider
) : ViewModel() {

    private val mutableChallenges = DefaultWrapper<List<ChallengeModel>>(emptyList())
    val challenges: LiveData<List<ChallengeModel>> = mutableChallenges

    private val mediatorPageIndicatorIsInvisible = MediatorLiveData<Boolean>().apply {
        addSource(challenges) { value = it.size <= 1 }
    }
    private val pageIndicatorIsInvisible: LiveData<Boolean> = mediatorPageIndicatorIsInvisible

    private val mediatorSectionIsGone = MediatorLiveData<Boolean>().apply {
        addSource(challenges) { value = it.isEmpty() }
    }
    private val sectionIsGone: LiveData<Boolean> = mediatorSectionIsGone

    private val mutableLoading = DefaultWrapper(false)
    val isLoading: LiveData<Boolean> = mutableLoading

    private suspend fun fetchChallenges(): List<ChallengeModel> {
        // With no current user nothing is requested; the error is logged and an empty list is
        // returned.
        val user = userManager.getCurrentUser() ?: return emptyList<ChallengeModel>().also {
            MmfLogger.error(FeaturedChallengeViewModel::class.java, "Current user is null")
        }
        val result = challengesManager.fetchChallenges(user, ChallengeStatus.Featured(), 1, appFlavorProvider.getChallengeListFlavor())
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                data.map(::ChallengeModel)
            }
            is ApiResult.Failure -> {
                MmfLogger.error(FeaturedChallengeViewModel::class.java, "Error fetching featured challenges", result.error)
                emptyList<ChallengeModel>()
            }
        }
    }

    fun refreshData() {
        // The flag is set before launching, so observers see loading until the coroutine stores
        // the result; a Failure result is mapped to an empty list, so the flag is also cleared
        // after a failed request.
        mutableLoading.value = true
        viewModelScope.launch {
            val fetchedChallenges = fetchChallenges()
            mutableChallenges.value = fetchedChallenges
            mutableLoading.value = false
        }
    }
}
