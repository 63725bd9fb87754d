/*
 * Opens customer support either as an in-house ticket form or as a messaging chatbot, chosen by a
 * caller flag and the device language. The chatbot path shows a loading overlay, then runs an auth
 * task from the Provider. It finishes in MyZendeskMessagingAuthCallback, which hides the overlay,
 * falls back to an anonymous identity on failure, opens messaging and installs
 * MessagingClickDelegate, so that certain request links inside the chat reopen the in-house form.
 * As a singleton, the class keeps eventListenerAdded across calls, so the event listener is
 * registered only once for this instance.
 */
package com.velvadex.android.support

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.AnalyticsEvent
import unnamed.DispatcherProvider
import unnamed.MessagingAuthCallback
import unnamed.MessagingUrlDelegate
import unnamed.MessagingUrlSource
import unnamed.ZendeskDelegateProvider
import unnamed.ZendeskEventListener

import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

@Singleton
class SupportManager @Inject constructor() {

    @Inject
    lateinit var zendeskAuthTaskProvider: Provider<ZendeskMessagingAuthTask>

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Stays true once set; nothing in this class resets it.
     */
    private var eventListenerAdded = false

    companion object

    /**
     * This method shows the in-house developed support form.
     */
    fun showSupportScreen(hostActivity: HostActivity?, vararg tagArgs: String) {
        // Passes defaultChatBot = false, so this overload opens the legacy form whenever
        // hostActivity is non-null; its Boolean result is discarded.
        showSupportScreen(hostActivity, true, false, false, null, null, *tagArgs)
    }

    /**
     * Falls back to an anonymous identity for the classic SDK, then signs the messaging SDK's user out (logoutUser)
     * on the main dispatcher. The scope is created per call and is not cancelled by anything here.
     */
    private fun authenticateAsAnonymous() {
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        CoroutineScope(dispatcherProvider.main)
            .launch {
                zendesk.android.Zendesk.instance.logoutUser()
            }
    }

    private fun authenticateZendeskMessaging(zendeskMessagingAuthCallback: MyZendeskMessagingAuthCallback) {
        // The callback is registered before execute() so the asynchronous result reaches it; the
        // task is requested from the Provider on every call.
        zendeskAuthTaskProvider.get().addCallback(zendeskMessagingAuthCallback).execute()
    }

    private fun shouldShowChatbot(): Boolean {
        // Compares only the language part of the device-wide locale, not the app's own: en-GB or
        // en-US give "en" and match, while fr-CA gives "fr" and does not.
        val defaultLangCode = Locale("en").language
        val userLangCode = Resources.getSystem().configuration.locale.language
        return userLangCode == defaultLangCode
    }

    /**
     * This method shows the in-house developed support form.
     */
    private fun showLegacySupportScreen(
        hostActivity: HostActivity,
        hasNavDrawer: Boolean,
        asRoot: Boolean,
        returnLocation: Class<out Fragment>?,
        returnArgs: Bundle?,
        vararg tagArgs: String
    ) {
        MmfLogger.info(SupportManager::class.java, "Opening legacy support activity")
        hostActivity.show(
            ZendeskCreateTicketFragment::class.java,
            ZendeskCreateTicketFragment.createArgs(hasNavDrawer, returnLocation, returnArgs, *tagArgs),
            asRoot
        )
    }

    private fun showSupportChatbot(
        hostActivity: HostActivity,
        hasNavDrawer: Boolean,
        asRoot: Boolean,
        returnLocation: Class<out Fragment>?,
        returnArgs: Bundle?,
        vararg tagArgs: String
    ) {
        // The overlay and spinner stay visible until onAuthenticationResult hides them.
        hostActivity.showGreyLoadingOverlay()
        hostActivity.setCenterLoadingSpinnerVisibility(true)
        this.authenticateZendeskMessaging(
            MyZendeskMessagingAuthCallback(
                hostActivity, hasNavDrawer, asRoot, returnLocation, returnArgs, *tagArgs
            )
        )
    }

    fun showSupportChatbotScreen(
        hostActivity: HostActivity?,
        returnLocation: Class<out Fragment>?,
        returnArgs: Bundle?,
        vararg tagArgs: String
    ) : Boolean {
        // Returns true only when the chatbot path is taken. A null host gives false, and so does a
        // non-English device locale, after the legacy form has been opened.
        return showSupportScreen(hostActivity, true, false, true, returnLocation, returnArgs, *tagArgs)
    }

