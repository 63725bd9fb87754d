package com.velvadex.android.activity.challenge.challengehome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.challenge.model.YouVsYearChallengeManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ChallengesManager
import unnamed.ApiResult
import unnamed.UserManager2

class ChallengeHomeViewModel @Inject constructor(
    val challengesManager: ChallengesManager,
    val userManager: UserManager2,
    val youVsYearChallengeManager: YouVsYearChallengeManager
) : ViewModel() {
    // Set to false when the user navigates away from this fragment, so the next start skips the refresh.
    private var shouldRefreshOnStart = true

    private var activeSectionIsLoading: Boolean = false

    private var exploreSectionIsLoading: Boolean = false

    private var featuredSectionIsLoading: Boolean = false

    private val mutableScreenIsLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    val screenIsLoading: LiveData<Boolean> = mutableScreenIsLoading

    private val mutableRefreshEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val refreshEvent: LiveData<Boolean> = mutableRefreshEvent

    // This is used to determine the size of the margin between the history and friends layout section.
    // The margin is zero only when both the my challenges section and the explore section are gone.
    private val myChallengeSectionIsGone: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    private val exploreSectionIsGone: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    // Mediator so that if either the my challenges or explore sections are showing then the large margin between sections shows.
    val historyFriendLayoutSectionMargin: LiveData<HistoryFriendMarginSize> =
        MediatorLiveData<HistoryFriendMarginSize>().apply {
            // Both sources recompute the same rule, so the margin is correct whichever visibility
            // changes last.
            addSource(exploreSectionIsGone) { exploreIsGone ->
                this.value = if (exploreIsGone && myChallengeSectionIsGone.value == true) {
                    HistoryFriendMarginSize.ZERO
                } else {
                    HistoryFriendMarginSize.LARGE
                }
            }
            addSource(myChallengeSectionIsGone) { myChallengesIsGone ->
                this.value = if (myChallengesIsGone && exploreSectionIsGone.value == true) {
                    HistoryFriendMarginSize.ZERO
                } else {
                    HistoryFriendMarginSize.LARGE
                }
            }
        }

    enum class HistoryFriendMarginSize { LARGE, ZERO }

    fun handleFragmentStart() {
        // Each navigation click suppresses exactly one refresh. The start after it resets the
        // flag, so the start after that refreshes again.
        if (shouldRefreshOnStart) {
            // Set to true on every refreshing start and never reset here. Observers see each
            // assignment, even when the value is already true.
            mutableRefreshEvent.value = true
            checkYouVsTheYearJoinedStatus()
        } else {
            shouldRefreshOnStart = true
        }
    }

    fun handleFriendChallengesClick() {
        // If the user navigates from this fragment, then we don't want to refresh on start.
        shouldRefreshOnStart = false
    }

    fun handleViewHistoryClick() {
        // If the user navigates from this fragment, then we don't want to refresh on start.
        shouldRefreshOnStart = false
    }

    fun setExploreSectionIsGone(exploreSectionIsGone: Boolean) {
        this.exploreSectionIsGone.value = exploreSectionIsGone
    }

    fun setExploreSectionIsLoading(isLoading: Boolean) {
        exploreSectionIsLoading = isLoading
        updateScreenIsLoading()
    }

    fun setFeaturedIsLoading(isLoading: Boolean) {
        featuredSectionIsLoading = isLoading
        updateScreenIsLoading()
    }


    fun setMyChallengesSectionIsGone(myChallengesSectionIsGone: Boolean) {
        myChallengeSectionIsGone.value = myChallengesSectionIsGone

    }
    fun setMyChallengesSectionIsLoading(isLoading: Boolean) {
        activeSectionIsLoading = isLoading
        updateScreenIsLoading()
    }

    /**
     * The screen shows loading while any of the three sections is still loading, and clears only
     * when all three report false. The loading flag starts true, but the section flags start
     * false, so the first call of any setter can turn it off before the other sections have begun
     * loading.
     */
    private fun updateScreenIsLoading() {
        mutableScreenIsLoading.value =
            featuredSectionIsLoading || activeSectionIsLoading || exploreSectionIsLoading
    }

    private fun checkYouVsTheYearJoinedStatus() {
        if (youVsYearChallengeManager.isEnrolledInChallenge()) {
            return
        }
        // Returns before any network call once enrolment is already recorded, so each later start
        // costs nothing. Only a successful result whose challenge reports hasJoined sets
        // enrolment; a missing user, a failed call or a not-joined result leaves it unset, and the
        // check runs again on the next refreshing start.
        viewModelScope.launch {
            val user = userManager.getCurrentUser() ?: return@launch

            val result = challengesManager.fetchChallenge("1516",
                    false, user)

            val youVsYearChallenge = (result as? ApiResult.Success)?.data

            if (youVsYearChallenge != null && youVsYearChallenge.hasJoined) {
                youVsYearChallengeManager.setIsEnrolledInChallenge()
            }
        }
    }
}
