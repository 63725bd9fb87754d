/*
 * Builds a RolloutManager whose variant SDK reads the mutable fetched map, with no-op logging and
 * analytics and cleared override preferences. It is wrapped in AtlasRolloutManagerImpl and
 * installed as AtlasUiManager's static rollout manager. The troubleshooting pager adapter is then
 * built, and its page count and payloads show what the rollout answered. The map is read on every
 * lookup, so an entry added partway through the test changes the answer for the next adapter
 * built.
 */
package com.velvadex.android.device.atlas

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.oobe.troubleshooting.AtlasOobeTroubleShootingPagerAdapter
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.rollout.RolloutOverridePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.UacfVariantSdk
import unnamed.VariantInfo

/** The shoe screens' rollouts answer from the variants the app's rollouts SDK fetched. */
@RunWith(RobolectricTestRunner::class)
class AtlasRolloutManagerImplTest {

    /**
     * Maps a rollout name to its variant value. While the map is empty, every variant lookup
     * returns null.
     */
    private val fetched = mutableMapOf<String, String>()

    private val rolloutManager = RolloutManager().apply {
        val context = ApplicationProvider.getApplicationContext<Context>()
        uacfVariantSdk = object : UacfVariantSdk {
            // A name missing from the map gives null, the same answer as a rollout that was never
            // fetched.
            override fun variant(rolloutName: String) = fetched[rolloutName]?.let { variantOf(rolloutName, it) }
            override fun allVariants() = fetched.map { variantOf(it.key, it.value) }
        }
        featureLogger = object : FeatureLogger {
            override fun debug(tag: String, message: String) {}
            override fun info(tag: String, message: String) {}
            override fun warn(tag: String, message: String, throwable: Throwable?) {}
            override fun error(tag: String, message: String, throwable: Throwable?) {}
            override fun reportError(tag: String, message: String, throwable: Throwable?) {}
        }
        featureAnalytics = object : FeatureAnalytics {
            override fun trackScreen(screenName: String) {}
            override fun trackEvent(eventName: String, attributes: Map<String, Any>) {}
            override fun setUserProperties(properties: Map<String, Any?>) {}
        }
        // clearAll() removes any overrides left in preferences, so only the fetched map decides
        // the variant.
        overridePreferences = RolloutOverridePreferences(context).apply { clearAll() }
        this.context = context
    }

    private fun variantOf(name: String, value: String) = object : VariantInfo {
        override fun name() = name
        override fun value() = value
        override fun version() = 1
        override fun index() = 0
        override fun trackEvent() = true
    }

    @After
    fun clearRollout() {
        // atlasRolloutManager is a static field, so it is reset to keep later tests from seeing
        // this rollout.
        AtlasUiManager.atlasRolloutManager = null
    }

    private fun troubleshootingPages(): AtlasOobeTroubleShootingPagerAdapter {
        val fragmentManager: FragmentManager =
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // A new activity and adapter are built for each check, so the second count reflects the
        // variant added after the first.
        return AtlasOobeTroubleShootingPagerAdapter(fragmentManager)
    }

    @Test
    fun theFetchedInvertShoeVariantAddsTheUpsideDownTip() {
        AtlasUiManager.atlasRolloutManager = AtlasRolloutManagerImpl(rolloutManager)
        assertEquals(4, troubleshootingPages().count)

        fetched["mmf-and-atlas-invert-shoe-19-2"] = "enabled-v1"
        val pages = troubleshootingPages()
        // With no variant there are four pages. With enabled-v1 there are five, and the
        // upside-down tip sits at index 1.
        assertEquals(5, pages.count)
        assertEquals(AtlasConnectionTroubleshootingPayload.SET_UPSIDE_DOWN, pages.getPayload(1))
    }
}
