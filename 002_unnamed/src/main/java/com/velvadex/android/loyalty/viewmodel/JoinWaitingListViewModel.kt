/*
 * Backs the join-waiting-list screen by sending an email and zip code through LoyaltyManager and
 * exposing the HttpResult as LiveData. Its tap handlers store the waitlist status in
 * PreferenceManager and log events through the LoyaltyAnalytics helpers, which the screen property
 * tags with this screen. Callers obtain it through provideFactory, which passes the three
 * dependencies straight to the constructor.
 */
package com.velvadex.android.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.BaseViewModel
import com.velvadex.android.loyalty.analytics.LoyaltyAnalytics
import com.velvadex.android.loyalty.repository.preference.PreferenceManager
import com.ua.jalriro.api.common.HttpResult
import com.ua.jalriro.api.loyalty.LoyaltyManager
import com.ua.jalriro.api.loyalty.model.WaitingListResponse

import kotlinx.coroutines.launch

class JoinWaitingListViewModel (private val loyaltyManager : LoyaltyManager,
                                override val analyticsManager: AnalyticsManager, private val preferenceManager: PreferenceManager) : BaseViewModel(), LoyaltyAnalytics {

    companion object {
        /**
         * The factory ignores modelClass and always builds this class, so the unchecked cast holds
         * only when it is asked for JoinWaitingListViewModel.
         */
        fun provideFactory(
            loyaltyManager: LoyaltyManager,
            analyticsManager: AnalyticsManager,
            preferenceManager: PreferenceManager
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                JoinWaitingListViewModel(loyaltyManager, analyticsManager, preferenceManager) as T
        }
    }

    /**
     * Observers see only the read-only view below, which gets a new value from each
     * joinWaitingList call.
     */
    private val mutableWaitListResponse = MutableLiveData<HttpResult<WaitingListResponse>>()
    val waitListResponseLivedata: LiveData<HttpResult<WaitingListResponse>> = mutableWaitListResponse

    fun joinButtonTapped() {
        // Join stores true, while the back and no-thanks taps store false, so the last of these
        // taps decides the stored status.
        preferenceManager.setWaitlistStatus(true)
        buttonTapped(
            "join_loyal_waitlist",
            "enroll_email_waitlist",
            "loyal_pilot_waitlist_success",
            null
        )
    }

    fun joinWaitListBackButtonTapped(){
        preferenceManager.setWaitlistStatus(false)
        waitListBackButtonTapped()
    }

    fun noThanksButtonTapped(){
        preferenceManager.setWaitlistStatus(false)
        buttonTapped("no_thanks", "dismissed", null, null)
    }

    fun emailInputFieldTapped() {
        inputFieldTapped("email")
    }

    fun joinWaitingList(email: String, zipCode: String) {
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared;
        // postValue hands the result to observers on the main thread. Overlapping calls post their
        // results in the order they complete.
        viewModelScope.launch {
            val waitListResponse = loyaltyManager.joinWaitingList(email, zipCode)
            mutableWaitListResponse.postValue(waitListResponse)
        }
    }

    fun userEntersInvalidEmail(errorResponse: String){
        enteredInvalidEmail(errorResponse)
    }

    override val screen: LoyaltyAnalytics.Screen
        get() = LoyaltyAnalytics.Screen.LoyaltyJoinWaitingListFragment()
    fun waitListScreenViewed(startTime: Long) {
        // Logged under the "loyal_zip_gate" name, together with the start time passed in by the
        // caller.
        screenViewed(
            startTime,
            "loyal_zip_gate"
        )
    }

}
