/*
 * Checks the premium manager on the Robolectric application context. A fresh manager reports no
 * premium, shows ads and allows a trial. Accepting a purchase through tryStartPurchaseProcessing,
 * then updatePremiumStatusForAcceptedPurchase, flips all three. The same token is refused while it
 * is in progress, and again by a new manager built on the same context. The other tests drive the
 * upgrade nag counter and the developer override: ENABLED and DISABLED win over the stored
 * purchase, and NONE falls back to it.
 */
package com.velvadex.android.premium

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.velvadex.android.premium.PremiumManager.DevOverride
import com.velvadex.android.premium.PremiumManager.PurchaseProcessingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium check answers unpaid until a purchase is accepted, once per purchase; the nag and the override. */
@RunWith(RobolectricTestRunner::class)
class PremiumManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a Play Billing Purchase from JSON in which only the token varies, with an empty
     * signature. Two calls with one token give purchases that the manager treats as the same
     * purchase.
     */
    private fun purchase(token: String) =
        Purchase("""{"productId":"premium_monthly","purchaseToken":"$token","purchaseState":1}""", "")

    @Test
    fun aUserIsUnpaidUntilAPurchaseIsAcceptedAndEachPurchaseCountsOnce() {
        val premiumManager = PremiumManager(context)
        assertFalse(premiumManager.isPremiumFeatureEnabled)
        assertTrue(premiumManager.showAds())
        assertTrue(premiumManager.isTrialEligible)

        val purchase = purchase("token-1")
        assertEquals(PurchaseProcessingResult.ACCEPTED, premiumManager.tryStartPurchaseProcessing(purchase))
        // A second attempt on the same purchase, before its status update, is answered IN_PROGRESS
        // rather than ACCEPTED, so a repeated callback is not handled twice.
        assertEquals(PurchaseProcessingResult.IN_PROGRESS, premiumManager.tryStartPurchaseProcessing(purchase))
        // Completing with an empty product item is enough to mark the user paid. This is the step
        // after which the token counts as processed.
        premiumManager.updatePremiumStatusForAcceptedPurchase(purchase, PremiumProductItem())

        assertTrue(premiumManager.isPremiumFeatureEnabled)
        assertFalse(premiumManager.showAds())
        assertFalse(premiumManager.isTrialEligible)
        // After a restart the same purchase's callback is still refused; another purchase is not.
        val restarted = PremiumManager(context)
        // The new manager still refuses token-1, so the processed state outlives the manager that
        // recorded it. Token-2 being accepted shows that the refusal is per token.
        assertEquals(PurchaseProcessingResult.ALREADY_PROCESSED, restarted.tryStartPurchaseProcessing(purchase("token-1")))
        assertEquals(PurchaseProcessingResult.ACCEPTED, restarted.tryStartPurchaseProcessing(purchase("token-2")))
    }

    @Test
    fun theUpgradeNagCountsItsImpressionsUntilStopped() {
        val premiumManager = PremiumManager(context)
        assertTrue(premiumManager.shouldShowUpgradeNag())
        premiumManager.incrementNagImpressionCount()
        premiumManager.incrementNagImpressionCount()
        // Two increments read back as an upsellFrequency of 2, so that property is the nag
        // impression counter.
        assertEquals(2, premiumManager.upsellFrequency)
        premiumManager.resetNagImpressionCount()
        assertEquals(0, premiumManager.upsellFrequency)

        // disableNag turns shouldShowUpgradeNag off on its own, since the counter was already
        // reset to 0 just before.
        premiumManager.disableNag()
        assertFalse(premiumManager.shouldShowUpgradeNag())
    }

    @Test
    fun theDevelopersOverrideWinsOverTheStoredStatus() {
        val premiumManager = PremiumManager(context)
        premiumManager.devOverride = DevOverride.ENABLED
        assertTrue(premiumManager.isPremiumFeatureEnabled)

        // Stores a purchased status, so the DISABLED override is seen hiding a paid state and NONE
        // then reveals it again.
        premiumManager.forcePremiumPurchasedLocal()
        premiumManager.devOverride = DevOverride.DISABLED
        assertFalse(premiumManager.isPremiumFeatureEnabled)
        assertTrue(premiumManager.showAds())

        premiumManager.devOverride = DevOverride.NONE
        assertTrue(premiumManager.isPremiumFeatureEnabled)
    }
}
