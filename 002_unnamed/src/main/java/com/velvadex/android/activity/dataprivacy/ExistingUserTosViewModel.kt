package com.velvadex.android.activity.dataprivacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DefaultWrapper
import unnamed.DispatcherProvider

/**
 * Fetching starts in init, so LOADING is posted as soon as the view model is built.
 */
class ExistingUserTosViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dataPrivacyConsentsRepository: DataPrivacyConsentsRepository,
    private val analytics: AnalyticsManager
) : BaseViewModel() {
    private val _stateLiveData: DefaultWrapper<Data<String>> = DefaultWrapper()
    val stateLiveData: DefaultWrapper<Data<String>>
        get() = _stateLiveData

    private var consentId = ""

    init {
        fetchContentSummary()
    }

    private fun fetchContentSummary() {
        // postValue is used so the state can be set from the background coroutines as well as the
        // main thread.
        _stateLiveData.postValue(Data(State.LOADING))

        viewModelScope.launch(Dispatchers.Default) {
            val tos = dataPrivacyConsentsRepository.getConsentTos()
            // we require tos non null for submitting our consent later
            consentId = tos?.id.orEmpty()

            // A missing tos or id leaves consentId empty; the summary still shows and a later
            // accept fetches the id again, a failed send when it is still missing.
            if (consentId.isBlank()) {
                MmfLogger.reportError(ExistingUserTosViewModel::class.java, "T&C screen shown with blank consent id (MMF-3012): tos=$tos")
            }

            // A null tos yields the content "null", since toString on a null receiver returns that
            // text.
            _stateLiveData.postValue(Data(State.SHOW_CONTENT_SUMMARY, tos?.contentUrl.toString()))
        }
    }

    /** user has clicked the button to accept the consents. **/
    fun acceptClicked() {
        _stateLiveData.postValue(Data(State.LOADING))

        viewModelScope.launch(Dispatchers.Default) {

            val consents = mutableMapOf<String, Boolean>()
            // Only the single consent id is sent, always as accepted; an accept without a fetched
            // id fetches it first and is handled as a failed send when it is still missing.
            if (consentId.isBlank()) consentId = dataPrivacyConsentsRepository.getConsentTos()?.id.orEmpty()
            consents[consentId] = true
            val response = if (consentId.isBlank()) null else dataPrivacyConsentsRepository.sendConsents(consents)
            // The event is tracked before the state is posted and records only whether a response
            // came back.
            analytics.trackGenericEvent("terms_accepted", AnalyticsManager.mapOf(
                "result", (response != null),
                "screen_name", "terms_and_privacy"
            ))

            // A null response means the send failed; any non-null response counts as success.
            if (response != null) {
                stateLiveData.postValue(Data(State.VERIFY_USER_CONSENT))
            } else {
                // users who skipped the consents are sent home instead of being shown the failure dialog
                val userSkippedConsents = DataPrivacyConsentsStorage.getInstance().userSkippedConsents()
                if (!userSkippedConsents) {
                    stateLiveData.postValue(Data(State.SHOW_SAVE_FAILED_DIALOG))
                } else {
                    stateLiveData.postValue(Data(State.SHOW_HOME))
                }
            }
        }
    }

    fun helpClicked() {
        analytics.trackGenericEvent("help_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"))
        _stateLiveData.postValue(Data(State.SHOW_HELP))
    }

    fun privacyPolicyClicked() {
        analytics.trackGenericEvent("privacy_policy_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"))
        _stateLiveData.postValue(Data(State.SHOW_PRIVACY_POLICY))
    }

    fun termsOfUseClicked() {
        analytics.trackGenericEvent("terms_tapped", AnalyticsManager.mapOf("screen_name", "terms_and_privacy"))
        _stateLiveData.postValue(Data(State.SHOW_TERMS_OF_USE))
    }

    /**
     * content carries the summary text only for SHOW_CONTENT_SUMMARY; other states leave it null.
     */
    data class Data<T>(
        val state: State,
        val content: T? = null,
        val exception: Exception? = null
    )

    enum class State {
        LOADING, // a request is in progress.
        SHOW_SAVE_FAILED_DIALOG, // saving the consents failed.
        SHOW_HOME, // user is shown home screen / main entry point of the app.
        SHOW_HELP, // user wants to learn more about the consent he is being asked to accept.
        SHOW_TERMS_OF_USE,
        SHOW_PRIVACY_POLICY,
        SHOW_CONTENT_SUMMARY,
        VERIFY_USER_CONSENT // consent submitted successfully
    }

    companion object {
        fun provideFactory(
            dispatcherProvider: DispatcherProvider,
            dataPrivacyConsentsRepository: DataPrivacyConsentsRepository,
            analytics: AnalyticsManager
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Every requested modelClass gets this view model back, cast unchecked to T.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ExistingUserTosViewModel(
                        dispatcherProvider,
                        dataPrivacyConsentsRepository,
                        analytics
                    ) as T
                }
            }
        }
    }
}
