/*
 * Validates an email address and asks the login repository to send a password reset, publishing
 * progress and outcome through resetPasswordState. Blank or malformed input is rejected at once
 * with INVALID_EMAIL. Otherwise a coroutine in viewModelScope moves the state through IN_FLIGHT to
 * COMPLETE or NO_NETWORK. Every outcome except the no-network case reports one analytics event.
 * The state starts as null and goes back to null through clearResetPasswordState.
 */
package com.velvadex.android.activity.login.viewmodel

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.login.LoginRepository
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.DefaultWrapper
import unnamed.SdkInitializer

class ForgotPasswordViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val application: BaseApplication,
    private val analytics: AnalyticsManager
) : ViewModel() {
    private val mutableResetPasswordState = DefaultWrapper<ForgotPasswordState?>(null)
    val resetPasswordState: LiveData<ForgotPasswordState?> = mutableResetPasswordState

    private var emailPattern = Patterns.EMAIL_ADDRESS

    fun clearResetPasswordState() {
        mutableResetPasswordState.value = null
    }

    fun resetPassword(email: String?, resetPasswordUrl: String) {
        if (email.isNullOrEmpty()) {
            analytics.trackResetPasswordAttempted(
                "blank_email",
                "forgot_password"
            )
            mutableResetPasswordState.value = ForgotPasswordState.INVALID_EMAIL
            return
        }
        // The platform's EMAIL_ADDRESS pattern must match the whole string. For example, "user"
        // passes the blank check but fails here, so it is tracked as invalid_email.
        if (!emailPattern.matcher(email).matches()) {
            analytics.trackResetPasswordAttempted(
                "invalid_email",
                "forgot_password"
            )
            mutableResetPasswordState.value = ForgotPasswordState.INVALID_EMAIL
            return
        }

        viewModelScope.launch {
            var state: ForgotPasswordState
            var analyticsResult: Boolean? = null
            try {
                // This call sits inside the try, so a failure here is handled like a failed
                // request, and the state never shows IN_FLIGHT for that attempt.
                SdkInitializer.ensureInitialized()

                mutableResetPasswordState.value = ForgotPasswordState.IN_FLIGHT
                loginRepository.resetPassword(email, resetPasswordUrl)
                state = ForgotPasswordState.COMPLETE
                analyticsResult = true
            } catch (e: Exception) {
                MmfLogger.error(ForgotPasswordViewModel::class.java, "Error resetting password", e)

                // Only NOT_CONNECTED and TRANSIT_ERROR count as network problems, and they leave
                // analyticsResult null, so no analytics event is sent. Every other exception is
                // reported as COMPLETE, the same state as success, and is tracked as "other".
                if (e is ActivityTypeException && (e.code == ActivityTypeException.ErrorCode.NOT_CONNECTED || e.code == ActivityTypeException.ErrorCode.TRANSIT_ERROR)) {
                    state = ForgotPasswordState.NO_NETWORK
                } else {
                    state = ForgotPasswordState.COMPLETE
                    analyticsResult = false
                }
            }

            analyticsResult?.let {
                analytics.trackResetPasswordAttempted(
                    if (it) "success" else "other",
                    "forgot_password"
                )
            }

            // The terminal state is written last, after the analytics call, and nothing in this
            // class changes it again until clearResetPasswordState.
            mutableResetPasswordState.value = state
        }
    }
}
