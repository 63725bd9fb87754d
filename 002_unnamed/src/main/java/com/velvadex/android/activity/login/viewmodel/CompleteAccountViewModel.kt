/*
 * Checks the complete-account form, builds a UserImpl from valid input and hands it to
 * UserCreationModelManager, while locationStateLiveData drives the location-selection screen.
 * setupLocations posts the list of location names and the preselected entry. locationSelected
 * resolves the chosen description into chosenUacfConsentLocation. validateUserEnteredInfo then
 * either posts errors or builds the user, which leads to saveLocation or straight to FINISH.
 * locationSelected writes chosenUacfConsentLocation from a background coroutine, so that coroutine
 * must finish before validation for the choice to be used. Every LiveData update uses postValue,
 * so it can be made off the main thread.
 */
package com.velvadex.android.activity.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentsRepository
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.user.UserPreferredLanguageHelper
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.Gender
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import io.uacf.consentservices.sdk.UacfConsentLocation
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.MissingResourceException
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import com.ua.zenvenix.premium.user.UserManager

class CompleteAccountViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dataPrivacyConsentsRepository: DataPrivacyConsentsRepository,
    private val analytics: AnalyticsManager,
    private val userCreationModelManager: UserCreationModelManager,
    private val userManager: UserManager,
    private val userPreferredLanguageHelper: UserPreferredLanguageHelper,
) : ViewModel() {

    /**
     * Written by locationSelected, and set to null when a description does not resolve. It is read
     * when the user is built and when saveLocation sends the location.
     */
    private var chosenUacfConsentLocation: UacfConsentLocation? = null

    /**
     * A null value means there are no errors to show; clearExistingValidationErrors sets it back
     * to null.
     */
    private val mutableCompleteAccountValidationErrors = MutableLiveData<ArrayList<CompleteAccountValidationError>?>()
    val completeAccountValidationErrors: LiveData<ArrayList<CompleteAccountValidationError>?> = mutableCompleteAccountValidationErrors

    private val mutableLocationStateLiveData = MutableLiveData<DataPrivacyLocationSelectionViewModel.Data<*>>()
    /**
     * This is the mutable instance itself, so callers can post to it as well as observe it.
     */
    val locationStateLiveData = mutableLocationStateLiveData

    /**
     * Fills in the time zone, measurement system and language from the device defaults, then
     * stores the user, email and password. The cast throws unless a UserImpl is passed, and
     * validateUserEnteredInfo always passes one.
     */
    private fun buildUserForCompleteAccount(user:User, password: String?) {
        user as UserImpl
        user.setTimeZone(TimeZone.getDefault().id)
        val locale: Locale =Locale.getDefault()
        var countryCode:String
        try {
            countryCode = locale.getISO3Country()
        }catch (e: MissingResourceException) {
            sendCompleteAccountSignUpAnalytics(false)
            countryCode = ""
            MmfLogger.error(
                CompleteAccountViewModel::class.java,
                "Caught exception retrieving 3 letter country code from a country that does not have one in Android resources",
                e
            )
        }
        when {
            // The comparison ignores case against "USA", so en_US gives IMPERIAL and en_GB ("GBR")
            // gives METRIC.
            countryCode.equals(Locale.US.isO3Country,true) -> {
                user.setDisplayMeasurementSystem(MeasurementSystem.IMPERIAL)
            }
            else ->{
                user.setDisplayMeasurementSystem(MeasurementSystem.METRIC)
            }
        }
        user.setPreferredLanguage(this.userPreferredLanguageHelper.findPreferredLanguage(locale))

        userCreationModelManager
            .setUser(user)
            .setEmail(user.getEmail())
            .setPassword(password)
        // Works only when the injected UserManager is a UserManagerImpl. An existing user with a
        // chosen location goes through saveLocation; every other case reports success and posts
        // FINISH with the location, which may be null.
        val hasCurrentUser = (userManager as UserManagerImpl).getCurrentUser() != null
        if (hasCurrentUser && chosenUacfConsentLocation != null) {
            saveLocation()
        }else{
            sendCompleteAccountSignUpAnalytics(true)
            mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data(DataPrivacyLocationSelectionViewModel.State.FINISH, chosenUacfConsentLocation))
        }
    }

    /**
     * matches needs the whole string to be one or more letters, hyphens, apostrophes, periods or
     * spaces. "Mary-Ann O'Neil" passes, "J0hn" fails and null gives false. In Java, \p{Alpha}
     * covers ASCII letters only, so "José" fails.
     */
    private fun regexValidateName(name: String?) = name?.matches("^[\\p{Alpha}\\-'. ]+".toRegex()) ?: false

    /**
     * Both outcomes are tagged "reg_complete_user"; a failure also sends the list ["failure"].
     */
    private fun sendCompleteAccountSignUpAnalytics(success: Boolean) {
        if(success){
            analytics.trackCompleteAccountFlowSignupAttemptedSuccess("reg_complete_user")
        }else{
            analytics.trackCompleteAccountFlowSignupAttempted(listOf("failure"),"reg_complete_user")
        }
    }

    fun clearExistingValidationErrors() {
        mutableCompleteAccountValidationErrors.postValue(null)
    }

    /**
     * A null description does nothing. Otherwise the lookup runs on the default dispatcher and is
     * not awaited, so callers see the result only later.
     */
    fun locationSelected(countryDescription: String?, isUserAction: Boolean) {
        if (countryDescription == null) return

        viewModelScope.launch(dispatcherProvider.default) {
            // Overwrites any earlier choice, and clears it to null when the description matches no
            // location.
            chosenUacfConsentLocation = dataPrivacyConsentsRepository.getUacfConsentLocationFromDescription(countryDescription)
            val isoCode = chosenUacfConsentLocation?.isoCode
            MmfLogger.debug(CompleteAccountViewModel::class.java, "IDM location selected: $countryDescription ISO code: $isoCode")
            if (isoCode != null) {
                // The age-gate location is set only when the resolved location has an ISO code.
                userCreationModelManager.setAgeGateConsentLocation(dataPrivacyConsentsRepository.getAgeGateConsentLocation(isoCode))
            }
            val hasCurrentUser = (userManager as UserManagerImpl).getCurrentUser() != null
            // The consent location goes into the creation model only when nobody is signed in.
            if (!hasCurrentUser) {
                userCreationModelManager.setConsentLocation(chosenUacfConsentLocation)
            }
            // Only user-initiated selections are tracked, so preselection from setupLocations does
            // not count as a tap.
            if(isUserAction){
                analytics.trackGenericEvent("location_tapped", mapOf(Pair("country_selected", chosenUacfConsentLocation?.isoCode)))
            }
        }
    }

    /**
     * Posts LOADING at once, then sends the chosen location on the default dispatcher. The outcome
     * is LOCATION_SAVED, SHOW_SAVE_FAILED_DIALOG or SHOW_HOME.
     */
    fun saveLocation() {
        mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data<Any>(DataPrivacyLocationSelectionViewModel.State.LOADING))
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                // When no location is chosen, nothing is sent and the flow still reports success
                // and LOCATION_SAVED.
                chosenUacfConsentLocation?.let { dataPrivacyConsentsRepository.sendLocationToServer(it) }
                sendCompleteAccountSignUpAnalytics(true)
                mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data<Any>(DataPrivacyLocationSelectionViewModel.State.LOCATION_SAVED))
            } catch (e: Exception) {
                sendCompleteAccountSignUpAnalytics(false)
                MmfLogger.error(CompleteAccountViewModel::class.java, "Failed to save location to server", e)
                // After a failed send, a user who skipped consents goes home and anyone else sees
                // the retry dialog.
                val skippedConsents = DataPrivacyConsentsStorage.getInstance().userSkippedConsents()
                if (!skippedConsents) {
                    mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data<Any>(DataPrivacyLocationSelectionViewModel.State.SHOW_SAVE_FAILED_DIALOG))
                } else {
                    mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data<Any>(DataPrivacyLocationSelectionViewModel.State.SHOW_HOME))
                }
            }
        }
    }

    /**
     * Builds the display-name list in repository order and preselects the entry whose ISO code
     * matches initialLocation. If none matches, it preselects the entry matching the repository's
     * guess; with no match for either, nothing is preselected.
     */
    fun setupLocations(initialLocation: String?) {
        viewModelScope.launch(dispatcherProvider.default) {
            val locationsList = mutableListOf<String>()

            var chosenConsentLocation: UacfConsentLocation? = null
            var guessedConsentLocation: UacfConsentLocation? = null

            // Null results from the repository become an empty list and an empty guess, so the
            // loop and the comparisons need no null checks.
            val uacfConsentLocations = dataPrivacyConsentsRepository.getConsentLocations() ?: emptyList()
            val currentLocationGuess = dataPrivacyConsentsRepository.getUsersCurrentConsentLocationGuess() ?: ""

            for (location in uacfConsentLocations) {
                // A location with no display name still takes a slot, as an empty string, so the
                // list positions stay aligned with the repository order.
                locationsList.add(location.displayName.orEmpty())

                // When the same ISO code appears more than once, the last match wins.
                if (location.isoCode == initialLocation){
                    chosenConsentLocation = location
                }

                if (location.isoCode == currentLocationGuess){
                    guessedConsentLocation = location
                }
            }

            // Fall back to the guessed location when the initial one is not in the list
            if (chosenConsentLocation == null) {
                chosenConsentLocation = guessedConsentLocation
            }

            // Example: with initialLocation "XX" not in the list and a guess of "DE", the list is
            // posted with DE preselected.
            mutableLocationStateLiveData.postValue(DataPrivacyLocationSelectionViewModel.Data(DataPrivacyLocationSelectionViewModel.State.SHOW_LOCATIONS, DataPrivacyLocationSelectionViewModel.Locations(chosenConsentLocation, locationsList)
            ))
        }
    }

    /**
     * Collects every error rather than stopping at the first one; email and password are not
     * checked here. On success it builds the user, and on failure it reports and posts the errors.
     */
    fun validateUserEnteredInfo(
        email: String?,
        password: String?,
        gender: Gender?,
        firstName: String?,
        lastName: String?,
        birthdate: Date?,
        uacfId: String
    ) {
        val errors = arrayListOf<CompleteAccountValidationError>()

        // A null or empty name fails here, and its length counts as 0, so only REQUIRED is added.
        if (firstName.isNullOrEmpty() || !regexValidateName(firstName)) {
            errors.add(CompleteAccountValidationError.FIRST_NAME_REQUIRED)
        }
        // Length is checked separately, so a 31-letter name adds only TOO_LONG, while "J0hn"
        // padded to 31 characters adds both errors.
        if ((firstName?.length ?: 0) > 30) {
            errors.add(CompleteAccountValidationError.FIRST_NAME_TOO_LONG)
        }
        if (lastName.isNullOrEmpty() || !regexValidateName(lastName)) {
            errors.add(CompleteAccountValidationError.LAST_NAME_REQUIRED)
        }
        if ((lastName?.length ?: 0) > 30) {
            errors.add(CompleteAccountValidationError.LAST_NAME_TOO_LONG)
        }
        if (birthdate == null) {
            errors.add(CompleteAccountValidationError.BIRTHDATE_REQUIRED)
        }
        if (gender == null) {
            errors.add(CompleteAccountValidationError.GENDER_REQUIRED)
        }

        if (errors.isNotEmpty()) {
            // The keys keep the order the checks ran in, and "account_exists" is always added
            // last. A blank gender plus a bad first name gives [first_name_error, gender_blank,
            // account_exists]; both first-name errors together repeat first_name_error.
            val errorList = errors.map { it.analyticsKey }.toMutableList().apply {
                add("account_exists")
            }
            analytics.trackCompleteAccountFlowSignupAttempted(errorList,"reg_complete_user")
            mutableCompleteAccountValidationErrors.postValue(errors)
        } else {
            val user = UserImpl()
            user.setUacfId(uacfId)
            user.setEmail(email)
            user.setFirstName(firstName)
            user.setLastName(lastName)
            user.setGender(gender)
            val calendar = Calendar.getInstance()
            // Calendar.getInstance uses the default time zone, so the date passed to
            // LocalDate.fromCalendar is read in that zone.
            calendar.time = birthdate ?: Date()
            user.setBirthdate(LocalDate.fromCalendar(calendar))
            buildUserForCompleteAccount(user, password)
        }
    }
}
