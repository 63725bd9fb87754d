package com.velvadex.android.auth.login

import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.CurrentUserRef
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.CachePolicy

/**
 * One sign-in with an email and password: the identity SDK's session through the app's
 * [AuthenticationManager], which keeps the tokens the web API calls are signed with, then the
 * signed-in user read from "self", which the SDK's [UserManager] keeps as the current user. It blocks, so
 * callers (LoginRepository, the sign-up's UserCreateProcess) run it off the main thread; a refused
 * sign-in is a failed result carrying the exception (NOT_AUTHENTICATED for a wrong email or
 * password, NOT_CONNECTED without a network, a 406 as HttpResponseException), not a throw.
 */
class UserLoginProcess @Inject constructor(
        private val authenticationManager: AuthenticationManager,
        private val userManager: UserManager
) {
    fun process(email: String, password: String): UserLoginResult {
        return try {
            authenticationManager.login(email, password)
            userManager.fetchUser(CurrentUserRef(), CachePolicy.NETWORK_ONLY)
            UserLoginResult(true)
        } catch (e: ActivityTypeException) {
            MmfLogger.error(UserLoginProcess::class.java, "sign-in failed", e)
            UserLoginResult(false, e)
        }
    }
}
