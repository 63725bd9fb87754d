/*
 * Routes location-62 deep links to the record screen with a flag that asks it to launch promo
 * offer billing. Unlike the other routers here, both overrides take a non-null DeepLink and do no
 * null check.
 */
package com.velvadex.android.commands.deeplink.routers

import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.commands.deeplink.DeepLink
import com.velvadex.android.common.MmfLogger
import unnamed.DeepLinkHandler as DeepLinkRouter
import javax.inject.Inject

class PromoOfferRouter @Inject constructor() : DeepLinkRouter() {
    override fun shouldHandleDeeplink(deepLink: DeepLink): Boolean {
        return (deepLink.location == 62)
    }

    override fun handleRoute(deepLink: DeepLink) {
        MmfLogger.debug(
            PromoOfferRouter::class.java,
            "handleRoute called; setting LAUNCH_PROMO_OFFER_BILLING flag to true in args"
        )
        // Starts from RecordFragment's default args and adds the boolean key
        // "LAUNCH_PROMO_OFFER_BILLING" set to true before the single intent is built.
        val promoArgs = RecordFragment.createArgs().apply {
            putBoolean("LAUNCH_PROMO_OFFER_BILLING", true)
        }

        singleIntent(RecordFragment::class.java, promoArgs, true)
    }

    override fun isEnabledOutsideApp(): Boolean = true

    override fun isEnabledInsideApp(): Boolean = true
}
