package com.velvadex.android.common.battery

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The battery optimization prompt, opened in the host screen with its system settings and manager from the app's
 * graph: Next asks the system to stop optimizing the app, and coming back with the answer closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryOptimizationFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun nextAsksTheSystemAndTheAnswerClosesThePrompt() {
        val intent = Intent(context, HostActivity::class.java)
            .putExtra("fragmentClass", BatteryOptimizationFragment::class.java.name)
        val controller = Robolectric.buildActivity(HostActivity::class.java, intent).setup()
        val host = controller.get()
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.content_frame) is BatteryOptimizationFragment)

        host.findViewById<View>(R.id.battery_optimization_next_button).performClick()
        assertFalse(host.isFinishing)
        val request = shadowOf(host).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:${context.packageName}", request.dataString)

        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // the prompt is the host's root screen here, so closing it finishes the host
        assertTrue(host.isFinishing)
    }
}
