package com.velvadex.android.premium

import java.time.LocalDate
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

    /** The plans an upgrade screen can start buying at once (its initiate-purchase argument). */
    enum class UpgradeTypes { ONE_MONTH, ONE_YEAR }

    /** The product a screen was opened to sell instead of the usual plans (a promo); null for none. */
    var customProductId: String? = null

    fun hasCustomProductItemId(): Boolean = customProductId != null

    val customProductItem: PremiumProductItem? get() = product(customProductId)
    val monthProductItem: PremiumProductItem? get() = product(ALL_PRODUCT_IDS[0])
    val yearProductItem: PremiumProductItem? get() = product(ALL_PRODUCT_IDS[1])
    val monthWithFreeTrialId: String get() = ALL_PRODUCT_IDS[2]
    val yearWithFreeTrialId: String get() = ALL_PRODUCT_IDS[3]
    val monthWithFreeTrialProductItem: PremiumProductItem? get() = product(monthWithFreeTrialId)
    val yearWithFreeTrialProductItem: PremiumProductItem? get() = product(yearWithFreeTrialId)

    private fun product(id: String?): PremiumProductItem? = availableProducts?.firstOrNull { it.productId == id }

    /** What a year of the monthly plan costs, in its currency. */
    fun getMonthlyTotalPrice(month: PremiumProductItem): String =
        PremiumProductItem.format(month.baseMicros * 12 / 1_000_000.0 / month.months, month.currencyCode)

    /** The percent a year on the yearly plan saves against twelve months of the monthly one. */
    fun getPercentSavedOnYearly(year: PremiumProductItem, month: PremiumProductItem): Int {
        val monthsCost = month.baseMicros.toDouble() * 12 / month.months
        return if (monthsCost <= 0) 0 else Math.round(100 - year.baseMicros * 100.0 / monthsCost).toInt()
    }

    /** Croatia shows its prices in kuna and in euros (fixed rate) until the dual display ends (end of 2023). */
    fun shouldDisplayCroatiaCurrencyDisclaimer(): Boolean = LocalDate.now().isBefore(LocalDate.of(2024, 1, 1))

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
