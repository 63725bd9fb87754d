package com.velvadex.android.record.finish

import android.content.Context

import com.PinkiePie
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.rollout.RolloutManager

import unnamed.UserManager2

/**
 * The Google Ad Manager and Nimbus ads of the workout screens; the app's start logs the Nimbus
 * SDK's messages under its name. No ad network is rebuilt (stubs/phone/com/PinkiePie.java stands
 * for their load and show calls).
 */
class GoogleAdsManager(
    private val context: Context,
    private val rolloutManager: RolloutManager,
    private val userManager: UserManager2,
    private val premiumManager: PremiumManager,
    private val analyticsManager: AnalyticsManager,
    private val uacfSdkConfig: UacfSdkConfig
) {

    /**
     * Whether the Google Ad Manager requests may carry personalized ads (the "google" vendor's
     * consent); until the consent is published none is assumed.
     */
    @Volatile
    var adManagerConsentGranted: Boolean = false
        private set

    /** Whether the Nimbus requests may carry the user's data (the Nimbus vendor's consent). */
    @Volatile
    var nimbusConsentGranted: Boolean = false
        private set

    fun updateAdManagerConsent(isGranted: Boolean) {
        adManagerConsentGranted = isGranted
    }

    fun updateNimbusConsent(isGranted: Boolean) {
        nimbusConsentGranted = isGranted
    }

    /**
     * The post-workout interstitial is offered to users who see ads, while its rollout is on,
     * unless the rate-it prompt is due or the last save already tried an ad.
     */
    fun shouldShowGoogleAdInterstitial(shouldShowRateIt: Boolean, previousGoogleAdAttempt: Boolean): Boolean {
        return !shouldShowRateIt && !previousGoogleAdAttempt && premiumManager.showAds() && rolloutManager.shouldShowAdInterstitial()
    }

    /**
     * Shows the full-screen ad of the workout screens over the activity (WorkoutDetailsFragment's
     * showGoogleAdInterstitial), to users who see ads (no premium). PinkiePie stands for the ad's
     * load and show call.
     */
    suspend fun showAdInterstitial(activity: HostActivity) {
        if (!premiumManager.showAds()) return
        PinkiePie.DianePie()
    }
}
