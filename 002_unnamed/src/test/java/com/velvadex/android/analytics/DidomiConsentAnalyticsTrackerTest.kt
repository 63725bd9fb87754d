/*
 * Tests DidomiConsentAnalyticsTracker against a fake ConsentSdk and a FeatureAnalytics that
 * records each setUserProperties map in a blocking queue. After startObserving, the tracker reads
 * the device-tracking status once and again whenever consentUpdates emits. It publishes "enabled"
 * or "disabled" under sell_share_personal_info; a NONE status or a read that throws publishes
 * nothing and leaves it listening. The tracker runs on DefaultDispatcherProvider's dispatchers,
 * off the test thread, so the tests wait on the queue with timeouts instead of asserting at once.
 */
package com.velvadex.android.analytics

import android.app.Application
import android.content.Context
import com.pelritor.privacy.domain.consent.ConsentState
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConsentSdk
import unnamed.DefaultDispatcherProvider
import unnamed.FeatureAnalytics

/** The "sell/share personal info" user property follows the consent SDK's device-tracking choice. */
@RunWith(RobolectricTestRunner::class)
class DidomiConsentAnalyticsTrackerTest {

    private class Consent : ConsentSdk {
        @Volatile var status = DeviceTrackingStatus.NONE
        @Volatile var failure: RuntimeException? = null
        /**
         * The spare buffer lets tryEmit succeed without suspending while a subscriber exists; with
         * no subscriber and no replay, an emitted list is simply dropped, which is why the tests
         * wait in awaitSubscriber first.
         */
        override val consentUpdates = MutableSharedFlow<List<ConsentState>>(extraBufferCapacity = 4)
        override fun initialize(context: Context) {}
        override fun reinitialize(application: Application, countryCode: String?, regionCode: String?) {}
        override fun isReady() = true
        /**
         * A set failure is thrown on every read; once failure is null again, the current status is
         * returned.
         */
        override fun getDeviceTrackingStatus(): DeviceTrackingStatus = failure?.let { throw it } ?: status
        override fun setOrganizationUser(userId: String?) {}
        override fun isVendorEnabled(vendorId: String): Boolean? = null
    }

    /**
     * LinkedBlockingQueue is thread-safe and offers poll with a timeout, which is how each test
     * waits for a publish or confirms that none came.
     */
    private val published = LinkedBlockingQueue<Map<String, Any?>>()
    private val analytics = object : FeatureAnalytics {
        override fun trackScreen(screenName: String) {}
        override fun trackEvent(eventName: String, attributes: Map<String, Any>) {}
        override fun setUserProperties(properties: Map<String, Any?>) { published += properties }
    }

    /**
     * Polls every 10 ms for up to 5 s until the tracker is collecting consentUpdates. It returns
     * silently on timeout, so a subscriber that never arrives shows up later as a failed poll.
     */
    private fun awaitSubscriber(consent: Consent) {
        val end = System.currentTimeMillis() + 5000
        while (consent.consentUpdates.subscriptionCount.value == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun publishesTheStatusAtStartAndAgainWhenTheConsentChanges() {
        val consent = Consent().apply { status = DeviceTrackingStatus.ENABLED }
        DidomiConsentAnalyticsTracker(consent, analytics, DefaultDispatcherProvider()).startObserving()
        assertEquals(mapOf("sell_share_personal_info" to "enabled"), published.poll(5, TimeUnit.SECONDS))

        awaitSubscriber(consent)
        consent.status = DeviceTrackingStatus.DISABLED
        // The status is changed before the emission, so the read that this emission triggers sees
        // DISABLED.
        consent.consentUpdates.tryEmit(listOf(ConsentState(purposeId = "donotsel-FK8jHZdx", enabled = false)))
        assertEquals(mapOf("sell_share_personal_info" to "disabled"), published.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun aFailedReadPublishesNothingAndLaterChangesStillPublish() {
        val consent = Consent().apply { failure = IllegalStateException("SDK not set up") }
        DidomiConsentAnalyticsTracker(consent, analytics, DefaultDispatcherProvider()).startObserving()
        awaitSubscriber(consent)
        // Nothing appearing within 300 ms shows that the failed first read published nothing,
        // while the subscriber is already in place.
        assertNull(published.poll(300, TimeUnit.MILLISECONDS))

        consent.failure = null
        consent.status = DeviceTrackingStatus.NONE
        consent.consentUpdates.tryEmit(emptyList())
        // NONE is not published, so the earlier value of the property stands.
        assertNull("NONE leaves the property as it was", published.poll(300, TimeUnit.MILLISECONDS))

        consent.status = DeviceTrackingStatus.ENABLED
        consent.consentUpdates.tryEmit(emptyList())
        // Even an empty list triggers a fresh status read, which now gives ENABLED.
        assertEquals(mapOf("sell_share_personal_info" to "enabled"), published.poll(5, TimeUnit.SECONDS))
    }
}
