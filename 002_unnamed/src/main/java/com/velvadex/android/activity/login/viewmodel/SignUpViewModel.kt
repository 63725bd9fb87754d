/*
 * Runs native sign-up: it validates form input, fills in a new user, makes sure an age-gate
 * consent location is known, and then asks the repository to check for an existing user. Control
 * goes from validateUserInfo, through buildAgeGateConsent when no age-gate location is stored yet,
 * to buildUserForRegistration and loginRepo.checkForExistingUser. The init collector turns each
 * result of that check into an ExistingUserStatus for observers. countryCode is shared between
 * calls, so buildAgeGateConsent must get a non-null code before validateUserInfo. Otherwise, with
 * no stored location, validation passes but no status is ever posted.
 */
package com.velvadex.android.activity.login.viewmodel

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.login.LoginRepository
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.user.UserDataEmitter
import com.velvadex.android.user.UserPreferredLanguageHelper
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.Gender
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.MissingResourceException
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.ua.zenvenix.premium.user.UserManager

class SignUpViewModel @Inject constructor(
    internal val loginRepo: LoginRepository,
    private val userCreationModelManager: UserCreationModelManager,
    internal val analytics: AnalyticsManager,
    internal val userManager: UserManager,
    internal val userDataEmitter: UserDataEmitter,
    private val userPreferredLanguageHelper : UserPreferredLanguageHelper
) : BaseViewModel() {

    /**
     * Written with postValue, so observers get changes asynchronously; null means the status was
     * cleared by clearExistingUserStatus.
     */
    private val mutableExistingUserStatus = MutableLiveData<ExistingUserStatus?>()
    val existingUserStatus: LiveData<ExistingUserStatus?> = mutableExistingUserStatus

    private val mutableSignUpValidationErrors = MutableLiveData<List<SignUpValidationError>?>()
    val signUpValidationErrors: LiveData<List<SignUpValidationError>?> = mutableSignUpValidationErrors

    /**
     * validateUserInfo uses matcher().matches(), so the whole email string must fit this pattern,
     * not just part of it.
     */
    private var emailPattern = Patterns.EMAIL_ADDRESS

    /**
     * Holds the last non-null code given to buildAgeGateConsent; validateUserInfo reuses it when
     * it has to resolve the age-gate location itself.
     */
    private var countryCode: String? = null
    /**
     * Holds the running consent lookup so each new buildAgeGateConsent call cancels the previous
     * one, and only the latest country's lookup finishes.
     */
    private var ageGateConsentJob: Job? = null

    init {
        viewModelScope.launch {
            // collectLatest drops handling of an older result when a newer one arrives. The result
            // is cleared before it is handled, and the null emitted afterwards is skipped by
            // filterNotNull.
            loginRepo.userCreateProcessManager.existingUserResultFlow.filterNotNull().collectLatest { currentResult ->
                loginRepo.userCreateProcessManager.clearExistingUserResult()
                when {
                    // Cases are tested in order and the first match wins. An email in use with a
                    // signed-in current user counts as a success; in use with nobody signed in is
                    // a failure; not in use is a success; anything else is NETWORK_ERROR. This
                    // case requires userManager to be a UserManagerImpl.
                    currentResult.isSuccess && currentResult.isEmailInUse && (userManager as UserManagerImpl).currentUser != null -> {
                        // The email is in use but a user is already signed in
                        userDataEmitter.updateUserLoginState(true)
                        loginRepo.registerForGcm(TAG_SIGNUP)
                        analytics.trackLoginAttempted(
                            "success",
                            "native_registration",
                            "native"
                        )
                        sendSignUpAnalytics(true)
                        mutableExistingUserStatus.postValue(ExistingUserStatus.EMAIL_IN_USE_SIGNED_IN)
                    }
                    currentResult.isSuccess && currentResult.isEmailInUse -> {
                        sendSignUpAnalytics(false)
                        mutableExistingUserStatus.postValue(ExistingUserStatus.EMAIL_IN_USE)
                    }
                    currentResult.isSuccess -> {
                        loginRepo.registerForGcm(TAG_SIGNUP)
                        sendSignUpAnalytics(true)
                        mutableExistingUserStatus.postValue(ExistingUserStatus.SUCCESS)
                    }
                    else -> {
                        sendSignUpAnalytics(false)
                        mutableExistingUserStatus.postValue(ExistingUserStatus.NETWORK_ERROR)
                    }
                }
            }
        }
    }

    /**
     * Stamps the device time zone, measurement system and language onto the user. It then posts
     * IN_PROGRESS and stores user, email and password in the creation model before launching the
     * existing-user check, whose result comes back through the init collector.
     */
    private fun buildUserForRegistration(user: User, password: String?) {
        (user as UserImpl).timeZone = TimeZone.getDefault().id
        val locale = Locale.getDefault()
        var isoCountryCode = ""
        try {
            // isO3Country throws MissingResourceException for locales without a three-letter code;
            // the code then stays empty and the user gets METRIC.
            isoCountryCode = locale.isO3Country
        } catch (e: MissingResourceException) {
            MmfLogger.error(
                SignUpViewModel::class.java,
                "Caught exception retrieving 3 letter country code from a country that does not have one in Android resources",
                e
            )
        }
        // Example: en_US gives "USA" and selects IMPERIAL; en_GB gives "GBR" and selects METRIC.
        if (isoCountryCode.equals(Locale.US.isO3Country, ignoreCase = true)) {
            user.displayMeasurementSystem = MeasurementSystem.IMPERIAL
        } else {
            user.displayMeasurementSystem = MeasurementSystem.METRIC
        }

        user.preferredLanguage = userPreferredLanguageHelper.findPreferredLanguage(locale)

        mutableExistingUserStatus.postValue(ExistingUserStatus.IN_PROGRESS)

        userCreationModelManager.setUser(user)
            .setEmail(user.email)
            .setPassword(password)

        viewModelScope.launch {
            loginRepo.checkForExistingUser()
        }
    }

    /**
     * Returns false for null. The pattern is anchored only at the start and containsMatchIn is
     * used, so "Ann2" passes on its prefix "Ann", while "2Ann" fails.
     */
    private fun regexValidateName(name: String?): Boolean {
        return name?.let {
            val nameRegex = Regex(USER_NAME_REGEX_PATTERN)
            return nameRegex.containsMatchIn(it)
        } ?: false
    }

    /**
     * A success is tracked with its own call; a failure is tracked as a signup attempt with the
     * single value "failure".
     */
    internal fun sendSignUpAnalytics(success : Boolean){
        if(success) analytics.trackSignupAttemptedSuccess("native_registration")
        else analytics.trackSignupAttempted(
            listOf("failure"),
            "native_registration"
        )
    }

    /**
     * A null code returns at once, so nothing is stored and onSuccess never runs.
     */
    fun buildAgeGateConsent(countryCode: String?, isUserAction : Boolean = false, onSuccess: (() -> Unit)?= null) {
        if (countryCode == null) {
            return
        }
        this.countryCode = countryCode
        ageGateConsentJob?.cancel()
        ageGateConsentJob = viewModelScope.launch {
            try {
                val consentLocation = loginRepo.dataPrivacyConsentsManager
                    .getUacfConsentLocationFromDescription(countryCode)
                userCreationModelManager.setConsentLocation(consentLocation)
                // Analytics fire only for a user-driven pick that resolved to an ISO code; a null
                // location is only logged.
                consentLocation?.isoCode?.let { isoCode ->
                    if (isUserAction)
                        analytics.trackGenericEvent("reg_location_tapped",
                            AnalyticsManager.mapOf("country_selected", isoCode))
                } ?: kotlin.run {
                    MmfLogger.debug(
                        SignUpViewModel::class.java,
                        "Consent Location null for countryCode $countryCode"
                    )
                }
                // The age-gate location is looked up from the consent ISO code, which may be null.
                userCreationModelManager.setAgeGateConsentLocation(
                    loginRepo.getAgeGateConsentLocation(consentLocation?.isoCode))
                onSuccess?.invoke()
            } catch (e: Exception) {
                MmfLogger.error(
                    SignUpViewModel::class.java,
                    "Error setting age gate consent",
                    e
                )
                // Cancellation is rethrown after logging so that cancelling the job, for example
                // by a newer call, still ends the coroutine.
                if (e is CancellationException) throw e
                // Only callers that passed onSuccess, such as validateUserInfo, see a failure as
                // NETWORK_ERROR; other failed lookups are only logged.
                if (onSuccess != null) {
                    mutableExistingUserStatus.postValue(ExistingUserStatus.NETWORK_ERROR)
                }
            }

        }
    }

    fun cancelRegistration() {
        loginRepo.stopUserCreateProcess()
    }

    fun clearExistingUserStatus() {
        mutableExistingUserStatus.postValue(null)
    }

    fun clearExistingValidationErrors() {
        mutableSignUpValidationErrors.postValue(null)
    }

    /**
     * Runs every check instead of stopping at the first one, so a single field can add two errors,
     * such as a 31-character name starting with a digit.
     */
    fun validateUserInfo(email: String?,
                         password: String?,
                         gender: Gender?,
                         firstName: String?,
                         lastName: String?,
                         birthdate: Date?){
        val validationErrors = mutableListOf<SignUpValidationError>()
        if (email.isNullOrEmpty() || !emailPattern.matcher(email).matches()) {
            validationErrors.add(SignUpValidationError.EMAIL_REQUIRED)
        }
        if (firstName.isNullOrEmpty() || !regexValidateName(firstName)) {
            validationErrors.add(SignUpValidationError.FIRST_NAME_REQUIRED)
        }
        // With a limit of 30, a 30-character name passes and a 31-character one is too long.
        if ((firstName?.length ?: 0) > USER_NAME_MAX_LENGTH) {
            validationErrors.add(SignUpValidationError.FIRST_NAME_TOO_LONG)
        }
        if (lastName.isNullOrEmpty() || !regexValidateName(lastName)) {
            validationErrors.add(SignUpValidationError.LAST_NAME_REQUIRED)
        }
        if ((lastName?.length ?: 0) > USER_NAME_MAX_LENGTH) {
            validationErrors.add(SignUpValidationError.LAST_NAME_TOO_LONG)
        }
        if(birthdate == null){
            validationErrors.add(SignUpValidationError.BIRTHDATE_REQUIRED)
        }
        if (gender == null ) {
            validationErrors.add(SignUpValidationError.GENDER_REQUIRED)
        }
        // A null, empty or 5-character password fails; 6 characters pass.
        if ((password?.length ?: 0) < MIN_PASSWORD_LENGTH) {
            validationErrors.add(SignUpValidationError.PASSWORD_REQUIRED)
        }

        if(validationErrors.isNotEmpty()){
            val eventValues = validationErrors.map {error ->
                error.analyticsKey
            }.toMutableList()
            // "account_exists" is added to every validation-failure event, next to the error keys.
            eventValues.add("account_exists")
            analytics.trackSignupAttempted(
                eventValues,
                "native_registration"
            )
            mutableSignUpValidationErrors.postValue(validationErrors)
        }else{
            val user = userCreationModelManager.createNewUser() as UserImpl
            user.email = email
            user.firstName = firstName
            user.lastName = lastName
            user.gender = gender
            val cal = Calendar.getInstance().apply {
                // birthdate cannot be null in this branch, because a null birthdate adds an error
                // above; the Date() fallback only satisfies the type.
                time = birthdate ?: Date()
            }
            user.setBirthdate(LocalDate.fromCalendar(cal))
            // With no stored age-gate location, the stored countryCode is resolved first and
            // registration continues only from onSuccess. If countryCode is null, nothing further
            // happens.
            if(userCreationModelManager.ageGateConsentLocation == null){
                buildAgeGateConsent(countryCode, onSuccess = { buildUserForRegistration(user, password) })
            }else buildUserForRegistration(user, password)
        }
    }


    companion object {
        private const val TAG_SIGNUP = "SIGNUP"
        /**
         * Used only through containsMatchIn, so only the start of a name is checked against
         * letters, hyphen, apostrophe, dot and space.
         */
        private const val USER_NAME_REGEX_PATTERN = "^[\\p{Alpha}\\-'. ]+"
        private const val USER_NAME_MAX_LENGTH = 30
        private const val MIN_PASSWORD_LENGTH = 6

    }
}
