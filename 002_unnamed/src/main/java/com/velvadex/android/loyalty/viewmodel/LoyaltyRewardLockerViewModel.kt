/*
 * Backs the reward locker screen. getEnrollmentResponse builds an EnrollmentRequest from the
 * current user's id and email, sends it to LoyaltyManager and posts the HttpResult to
 * enrollLoyaltyProgramResponse. Every other method only forwards to a LoyaltyAnalytics helper, and
 * the screen property tags those events with the reward locker screen. Instances are built through
 * provideFactory.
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
import com.ua.zenvenix.premium.user.UserManager
import com.ua.jalriro.api.common.HttpResult
import com.ua.jalriro.api.loyalty.LoyaltyManager
import com.ua.jalriro.api.loyalty.model.EnrollmentRequest
import com.ua.jalriro.api.loyalty.model.EnrollmentResponse

import kotlinx.coroutines.launch

class LoyaltyRewardLockerViewModel(
    private val loyaltyManager: LoyaltyManager,
    private val userManager: UserManager,
    override val analyticsManager: AnalyticsManager
) :
    BaseViewModel(), LoyaltyAnalytics {

    companion object {
        fun provideFactory(
            loyaltyManager: LoyaltyManager,
            userManager: UserManager,
            analyticsManager: AnalyticsManager
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored, so the cast is valid only when this view model is the one
                // requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    LoyaltyRewardLockerViewModel(loyaltyManager, userManager, analyticsManager) as T
            }
    }

    private val mutableEnrollmentResponse = MutableLiveData<HttpResult<EnrollmentResponse>>()
    val enrollLoyaltyProgramResponse: LiveData<HttpResult<EnrollmentResponse>> =
        mutableEnrollmentResponse

    fun enrolledUserLoyalty() {
        screenedEnrolledLoyalty()
    }

    override val screen: LoyaltyAnalytics.Screen
        get() = LoyaltyAnalytics.Screen.LoyaltyUARewardLockerFragment()
    fun getEnrollmentResponse(){
        viewModelScope.launch {
            // The current user is read when the coroutine runs, not when the method is called, and
            // the id is converted with toInt() for the request.
            val userId = userManager.currentUser.id.toInt()
            val userEmail = userManager.currentUser.email
            val enrollmentRequest = EnrollmentRequest(userId,userEmail)
            val enrollmentResponse = loyaltyManager.enrollPilotLoyaltyProgram(enrollmentRequest)
            // Each call sends a new request and posts its result, which observers then receive on
            // the main thread.
            mutableEnrollmentResponse.postValue(enrollmentResponse)
        }
    }

    fun noThanksButtonTapped(){
        buttonTapped("no_thanks", "dismiss_screen", null, null)
    }

    fun rewardsBackButtonTapped(){
        backButtonTapped()
    }

    fun screenRewardsLocker(startTime: Long) {
        // Logged as "zip_gate", unlike "loyal_zip_gate" in the waiting-list view model.
        screenViewed(
            startTime,
            "zip_gate"
        )
    }

    /**
     * Logs the enroll tap with its success event name; getEnrollmentResponse logs nothing itself,
     * so the screen must call both.
     */
    fun tappedRewardsLocker(){
        buttonTapped(
            "join_loyal",
            "enroll_user_in_loyal",
            "loyal_pilot_enroll_success",
            null)
    }
}
