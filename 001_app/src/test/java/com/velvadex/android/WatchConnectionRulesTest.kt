package com.velvadex.android

import androidx.test.core.app.ApplicationProvider
import app.wear.messaging.CapabilityResultListener
import app.wear.messaging.WearRemoteManager
import app.workout.stats.ErrorViewModel
import app.workout.stats.StartViewModel
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.velvadex.android.remote.WearListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wear.sensor.HeartRateSensor

/** The rules that the watch's connection check and its screens' listening rest on. */
@RunWith(RobolectricTestRunner::class)
class WatchConnectionRulesTest {

    @After
    fun forgetPhone() {
        WearRemoteManager.nodeId = null
    }

    private fun node(id: String, nearby: Boolean) = object : Node {
        override fun getId() = id
        override fun getDisplayName() = id
        override fun isNearby() = nearby
    }

    private fun found(vararg nodes: Node) = object : CapabilityInfo {
        override fun getName() = "mmf_app"
        override fun getNodes() = nodes.toSet()
    }

    /** The phone node is the nearby one, else the first found; none found forgets the phone. */
    @Test
    fun capabilityLookupPicksTheNearbyNodeElseTheFirstElseNone() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val manager = WearRemoteManager(Wearable.getMessageClient(app), Wearable.getCapabilityClient(app), Wearable.getDataClient(app))
        val listener = CapabilityResultListener(manager)

        listener.onSuccess(found(node("cloud", false), node("phone", true)))
        assertEquals("phone", WearRemoteManager.nodeId)
        listener.onSuccess(found(node("cloud", false)))
        assertEquals("cloud", WearRemoteManager.nodeId)
        listener.onSuccess(found())
        assertNull(WearRemoteManager.nodeId)
    }

    /**
     * The screen registered last gets the phone's events; a screen that stops gives up only its
     * own registration, so home stopping under the error screen leaves the error screen listening.
     */
    @Test
    fun theLastScreenToRegisterListensAndStoppingFreesOnlyItsOwnSlot() {
        val home = StartViewModel()
        val error = ErrorViewModel()
        home.register()
        error.register()
        home.stop()
        assertSame(error, WearListenerService.listener)
        assertSame(error, WearRemoteManager.activityListener)
        assertSame(error, HeartRateSensor.listener)

        error.stop()
        assertNull(WearListenerService.listener)
        assertNull(WearRemoteManager.activityListener)
        assertNull(HeartRateSensor.listener)
    }
}
