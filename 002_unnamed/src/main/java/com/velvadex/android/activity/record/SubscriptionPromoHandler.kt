/*
 * Launches a promotional subscription purchase when the arguments carry the
 * `LAUNCH_PROMO_OFFER_BILLING` flag, provided the user neither has premium enabled nor has it on
 * hold. The handler looks up the first promo product id among the already loaded products. If that
 * product and an activity are present, it starts the purchase and clears the flag in the same
 * Bundle. Otherwise it asks the billing helper to re-query products and repeats the lookup in that
 * query's success callback. All purchase and query listeners only log.
 */
package com.velvadex.android.activity.record

import android.app.Activity
import android.os.Bundle

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.premium.PremiumProductHelper
import com.velvadex.android.premium.google.GoogleBillingHelper

import javax.inject.Inject

import unnamed.PurchaseUiListener

class SubscriptionPromoHandler @Inject constructor(
    private val googleBillingHelper: GoogleBillingHelper,
    private val productHelper: PremiumProductHelper,
    private val premiumManager: PremiumManager
) {
    fun startPromoFlowIfNeeded(
        args: Bundle?,
        hostActivity: Activity?
    ) {
        // The `== true` makes a null Bundle or a missing key count as false. Both premium checks
        // must also be false for anything to happen.
        if (args?.getBoolean(
                "LAUNCH_PROMO_OFFER_BILLING",
                false
            ) == true &&
            !premiumManager.isPremiumFeatureEnabled &&
            !premiumManager.isPremiumOnHold
        ) {
            // Only the first promo id is tried. An empty list gives null here.
            val promoProductId = productHelper.promoProductIds.firstOrNull()
            // A null `availableProducts`, meaning nothing is loaded, also yields null and leads to
            // the retry path.
            val promoItem = productHelper.availableProducts?.firstOrNull { it.productId == promoProductId }

            // A missing activity sends the call to the retry path even when the product was found.
            if (promoItem != null && hostActivity != null) {
                MmfLogger.debug(
                    SubscriptionPromoHandler::class.java,
                    "Launching billing sheet for promo productId=$promoProductId"
                )
                val productDetails = promoItem.productDetails
                googleBillingHelper.requestNewPurchase(
                    productDetails,
                    hostActivity,
                    "promo_offer_deeplink",
                    object : PurchaseUiListener {
                        // None of these callbacks changes any state here; each only writes a debug
                        // log.
                        override fun onError(errorMessage: String) {
                            MmfLogger.debug(
                                SubscriptionPromoHandler::class.java,
                                "BillingConnectionUiListener: billing error: $errorMessage"
                            )
                        }

                        override fun onSuccess() {
                            MmfLogger.debug(
                                SubscriptionPromoHandler::class.java,
                                "BillingConnectionUiListener: billing success UI callback"
                            )
                        }

                        override fun onUserCancelled() {
                            MmfLogger.debug(
                                SubscriptionPromoHandler::class.java,
                                "BillingConnectionUiListener: billing user cancelled"
                            )
                        }
                    }
                )
                // Clearing the flag in the caller's Bundle stops a later call with the same
                // arguments from opening the sheet again. The retry callback also checks this
                // flag.
                args.putBoolean("LAUNCH_PROMO_OFFER_BILLING", false)
            } else {
                MmfLogger.debug(
                    SubscriptionPromoHandler::class.java,
                    "Promo product (productId=$promoProductId) NOT found. Will attempt products retry."
                )
                // The promo id captured above is reused by the callback below, so the retry
                // searches for the same product.
                googleBillingHelper.queryAvailableProductsRetry(
                    object : PurchaseUiListener {
                        override fun onError(errorMessage: String) {
                            MmfLogger.debug(
                                SubscriptionPromoHandler::class.java,
                                "queryAvailableProductsRetry.onError: $errorMessage"
                            )
                        }

                        override fun onSuccess() {
                            // Reads `availableProducts` again, because the query may have
                            // refreshed it.
                            val retryPromoItem = productHelper.availableProducts?.firstOrNull { it.productId == promoProductId }
                            // The flag is checked again because another launch may have cleared it
                            // before this callback runs. In that case no second billing sheet
                            // opens.
                            if (retryPromoItem != null && hostActivity != null && args.getBoolean("LAUNCH_PROMO_OFFER_BILLING", false)) {
                                MmfLogger.debug(
                                    SubscriptionPromoHandler::class.java,
                                    "[retry] Launching billing sheet for promo productId=$promoProductId"
                                )
                                val productDetails = retryPromoItem.productDetails
                                googleBillingHelper.requestNewPurchase(
                                    productDetails,
                                    hostActivity,
                                    "promo_offer_deeplink",
                                    object : PurchaseUiListener {
                                        override fun onError(errorMessage: String) {
                                            MmfLogger.debug(
                                                SubscriptionPromoHandler::class.java,
                                                "BillingConnectionUiListener (retry): billing error: $errorMessage"
                                            )
                                        }
                                        override fun onSuccess() {
                                            MmfLogger.debug(
                                                SubscriptionPromoHandler::class.java,
                                                "BillingConnectionUiListener (retry): billing success UI callback"
                                            )
                                        }
                                        override fun onUserCancelled() {
                                            MmfLogger.debug(
                                                SubscriptionPromoHandler::class.java,
                                                "BillingConnectionUiListener (retry): billing user cancelled"
                                            )
                                        }
                                    }
                                )
                                // Cleared for the same reason as on the direct path.
                                args.putBoolean("LAUNCH_PROMO_OFFER_BILLING", false)
                            } else {
                                // No further retry is made. The flag stays set, so a later call
                                // can try again.
                                MmfLogger.debug(
                                    SubscriptionPromoHandler::class.java,
                                    "[retry] Promo product (productId=$promoProductId) NOT found after products retry."
                                )
                            }
                        }

                        // A cancelled query is only logged, and nothing is launched.
                        override fun onUserCancelled() {
                            MmfLogger.debug(
                                SubscriptionPromoHandler::class.java,
                                "queryAvailableProductsRetry.onUserCancelled event"
                            )
                        }
                    }
                )
            }
        }
    }
}
