package com.velvadex.android.messaging.onesignal

import android.content.Intent
import android.net.Uri
import com.onesignal.OneSignal
import com.velvadex.android.activity.core.ExternalActivityLaunchManager
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseApplication
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.InAppMessageClickEvent
import unnamed.InAppMessageClickListener
import unnamed.InAppMessageDidDismissEvent
import unnamed.InAppMessageDidDisplayEvent
import unnamed.InAppMessageLifecycleListener
import unnamed.InAppMessageUrlTarget
import unnamed.InAppMessageWillDismissEvent
import unnamed.InAppMessageWillDisplayEvent

/**
 * Manages OneSignal In-App Message (IAM) interactions and lifecycle.
 * Handles pause/resume for interstitials and click navigation.
 */
@Singleton
class OneSignalIAMManager constructor(
    private val analyticsManager: AnalyticsManager,
    private val context: BaseApplication,
    private val externalActivityLaunchManager: ExternalActivityLaunchManager,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Main dispatcher keeps the pause flag and resume job on one thread; SupervisorJob stops one
     * failed launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var resumeJob: Job? = null
    /**
     * Set by onWillDisplay and read when the resume timer fires to decide whether to pause again.
     */
    private var messageDisplayedDuringResume = false

    /**
     * No replay or buffer, so emissions with no active collector are dropped and late subscribers
     * miss earlier signals.
     */
    private val _resumeWindowComplete = MutableSharedFlow<Unit>()
    /**
     * Emits when the resume window completes or a message is about to be dismissed.
     * Use this to clean up any scheduled interstitials.
     */
    val resumeWindowComplete: SharedFlow<Unit> = _resumeWindowComplete.asSharedFlow()

    /**
     * Handle click actions for OneSignal in-app messages.
     * Checks if ctaUrl is present in result, and if yes,
     * handles deep links internally or opens external links.
     *
     * - mmapps:// deep links are launched within HostActivity
     * - http:// and https:// URLs are opened in the default browser
     * - All other URLs are opened in the default browser
     */
    private fun handleClickAction(event: InAppMessageClickEvent) {

        // Any of these three values may be null, and each branch below checks for that before use.
        val ctaUrl = event.result.url
        val urlTarget = event.result.urlTarget
        val actionId = event.result.actionId
        // Handle URL based on target preference
        when (urlTarget) {
            InAppMessageUrlTarget.IN_APP_WEBVIEW -> {
                // In-app webview target -> route as deep link or open externally
                ctaUrl?.let { handleDeepLinkOrOpenExternally(it) }
                    ?: MmfLogger.warn(OneSignalIAMManager::class.java, "🔔 IN_APP_WEBVIEW target but no URL provided")
            }
            // For the browser target an mmapps deep link in the action id takes priority over the
            // URL, so that it stays in the app.
            InAppMessageUrlTarget.BROWSER -> {
                // Browser target -> check actionId first for deep link, then open externally with ctaUrl
                if (actionId != null && actionId.isNotEmpty() &&
                    (ctaUrl == null || Uri.parse(actionId).scheme.equals("mmapps", ignoreCase = true))
                ) {
                    handleDeepLinkOrOpenExternally(actionId)
                } else if (ctaUrl != null) {
                    openUrlExternally(ctaUrl)
                } else {
                    MmfLogger.warn(OneSignalIAMManager::class.java, "🔔 BROWSER target but no URL provided")
                }
            }
            else -> {
                MmfLogger.info(
                    OneSignalIAMManager::class.java, "🔔 OneSignal IAM clicked with no external URL target: $urlTarget"
                )
            }
        }
    }

    /**
     * Handle a URL by checking if it's an MMF deep link or external URL.
     * MMF app deep links (mmapps:// scheme) are routed to HostActivity.
     * All other URLs (including http/https) are opened in the default browser.
     *
     * @param urlString The URL to handle (from ctaUrl or actionId)
     */
    private fun handleDeepLinkOrOpenExternally(urlString: String) {
        MmfLogger.info(OneSignalIAMManager::class.java, "🔔 Handling URL: $urlString")

        // A string without a scheme yields a null scheme here, so it goes down the external
        // branch.
        val uri = Uri.parse(urlString)
        val scheme = uri.scheme

        // Check if it's an MMF app deep link
        if (scheme.equals("mmapps", ignoreCase = true)) {
            // It's an MMF deep link - route to HostActivity
            MmfLogger.info(OneSignalIAMManager::class.java, "🔔 Internal MMF deep link detected, launching HostActivity: $urlString")
            launchHostActivityWithDeepLink(uri)
        } else {
            // Not an MMF deep link - open externally (full web or other schemes)
            MmfLogger.info(OneSignalIAMManager::class.java, "🔔 URL is not an MMF deep link (scheme: $scheme) - opening externally: $urlString")
            openUrlExternally(urlString)
        }
    }

    /**
     * Launch HostActivity with an MMF deep link URI.
     * Uses the current host activity context when available, otherwise the application context.
     */
    private fun launchHostActivityWithDeepLink(uri: Uri) {
        try {
            // Get the current host activity context to launch from
            val launchContext = externalActivityLaunchManager.currentHostActivity
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Fixing the class makes the intent open HostActivity directly instead of resolving
            // through the system chooser.
            intent.setClass(context, HostActivity::class.java)
            intent.putExtra("internal_deeplink", true)
            intent.putExtra("deeplink", uri.toString())

            // An activity context needs no new-task flag; only the application-context path below
            // adds one.
            if (launchContext != null) {
                // Launch from the current host activity to ensure proper deep link handling
                launchContext.startActivity(intent)
                MmfLogger.info(OneSignalIAMManager::class.java, "🔔 Launched HostActivity with deep link using activity context: $uri")
            } else {
                // No host activity available (shouldn't happen, but handle gracefully)
                // Fall back to application context with FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                MmfLogger.info(OneSignalIAMManager::class.java, "🔔 Launched HostActivity with deep link using application context: $uri")
            }
        } catch (e: Exception) {
            // Falls back to opening externally, since going back through the deep-link router
            // would send an mmapps link to HostActivity again.
            MmfLogger.error(OneSignalIAMManager::class.java, "🔔 Error launching HostActivity with deep link: $uri", e)
            // Fallback: try to open externally using Intent directly
            // (handleDeepLinkOrOpenExternally would route an mmapps link back to HostActivity)
            openUrlExternally(uri.toString())
        }
    }

    /**
     * Open a URL in the default browser or appropriate app
     */
    private fun openUrlExternally(urlString: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            // Required because the application context is not an activity, and starting an
            // activity from it without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            MmfLogger.info(OneSignalIAMManager::class.java, "🔔 Opened URL externally: $urlString")
        } catch (e: Exception) {
            // Failures, such as no app handling the scheme, are only logged, so a click never
            // crashes the listener.
            MmfLogger.error(OneSignalIAMManager::class.java, "🔔 Error opening URL: $urlString", e)
        }
    }

    /**
     * Track analytics when user taps on an in-app message
     */
    private fun trackInAppMessageTapped(event: InAppMessageClickEvent) {
        val messageId = event.message.messageId
        val actionId = event.result.actionId
        val ctaUrl = event.result.url
        val urlTarget = event.result.urlTarget
        // Analytics always gets a urlTarget value, with "none" standing in for null.
        val urlTargetString = urlTarget?.toString() ?: "none"
        val closingMessage = event.result.closingMessage

        MmfLogger.info(
            OneSignalIAMManager::class.java,
            "🔔 OneSignal IAM tapped: messageId=$messageId, actionId=$actionId, url=$ctaUrl, urlTarget=$urlTargetString, closingMessage=$closingMessage"
        )

        val parameters: MutableMap<String, Any?> = mutableMapOf()
        parameters["name"] = messageId
        // Action id and URL are only added when present, while urlTarget and closingMessage are
        // always sent.
        actionId?.let { parameters["actionId"] = it }
        ctaUrl?.let { parameters["url"] = it }
        parameters["urlTarget"] = urlTargetString
        parameters["closingMessage"] = closingMessage

        analyticsManager.trackGenericEvent("onesignal_interstitial_tapped", parameters)
    }

    /**
     * Track analytics when an in-app message is viewed/displayed
     */
    private fun trackInAppMessageViewed(messageId: String) {
        MmfLogger.info(OneSignalIAMManager::class.java, "🔔 OneSignal IAM viewed: $messageId")

        val parameters: MutableMap<String, Any?> = mutableMapOf()
        parameters["name"] = messageId

        analyticsManager.trackGenericEvent("onesignal_interstitial_viewed", parameters)
    }

    /**
     * Initialize the OneSignal IAM manager
     */
    fun initialize() {

        // Set up click listener - track analytics and handle click navigation
        OneSignal.InAppMessages.addClickListener(object : InAppMessageClickListener {
            // Tapping is tracked before navigation so the event is recorded even if the launch
            // fails.
            override fun onClick(event: InAppMessageClickEvent) {
                this@OneSignalIAMManager.trackInAppMessageTapped(event)
                this@OneSignalIAMManager.handleClickAction(event)
            }
        })

        // Set up lifecycle listener to track display analytics and manage pausing
        OneSignal.InAppMessages.addLifecycleListener(object : InAppMessageLifecycleListener {
            override fun onDidDismiss(event: InAppMessageDidDismissEvent) {
                MmfLogger.info(
                    OneSignalIAMManager::class.java, "🔔 OneSignal IAM dismissed: ${event.message.messageId}"
                )
            }

            override fun onDidDisplay(event: InAppMessageDidDisplayEvent) {
                this@OneSignalIAMManager.trackInAppMessageViewed(event.message.messageId)
            }

            // Pauses before the message closes so no queued message appears right after it until
            // resume is called again.
            override fun onWillDismiss(event: InAppMessageWillDismissEvent) {
                MmfLogger.info(
                    OneSignalIAMManager::class.java,
                    "🔔 OneSignal IAM will dismiss: ${event.message.messageId} - pausing IAMs",
                )
                // Pause IAMs first
                this@OneSignalIAMManager.pauseInAppMessages()
                // Signal that resume window is complete
                this@OneSignalIAMManager.scope.launch {
                    // Emitted from a coroutine because emit suspends and this callback cannot.
                    this@OneSignalIAMManager._resumeWindowComplete.emit(Unit)
                }
            }

            // Setting the flag and cancelling the timer keeps a message shown inside the 2-second
            // window from being paused out from under it.
            override fun onWillDisplay(event: InAppMessageWillDisplayEvent) {
                MmfLogger.info(
                    OneSignalIAMManager::class.java, "🔔 OneSignal IAM will display: ${event.message.messageId}"
                )
                // Mark that a message is being displayed during the resume window
                this@OneSignalIAMManager.messageDisplayedDuringResume = true
                // Cancel the resume job since we don't need to pause
                this@OneSignalIAMManager.resumeJob?.cancel()
                this@OneSignalIAMManager.resumeJob = null
            }
        })

        // Start with IAMs paused
        this@OneSignalIAMManager.pauseInAppMessages()
    }

    /**
     * Pause In-App Messages from appearing
     */
    fun pauseInAppMessages() {
        // Cancels any pending resume timer so it cannot later emit a stale completion signal.
        this.resumeJob?.cancel()
        this.resumeJob = null
        OneSignal.InAppMessages.paused = true
    }

    /**
     * Resume In-App Messages and allow the next IAM to appear
     * Also starts a 2-second timer - if no message is displayed
     * within that window, IAMs will be auto-paused again.
     */
    fun resumeInAppMessages() {
        // Cancel any existing resume job
        this.resumeJob?.cancel()

        // Reset the flag
        this.messageDisplayedDuringResume = false

        // Immediately resume so any pending IAM can display
        OneSignal.InAppMessages.paused = false

        MmfLogger.info(OneSignalIAMManager::class.java, "🔔 OneSignal IAMs resumed - 2 second window started")

        // Start timer to check if a message appears within 2 seconds
        this.resumeJob = scope.launch {
            // Any later resume or pause cancels this wait, so only the newest window can pause or
            // emit.
            delay(2_000) // 2.0 seconds

            if (this@OneSignalIAMManager.messageDisplayedDuringResume) {
                // A message was displayed, leave IAMs unpaused
                MmfLogger.info(
                    OneSignalIAMManager::class.java, "🔔 OneSignal IAMs remain unpaused - message was displayed"
                )
            } else {
                // No message was displayed, pause again
                OneSignal.InAppMessages.paused = true
                // The window is 2 seconds; the "1 second" text in this log message does not match
                // the delay above.
                MmfLogger.info(
                    OneSignalIAMManager::class.java, "🔔 OneSignal IAMs paused - no message displayed within 1 second"
                )
                // Signal that resume window is complete (even though no message was displayed)
                this@OneSignalIAMManager._resumeWindowComplete.emit(Unit)
            }
            // Not reached when the job is cancelled during the delay, so cancelling callers clear
            // the field themselves.
            this@OneSignalIAMManager.resumeJob = null
        }
    }

    companion object
}
