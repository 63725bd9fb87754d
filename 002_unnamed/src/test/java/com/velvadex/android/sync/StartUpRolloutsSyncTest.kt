package com.velvadex.android.sync

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.rollout.RolloutManager
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * The app's start-up sync, as the app schedules it for a signed-out user (its ROLLOUT_VARIANTS group through the sync
 * engine), fetches the variants that the rollouts service of the app's environment (the local web API) assigns, and
 * the app's RolloutManager answers by them.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class StartUpRolloutsSyncTest {

    @Test
    fun theStartUpSyncBringsTheAssignedVariant() {
        val server = PhoneServer.start()
        try {
            server.rollouts().assign("mmf-and-rtfc-activity-type-update", "activity_restriction", 2, 1, false)
            // A device has an Android id (the web calls' X-Device-ID); Robolectric sets none.
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
            PhoneStart.launch(PhoneStart.launcher()!!, 30)
            val graph = app.generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val rollouts = (graph.javaClass.getDeclaredField("rolloutManagerProvider").apply { isAccessible = true }
                .get(graph) as Provider<RolloutManager>).get()
            val until = System.currentTimeMillis() + 20_000
            while (!rollouts.shouldRestrictRtfcActivityTypes() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(rollouts.shouldRestrictRtfcActivityTypes())
        } finally {
            server.stop()
        }
    }
}
