package com.velvadex.android.auth.login

import com.ua.zenvenix.user.User
import unnamed.ActivityTypeException

/**
 * The outcome of one sign-in (UserLoginProcess.process): success, or the exception it failed with.
 * A signed-in account that still needs profile data to be completed is the reconcile user, with
 * the country its consents are asked for; a sign-up that signed in records the user it created, or
 * that its email was already in use.
 */
class UserLoginResult @JvmOverloads constructor(
        val isSuccess: Boolean,
        val uaException: ActivityTypeException? = null
) {
    var isEmailInUse: Boolean = false

    var createdUser: User? = null

    var reconcileUser: User? = null

    var reconcileLocationISO: String? = null
}
