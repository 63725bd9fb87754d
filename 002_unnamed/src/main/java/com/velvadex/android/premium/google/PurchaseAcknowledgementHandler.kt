/*
 * Acknowledges Google Play purchases and handles the billing client's response, retrying transient
 * failures once. acknowledgePurchaseIfNecessary skips purchases that are already acknowledged or
 * not in the purchased state. Otherwise it sends an acknowledgement request with an
 * AcknowledgementResponseListener bound to that purchase. The listener sorts the response code
 * into success, retryable, non-retryable, already-owned or unknown, and logs and tracks an
 * analytics event for each failure. A retryable failure on the first attempt schedules a second
 * call through the shared coroutine scope with isRetry set. The optional onComplete callback runs
 * when the chain ends.
 */
package com.velvadex.android.premium.google

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Handles purchase acknowledgements with retry logic.
 */
class PurchaseAcknowledgementHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Entry point for both the first attempt and the delayed retry. onComplete is passed along so
     * the caller's callback carries into the retry and fires when the whole chain finishes, not
     * after the first response.
     */
    fun acknowledgePurchaseIfNecessary(
        purchase: Purchase,
        billingClient: BillingClient,
        isRetry: Boolean = false,
        onComplete: (() -> Unit)? = null
    ) {
        // There is nothing to send when the purchase is already acknowledged or its state is
        // anything but 1, which the log below treats as the purchased state. Both branches still
        // invoke onComplete, so callers waiting on it are released.
        if (purchase.isAcknowledged() || purchase.purchaseState != 1) {
            if (!purchase.isAcknowledged()) {
                MmfLogger.debug(
                    PurchaseAcknowledgementHandler::class.java,
                    "Purchase not in purchased state: ${purchase.purchaseState}"
                )
                onComplete?.invoke()
            } else {
                onComplete?.invoke()
            }
        } else {
            // The builder rejects a missing purchase token
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The result arrives later in the listener. A new listener for each call carries the
            // purchase, client, retry flag and callback that a retry needs.
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                AcknowledgementResponseListener(purchase, billingClient, isRetry, onComplete)
            )
        }
    }

    /**
     * Created on first use, which only happens when a retry is scheduled. The SupervisorJob keeps
     * one failed retry coroutine from cancelling the others. The main dispatcher means the retried
     * acknowledgement call starts on the main thread.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    }

    /**
     * Holds per-request context. As an inner class it can reach the outer scope, analyticsManager
     * and acknowledgePurchaseIfNecessary for retries.
     */
    inner class AcknowledgementResponseListener(
        private val purchase: Purchase,
        private val billingClient: BillingClient,
        private val isRetry: Boolean,
        private val onComplete: (() -> Unit)?
    ) : AcknowledgePurchaseResponseListener {

        /**
         * Every branch except the retryable one falls through to the onComplete call at the end.
         * This way each response reaches the callback by exactly one path.
         */
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> handleSuccess()
                BillingResponseCode.SERVICE_DISCONNECTED,
                BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingResponseCode.ERROR,
                BillingResponseCode.NETWORK_ERROR -> {
                    // The retry path reports completion itself
                    handleRetryableError(billingResult)
                    return
                }

                BillingResponseCode.ITEM_NOT_OWNED -> handleNonRetryableError(billingResult, "item_not_owned")
                BillingResponseCode.DEVELOPER_ERROR -> handleNonRetryableError(billingResult, "developer_error")
                BillingResponseCode.BILLING_UNAVAILABLE -> handleNonRetryableError(billingResult, "billing_unavailable")
                BillingResponseCode.ITEM_UNAVAILABLE -> handleNonRetryableError(billingResult, "item_unavailable")
                BillingResponseCode.FEATURE_NOT_SUPPORTED -> handleNonRetryableError(billingResult, "feature_not_supported")
                // Logged as a warning rather than an error, but still reported under the same
                // analytics event as the failures.
                BillingResponseCode.ITEM_ALREADY_OWNED -> handleItemAlreadyOwned(billingResult)
                else -> handleUnknownError(billingResult)
            }
            // Reached after success, non-retryable, already-owned and unknown codes. For example,
            // ITEM_NOT_OWNED on the retried call lands here after logging.
            onComplete?.invoke()
        }

        private fun handleSuccess() {
            val message = when {
                isRetry -> "Purchase acknowledged successfully (after retry)"
                else -> "Purchase acknowledged successfully"
            }
            MmfLogger.debug(PurchaseAcknowledgementHandler::class.java, message)
        }

        /**
         * Logs and tracks every transient failure, including one on the retry. A purchase that
         * fails twice therefore produces two events, for example acknowledgement_network_error and
         * then acknowledgement_service_unavailable.
         */
        private fun handleRetryableError(billingResult: BillingResult) {
            val errorType = getErrorType(billingResult.responseCode)
            MmfLogger.error(
                PurchaseAcknowledgementHandler::class.java,
                "Acknowledgement failed: ${getErrorDescription(billingResult.responseCode)} - ${billingResult.debugMessage}"
            )
            analyticsManager.trackEventForFirebase(
                "purchase_acknowledgement_error",
                "error_type",
                "acknowledgement_$errorType"
            )

            // Only retry ONCE (isRetry flag prevents recursive retries)
            if (!isRetry) {
                retryAcknowledgement()
            } else {
                logRetryFailure()
                // On the retry this is the only completion signal, because the response listener
                // returns before its own onComplete call.
                onComplete?.invoke()
            }
        }

        private fun handleItemAlreadyOwned(billingResult: BillingResult) {
            MmfLogger.warn(
                PurchaseAcknowledgementHandler::class.java,
                "Acknowledgement: Item already owned - ${billingResult.debugMessage}"
            )
            analyticsManager.trackEventForFirebase(
                "purchase_acknowledgement_error",
                "error_type",
                "acknowledgement_item_already_owned"
            )
        }

        /**
         * The raw code goes into the event value, so an unmapped code such as 99 would be tracked
         * as acknowledgement_unknown_error_99.
         */
        private fun handleUnknownError(billingResult: BillingResult) {
            MmfLogger.error(
                PurchaseAcknowledgementHandler::class.java,
                "Acknowledgement failed: Unknown response code ${billingResult.responseCode} - ${billingResult.debugMessage}"
            )
            analyticsManager.trackEventForFirebase(
                "purchase_acknowledgement_error",
                "error_type",
                "acknowledgement_unknown_error_${billingResult.responseCode}"
            )
        }

        /**
         * errorType is the snake_case label chosen in the listener's when. It appears both in the
         * log line and after the acknowledgement_ prefix in the event.
         */
        private fun handleNonRetryableError(billingResult: BillingResult, errorType: String) {
            MmfLogger.error(
                PurchaseAcknowledgementHandler::class.java,
                "Acknowledgement failed: $errorType - ${billingResult.debugMessage}"
            )
            analyticsManager.trackEventForFirebase(
                "purchase_acknowledgement_error",
                "error_type",
                "acknowledgement_$errorType"
            )
        }

        /**
         * Maps the four retryable codes to the suffix of the analytics value. getErrorDescription
         * gives a readable form of the same codes for the log message.
         */
        private fun getErrorType(responseCode: Int): String {
            return when (responseCode) {
                BillingResponseCode.SERVICE_DISCONNECTED -> "service_disconnected"
                BillingResponseCode.SERVICE_UNAVAILABLE -> "service_unavailable"
                BillingResponseCode.ERROR -> "error"
                BillingResponseCode.NETWORK_ERROR -> "network_error"
                else -> "unknown"
            }
        }

        private fun getErrorDescription(responseCode: Int): String {
            return when (responseCode) {
                BillingResponseCode.SERVICE_DISCONNECTED -> "Service disconnected"
                BillingResponseCode.SERVICE_UNAVAILABLE -> "Service unavailable"
                BillingResponseCode.ERROR -> "Generic error"
                BillingResponseCode.NETWORK_ERROR -> "Network error"
                else -> "Unknown error"
            }
        }

        /**
         * Only called on the first attempt. The launched coroutine runs after
         * onAcknowledgePurchaseResponse has already returned, so the retry happens outside this
         * listener call.
         */
        private fun retryAcknowledgement() {
            MmfLogger.debug(
                PurchaseAcknowledgementHandler::class.java,
                "Retrying purchase acknowledgement for token: ${purchase.purchaseToken}"
            )
            scope.launch {
                // Wait 2 seconds before retrying
                delay(2000)
                // Re-enters the full flow with isRetry = true, which makes handleRetryableError
                // end the chain instead of scheduling a third attempt. The same onComplete is
                // forwarded so it fires only when this second attempt settles.
                acknowledgePurchaseIfNecessary(purchase, billingClient, isRetry = true, onComplete)
            }
        }

        /**
         * Logged only on the second retryable failure. The token identifies which purchase stayed
         * unacknowledged.
         */
        private fun logRetryFailure() {
            MmfLogger.error(
                PurchaseAcknowledgementHandler::class.java,
                "Purchase acknowledgement failed after retry. Token: ${purchase.purchaseToken}"
            )
        }
    }
}
