package com.velvadex.android.consent

import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.finish.GoogleAdsManager
import io.didomi.sdk.Didomi
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConsentSdk

/**
 * The start's consent steps as the Hilt graph joins them (ForegroundStartupGate's order): the consent SDK's first start,
 * then VendorConsentTracker handing each vendor's consent to the ads (GoogleAdsManager) at once and on each consent update.
 */
@RunWith(RobolectricTestRunner::class)
class VendorConsentTrackerTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(what, System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    @Test
    fun theFirstStartReadiesTheSdkAndEachConsentUpdateReachesTheAds() {
        Didomi.getInstance().reset()
        val consentSdk = fromGraph<ConsentSdk>("bindConsentSdkProvider")
        val ads = fromGraph<GoogleAdsManager>("providesGoogleAdsManagerProvider")
        val tracker = fromGraph<VendorConsentTracker>("vendorConsentTrackerProvider")
        assertFalse(consentSdk.isReady())

        consentSdk.initialize(app)
        assertTrue(consentSdk.isReady())
        // Once ready, the SDK publishes the user's full consent status.
        runBlocking { withTimeout(5_000) { consentSdk.consentUpdates.first() } }

        tracker.startObserving()
        await("the vendors' consent reaches the ads") { ads.adManagerConsentGranted && ads.nimbusConsentGranted }
        Thread.sleep(300)

        // The ads' consent is set again from the SDK on its next update (its start for the user's region).
        ads.updateAdManagerConsent(false)
        ads.updateNimbusConsent(false)
        consentSdk.reinitialize(app, "US", null)
        await("the update reaches the ads") { ads.adManagerConsentGranted && ads.nimbusConsentGranted }
    }
}
