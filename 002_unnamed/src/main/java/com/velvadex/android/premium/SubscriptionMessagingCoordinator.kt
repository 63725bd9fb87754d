/*
 * Requests Google Play in-app billing messages for a host activity and reacts to their result.
 * showIfEligible first checks shouldShow, then claims a once-per-session flag, then passes the
 * activity to GoogleBillingHelper with a result callback and a setup-failure callback.
 * handleInAppMessageResponse branches on the response code to log and track analytics, and for
 * code 1 it launches an entitlement refresh on a background scope. The flag is cleared by
 * onActivityStopped or by a billing setup failure. Every dependency is a field-injected lateinit
 * property, so injection must finish before any method runs.
 */
package com.velvadex.android.premium

import android.app.Activity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.ApplicationLifecycle
import com.velvadex.android.premium.google.GoogleBillingHelper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import com.android.billingclient.api.InAppMessageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.UserManager2

/**
 * Shows Google Play in-app messages when the app is loaded, the user is logged in,
 * billing is supported and no purchase flow is in progress.
 *
 * @see GoogleBillingHelper.showInAppMessages
 */
@Singleton
class SubscriptionMessagingCoordinator @Inject constructor() {

    @Inject
    lateinit var applicationLifecycle: ApplicationLifecycle

    @Inject
    lateinit var userManager: UserManager2

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var googleBillingHelper: GoogleBillingHelper

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var premiumStatusProcess: PremiumStatusProcess

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * The scope is lazy so that dispatcherProvider is read only after injection has set it.
     * SupervisorJob keeps one failed child from cancelling later launches.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + dispatcherProvider.default)
    }

    /**
     * This is atomic so two concurrent callers cannot both pass the once-per-session check.
     */
    private val shownThisForegroundSession = AtomicBoolean(false)

    // Response code 1: subscription status updated, 0: no action needed
    private fun handleInAppMessageResponse(result: InAppMessageResult) {
        when (result.responseCode) {
            // The log records only whether a purchase token is present, not the token itself. The
            // displayed and tapped events share the same params map.
            1 -> {
                MmfLogger.info(
                    SubscriptionMessagingCoordinator::class.java,
                    "In-app message: subscription status updated (token present=${!result.purchaseToken.isNullOrBlank()})"
                )
                val params = mapOf("message_category" to "transactional")
                analyticsManager.trackGenericEvent("play_billing_in_app_message_displayed", params)
                analyticsManager.trackGenericEvent("play_billing_in_app_message_action_tapped", params)
                analyticsManager.trackEventForFirebase("billing_in_app_message_shown", "value", "subscription_updated")
                refreshEntitlements()
            }
            0 -> {
                MmfLogger.debug(
                    SubscriptionMessagingCoordinator::class.java,
                    "In-app message: no action needed"
                )
                analyticsManager.trackEventForFirebase("billing_in_app_message_shown", "value", "no_action")
            }
            else -> {
                // Any other code is logged as a warning and counted as displayed only, with no
                // refresh.
                MmfLogger.warn(
                    SubscriptionMessagingCoordinator::class.java,
                    "In-app message: unexpected response code ${result.responseCode}"
                )
                analyticsManager.trackGenericEvent(
                    "play_billing_in_app_message_displayed",
                    mapOf("message_category" to "transactional")
                )
            }
        }
    }

    private fun refreshEntitlements() {
        // With no current user the refresh is dropped, not deferred.
        val user = userManager.currentUser ?: return
        // Any Throwable from the fetch is caught and logged, so a failure never escapes the scope.
        scope.launch {
            try {
                premiumStatusProcess.fetchPremiumStatus(user)
            } catch (e: Throwable) {
                MmfLogger.error(
                    SubscriptionMessagingCoordinator::class.java,
                    "fetchPremiumStatus failed after in-app message",
                    e
                )
            }
        }
    }

    /**
     * Requests Play in-app messages at most once per foreground session.
     */
    fun showIfEligible(hostActivity: Activity) {
        if (!shouldShow()) return
        // Eligibility is checked first, so an ineligible call does not use up the session. The
        // first caller flips false to true and proceeds, and later callers return here until a
        // reset.
        if (!shownThisForegroundSession.compareAndSet(false, true)) return

        MmfLogger.info(
            SubscriptionMessagingCoordinator::class.java,
            "Requesting Play in-app messages"
        )
        // The second lambda calls onBillingSetupFailed, which clears the flag so a later call can
        // try again in the same session.
        googleBillingHelper.showInAppMessages(
            hostActivity,
            { result -> handleInAppMessageResponse(result) },
            { onBillingSetupFailed() }
        )
    }

    /** Allow another show attempt after the host activity has been stopped. */
    fun onActivityStopped() {
        shownThisForegroundSession.set(false)
    }

    private fun onBillingSetupFailed() {
        shownThisForegroundSession.set(false)
    }

    private fun shouldShow(): Boolean {
        if (!applicationLifecycle.isApplicationLoaded) {
            return false
        }
        if (!userManager.isUserLoggedIn) return false
        if (!premiumManager.isBillingSupported()) return false
        if (googleBillingHelper.isPurchaseFlowInProgress()) return false
        return true
    }
}
