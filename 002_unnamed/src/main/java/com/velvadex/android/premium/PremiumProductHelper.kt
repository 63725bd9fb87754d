package com.velvadex.android.premium

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The premium subscriptions the app sells: the product ids that are asked of Google Play, and the
 * products Play answered with, which the upgrade screens show.
 */
@Singleton
class PremiumProductHelper @Inject constructor() {

    /** The products Google Play last answered for; null until it has. */
    @Volatile
    var availableProducts: List<PremiumProductItem>? = null
        private set

    /** The ids of every subscription the app sells (a month or a year, each also with a free trial). */
    fun getAllProducts(): List<String> = ALL_PRODUCT_IDS

    /** The ids a promo offer deeplink sells, first choice first: the subscriptions with a free trial. */
    val promoProductIds: List<String>
        get() = PROMO_PRODUCT_IDS

    fun setAvailableProducts(products: List<PremiumProductItem>) {
        availableProducts = products
    }

    companion object {
        private val ALL_PRODUCT_IDS = listOf(
            "premium_month",
            "premium_year",
            "premium_month_trial",
            "premium_year_trial",
        )
        private val PROMO_PRODUCT_IDS = listOf(
            "premium_year_trial",
            "premium_month_trial",
        )
    }
}
