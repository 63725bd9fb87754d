package com.velvadex.android.analytics

import com.velvadex.android.premium.PremiumProductItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The store's e-commerce analytics: a subscription bought through Google Play is a checkout of its
 * product, sent with the app's other events.
 */
@Singleton
class EcommManager @Inject constructor(private val analyticsManager: AnalyticsManager) {

    /**
     * A tap on a premium product offered to a user without premium, such as a premium training
     * plan; [productType] names it.
     */
    fun click(productType: String?) {
        analyticsManager.trackGenericEvent(
            "ecommerce_click",
            AnalyticsManager.mapOf("product_type", productType)
        )
    }

    fun checkout(premiumProductItem: PremiumProductItem) {
        analyticsManager.trackGenericEvent(
            "ecommerce_checkout",
            AnalyticsManager.mapOf(
                "product_id", premiumProductItem.productId,
                "subscription_type", premiumProductItem.analyticLabel
            )
        )
    }
    /** The upgrade screen showed the product (its price and a button to buy it). */
    fun view(premiumProductItem: PremiumProductItem) = track("ecommerce_view", premiumProductItem)

    /** The product was chosen to buy. */
    fun cart(premiumProductItem: PremiumProductItem) = track("ecommerce_add_to_cart", premiumProductItem)

    /** The purchase of the product is about to start. */
    fun precheckout(premiumProductItem: PremiumProductItem) = track("ecommerce_precheckout", premiumProductItem)

    private fun track(event: String, premiumProductItem: PremiumProductItem) {
        analyticsManager.trackGenericEvent(
            event,
            AnalyticsManager.mapOf(
                "product_id", premiumProductItem.productId,
                "subscription_type", premiumProductItem.analyticLabel
            )
        )
    }
}
