/*
 * Runs the personalization step of sign-up: the age gate check, the unaccepted-consents check, the
 * profile photo, height and weight, and the final save. Each operation publishes its outcome
 * through its own LiveData status, which the screen observes. A matching clear method sets that
 * status back to null, so the screen can tell a later outcome from one it has already handled. The
 * user held by userCreationModelManager is shared by every step. A photo passed to updateModel is
 * kept in model and attached only when saveUserPersonalization runs. Only one consent task runs at
 * a time.
 */
package com.velvadex.android.activity.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.login.LoginRepository
import com.velvadex.android.activity.login.model.PersonalizedUserModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask.GetUnacceptedConsentsStatusCallback
import com.velvadex.android.registration.UserCreationModelManager
import com.velvadex.android.user.UserAgeUtil
import com.ua.zenvenix.user.UserImpl
import io.uacf.consentservices.sdk.UacfConsent
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import unnamed.DefaultWrapper

class PersonalizationUserViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    internal val userCreationModelManager: UserCreationModelManager,
    private val analytics: AnalyticsManager,
    private val permissionsManager: PermissionsManager
) : ViewModel(), GetUnacceptedConsentsStatusCallback {

    /**
     * Holds the chosen photo between updateModel and saveUserPersonalization.
     */
    val model = PersonalizedUserModel()
    /**
     * Non-null while a consent task is running and cleared in onFinally, which stops
     * fetchUnacceptedConsents from starting a second task.
     */
    private var checkForUnacceptedConsentsStatusTask: GetUnacceptedConsentsStatusTask? = null

    private val mutableAgeGateStatus = DefaultWrapper<AgeGateStatus?>()
    val ageGateStatus: LiveData<AgeGateStatus?> = mutableAgeGateStatus

    private val mutableConsentCheckStatus = DefaultWrapper<ConsentCheckStatus?>()
    val consentCheckStatus: LiveData<ConsentCheckStatus?> = mutableConsentCheckStatus

    private val mutablePhotoUpdated = DefaultWrapper<File?>()
    val photoUpdated: LiveData<File?> = mutablePhotoUpdated

    private val mutableSavePersonalizationStatus = DefaultWrapper<SavePersonalizationStatus?>()
    val savePersonalizationStatus: LiveData<SavePersonalizationStatus?> = mutableSavePersonalizationStatus

    /**
     * Publishes LOADING before the coroutine starts, so observers see it at once. A repository
     * result of true maps to SUCCESS, false to FAILED, and null to ERROR.
     */
    fun checkAgeGateStatus() {
        mutableAgeGateStatus.setValue(AgeGateStatus.LOADING)
        viewModelScope.launch {
            var status: AgeGateStatus

            try{
                status = when(loginRepository.verifyUserAgeGate()){
                    true -> AgeGateStatus.SUCCESS
                    false -> {
                        // Send analytic for age gate blocking
                        userCreationModelManager.consentLocation?.let {
                            // The event is sent only when a consent location is known, but FAILED
                            // is published either way.
                            analytics.trackGenericEvent(
                                "age_gate_triggered",
                                hashMapOf(
                                    "country_selected" to it.isoCode,
                                    "age_selected" to UserAgeUtil.getUserAge(userCreationModelManager.user)
                                )
                            )
                        }
                        AgeGateStatus.FAILED
                    }
                    null -> AgeGateStatus.ERROR
                }

            } catch (e: Exception){
                // Any exception becomes ERROR, including one thrown by the analytics call in the
                // false branch.
                MmfLogger.error(PersonalizationUserViewModel::class.java, "Error validating age gate", e)
                status = AgeGateStatus.ERROR
            }

            mutableAgeGateStatus.setValue(status)
        }
    }

    fun clearAgeGateStatus() {
        mutableAgeGateStatus.setValue(null)
    }

    fun fetchUnacceptedConsents(
        consentCheckProvider: Provider<GetUnacceptedConsentsStatusTask>
    ) {
        // A call made while a task is still running is ignored, and its provider is never used.
        if (checkForUnacceptedConsentsStatusTask == null) {
            checkForUnacceptedConsentsStatusTask = consentCheckProvider.get()
            // The callback is registered before execute, so onPreExecute's LOADING reaches this
            // ViewModel.
            checkForUnacceptedConsentsStatusTask?.setGetUnacceptedConsentsStatusCallback(this@PersonalizationUserViewModel)
            checkForUnacceptedConsentsStatusTask?.execute()
        }
    }

    /**
     * The photo is stored in model for the later save and also emitted so the screen can show it.
     */
    fun updateModel(photoFile: File?) {
        model.photoFile = photoFile
        mutablePhotoUpdated.setValue(photoFile)
    }

    fun getUserField(field: UserPersonalizationField) : Double? {
        val user = userCreationModelManager.user
        return when(field) {
            // Returns null when there is no user. Any User that is not a UserImpl makes the cast
            // throw.
            UserPersonalizationField.HEIGHT -> (user as UserImpl?)?.getHeight()
            UserPersonalizationField.WEIGHT -> (user as UserImpl?)?.getWeight()
        }
    }

    fun setUserField(field: UserPersonalizationField, input: Double) {
        // With no user yet, the input is dropped without error.
        val user = userCreationModelManager.user ?: return
        when(field) {
            UserPersonalizationField.HEIGHT -> (user as UserImpl).setHeight(input)
            UserPersonalizationField.WEIGHT -> (user as UserImpl).setWeight(input)
        }
    }

    /**
     * The comparison ignores case. With no age gate location, the null-safe equals returns false,
     * so the user counts as non-US.
     */
    fun isUSAUser() = userCreationModelManager.ageGateConsentLocation?.isoCode.equals("US", true)

    fun clearConsentStatus() {
        mutableConsentCheckStatus.setValue(null)
    }

    override fun onErrorRetrievingConsents() {
        mutableConsentCheckStatus.setValue(ConsentCheckStatus.ERROR)
    }

    override fun onFinally() {
        MmfLogger.debug(PersonalizationUserViewModel::class.java, "Finished consent check")
        checkForUnacceptedConsentsStatusTask = null
    }

    override fun onPostExecute(unacceptedContents: List<UacfConsent>) {
        // Example: accepted {a=true, b=false} with unaccepted [a] gives true, but with unaccepted
        // [a, b] gives false. A null or empty accepted map always gives false.
        val consentsCurrentlyAccepted = userCreationModelManager.acceptedConsents.let {
            if (it.isNullOrEmpty()) {
                false
            }else if(unacceptedContents.isNotEmpty()){
                unacceptedContents.all { consent ->
                    it[consent.id] == true
                }
            }else{
                true
            }
        }


        // An empty unaccepted list counts as no unaccepted consents, whatever the accepted map
        // holds.
        mutableConsentCheckStatus.setValue(
            if (unacceptedContents.isNullOrEmpty() || consentsCurrentlyAccepted)
                ConsentCheckStatus.NO_UNACCEPTED_CONSENTS
            else
                ConsentCheckStatus.UNACCEPTED_CONSENTS
        )
    }

    override fun onPreExecute() {
        mutableConsentCheckStatus.setValue(ConsentCheckStatus.LOADING)
    }

    /**
     * Only whether height and weight were entered is reported, never their values.
     */
    private fun sendPersonalizationScreenAnalytic(termsAccepted: Boolean, height: String?, weight: String?){
        analytics.trackGenericEvent(
            "personalization_next_tapped",
            AnalyticsManager.mapOf(
                "result", termsAccepted,
                "height_entered", !height.isNullOrEmpty(),
                "weight_entered", !weight.isNullOrEmpty(),
                "screen_name", "personalization"
            )
        )
    }

    fun saveUserPersonalization(acceptedGDPR: Boolean?, optedIntoEmails: Boolean?, height: String?, weight: String?) {
        val usaUser = isUSAUser()
        // Non-US users must pass exactly true, so null counts as not accepted. US users skip the
        // GDPR check entirely.
        if (!usaUser && acceptedGDPR != true) {
            sendPersonalizationScreenAnalytic(false,height,weight)
            mutableSavePersonalizationStatus.setValue(SavePersonalizationStatus.HAVE_NOT_ACCEPTED_GDPR)
        } else {
            sendPersonalizationScreenAnalytic(true,height,weight)
            val user = userCreationModelManager.user

            // Stores the user again together with the photo kept by updateModel.
            userCreationModelManager.setUser(user)
                .setProfilePhoto(model.photoFile)

            if(usaUser) {
                // A null opt-in is treated as false, both here and in the analytics result.
                userCreationModelManager.setPromotionalDetails(optedIntoEmails ?: false)

                // Send analytic for marketing opt in request status
                val result = hashMapOf<String, Any>(
                    "result" to (optedIntoEmails ?: false)
                )
                analytics.trackGenericEvent("marketing_consent_requested", result)

                mutableSavePersonalizationStatus.setValue(SavePersonalizationStatus.USA_SAVED_PERSONALIZATION)
            } else {
                mutableSavePersonalizationStatus.setValue(SavePersonalizationStatus.GDPR_ACCEPTED_PERSONALIZATION)
            }


        }
    }

    fun clearSaveUserPersonalizationStatus() {
        mutableSavePersonalizationStatus.setValue(null)
    }

    /** Creates the account from what the sign-up gathered, once no consent is left to accept. */
    fun createUser() {
        // Hands account creation to the repository's process manager.
        loginRepository.userCreateProcessManager.createUser()
    }
}
