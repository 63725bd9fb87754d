package com.velvadex.android.auth.login

import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import unnamed.ActivityTypeException

/**
 * One sign-in with an email and password: the identity SDK's session through the app's
 * [AuthenticationManager], which keeps the tokens the web API calls are signed with. It blocks, so
 * callers (LoginRepository, the sign-up's UserCreateProcess) run it off the main thread; a refused
 * sign-in is a failed result carrying the exception (NOT_AUTHENTICATED for a wrong email or
 * password, NOT_CONNECTED without a network, a 406 as HttpResponseException), not a throw.
 */
class UserLoginProcess @Inject constructor(
        private val authenticationManager: AuthenticationManager
) {
    fun process(email: String, password: String): UserLoginResult {
        return try {
            authenticationManager.login(email, password)
            UserLoginResult(true)
        } catch (e: ActivityTypeException) {
            MmfLogger.error(UserLoginProcess::class.java, "sign-in failed", e)
            UserLoginResult(false, e)
        }
    }
}
