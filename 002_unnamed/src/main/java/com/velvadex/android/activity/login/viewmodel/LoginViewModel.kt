/*
 * Drives native email and password login: validateCredsAndLogin rejects blank fields locally, and
 * login then calls the repository in viewModelScope. Results go out on two LiveData streams.
 * loginResult carries LoginState values for progress, validation and errors. reconcileUser carries
 * a prefilled UserModel when the login succeeds but the result still holds a reconcile user. Each
 * outcome reports one analytics login event, with failure labels taken from LoginAttemptResult.
 * loginCount is shared by login and handleError to tell a first credential rejection from later
 * ones.
 */
package com.velvadex.android.activity.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.login.LoginRepository
import com.velvadex.android.activity.login.UserModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.user.UserDataEmitter
import com.ua.zenvenix.user.UserImpl
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.DefaultWrapper

class LoginViewModel @Inject constructor(
    private val repo: LoginRepository,
    private val analyticsManager: AnalyticsManager,
    private val userDataEmitter: UserDataEmitter
) : ViewModel() {
    private val mutableLoginResult = DefaultWrapper<LoginState?>()
    val loginResult: LiveData<LoginState?> = mutableLoginResult

    /**
     * Counts the attempts started by login since this ViewModel was created; it is public and is
     * never reset here. After a first NOT_AUTHENTICATED failure it is 1, which gives RETYPE_CREDS;
     * after a second it is 2, which gives ERROR_CREDS.
     */
    var loginCount = 0

    private val mutableReconcileUser = DefaultWrapper<ReconcileUser?>()
    val reconcileUser: LiveData<ReconcileUser?> = mutableReconcileUser

    private fun handleError(ex: Exception) {
        analyticsManager.trackLoginAttempted(
            LoginAttemptResult.forFailure(ex),
            "native_login",
            "native"
        )
        // The state mapping is separate from the analytics label. An UnknownHostException, for
        // example, is tracked as network_error but shown as ERROR, because only a NOT_CONNECTED
        // ActivityTypeException gives NO_INTERNET.
        mutableLoginResult.value = when {
            ex is ActivityTypeException && ex.code == ActivityTypeException.ErrorCode.NOT_CONNECTED -> LoginState.NO_INTERNET
            (ex is ActivityTypeException && ex.code == ActivityTypeException.ErrorCode.NOT_AUTHENTICATED) -> {
                when (loginCount) {
                    1 -> LoginState.RETYPE_CREDS
                    else -> LoginState.ERROR_CREDS
                }

            }
            else -> LoginState.ERROR
        }
    }

    fun clearLoginState() {
        mutableLoginResult.value = null
    }

    fun login(email: String?, password: String?) {
        // This is set synchronously before the coroutine starts, so observers see IN_FLIGHT before
        // the repository call begins.
        mutableLoginResult.value = LoginState.IN_FLIGHT
        var result: UserLoginResult? = null
        viewModelScope.launch {
            try {
                // The count goes up inside the coroutine before the request, so handleError for
                // this attempt already sees the new value.
                loginCount++
                result = repo.login(email, password)
            } catch (e: Exception) {
                MmfLogger.error(LoginViewModel::class.java, "Error logging in", e)
                handleError(e)
                // Thrown failures stop here. A returned result that is not a success is handled
                // further down through its uaException instead.
                return@launch
            }

            val loginInfo = result
            if (loginInfo!!.isSuccess) {
                val reconcileUserModel = loginInfo.reconcileUser
                // When a successful result still carries a reconcile user, loginResult is left at
                // IN_FLIGHT and only reconcileUser is published.
                if (reconcileUserModel != null) {
                    analyticsManager.trackLoginAttempted(
                        "more_info_required",
                        "native_login",
                        "native"
                    )
                    // Copies the typed password, plus the result's name, gender, email, consent
                    // location and optional birthdate, into a fresh UserModel.
                    val um = UserModel()
                    um.password = password
                    um.fName = (reconcileUserModel as UserImpl).firstName
                    um.lName = reconcileUserModel.lastName
                    um.gender = reconcileUserModel.gender
                    um.email = reconcileUserModel.email
                    um.consentLocationISO = result!!.reconcileLocationISO
                    reconcileUserModel.birthdate?.let { date ->
                        um.birthdate =
                            GregorianCalendar(date.year, date.month, date.dayOfMonth).time
                    }

                    mutableReconcileUser.value =
                        ReconcileUser(um, result!!.reconcileUser)
                } else {
                    analyticsManager.trackLoginAttempted(
                        "success",
                        "native_login",
                        "native"
                    )

                    // The drawer's header (NavigationHelper) rebinds to the signed-in user.
                    userDataEmitter.updateUserLoginState(true)
                    mutableLoginResult.value = LoginState.SUCCESS
                }
            } else {
                handleError(loginInfo.uaException!!)
            }
        }
    }

    fun validateCredsAndLogin(email: String?, password: String?) {
        val errors: MutableList<String> = mutableListOf()
        if (email.isNullOrEmpty())
            errors.add("blank_email")
        if (password.isNullOrEmpty())
            errors.add("blank_pw")

        // Only blank checks happen here; the email format is not tested. For example, email "" and
        // password "x" give ["blank_email"], which is tracked as a list and maps to INVALID_EMAIL.
        // Both fields blank give BOTH_INVALID, and login is not called.
        if (errors.isNotEmpty()) {
            analyticsManager.trackLoginAttempted(errors, "native_login", "native")

            if (errors.size == 2)
                mutableLoginResult.value = LoginState.BOTH_INVALID
            else if (errors.contains("blank_pw"))
                mutableLoginResult.value = LoginState.INVALID_PASSWORD
            else if (errors.contains("blank_email"))
                mutableLoginResult.value = LoginState.INVALID_EMAIL

            return
        }

        login(email, password)
    }
}
