/*
 * Wraps Google Play Billing so that each public call posts a Runnable to the main thread, which
 * builds its own BillingClient from the injected builder provider and starts its connection. The
 * connected client is then passed along a chain of listener inner classes: connection listener,
 * then purchase, query or in-app-message step, then product-details response. Each final branch
 * calls destroy to end that client's connection. The purchase path shares the
 * purchaseFlowInProgress flag and a 90-second watchdog job: requestNewPurchase sets the flag, and
 * the end branches of the new-purchase chain clear it with resetPurchaseFlowInProgress. Purchases
 * that are accepted become PremiumProductItem objects and go to premiumManager, the analytics and
 * tracking managers, userDataEmitter and the acknowledgement handler.
 */
package com.velvadex.android.premium.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.EcommManager
import com.velvadex.android.commands.deeplink.BranchManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.PremiumManager.PurchaseProcessingResult
import com.velvadex.android.premium.PremiumProductHelper
import com.velvadex.android.premium.PremiumProductItem
import com.velvadex.android.user.UserDataEmitter

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DispatcherProvider
import unnamed.PurchaseUiListener

/**
 * Hilt builds this class through an empty constructor and fills every dependency by field
 * injection, so no lateinit field below may be read before injection has run.
 */
class GoogleBillingHelper
@Inject constructor() {

    // Application-scoped context, used here only when branchManager tracks a completed purchase.
    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userDataEmitter: UserDataEmitter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var ecommManager: EcommManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var branchManager: BranchManager

    // get() is called once in each runnable, so every operation configures and builds its own
    // BillingClient with its own PurchasesUpdatedListener, and no client is shared between
    // operations.
    @Inject
    lateinit var billBuilderProvider: Provider<BillingClient.Builder>

    // One item is requested per ProductDetails converted and is filled through setProductDetails.
    @Inject
    lateinit var premiumProductItemProvider: Provider<PremiumProductItem>

    @Inject
    lateinit var productHelper: PremiumProductHelper

    @Inject
    lateinit var purchaseAcknowledgementHandler: PurchaseAcknowledgementHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    // Lazy because dispatcherProvider is a lateinit injected field that is not set while the
    // constructor runs. Its plain Job means a child that fails cancels the scope. The scope runs
    // the watchdog and the userDataEmitter updates on the io dispatcher.
    private val billingScope: CoroutineScope by lazy {
        CoroutineScope(Job() + dispatcherProvider.io)
    }

    // Every runnable is posted here, so client creation, startConnection and launchBillingFlow
    // begin on the main thread whichever thread the public method was called from.
    private val uiHandler = Handler(Looper.getMainLooper())
    // Guards against two purchase flows at once. requestNewPurchase sets it with compareAndSet;
    // resetPurchaseFlowInProgress or the watchdog clears it.
    private val purchaseFlowInProgress = AtomicBoolean(false)
    // Timer job of the current purchase flow. It is replaced each time a flow starts, and
    // cancelled and set to null on reset.
    private var purchaseFlowWatchdog: Job? = null

    private fun buildPremiumProductFromProductDetail(productDetail: ProductDetails): PremiumProductItem {
        val premiumProductItem = premiumProductItemProvider.get()
        premiumProductItem.setProductDetails(productDetail)
        return premiumProductItem
    }

    // A null list is treated as empty. For example, three ProductDetails give three items in the
    // same order, and null gives an empty list.
    private fun buildPremiumProductListFromProductResponse(productDetails: List<ProductDetails>?): List<PremiumProductItem> =
        (productDetails ?: emptyList()).map(::buildPremiumProductFromProductDetail)

    // The watchdog is cancelled before the flag is cleared, so the timer of a finished flow does
    // not stay live for up to 90 seconds.
    private fun resetPurchaseFlowInProgress() {
        purchaseFlowWatchdog?.cancel()
        purchaseFlowWatchdog = null
        purchaseFlowInProgress.set(false)
    }

    // Posting rather than running directly makes every public entry point return before any client
    // exists. Results arrive only through the listeners.
    private fun runRunnableOnMainThread(runnable: Runnable) {
        uiHandler.post(runnable)
    }

    // Cancels any previous timer, then waits 90 000 ms. If the flag is still set after that, the
    // job only clears it, so requestNewPurchase can start again. The client of the earlier flow
    // and the watchdog field are left as they are.
    private fun startPurchaseFlowWatchdog() {
        purchaseFlowWatchdog?.cancel()
        purchaseFlowWatchdog = billingScope.launch {
            delay(90_000L) // clear the flag if the purchase flow is still marked as running after 90 seconds
            if (purchaseFlowInProgress.get()) {
                MmfLogger.warn(GoogleBillingHelper::class.java, " Purchase flow watchdog fired, resetting flag.")
                purchaseFlowInProgress.set(false)
            }
        }
    }

    // Ends the connection only when the client is non-null and isReady is true. A null client or
    // one that is not ready is left untouched. Every listener chain below calls this when it
    // reaches its end.
    fun destroy(billingClient: BillingClient?) {
        if (billingClient?.isReady == true) {
            MmfLogger.debug(this.javaClass, " Destroying the manager.")
            billingClient.endConnection()
        }
    }

    // Reads the same flag that requestNewPurchase sets and resetPurchaseFlowInProgress or the
    // watchdog clears.
    fun isPurchaseFlowInProgress(): Boolean = purchaseFlowInProgress.get()

    /**
     * Connects and queries the list of available products.
     */
    fun queryAvailableProducts() {
        runRunnableOnMainThread(MyBillingClientForAvailableProductsQueryRunnable(null))
    }

    // Same chain as queryAvailableProducts, but uiListener receives onSuccess or onError. With the
    // null listener used above, the results only update productHelper.
    fun queryAvailableProductsRetry(uiListener: PurchaseUiListener?) {
        runRunnableOnMainThread(MyBillingClientForAvailableProductsQueryRunnable(uiListener))
    }

    // Starts the current-subscription chain: connect, query SUBS purchases, fetch details for the
    // first purchase, then hand it to premiumManager if premium is not yet enabled.
    fun queryPurchases() {
        runRunnableOnMainThread(MyBillingClientForQueryRunnable())
    }

    // The null check reports onError without touching the flag. compareAndSet lets only one caller
    // win, and a losing duplicate returns with no uiListener callback at all. The watchdog starts
    // before the runnable is posted, so the flag is cleared within 90 seconds even if no billing
    // callback ever arrives.
    fun requestNewPurchase(productDetail: ProductDetails?, hostActivity: Activity?, entryPoint: String?, uiListener: PurchaseUiListener) {
        if ((productDetail === null) || (hostActivity === null)) {
            MmfLogger.warn(this.javaClass, " Cannot start purchase flow: productDetail or hostActivity is null.")
            uiListener.onError("Unable to start purchase flow")
            return
        }
        if (!purchaseFlowInProgress.compareAndSet(false, true)) {
            MmfLogger.debug(this.javaClass, " Purchase flow already in progress, skipping duplicate launch.")
            return
        }
        startPurchaseFlowWatchdog()
        // The same uiListener is given to both objects: the connection listener reports setup
        // failures and a missing offer token, and the purchases listener reports the outcome of
        // the billing flow.
        runRunnableOnMainThread(MyBillingClientForNewPurchaseRunnable(MyNewPurchasePurchasesUpdatedListener(entryPoint, uiListener), hostActivity, productDetail, uiListener))
    }


    // onSetupFailed is run when setup returns a non-OK code or the service disconnects. The client
    // is destroyed after listener is called.
    fun showInAppMessages(hostActivity: Activity, listener: InAppMessageResponseListener, onSetupFailed: () -> Unit) {
        runRunnableOnMainThread(MyBillingClientForInAppMessagesRunnable(hostActivity, listener, onSetupFailed))
    }

    // Ignores all updates. It serves clients used only for queries and in-app messages, which
    // never launch a billing flow but still need a listener set on the builder.
    inner class MyQueryPurchasesUpdatedListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        }
    }

    // Receives the outcome of launchBillingFlow for a new purchase. It needs the client to query
    // product details and to end the connection, which is why the runnable sets billingClient
    // after building the client.
    inner class MyNewPurchasePurchasesUpdatedListener(private val entryPoint: String?, private val uiListener: PurchaseUiListener) : PurchasesUpdatedListener {

        /**
         * Set in MyBillingClientForNewPurchaseRunnable.run before startConnection. While it is
         * null, even an OK result takes the final else branch and is reported as an error.
         */
        var billingClient: BillingClient? = null

        override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && billingClient != null) {
                MmfLogger.debug(GoogleBillingHelper::class.java, " MySubscriptionFlowListener#onPurchaseUpdated() - response OK")
                // An OK result with no purchases ends the flow silently: the flag is cleared and
                // the client destroyed, with no uiListener callback.
                if (purchases.isNullOrEmpty()) {
                    MmfLogger.debug(GoogleBillingHelper::class.java, " no subscriptions to update")
                    resetPurchaseFlowInProgress()
                    destroy(billingClient)
                } else {
                    // Only the first purchase is handled. Its product IDs are queried again as
                    // SUBS to get the ProductDetails needed to build a PremiumProductItem. The
                    // flag stays set until the details listener finishes.
                    val newPurchase = purchases[0]
                    val skuList = purchases[0].products.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                    val productQueryParams = QueryProductDetailsParams.newBuilder()
                    productQueryParams.setProductList(ArrayList(skuList))

                    // The !! follows from the non-null check above. billingClient is a mutable
                    // property, so Kotlin cannot smart-cast it.
                    billingClient?.queryProductDetailsAsync(productQueryParams.build(), MyProductQueryFromNewPurchaseListener(entryPoint, newPurchase, billingClient!!))
                }
            } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A user cancellation is recorded as a failed transaction but reported through
                // onUserCancelled, not onError.
                MmfLogger.debug(GoogleBillingHelper::class.java, " onPurchasesUpdated() - user cancelled the purchase flow - skipping")
                resetPurchaseFlowInProgress()
                analyticsManager.trackTransactionFailed(result.debugMessage)
                uiListener.onUserCancelled()
                destroy(billingClient)
            } else {
                // Reached for every other response code, and also for OK while billingClient is
                // still null.
                MmfLogger.debug(GoogleBillingHelper::class.java, " onPurchasesUpdated() got failing resultCode: ${result.debugMessage}")
                resetPurchaseFlowInProgress()
                uiListener.onError(result.debugMessage)
                analyticsManager.trackTransactionFailed(result.debugMessage)
                destroy(billingClient)
            }
        }
    }

    // Second stage of a new purchase. It carries the purchase and client from the first stage, and
    // every branch ends with the flag cleared and the client ended, either directly or through the
    // acknowledgement callback.
    inner class MyProductQueryFromNewPurchaseListener(private val entryPoint: String?, private val purchase: Purchase, private val billingClient: BillingClient) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsResult: QueryProductDetailsResult) {

            // Only the first ProductDetails is used. A non-OK code or an empty list ends the flow,
            // and this class has no uiListener to notify.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsResult.productDetailsList.isNotEmpty()) {
                handleNewSubscription(productDetailsResult.productDetailsList[0], entryPoint, purchase)
            } else {
                MmfLogger.debug(GoogleBillingHelper::class.java, " unsuccessful subscription response: ${billingResult.debugMessage}")
                resetPurchaseFlowInProgress()
                destroy(billingClient)
            }
        }

        /**
         * Only a PURCHASED purchase goes on. tryStartPurchaseProcessing then acts as a gate, and
         * any result other than ACCEPTED is logged as a duplicate and ends the flow without
         * tracking or status changes.
         */
        private fun handleNewSubscription(productDetail: ProductDetails, entryPoint: String?, purchase: Purchase) {
            MmfLogger.debug(GoogleBillingHelper::class.java, " handleNewSubscription() called with purchases: ${productDetail.productId}")
            val premiumProductItem = buildPremiumProductFromProductDetail(productDetail)
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val processingResult = premiumManager.tryStartPurchaseProcessing(purchase)
                when (processingResult) {
                    PurchaseProcessingResult.ACCEPTED -> {
                        // The trial duration is sent only when premiumManager reports trial
                        // eligibility; otherwise null is passed in that position.
                        analyticsManager.trackMvpPurchaseEvent(
                            "purchase_completed",
                            entryPoint,
                            premiumProductItem.analyticLabel,
                            premiumManager.isTrialEligible,
                            if (premiumManager.isTrialEligible) premiumProductItem.freeTrialDuration else null,
                            premiumProductItem.productId
                        )

                        // A null entryPoint becomes an empty string. free_trial_status is "true"
                        // or "false", and free_trial_duration is added only when the user is
                        // eligible. For example, when the user is not eligible the map has just
                        // three keys.
                        val attributes = HashMap<String, String>()
                        attributes["entry_point"] = entryPoint ?: ""
                        attributes["subscription_type"] = premiumProductItem.analyticLabel
                        attributes["free_trial_status"] = premiumManager.isTrialEligible.toString()
                        if (premiumManager.isTrialEligible) {
                            attributes["free_trial_duration"] = premiumProductItem.freeTrialDuration.toString()
                        }
                        branchManager.trackPurchaseCompletedEvent(context, attributes)
                        premiumManager.updatePremiumStatusForAcceptedPurchase(purchase, premiumProductItem)
                        ecommManager.checkout(premiumProductItem)

                        // Launched on billingScope and not awaited, so these updates run on the io
                        // dispatcher alongside the acknowledgement below.
                        billingScope.launch {
                            userDataEmitter.updatePremiumPurchases(premiumProductItem)
                            userDataEmitter.updatePremiumStatusChanged()
                        }
                        // Clearing the flag and ending the client wait for this callback, so the
                        // flow still counts as in progress until the handler invokes it or the
                        // watchdog fires.
                        purchaseAcknowledgementHandler.acknowledgePurchaseIfNecessary(
                            purchase,
                            billingClient
                        ) {
                            resetPurchaseFlowInProgress()
                            destroy(billingClient)
                        }
                    }

                    else -> {
                        MmfLogger.info(GoogleBillingHelper::class.java, "Skipping duplicate purchase callback: $processingResult")
                        resetPurchaseFlowInProgress()
                        destroy(billingClient)
                    }
                }
            } else {
                // For a purchase in any other state, such as PENDING, the event is tracked only if
                // it is not yet acknowledged. The value is "pending" for PENDING and "unspecified"
                // otherwise. The flow then ends in every case.
                if (!purchase.isAcknowledged) {
                    MmfLogger.debug(GoogleBillingHelper::class.java, "Purchase not in purchased state: ${purchase.purchaseState}")
                    analyticsManager.trackEventForFirebase(
                        "purchase_not_handled",
                        "value",
                        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) "pending" else "unspecified"
                    )
                }
                resetPurchaseFlowInProgress()
                destroy(billingClient)
            }
        }
    }

    // Last stage of queryPurchases. It records an existing subscription with premiumManager only
    // when the premium feature is not already enabled. It never touches the purchase-flow flag,
    // because this chain does not set it.
    inner class MyProductDetailsQueryFromCurrentSubscriptionListener(private val purchase: Purchase, private val billingClient: BillingClient) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsResult: QueryProductDetailsResult) {
            val productDetails = productDetailsResult.productDetailsList
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails.isNotEmpty()) {
                // When premium is already enabled, nothing is recorded and the client is simply
                // ended.
                if (!premiumManager.isPremiumFeatureEnabled) {
                    val premiumProductItem = buildPremiumProductFromProductDetail(productDetails[0])
                    val processingResult = premiumManager.tryStartPurchaseProcessing(purchase)
                    when (processingResult) {
                        PurchaseProcessingResult.ACCEPTED -> {
                            premiumManager.updatePremiumStatusForAcceptedPurchase(purchase, premiumProductItem)
                            // The client is ended only when the acknowledgement handler calls this
                            // callback.
                            purchaseAcknowledgementHandler.acknowledgePurchaseIfNecessary(
                                purchase,
                                billingClient
                            ) {
                                destroy(billingClient)
                            }
                        }
                        else -> {
                            MmfLogger.info(GoogleBillingHelper::class.java, "Skipping duplicate current subscription upload: $processingResult")
                            destroy(billingClient)
                        }
                    }
                } else {
                    MmfLogger.debug(GoogleBillingHelper::class.java, "The premium status from Backend and the Google Billing API are in sync, no need to upload the In-app receipt")
                    destroy(billingClient)
                }
            } else destroy(billingClient)
        }
    }

    // Builds a client whose purchase updates are ignored, only to show in-app messages once
    // connected.
    inner class MyBillingClientForInAppMessagesRunnable(
        private val activity: Activity,
        private val listener: InAppMessageResponseListener,
        private val onSetupFailed: () -> Unit
    ) : Runnable {
        override fun run() {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Creating Billing client for in-app messages.")
            val billClient = billBuilderProvider.get()
                .setListener(MyQueryPurchasesUpdatedListener())
                .build()

            billClient.startConnection(MyBillingClientConnectionForInAppMessagesListener(billClient, activity, listener, onSetupFailed))
        }
    }

    // Builds the client for a new purchase and links it to the purchases listener before
    // connecting.
    inner class MyBillingClientForNewPurchaseRunnable(private val listener: MyNewPurchasePurchasesUpdatedListener, private val activity: Activity?, private val productDetails: ProductDetails?, private val uiListener: PurchaseUiListener) : Runnable {

        lateinit var billingClient: BillingClient

        override fun run() {
            billingClient = billBuilderProvider.get()
                .setListener(listener)
                .build()
            // Must run before startConnection, so the client is already known to the listener by
            // the time a purchase update can arrive.
            listener.billingClient = billingClient

            billingClient.startConnection(MyBillingClientConnectionForNewPurchaseListener(billingClient, activity, productDetails, uiListener))
        }
    }

    // Builds a client for the current-subscription query. Its purchase updates are ignored.
    inner class MyBillingClientForQueryRunnable : Runnable {

        private var listener: PurchasesUpdatedListener = MyQueryPurchasesUpdatedListener()

        override fun run() {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Creating Billing client.")
            val billClient = billBuilderProvider.get()
                .setListener(listener)
                .build()

            MmfLogger.debug(GoogleBillingHelper::class.java, " Starting setup.")
            billClient.startConnection(MyBillingClientConnectionForQueryListener(billClient))
        }
    }

    // Builds a client for the catalogue query. uiListener may be null, and then results only reach
    // productHelper.
    inner class MyBillingClientForAvailableProductsQueryRunnable(private val uiListener: PurchaseUiListener?) : Runnable {

        private var listener: PurchasesUpdatedListener = MyQueryPurchasesUpdatedListener()

        override fun run() {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Creating Billing client.")
            val billClient = billBuilderProvider.get()
                .setListener(listener)
                .build()

            MmfLogger.debug(GoogleBillingHelper::class.java, " Starting setup.")
            billClient.startConnection(MyBillingClientConnectionForAvailableProductsQueryListener(billClient, uiListener))
        }
    }

    // Drives the new-purchase flow once the client is connected. The non-null ProductDetails and
    // Activity from requestNewPurchase are passed in as nullable values.
    inner class MyBillingClientConnectionForNewPurchaseListener(private val billingClient: BillingClient, private val activity: Activity?, private val productDetails: ProductDetails?, private val uiListener: PurchaseUiListener) : BillingClientStateListener {

        /**
         * A disconnect clears the flag and ends the client without notifying uiListener.
         */
        override fun onBillingServiceDisconnected() {
            resetPurchaseFlowInProgress()
            destroy(billingClient)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Setup finished. Response code: ${billingResult.debugMessage}")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                if ((productDetails === null) || (activity === null)) return

                // Takes the token of the first subscription offer. Details with no offers give
                // null, which is reported as an error, and the flow ends.
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                if (offerToken.isNullOrBlank()) {
                    resetPurchaseFlowInProgress()
                    uiListener.onError("Missing subscription offer token")
                    destroy(billingClient)
                    return
                }

                // Builds a one-item product list holding the chosen offer token.
                val mData = BillingFlowParams.ProductDetailsParams.newBuilder()
                mData.setProductDetails(productDetails)
                mData.setOfferToken(offerToken) // Set the offerToken
                val productList: ArrayList<BillingFlowParams.ProductDetailsParams> = ArrayList()
                productList.add(mData.build())
                val params: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()

                // The result of the flow is delivered later to the
                // MyNewPurchasePurchasesUpdatedListener that was set on this client.
                billingClient.launchBillingFlow(activity, params)
            } else {
                resetPurchaseFlowInProgress()
                uiListener.onError(billingResult.debugMessage)
                destroy(billingClient)
            }
        }
    }

    // Once the client is connected, it queries the user's SUBS purchases and passes them to
    // MyBillingClientQueryPurchasesListener.
    inner class MyBillingClientConnectionForQueryListener(private val billingClient: BillingClient) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Setup finished. Response code: ${billingResult.debugMessage}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                val productQueryParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)

                billingClient.queryPurchasesAsync(productQueryParams.build(), MyBillingClientQueryPurchasesListener(billingClient))
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }

    // Connects for the catalogue query. A non-OK setup is reported to uiListener, if one was
    // given.
    inner class MyBillingClientConnectionForAvailableProductsQueryListener(private val billingClient: BillingClient, private val uiListener: PurchaseUiListener?) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            MmfLogger.debug(GoogleBillingHelper::class.java, " Setup finished. Response code: ${billingResult.debugMessage}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductDetailsOfAllAvailableProducts(billingClient, uiListener)
            } else {
                uiListener?.onError(billingResult.debugMessage)
            }
        }

        override fun onBillingServiceDisconnected() {
        }

        /**
         * Asks for SUBS details of every ID that productHelper.getAllProducts returns, in one
         * request.
         */
        fun queryProductDetailsOfAllAvailableProducts(billingClient: BillingClient, uiListener: PurchaseUiListener?) {
            val skuList = productHelper.getAllProducts()
                .map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            val productQueryParams = QueryProductDetailsParams.newBuilder().apply {
                setProductList(skuList)
            }

            billingClient.queryProductDetailsAsync(productQueryParams.build(), MyAvailableProductsListener(billingClient, uiListener))
        }
    }

    // On OK with details, it replaces productHelper's available products and calls onSuccess. An
    // OK response with no details leaves productHelper unchanged and calls neither onSuccess nor
    // onError. The client is ended in every case.
    inner class MyAvailableProductsListener(private val billingClient: BillingClient, private val uiListener: PurchaseUiListener?) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: QueryProductDetailsResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (productDetailsList.productDetailsList.isNotEmpty()) {
                    val premiumProducts = buildPremiumProductListFromProductResponse(productDetailsList.productDetailsList)

                    productHelper.setAvailableProducts(premiumProducts)
                    uiListener?.onSuccess()
                }
            } else {
                uiListener?.onError(billingResult.debugMessage)
                MmfLogger.debug(GoogleBillingHelper::class.java, " error response: ${billingResult.debugMessage}")
            }
            destroy(billingClient)
        }
    }

    // Acts on the returned list alone. An empty list ends the client. Otherwise the product IDs of
    // the first purchase are queried as SUBS, and the next stage decides whether to record it.
    inner class MyBillingClientQueryPurchasesListener(private val billingClient: BillingClient) : PurchasesResponseListener {

        override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {

            if (list.isNotEmpty()) {
                val purchase = list[0]
                val listOfQueryProduct = purchase.products.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                queryProductDetailsFromProduct(listOfQueryProduct, purchase, billingClient)
            } else {
                MmfLogger.debug(GoogleBillingHelper::class.java, " No purchases")
                destroy(billingClient)
            }
        }

        /**
         * Passes the same client and purchase on, so the details listener can both record the
         * purchase and end the connection.
         */
        fun queryProductDetailsFromProduct(listOfQueryProduct: List<QueryProductDetailsParams.Product>, purchase: Purchase, billingClient: BillingClient) {
            val productQueryParams = QueryProductDetailsParams.newBuilder()
            productQueryParams.setProductList(listOfQueryProduct)

            billingClient.queryProductDetailsAsync(
                productQueryParams.build(),
                MyProductDetailsQueryFromCurrentSubscriptionListener(purchase, billingClient)
            )
        }
    }

    // Shows pending transactional in-app messages once the client connects, then ends the client.
    inner class MyBillingClientConnectionForInAppMessagesListener(
        private val billingClient: BillingClient,
        private val activity: Activity,
        private val listener: InAppMessageResponseListener,
        private val onSetupFailed: () -> Unit
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            MmfLogger.debug(GoogleBillingHelper::class.java, " In-app-messages setup finished. Response code: ${billingResult.responseCode} ${billingResult.debugMessage}")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Wraps the caller's listener so that destroy runs in the finally block even if
                // that listener throws.
                val messageResponseListener = InAppMessageResponseListener { inAppMessageResult: InAppMessageResult ->
                    try {
                        listener.onInAppMessageResponse(inAppMessageResult)
                    } finally {
                        destroy(billingClient)
                    }
                }

                billingClient.showInAppMessages(
                    activity,
                    InAppMessageParams.newBuilder()
                        .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                        .build(),
                    messageResponseListener
                )
            } else {
                onSetupFailed()
                destroy(billingClient)
            }
        }

        /**
         * A disconnect is treated like a failed setup: onSetupFailed runs and the client is
         * destroyed.
         */
        override fun onBillingServiceDisconnected() {
            onSetupFailed()
            destroy(billingClient)
        }
    }

    private companion object
}
