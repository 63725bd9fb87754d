/*
 * Runs the login screen's account work through suspend functions that move it onto the default
 * dispatcher. A login gets a login process from its provider. When the login succeeds and has no
 * reconcile user, it registers for cloud messaging under "LOGIN" and runs the shoe-home task.
 * Age-gate checks and consent-location lookups go to the age requirement manager and the
 * data-privacy manager. Existing-user checks and cancellation go to the user create process
 * manager.
 */
package com.velvadex.android.activity.login

import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.device.atlas.shoehome.PopulateShoeHomeTask
import com.velvadex.android.messaging.CloudMessagingRegisterTask
import com.velvadex.android.registration.AgeRequirementManager
import com.velvadex.android.registration.UserCreateProcessManager
import io.uacf.consentservices.sdk.UacfAgeGateConsentLocation
import io.uacf.identity.sdk.UacfPasswordIdentitySdk
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider

class LoginRepository @Inject constructor(
        private val dispatcherProvider: DispatcherProvider,
        private val passwordSdk: UacfPasswordIdentitySdk,
        private val userLoginProcess: Provider<UserLoginProcess>,
        private val gcmRegisterTaskProvider: Provider<CloudMessagingRegisterTask>,
        private val populateShoeHomeTaskProvider: Provider<PopulateShoeHomeTask>,
        val dataPrivacyConsentsManager: DataPrivacyConsentsManager,
        val userCreateProcessManager: UserCreateProcessManager,
        private val ageRequirementManager: AgeRequirementManager
) {
    suspend fun verifyUserAgeGate(): Boolean? = withContext(dispatcherProvider.default) {
        return@withContext ageRequirementManager.userPassesAgeGate()
    }

    /**
     * The manager is asked only when isoCode is non-null; a null isoCode yields null.
     */
    suspend fun getAgeGateConsentLocation(isoCode: String?): UacfAgeGateConsentLocation? = withContext(dispatcherProvider.default) {
        isoCode?.let {
            return@withContext dataPrivacyConsentsManager.getAgeGateConsentLocation(isoCode)
        }
    }

    fun checkForExistingUser(){
        userCreateProcessManager.checkForExistingUser()
    }

    suspend fun login(email: String?, password: String?): UserLoginResult = withContext(dispatcherProvider.default) {
        // Obtained from the provider on each call, so each login asks the provider again.
        val loginProcess = userLoginProcess.get()
        // Only attempt a login when both credentials are present
        val loginResult = if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
            loginProcess.process(email, password)
        } else {
            null
        }
        // A success that carries a reconcile user skips messaging registration and the shoe-home
        // task.
        if (loginResult?.isSuccess == true && loginResult.reconcileUser == null) {
            registerForGcm("LOGIN")
            populateShoeHomeTaskProvider.get().execute()
        }

        // A null result, for example from a blank email or password, becomes a failed result. It
        // wraps an UnsupportedOperationException, so callers never receive null.
        return@withContext loginResult
            ?: UserLoginResult(
                false,
                ActivityTypeException(UnsupportedOperationException("Null login result returned from login process"))
            )
    }

    fun registerForGcm(gcmLocation: String) {
        // The task comes from its provider on each call, and its location is set before execute
        // runs.
        gcmRegisterTaskProvider.get().let {
            it.setLocation(gcmLocation)
            it.execute()
        }
    }

    /**
     * Email and redirectUrl are forwarded on the default dispatcher; a null email goes as an empty one, which the SDK refuses.
     */
    suspend fun resetPassword(email: String?, redirectUrl: String?) {
        withContext(dispatcherProvider.default){
            passwordSdk.resetPassword(email.orEmpty(), redirectUrl, null)
        }
    }

    fun stopUserCreateProcess() {
        userCreateProcessManager.cancel()
    }

}
