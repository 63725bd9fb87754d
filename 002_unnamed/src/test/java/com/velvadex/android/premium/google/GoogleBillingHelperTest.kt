/*
 * Exercises the Google billing helper and its acknowledgement handler. The first test builds the
 * helper through its generated factory, using a real BillingClient on the Robolectric context. It
 * queries purchases, retries the product query and requests a purchase, then idles the main
 * looper. It expects two error callbacks, no products, no premium and no purchase flow left in
 * progress. The second test feeds the acknowledgement handler three purchases through a client
 * that records each acknowledged token. It shows that only a purchased, unacknowledged purchase
 * reaches the client, while every caller's completion runs exactly once.
 */
package com.velvadex.android.premium.google

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.EcommManager
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.PremiumProductHelper
import com.velvadex.android.premium.PremiumProductItem
import com.velvadex.android.user.UserDataEmitter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DispatcherProvider
import unnamed.PurchaseUiListener

/** The billing helper answers unpaid where no Play billing service is; purchases are acknowledged once. */
@RunWith(RobolectricTestRunner::class)
class GoogleBillingHelperTest {

    /**
     * The Robolectric application context, shared by the BillingClient builder and the premium
     * manager.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Maps main, io and default onto the real coroutine dispatchers. Idling the main looper before
     * the assertions lets anything posted to main run first.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Main
        override val io: CoroutineDispatcher = Dispatchers.IO
        override val default: CoroutineDispatcher = Dispatchers.Default
    }

    /**
     * Records each PurchaseUiListener callback as one word, in call order, so the test can assert
     * both which outcomes the helper reported and how many.
     */
    private class RecordingUiListener : PurchaseUiListener {
        val calls = mutableListOf<String>()
        override fun onSuccess() { calls += "success" }
        override fun onError(errorMessage: String) { calls += "error" }
        override fun onUserCancelled() { calls += "cancelled" }
    }

    @Test
    fun theHostHasNoBillingServiceSoTheUserStaysUnpaidAndNoProductIsOffered() {
        val analytics = AnalyticsManager()
        val premiumManager = PremiumManager(context)
        val productHelper = PremiumProductHelper()
        // The factory takes its providers in constructor order. The BillingClient provider
        // supplies a builder with pending one-time purchases enabled, and the acknowledgement
        // handler comes from its own factory.
        val helper = GoogleBillingHelper_Factory.create(
            Provider { context }, Provider { UserDataEmitter() }, Provider { PremiumProductItem() },
            Provider { productHelper }, Provider { premiumManager }, Provider { analytics },
            Provider { EcommManager(analytics) },
            Provider {
                BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            },
            Provider { BranchManager() }, Provider { dispatchers },
            PurchaseAcknowledgementHandler_Factory.create(Provider { analytics }, Provider { dispatchers }),
        ).get()!!
        val ui = RecordingUiListener()

        // Three calls on a client that has no billing service to connect to: a purchase query, a
        // retried product query and a purchase request.
        helper.queryPurchases()
        helper.queryAvailableProductsRetry(ui)
        helper.requestNewPurchase(null, null, "test", ui)
        // Runs everything the three calls posted to the main looper before the outcomes are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the product query retry and the purchase request report to the listener, each as an
        // error. queryPurchases takes no listener, and its failure shows only as premium staying
        // off.
        assertEquals(listOf("error", "error"), ui.calls)
        assertNull(productHelper.availableProducts)
        assertFalse(premiumManager.isPremiumFeatureEnabled)
        // No purchase flow remains marked in progress after the failed request.
        assertFalse(helper.isPurchaseFlowInProgress())
    }

    /** A client that answers each acknowledgement with the next of [answers]. */
    private class AcknowledgingClient(private vararg val answers: Int) : BillingClient() {
        /**
         * Tokens in the order acknowledgePurchase saw them. The list's size also indexes the next
         * answer, so a client given one answer throws on a second acknowledgement.
         */
        val acknowledgedTokens = mutableListOf<String>()
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            // The code is read before the token is appended, so the first call uses answers[0].
            val code = answers[acknowledgedTokens.size]
            acknowledgedTokens += params.purchaseToken
            // Answers on the caller's thread, within the acknowledgePurchase call itself.
            listener.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(code).build())
        }
        /**
         * Reports a fixed connection state and isReady true. Every member the handler is not
         * expected to use throws UnsupportedOperationException, so any such call fails the test.
         */
        override fun getConnectionState() = 2
        override fun isReady() = true
        override fun isFeatureSupported(feature: String) = throw UnsupportedOperationException()
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = throw UnsupportedOperationException()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener) = throw UnsupportedOperationException()
        override fun showExternalOfferInformationDialog(a: Activity, l: com.android.billingclient.api.ExternalOfferInformationDialogListener) = throw UnsupportedOperationException()
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener) = throw UnsupportedOperationException()
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = throw UnsupportedOperationException()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
        override fun createExternalOfferReportingDetailsAsync(l: com.android.billingclient.api.ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
        /**
         * endConnection is the one other member that does nothing instead of throwing, so shutting
         * the client down is allowed.
         */
        override fun endConnection() {}
        override fun getBillingConfigAsync(p: com.android.billingclient.api.GetBillingConfigParams, l: com.android.billingclient.api.BillingConfigResponseListener) = throw UnsupportedOperationException()
        override fun isAlternativeBillingOnlyAvailableAsync(l: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
        override fun isExternalOfferAvailableAsync(l: com.android.billingclient.api.ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()
        override fun queryProductDetailsAsync(p: com.android.billingclient.api.QueryProductDetailsParams, l: com.android.billingclient.api.ProductDetailsResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams, l: com.android.billingclient.api.PurchasesResponseListener) = throw UnsupportedOperationException()
        override fun startConnection(listener: BillingClientStateListener) = throw UnsupportedOperationException()
    }

    /**
     * Purchase JSON with the token, purchase state and acknowledged flag set per case, and an
     * empty signature.
     */
    private fun purchase(token: String, state: Int, acknowledged: Boolean) = Purchase(
        """{"productId":"premium_month","purchaseToken":"$token","purchaseState":$state,"acknowledged":$acknowledged}""", "")

    @Test
    fun onlyAPurchasedUnacknowledgedPurchaseIsAcknowledgedAndEachCallerHearsOnce() {
        val handler = PurchaseAcknowledgementHandler(AnalyticsManager(), dispatchers)
        // Only one answer, OK, is supplied, so exactly one acknowledgement is expected across the
        // three calls.
        val client = AcknowledgingClient(BillingClient.BillingResponseCode.OK)
        var completions = 0

        // The already acknowledged purchase and the one with state 4 both skip the client but
        // still call their completion. That is why completions reach 3 while only "new" is
        // acknowledged.
        handler.acknowledgePurchaseIfNecessary(purchase("done", 1, acknowledged = true), client) { completions++ }
        handler.acknowledgePurchaseIfNecessary(purchase("pending", 4, acknowledged = false), client) { completions++ }
        handler.acknowledgePurchaseIfNecessary(purchase("new", 1, acknowledged = false), client) { completions++ }

        assertEquals(listOf("new"), client.acknowledgedTokens)
        assertEquals(3, completions)
    }
}
