/*
 * These tests run MmfSyncEngineDelegate's groups on a real SyncEngineImpl. A rollouts fetch pulls
 * the variants the local PhoneServer assigns, RolloutManager answers by them, and each finished
 * sync is posted on the EventBus. setUp starts the server and initializes VariantSdkFactory,
 * signed out, with an environment whose base URL is that server. It then registers a subscriber
 * that records every SyncFinishedInfo and builds the engine over the delegate. A RolloutManager
 * whose SDK comes from VariantSdkFactory().newVariantSdk() sees a sync's results without any call
 * of its own, so fetched variants are shared beyond a single SDK instance.
 */
package com.velvadex.android.sync.engine

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.fennora.sync.engine.SyncEngineImpl
import com.fennora.sync.engine.SyncFinishedInfo
import com.fennora.sync.provider.internal.model.SyncV2OpBase
import com.squareup.otto.Subscribe
import com.velvadex.android.event.EventBus
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.rollout.RolloutOverridePreferences
import io.uacf.core.api.UacfApiEnvironment
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.core.interfaces.UacfClientEventsCallback
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ContextDeviceIdProvider
import unnamed.VariantSdkFactory

/**
 * The app's sync engine delegate runs its groups' ops on the built engine: the rollouts op fetches the variants
 * that the rollouts service (stubs/phone-server) assigns now, which RolloutManager then reads, and each finished
 * sync goes on to the app's event bus.
 */
@RunWith(RobolectricTestRunner::class)
class MmfSyncEngineDelegateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: PhoneServer
    private lateinit var engine: SyncEngineImpl<MmfSyncGroup>
    private val posted = mutableListOf<SyncFinishedInfo<*>>()

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // Signed out: empty tokens, no user ids and no valid session.
        val loggedOut = object : UacfAuthProvider {
            override fun getAccessToken() = ""
            override fun getClientToken() = ""
            override fun getDomainUserId() = null
            override fun getLongUacfUserId() = null
            override fun getUacfUserId() = null
            override fun isValidLoginSession() = false
        }
        val analytics = object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any?) {}
            override fun reportEvent(eventName: String, payload: Any?, timestamp: Date?) {}
        }
        VariantSdkFactory.initialize(context, "mmf", ContextDeviceIdProvider(context), loggedOut, UacfUserAccountDomain.MMF,
            { UacfApiEnvironment("rollouts-test", server.baseUrl(), null, null) }, analytics, OkHttpClient(), VariantSdkFactory.Scope.DOMAIN)
        val eventBus = EventBus()
        // Otto delivers to the @Subscribe method by its parameter type, so this subscriber
        // receives every SyncFinishedInfo posted on the bus.
        eventBus.register(object {
            @Subscribe
            fun onSyncFinished(info: SyncFinishedInfo<*>) {
                posted += info
            }
        })
        engine = SyncEngineImpl(context, MmfSyncEngineDelegate({ SyncV2OpBase() }, eventBus))
    }

    @After
    fun tearDown() {
        // The failure test has already stopped the server, so a second stop here must not fail the
        // teardown.
        runCatching { server.stop() }
    }

    @Test
    fun aChangedRolloutVariantReachesRolloutManagerThroughTheSync() {
        val rolloutManager = RolloutManager().apply {
            uacfVariantSdk = VariantSdkFactory().newVariantSdk()
            overridePreferences = RolloutOverridePreferences(this@MmfSyncEngineDelegateTest.context).apply { clearAll() }
        }
        // The third argument is the version; the variant "activity_restriction" turns the
        // restriction on after the first sync.
        server.rollouts().assign("mmf-and-rtfc-activity-type-update", "activity_restriction", 3, 1, false)

        val first = engine.enqueueAndWait(MmfSyncGroup.ROLLOUT_VARIANTS)
        assertTrue(first.isSuccessful)
        assertTrue(rolloutManager.shouldRestrictRtfcActivityTypes())

        // The FOREGROUND group fetches rollouts too: after it runs, the restriction is off and the
        // stored version is 4, not 3.
        server.rollouts().assign("mmf-and-rtfc-activity-type-update", "control", 4, 0, false)
        assertTrue(engine.enqueueAndWait(MmfSyncGroup.FOREGROUND).isSuccessful)
        assertFalse(rolloutManager.shouldRestrictRtfcActivityTypes())
        assertEquals(4, rolloutManager.uacfVariantSdk.variant("mmf-and-rtfc-activity-type-update")!!.version())

        // The posted list is only checked after the main looper is idled, so any post queued on it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle()
        // The posts arrive in the same order the groups were enqueued.
        assertEquals(listOf(MmfSyncGroup.ROLLOUT_VARIANTS, MmfSyncGroup.FOREGROUND), posted.map { it.syncType })
    }

    @Test
    fun aFailedFetchFailsTheSyncAndKeepsTheLastVariants() {
        server.rollouts().assign("mmf-and-ads-feed-300x250", "enabled", 1, 1, true)
        assertTrue(engine.enqueueAndWait(MmfSyncGroup.STARTUP_LOGGED_IN).isSuccessful)
        // With the server stopped, the next rollouts fetch cannot succeed.
        server.stop()

        val failed = engine.enqueueAndWait(MmfSyncGroup.STARTUP_LOGGED_IN)

        assertFalse(failed.isSuccessful)
        // A fresh SDK still reads "enabled", so the failed sync left the last fetched variants in
        // place.
        assertEquals("enabled", VariantSdkFactory().newVariantSdk().variant("mmf-and-ads-feed-300x250")!!.value())
    }
}
