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
}