    fun showSupportScreen(
        hostActivity: HostActivity?,
        hasNavDrawer: Boolean,
        asRoot: Boolean,
        defaultChatBot: Boolean,
        returnLocation: Class<out Fragment>?,
        returnArgs: Bundle?,
        vararg tagArgs: String
    ): Boolean {
        // Checked here so that the private screen methods can take a non-null HostActivity.
        if (hostActivity == null) {
            MmfLogger.error(
                SupportManager::class.java,
                "HostActivity cannot be null -- cannot show support screen"
            )
            return false
        }
        // Both conditions are required: defaultChatBot alone does not open the chatbot on a
        // non-English device.
        return if (shouldShowChatbot() && defaultChatBot) {
            showSupportChatbot(hostActivity, hasNavDrawer, asRoot, returnLocation, returnArgs, *tagArgs)
            true
        } else {
            // On the legacy path false is returned even though a screen was shown.
            showLegacySupportScreen(hostActivity, hasNavDrawer, asRoot, returnLocation, returnArgs, *tagArgs)
            false
        }
    }

    /**
     * Carries the screen arguments across the asynchronous auth so that the click delegate can
     * reuse them for the legacy fallback.
     */
    inner class MyZendeskMessagingAuthCallback(
        private val hostActivity: HostActivity,
        private val hasNavDrawer: Boolean,
        private val asRoot: Boolean,
        private val returnLocation: Class<out Fragment>?,
        private val returnArgs: Bundle?,
        private vararg val tagArgs: String
    ) : MessagingAuthCallback {

        override fun onAuthenticationResult(success: Boolean) {
            hostActivity.hideGreyLoadingOverlay()
            hostActivity.setCenterLoadingSpinnerVisibility(false)
            // A failed auth still opens messaging, only under the anonymous identity.
            if (!success) {
                authenticateAsAnonymous()
            }
            zendesk.android.Zendesk.instance.messaging.showMessaging(hostActivity)
            // The listener is added once and kept for later opens.
            if (!eventListenerAdded) {
                zendesk.android.Zendesk.instance.addEventListener(MmfZendeskEventListener())
                eventListenerAdded = true
            }
            // Replaced on every auth result, so the delegate refers to the host activity and
            // arguments of the latest open.
            ZendeskDelegateProvider.chatbotClickDelegate = MessagingClickDelegate(
                hostActivity, hasNavDrawer, asRoot, returnLocation, returnArgs, *tagArgs
            )
            // Tracked after messaging is shown, for both authenticated and anonymous sessions.
            analyticsManager.trackGenericEvent(
                "support_chatbot",
                AnalyticsManager.mapOf("action", "chatbot_started")
            )
        }
    }

    inner class MessagingClickDelegate(
        private val hostActivity: HostActivity,
        private val hasNavDrawer: Boolean,
        private val asRoot: Boolean,
        private val returnLocation: Class<out Fragment>?,
        private val returnArgs: Bundle?,
        private vararg val tagArgs: String
    ) : MessagingUrlDelegate() {
        override fun shouldHandleUrl(url: String, urlSource: MessagingUrlSource): Boolean {
            // Matching is exact string equality, so one of these links with a query string or
            // trailing slash falls through to true.
            when (url) {
                // This set only includes the links pointing to Zendesk support
                "https://support.vendor.example/hc/requests/new",
                "https://support.vendor.example/hc/en-us/requests/new",
                "https://help.vendor.example/hc/en-us/requests/new" -> {
                    showLegacySupportScreen(hostActivity, hasNavDrawer, asRoot, returnLocation, returnArgs, *tagArgs)
                    // The link is handled here by showing the in-house support form,
                    // thus we return false.
                    return false
                }
            }
            // Any URL not listed above gives true.
            return true
        }
    }

    inner class MmfZendeskEventListener : ZendeskEventListener {
        /**
         * Logs each SDK event at info level using its toString form.
         */
        override fun onEvent(event: AnalyticsEvent) {
            MmfLogger.info(SupportManager::class.java, event.toString())
        }
    }
}
