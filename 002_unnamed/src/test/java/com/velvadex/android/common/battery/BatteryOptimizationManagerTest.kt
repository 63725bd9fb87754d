/*
 * Builds BatteryOptimizationManager by hand over SystemSettings and PopupSettings fed the test
 * application and its shadowed PowerManager, then walks the prompt's conditions in turn. A prompt
 * needs an activity that resolves the manager's request intent, the system still optimizing the
 * app, and the seen flag unset. The flag is written to a data store in the background, so the test
 * polls the store before checking, and a second manager built afterwards must read it back in
 * init.
 */
package com.velvadex.android.common.battery

import android.content.Context
import android.content.pm.ResolveInfo
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.common.SystemSettings_MembersInjector
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.popups.PopupSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DispatcherProvider
import unnamed.readBoolean

/** The battery optimization prompt: asked once, while the system still optimizes the app and can show the request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatteryOptimizationManagerTest.TestApplication::class)
class BatteryOptimizationManagerTest {
    class TestApplication : BaseApplication()

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * Each call builds a new manager over new settings objects, so a second call knows only what
     * was stored.
     */
    private fun manager(): BatteryOptimizationManager {
        val systemSettings = SystemSettings().also {
            SystemSettings_MembersInjector.injectContext(it, app)
            SystemSettings_MembersInjector.injectPowerManager(it, powerManager)
        }
        val popupSettings = PopupSettings().also { it.context = app }
        val dispatchers = object : DispatcherProvider {
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val default: CoroutineDispatcher = Dispatchers.Default
        }
        return BatteryOptimizationManager(app, systemSettings, popupSettings, dispatchers)
    }

    @Test
    fun promptedUntilTheUserHasSeenItAndRememberedAcrossStarts() = runBlocking {
        val manager = manager()
        manager.init()
        assertFalse("no screen can show the request yet", manager.shouldPromptForBatteryOptimization())

        // Registering a resolver for the manager's own intent is what lets the request be shown;
        // before this nothing resolves it.
        shadowOf(app.packageManager).addResolveInfoForIntent(manager.buildBatteryOptimizationIntent(),
            ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "Settings" } })
        assertTrue(manager.shouldPromptForBatteryOptimization())

        // Ignoring optimizations turns the prompt off; it is switched back so the seen flag is the
        // only reason left for the later false.
        shadowOf(powerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        assertFalse(manager.shouldPromptForBatteryOptimization())
        shadowOf(powerManager).setIgnoringBatteryOptimizations(app.packageName, false)

        // The flag is set and stored in the background.
        manager.userHasSeenBatteryOptimizationPrompt()
        // Polls every 10 ms; withTimeout throws after 5 seconds if the flag is never stored.
        withTimeout(5000) {
            while (manager.batteryOptimizationDataStore.readBoolean("seenBatteryPrompt") != true) delay(10)
        }
        assertFalse(manager.shouldPromptForBatteryOptimization())
        // A fresh manager over the same application, so its answer rests only on what init reads
        // from storage.
        val restarted = manager()
        restarted.init()
        assertFalse(restarted.shouldPromptForBatteryOptimization())
    }
}
