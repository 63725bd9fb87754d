/*
 * Checks that a DeviceManager built with DeviceManagerAnalyticsWrapper, registered as both its
 * client-events callback and its analytics callback, forwards an AtlasAnalyticsUtil event into the
 * app's pending event store. The callback is set on the DeviceManager class itself, so it lives
 * beyond a single test, and tearDown clears it after each one.
 */
package com.velvadex.android.analytics

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.config.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DeviceManagerBuilder

/** The device manager built with the analytics wrapper sends the shoe screens' events on to the app's analytics. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerAnalyticsWrapperTest {

    @After
    fun tearDown() {
        // The callback was set through DeviceManagerBuilder and is held on the DeviceManager
        // class, so clearing it stops later tests from sending into this test's analytics.
        DeviceManager.setUacfClientEventsCallback(null)
    }

    @Test
    fun aShoeScreenEventReachesTheAppsAnalytics() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val store = PendingAmplitudeEventStore(app).apply { rememberIdentity("device-1234", null) }
        val analytics = AnalyticsManager().apply {
            context = app
            pendingAmplitudeEventStore = store
        }
        val wrapper = DeviceManagerAnalyticsWrapper(analytics)
        // The same wrapper instance serves as both callbacks; the event below reaches the store
        // only if the build registers it.
        DeviceManagerBuilder(app).setUacfClientEventsCallback(wrapper).setAnalyticsCallback(wrapper).buildSafe()

        AtlasAnalyticsUtil.trackAnalytics("Atlas Connect", "Connect Atlas Device", "entry_point", "popup")

        val event = store.readAll().single()
        assertEquals("Atlas Connect", event.eventType)
        // The second argument is stored under "action" and the trailing pair becomes one more
        // property, so "Connect Atlas Device" plus entry_point=popup gives this two-key object in
        // this order.
        assertEquals("""{"action":"Connect Atlas Device","entry_point":"popup"}""", event.propertiesJson)
    }
}
