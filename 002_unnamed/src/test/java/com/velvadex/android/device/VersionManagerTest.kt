/*
 * Builds VersionManager objects through VersionManager_Factory and checks hasCurrentAppVersion and
 * hasMinimumFootwearVersion. Each one gets the application, a configuration manager, an AppConfig
 * whose context is set by reflection, and a PackageFeatures. Configured overrides the two
 * configured versions. debugAppVersion writes a string into the versionPref preferences, and the
 * expected results show that string replacing the app's own version in the comparison. The last
 * test shows the version dialog in a Robolectric AppCompat activity and records events through
 * DeviceManager's static callback. tearDown clears that callback so it does not leak into other
 * tests.
 */
package com.velvadex.android.device

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceManager
import com.velvadex.android.R
import com.velvadex.android.common.PackageFeatures
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.configuration.ConfigurationManager
import io.uacf.core.interfaces.UacfClientEventsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** What the version manager decides from the app's version and the configured ones, through its first-commit factory. */
@RunWith(RobolectricTestRunner::class)
class VersionManagerTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Overrides only the two getters. The first test shows that the base ConfigurationManager's
     * values are ones the app already meets.
     */
    private class Configured(private val current: String, private val minimumFootwear: String) : ConfigurationManager() {
        override fun getConfigCurrentAppVersion() = current
        override fun getMinimumFootwearVersion() = minimumFootwear
    }

    private fun versionManager(configuration: ConfigurationManager): VersionManager {
        // The graph sets the app config's package-private context field, as AppConfig has no setter.
        val appConfig = AppConfig().also {
            AppConfig::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(it, app)
        }
        // Each argument is a Provider lambda that get() calls once it needs it. The result is
        // asserted non-null with !!.
        return VersionManager_Factory.create({ app }, { configuration }, { appConfig }, { PackageFeatures(app) }).get()!!
    }

    private fun debugAppVersion(version: String) {
        // commit() writes synchronously, so the value is stored before the next VersionManager is
        // built. The file name and the key are both versionPref.
        app.getSharedPreferences("versionPref", Context.MODE_PRIVATE).edit().putString("versionPref", version).commit()
    }

    @After
    fun tearDown() {
        DeviceManager.setUacfClientEventsCallback(null)
    }

    @Test
    fun anAppOlderThanTheConfiguredVersionsIsBlockedAndAnEqualOneIsNot() {
        assertTrue(versionManager(ConfigurationManager()).hasCurrentAppVersion())
        assertTrue(versionManager(ConfigurationManager()).hasMinimumFootwearVersion())

        // The app reports 26.10.1, as the update event below shows. A current version of 26.10.2
        // is newer, so hasCurrentAppVersion is false. A minimum of 26.10.1 equals the app's
        // version, so the footwear check passes.
        val manager = versionManager(Configured(current = "26.10.2", minimumFootwear = "26.10.1"))
        assertFalse(manager.hasCurrentAppVersion())
        assertTrue(manager.hasMinimumFootwearVersion())
    }

    @Test
    fun theDebugVersionIsComparedByNumberAndAMalformedOneNeverBlocks() {
        debugAppVersion("26.9")
        // 26.9 against 26.10 compares 9 with 10 as numbers, so the debug version is older and
        // blocked. As plain strings "26.9" would sort after "26.10". Against a minimum of 26.9 it
        // is equal, so it passes.
        assertFalse(versionManager(Configured(current = "26.10", minimumFootwear = "26.9")).hasCurrentAppVersion())
        assertTrue(versionManager(Configured(current = "26.10", minimumFootwear = "26.9")).hasMinimumFootwearVersion())

        debugAppVersion("26.x")
        // With a non-numeric part in the debug version, both checks pass even against 99.
        assertTrue(versionManager(Configured(current = "99", minimumFootwear = "99")).hasCurrentAppVersion())
        assertTrue(versionManager(Configured(current = "99", minimumFootwear = "99")).hasMinimumFootwearVersion())
    }

    @Test
    fun updateOpensTheStoreAndReportsTheTap() {
        val events = mutableListOf<Pair<String, Any?>>()
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any?) { events += eventName to payload }
            override fun reportEvent(eventName: String, payload: Any?, timestamp: Date?) { events += eventName to payload }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        val dialog = versionManager(ConfigurationManager()).createVersionDialog(activity)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's work is posted, so the looper is idled before the started intent, the dialog
        // state and the events are read.
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.play_store_url), opened.dataString)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("update_version_tapped" to mapOf("screen_name" to "version_block", "app_version" to "26.10.1")), events)
    }
}
