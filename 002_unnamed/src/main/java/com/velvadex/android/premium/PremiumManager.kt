package com.velvadex.android.premium

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.velvadex.android.dal.user.PremiumStatusTO
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the signed-in user has premium (MVP) features: set by an accepted Google Play purchase or
 * locally by a connected shoe, turned off again by nothing but the developers' override. Also keeps
 * the upgrade nag's impressions, whether billing failed to set up, and which purchases are being
 * processed, so that a purchase callback that comes twice is handled once. Unpaid until told
 * otherwise.
 */
@Singleton
class PremiumManager @Inject constructor(@ApplicationContext private val context: Context) {

    /** The hidden settings' override: NONE goes by the stored status. */
    enum class DevOverride { NONE, ENABLED, DISABLED }

    enum class PurchaseProcessingResult { ACCEPTED, IN_PROGRESS, ALREADY_PROCESSED }

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /** Purchase tokens whose processing started in this process and has not ended yet. */
    private val processingTokens: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @Volatile
    private var iabFailed = false

    /** Reads the stored state once at start-up, off the main thread. */
    fun init() {
        prefs.all
    }

    var devOverride: DevOverride
        get() = prefs.getString(KEY_DEV_OVERRIDE, null)?.let { DevOverride.valueOf(it) } ?: DevOverride.NONE
        set(value) = prefs.edit().putString(KEY_DEV_OVERRIDE, value.name).apply()

    val isPremiumFeatureEnabled: Boolean
        get() = when (devOverride) {
            DevOverride.ENABLED -> true
            DevOverride.DISABLED -> false
            DevOverride.NONE -> prefs.getBoolean(KEY_PREMIUM, false)
        }

    val isUpgraded: Boolean
        get() = isPremiumFeatureEnabled

    val isPremiumUpgraded: Boolean
        get() = isPremiumFeatureEnabled

    fun showAds(): Boolean = !isPremiumFeatureEnabled

    /** A user who has never had premium may start with the free trial. */
    val isTrialEligible: Boolean
        get() = !prefs.getBoolean(KEY_HAD_PREMIUM, false)

    val isPremiumOnHold: Boolean
        get() = prefs.getBoolean(KEY_ON_HOLD, false)

    fun isBillingSupported(): Boolean = !iabFailed

    fun setIabFailed(failed: Boolean) {
        iabFailed = failed
    }

    /**
     * ACCEPTED once for each purchase token: a second callback for the same purchase, while it is
     * processed or after, is refused.
     */
    fun tryStartPurchaseProcessing(purchase: Purchase): PurchaseProcessingResult {
        val token = purchase.purchaseToken
        if (prefs.getStringSet(KEY_PROCESSED_TOKENS, emptySet())!!.contains(token)) {
            return PurchaseProcessingResult.ALREADY_PROCESSED
        }
        return if (processingTokens.add(token)) PurchaseProcessingResult.ACCEPTED else PurchaseProcessingResult.IN_PROGRESS
    }

    /** Ends the processing of an accepted purchase of [premiumProductItem]: the user has premium from now on. */
    @Suppress("UNUSED_PARAMETER")
    fun updatePremiumStatusForAcceptedPurchase(purchase: Purchase, premiumProductItem: PremiumProductItem) {
        val processed = HashSet(prefs.getStringSet(KEY_PROCESSED_TOKENS, emptySet())!!)
        processed.add(purchase.purchaseToken)
        prefs.edit().putStringSet(KEY_PROCESSED_TOKENS, processed).apply()
        processingTokens.remove(purchase.purchaseToken)
        setPremium(onHold = false)
    }

    /** The premium status service's answer for the signed-in user: premium while days remain, else unpaid. */
    fun updatePremiumStatus(status: PremiumStatusTO?) {
        val daysLeft = status?.daysLeft
        if (daysLeft != null && daysLeft != 0L) setPremium(onHold = false) else prefs.edit().putBoolean(KEY_PREMIUM, false).apply()
    }

    /** Premium granted on this device alone (a connected shoe comes with it). */
    fun forcePremiumPurchasedLocal() {
        setPremium(onHold = false)
    }

    private fun setPremium(onHold: Boolean) {
        prefs.edit()
            .putBoolean(KEY_PREMIUM, true)
            .putBoolean(KEY_HAD_PREMIUM, true)
            .putBoolean(KEY_ON_HOLD, onHold)
            .apply()
    }

    fun shouldShowUpgradeNag(): Boolean =
        !isPremiumFeatureEnabled && !prefs.getBoolean(KEY_NAG_DISABLED, false)

    /** How often the upgrade nag has been shown since the last sign-in. */
    val upsellFrequency: Int
        get() = prefs.getInt(KEY_NAG_IMPRESSIONS, 0)

    fun incrementNagImpressionCount() {
        prefs.edit().putInt(KEY_NAG_IMPRESSIONS, upsellFrequency + 1).apply()
    }

    fun resetNagImpressionCount() {
        prefs.edit().putInt(KEY_NAG_IMPRESSIONS, 0).apply()
    }

    fun disableNag() {
        prefs.edit().putBoolean(KEY_NAG_DISABLED, true).apply()
    }

    companion object {
        private const val PREFS_NAME = "premium_manager"
        private const val KEY_PREMIUM = "premium"
        private const val KEY_HAD_PREMIUM = "had_premium"
        private const val KEY_ON_HOLD = "on_hold"
        private const val KEY_DEV_OVERRIDE = "dev_override"
        private const val KEY_PROCESSED_TOKENS = "processed_purchase_tokens"
        private const val KEY_NAG_IMPRESSIONS = "nag_impressions"
        private const val KEY_NAG_DISABLED = "nag_disabled"
    }
}
