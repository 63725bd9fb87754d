/*
 * Shows the optional consent prompt as a list of consents that the user can accept or skip. Each
 * start stamps the time the prompt was last seen and asks the view model to fetch consents. The
 * observer marks every fetched id as true in consentInfo and rebuilds the rows. Accept sends
 * consentInfo through the view model in a coroutine: success logs an event and finishes, and
 * failure shows a dialog whose retry sends again. Skip, back and the up arrow all log a skipped
 * event and finish the host activity.
 */
package com.velvadex.android.activity.dataprivacy

import android.content.DialogInterface
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.velvadex.android.R
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.dataprivacy.DataPrivacyConsentsConstants
import com.velvadex.android.dataprivacy.OptionalConsentStore
import com.velvadex.android.ui.widget.Button
import com.velvadex.core.di.viewmodel.ViewModelFactory

import io.uacf.consentservices.sdk.UacfConsent

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OptionalConsentFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: OptionalConsentViewModel
    private var consentsLayout: LinearLayout? = null
    /**
     * Assigned in onStartSafe and read by the analytics calls in the link listeners and in onSkip.
     */
    private lateinit var screenName: String
    /**
     * Filled only by the consents observer, always with true, because the rows hide their
     * checkboxes. It is never cleared, so ids from an earlier emission stay in it, and accept
     * sends it exactly as it stands.
     */
    var consentInfo = HashMap<String, Boolean>()
    /**
     * Holds the running send so that sendConsentsToServer can refuse to start a second one while
     * it is active.
     */
    private var sendConsentsJob: Job? = null

    @Inject
    lateinit var privacyConsentSaveFailureAlertDialogFragmentProvider: Provider<PrivacyConsentSaveFailureAlertDialogFragment>

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    @Inject
    lateinit var optionalConsentStore: OptionalConsentStore

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun getAnalyticsKey(): String {
        return "optional_consent_prompt"
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(OptionalConsentViewModel::class.java)
        observeLiveData()
    }

    override fun onStartSafe() {
        // Runs on every start, including the return from a web page opened here, so lastSeen
        // tracks the latest time the prompt became visible.
        optionalConsentStore.lastSeen = mmfSystemTime.currentTimeMillis()
        screenName = "optional_consent_prompt"
        // The fetched result does not come back here; it arrives through the consents LiveData
        // that observeLiveData registered in onCreateSafe.
        lifecycleScope.launch {
            viewModel.fetchConsents()
        }
    }

    override fun onBackPressed(): Boolean {
        onSkip()
        // onSkip has already asked the host to finish, and the base handling still runs
        // afterwards.
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        val id = item.itemId

        //Respond to item clicks. R.id.home corresponds to the left arrow present on the top bar
        if (id == android.R.id.home) onSkip()
        return super.onOptionsItemSelectedSafe(item)
    }

    fun observeLiveData() {
        // The observer is tied to the fragment's lifecycle, and initializeList calls requireView,
        // so any emission it handles needs the view to exist. Consents with a null id get no entry
        // in consentInfo but still get a row.
        viewModel.consents.observe(this) { result ->
            MmfLogger.debug(OptionalConsentFragment::class.java, "Consent fetched")
            for (consent in result) {
                consent.id?.let { consentInfo[it] = true }
            }
            initializeList(result)
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_optional_consent, container, false)
        // Kept for initializeList, which inflates each consent row with it.
        layoutInflater = inflater
        hostActivity?.run {
            setContentTitle(R.string.personalization)
            setUpArrowAsCloseButton()
        }
        return layout
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        val aboutUa = requireView().findViewById<com.velvadex.android.ui.widget.TextView>(R.id.about_ua)
        aboutUa.setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.ABOUT))
        // OR-ing the flag underlines the text and keeps every paint flag already set.
        aboutUa.paintFlags = aboutUa.paintFlags or UNDERLINE_TEXT_FLAG

        val termsOfUse: com.velvadex.android.ui.widget.TextView = requireView().findViewById(R.id.terms_of_use)
        termsOfUse.setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.TERMS_OF_USE))
        termsOfUse.paintFlags = termsOfUse.paintFlags or UNDERLINE_TEXT_FLAG

        val privacyPolicy = requireView().findViewById<com.velvadex.android.ui.widget.TextView>(R.id.privacy_policy)
        privacyPolicy.setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.PRIVACY))
        privacyPolicy.paintFlags = privacyPolicy.paintFlags or UNDERLINE_TEXT_FLAG

        val acceptButton = requireView().findViewById<Button>(R.id.accept_button)
        acceptButton.setOnClickListener {
            sendConsentsToServer()
        }

        val skipButton = requireView().findViewById<com.velvadex.android.ui.widget.TextView>(R.id.skip_button)
        skipButton.setOnClickListener {
            onSkip()
        }

    }

    inner class LinkClickListener(internal var type: DataPrivacyConsentsConstants.Hyperlinks) : View.OnClickListener {

        override fun onClick(textView: View) {
            // With no host activity a tap does nothing.
            val hostActivity = this@OptionalConsentFragment.hostActivity ?: return
            when (type) {
                DataPrivacyConsentsConstants.Hyperlinks.ABOUT -> {
                    WebViewFragment.showAboutUnderArmourIntent(hostActivity, true)
                }

                DataPrivacyConsentsConstants.Hyperlinks.PRIVACY -> {
                    // Only the privacy and terms links log an event, tagged with the screen name;
                    // the about link logs none.
                    analytics.trackGenericEvent("privacy_policy_tapped",
                            AnalyticsManager.mapOf("screen_name", screenName))
                    WebViewFragment.showPrivacyPolicyIntent(hostActivity, true)
                }

                DataPrivacyConsentsConstants.Hyperlinks.TERMS_OF_USE -> {
                    analytics.trackGenericEvent("terms_tapped",
                            AnalyticsManager.mapOf("screen_name", screenName))
                    WebViewFragment.showTermsOfUseIntent(hostActivity, true)
                }

                else -> {
                }
            }
        }
    }

    private fun initializeList(result: List<UacfConsent>?) {
        val listLayout = requireView().findViewById<LinearLayout>(R.id.consents_list)
        // Clearing first means a second emission replaces the rows rather than appending
        // duplicates.
        listLayout?.removeAllViews()
        result?.let { resList ->
            for (consent in resList) {
                // Inflated with attachToRoot false, so the row is attached only by the explicit
                // addView below.
                val consentItem = layoutInflater.inflate(R.layout.consent_item_old, consentsLayout, false)
                val headerText = consentItem.findViewById<TextView>(R.id.header_text)
                val bodyText = consentItem.findViewById<TextView>(R.id.body_text)
                val learnMore = consentItem.findViewById<TextView>(R.id.consent_learn_more_view)
                val checkBox = consentItem.findViewById<CheckBox>(com.milenex.android2.R.id.checkBox)

                headerText.text = consent.title
                bodyText.text = consent.contentSummary

                // With the checkbox hidden the user cannot decline a single consent, which matches
                // consentInfo holding true for each id.
                checkBox.visibility = View.GONE
                // A consent with no content URL gets a learn-more view that does nothing. A null
                // id is passed as an empty string, so the analytics value is still a non-null
                // string.
                if (consent.contentUrl != null) {
                    learnMore.setOnClickListener(ConsentDetailClickListener(consent.contentUrl.toString(),  consent.id.orEmpty()))
                }
                requireView().findViewById<LinearLayout>(R.id.consents_list)?.addView(consentItem)
            }
        }

    }

    private inner class ConsentDetailClickListener(private val url: String, private val consentId: String) :
        View.OnClickListener {

        override fun onClick(v: View) {
            analytics.trackGenericEvent("learnmore_tapped",
                    AnalyticsManager.mapOf("consent_learned", consentId,
                            "screen_name", screenName))
            // Opens the consent's URL under the learn-more title; the remaining flags and actions
            // are passed positionally to createArgs.
            val arguments = WebViewFragment.createArgs(
                    url,
                    requireContext().getString(R.string.learnMore),
                    true,
                    WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
                    WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                    true,
                    true,
                    null,
                    true
            )
            hostActivity?.show(WebViewFragment::class.java, arguments, false)
        }
    }

    private fun onSkip() {

        // The country is read from the view model at the moment of the tap, so it is whatever
        // userCountry holds then.
        analytics.trackGenericEvent("optional_consent_acceptance_requested",
                AnalyticsManager.mapOf("consent_result", "skipped",
                        "screen_name", screenName,
                        "country_selected", viewModel.userCountry.value))
        hostActivity?.finish()
    }


    private fun sendConsentsToServer() {
        // A second tap while a send is still running starts no second send.
        if (sendConsentsJob?.isActive == true) return
        // The view model reports success as a Boolean. Because the job runs in lifecycleScope, it
        // is cancelled if the fragment is destroyed before the send finishes.
        sendConsentsJob = lifecycleScope.launch {
            val result = viewModel.sendConsentsToServer(consentInfo)
            if(result) {
                // The screen name here is the literal string rather than the screenName field,
                // though onStartSafe sets both to the same text.
                analytics.trackGenericEvent("optional_consent_acceptance_requested",
                        AnalyticsManager.mapOf("consent_result", "consents_accepted",
                                "screen_name", "optional_consent_prompt",
                                "country_selected", viewModel.userCountry.value))
                finish()
            } else {
                // Each failure takes a fresh dialog from the provider and attaches a new retry
                // listener to it.
                val saveFailureAlertDialogFragment: DialogFragment = privacyConsentSaveFailureAlertDialogFragmentProvider.get()
                    .setMyOnRetryClickListener(MyRetryConsentDialogClickListener())

                // The dialog is shown only when a host activity and its fragment manager are
                // present; otherwise the failure passes silently.
                hostActivity?.supportFragmentManager?.let { fragmentManager ->
                    saveFailureAlertDialogFragment.show(fragmentManager, OptionalConsentFragment::class.java.simpleName)
                }
            }
        }
    }

    inner class MyRetryConsentDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Retry sends only after consents have loaded. The dialog is shown as the last step of
            // the failed job, so by the time of the tap that job has normally ended and the guard
            // in sendConsentsToServer lets the new send through.
            if(viewModel.consents.value != null) {
                sendConsentsToServer()
            }
        }

    }

    /**
     * Assigned in onCreateViewSafe; initializeList reads it, so rows can be built only after the
     * view has been created.
     */
    internal lateinit var layoutInflater: LayoutInflater

}
