package com.velvadex.android.activity.dataprivacy

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.BaseController
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.ExecutorTask
import com.velvadex.android.dataprivacy.OptionalConsentStore
import io.uacf.consentservices.sdk.UacfConsent
import javax.inject.Inject
import javax.inject.Provider

/**
 * Manages Accepting or Skipping optional consents
 */
class OptionalConsentViewController @Inject
/**
 * The host context is cast to HostActivity throughout, so this controller only works inside a
 * HostActivity.
 */
constructor() : BaseConsentController() {

    private var getOptionalConsentsTask: GetOptionalConsentsTask? = null
    private var sendConsentsToServerTask: SendConsentsToServerTask? = null

    private var consents: List<UacfConsent> = ArrayList()
    private var userCountry: String? = null

    @Inject
    internal lateinit var optionalConsentStore: OptionalConsentStore

    @Inject
    internal lateinit var privacyConsentSaveFailureAlertDialogFragmentProvider: Provider<PrivacyConsentSaveFailureAlertDialogFragment>

    /**
     * Fetch list of consent items.
     */
    private fun fetchConsents() {
        // Any earlier fetch is cancelled first, so only the newest task can replace the list.
        getOptionalConsentsTask?.cancel()
        getOptionalConsentsTask = GetOptionalConsentsTask()
        getOptionalConsentsTask?.execute()
    }

    /**
     * Handles fetching the list of available consent.
     */
    inner class GetOptionalConsentsTask : ExecutorTask<Void, Void, List<UacfConsent>>() {

        override fun onPreExecute() {
            // Remove any default/development views.
            (context as HostActivity).hideGreyLoadingOverlay()
            loadingIndicator.visibility = View.GONE
        }

        /**
         * Runs off the main thread, and userCountry is written here. Skip or accept analytics sent
         * before this finishes report a null country.
         */
        override fun onExecute(vararg params: Void): List<UacfConsent>? {
            // Get the user's selected country and the optional consents not yet accepted.
            userCountry = dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk()
            return dataPrivacyConsentsManager.getOptionalUnacceptedConsents()
        }

        override fun onPostExecute(result: List<UacfConsent>?) {
            // A null result keeps the earlier list, so a failed refetch redraws the old consents
            // instead of clearing them.
            if (result != null) {
                consents = result
            }

            // Initialize list from SDK call, keeping the previous consents if nothing was returned.
            initializeList(this@OptionalConsentViewController.consents)
        }

        /**
         * Runs whatever the fetch outcome, so the overlay and indicator are always hidden after a
         * fetch.
         */
        override fun onFinally() {
            (context as HostActivity).hideGreyLoadingOverlay()
            loadingIndicator.visibility = View.GONE
        }
    }

    // The layout is cleared first so refetching does not leave duplicate items.
    private fun initializeList(result: List<UacfConsent>?) {
        // Clear any views/items in the list
        consentsLayout.removeAllViews()

        if (result != null) {
            for (consent: UacfConsent in result) {
                // Inflate our list view.
                val consentItem = layoutInflater.inflate(R.layout.consent_item, consentsLayout, false)

                // Map our text views.
                val headerTextView: TextView = consentItem.findViewById(R.id.header_text)
                val bodyTextView: TextView = consentItem.findViewById(R.id.body_text)
                val learnMoreView: TextView = consentItem.findViewById(R.id.consent_learn_more_view)
                val checkbox: CheckBox = consentItem.findViewById(R.id.checkBox)

                // These are presumed to be strings.
                headerTextView.text = consent.title
                bodyTextView.text = consent.contentSummary

                // Optional consents are shown without a checkbox.
                checkbox.visibility = View.GONE

                // Items without a content URL get no click listener, so their "learn more" view
                // does nothing when tapped.
                if (consent.contentUrl != null) {
                    val url: String = consent.contentUrl.toString()
                    val id: String = consent.id

                    learnMoreView.setOnClickListener(ConsentDetailClickListener(url, id))
                }
                consentsLayout.addView(consentItem)
            }
        }
    }

    override fun register(): BaseController {
        // The time is recorded when the prompt is registered, not when the user acts, so skipping
        // or leaving still counts as seen.
        optionalConsentStore.lastSeen = System.currentTimeMillis()

        screenName = "optional_consent_prompt"

        fetchConsents()

        return this
    }

    // Both tasks are cancelled and dropped so no callbacks reach the host activity after this
    // controller is unregistered.
    override fun unregister(): BaseController {
        getOptionalConsentsTask?.let {
            it.cancel()
            getOptionalConsentsTask = null
        }

        sendConsentsToServerTask?.let {
            it.cancel()
            sendConsentsToServerTask = null
        }
        return this
    }

    /**
     * Sets the footer view for accept and skip listener.
     */
    fun setFooterView(footerView: View): OptionalConsentViewController {
        val acceptButton = footerView.findViewById<Button>(R.id.accept_button)
        val skipButton = footerView.findViewById<TextView>(R.id.skip_button)

        acceptButton.setOnClickListener(MyAcceptButtonClickListener())
        skipButton.setOnClickListener(MySkipButtonClickListener())

        return this
    }

    inner class MyAcceptButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Map each consent id to true to send to the server.
            val hm: HashMap<String, Boolean> = HashMap()
            // Every consent held in the list is accepted together. There is no per-item choice,
            // since the checkboxes are hidden.
            for (consent: UacfConsent in consents) {
                val id: String = consent.id
                hm.put(id, true)
            }

            // With no fetched consents, nothing is sent, the screen stays open, and no analytics
            // event fires.
            if (!hm.isEmpty() && sendConsentsToServerTask == null) {
                sendConsentsToServerTask = SendConsentsToServerTask(hm)
                sendConsentsToServerTask?.execute()
            }
        }
    }

    /**
     * Handles user interaction for skip button
     */
    inner class MySkipButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            onSkip()
        }
    }

    /**
     * Handles tracking aspects of skipping optional acceptance
     */
    fun onSkip() {
        analytics.trackGenericEvent("optional_consent_acceptance_requested",
                AnalyticsManager.mapOf("consent_result", "skipped", "screen_name", screenName, "country_selected", userCountry))
        (context as HostActivity).finish()
    }

    /**
     * Handles sending the accepted consents to it's POST to server
     */
    private inner class SendConsentsToServerTask(private val consentInfo: Map<String, Boolean>) : ExecutorTask<Void, Void, Boolean>() {

        override fun onPreExecute() {
            (context as HostActivity).showGreyLoadingOverlay()
            loadingIndicator.visibility = View.VISIBLE
        }

        /**
         * Failure is reported by returning false rather than rethrowing, so onPostExecute can show
         * the retry dialog. The "failed" or "consents_accepted" event is tracked here on the
         * worker thread, before the UI reacts.
         */
        override fun onExecute(vararg voids: Void): Boolean? {
            try {
                // Note: This will mark all optional consents accepted.
                dataPrivacyConsentsManager.sendConsentsToServer(consentInfo)
            } catch (e: Exception) {
                MmfLogger.error(DataPrivacyConsentViewController::class.java, " SendConsentsToServerTask error:  " + e.message)
                analytics.trackGenericEvent("optional_consent_acceptance_requested",
                        AnalyticsManager.mapOf("consent_result", "failed", "screen_name", screenName, "country_selected", userCountry))
                return false
            }
            analytics.trackGenericEvent("optional_consent_acceptance_requested",
                    AnalyticsManager.mapOf("consent_result", "consents_accepted", "screen_name", screenName, "country_selected", userCountry))
            return true
        }

        /**
         * On failure, the retry dialog gets the same map, so a retry resends every consent id from
         * the first attempt. On success, the location-based ads flag is stored locally before
         * going home.
         */
        override fun onPostExecute(saveSucceeded: Boolean) {
            if (!saveSucceeded) {
                // Error dialog still retries, but paints dialog, use on retry map to retry the full consent map.
                privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                        .setMyOnRetryClickListener(MyRetryConsentDialogClickListener(consentInfo))
                        .show((context as HostActivity).getSupportFragmentManager(), OptionalConsentViewController::class.java.simpleName)
            } else {
                // This is set only after the server call returned without throwing.
                optionalConsentStore.isLocationBasedAdsConsented = true
                (context as HostActivity).showDefaultHome()
            }
        }

        override fun onFinally() {
            // Clearing the task here, after success or failure, is what lets the retry dialog
            // start a fresh send. Leaving it set would make retries do nothing.
            sendConsentsToServerTask = null
            (context as HostActivity).hideGreyLoadingOverlay()
            loadingIndicator.visibility = View.GONE
        }
    }

    /**
     * Handler for onSend of consent to server, if it fails, it'll paint an alert dialog and you have the option for retries to be
     * handled.
     */
    inner class MyRetryConsentDialogClickListener(private val consentInfo: Map<String, Boolean>) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Only starts a new send when none is in flight, because onFinally clears the field. A
            // double tap on retry while a send is running is ignored.
            if (sendConsentsToServerTask == null) {
                sendConsentsToServerTask = SendConsentsToServerTask(consentInfo)
                sendConsentsToServerTask?.execute()
            }
        }
    }
}
