/*
 * RolloutManager picks each rollout's answer in a set order: a local override first, then the
 * variant the SDK assigns, else "control". Each test drives this through a fake UacfVariantSdk
 * backed by the `assigned` map. The fake reads the map on every call, so a test changes a variant
 * simply by writing to the map between calls. The logger keeps only warnings and the analytics
 * keeps only user properties, so tests can count what the manager reports.
 */
package com.velvadex.android.rollout

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.UacfVariantSdk
import unnamed.VariantInfo

/** A rollout answers by the local override first, then the variant the service assigned, else "control". */
@RunWith(RobolectricTestRunner::class)
class RolloutManagerTest {

    /**
     * A key that is present but maps to null still yields a VariantInfo, one whose value() is
     * null; only an absent key yields no variant at all.
     */
    private val assigned = mutableMapOf<String, String?>()
    private val warnings = mutableListOf<String>()
    private val userProperties = mutableListOf<Map<String, Any?>>()
    private val defaultLocale = Locale.getDefault()

    private val rolloutManager = RolloutManager().apply {
        val context = ApplicationProvider.getApplicationContext<Context>()
        uacfVariantSdk = object : UacfVariantSdk {
            override fun variant(rolloutName: String) = if (rolloutName in assigned) variantOf(rolloutName) else null
            // Every key is reported, null-valued ones included, which is why
            // trackRolloutUserProperties sees the feed-ad rollout in the second test.
            override fun allVariants() = assigned.keys.map { variantOf(it) }
        }
        featureLogger = object : FeatureLogger {
            override fun debug(tag: String, message: String) {}
            override fun info(tag: String, message: String) {}
            // Only warnings are recorded; the second test expects exactly one of them, from the
            // refused override.
            override fun warn(tag: String, message: String, throwable: Throwable?) { warnings += message }
            override fun error(tag: String, message: String, throwable: Throwable?) {}
            override fun reportError(tag: String, message: String, throwable: Throwable?) {}
        }
        featureAnalytics = object : FeatureAnalytics {
            override fun trackScreen(screenName: String) {}
            override fun trackEvent(eventName: String, attributes: Map<String, Any>) {}
            override fun setUserProperties(properties: Map<String, Any?>) { userProperties += properties }
        }
        // Cleared at construction so every test starts with no override in effect.
        overridePreferences = RolloutOverridePreferences(context).apply { clearAll() }
        this.context = context
    }

    /**
     * value() looks up the map when it is called, not when the VariantInfo is made, so a later
     * write to `assigned` changes what an existing VariantInfo returns.
     */
    private fun variantOf(name: String) = object : VariantInfo {
        override fun name() = name
        override fun value() = assigned[name]
        override fun version() = 1
        override fun index() = 0
        override fun trackEvent() = true
    }

    /**
     * The default Locale is JVM-wide, and the English-only test changes it, so it is put back
     * after each test.
     */
    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun theAssignedVariantDecidesUntilAnOverrideIsSet() {
        assertFalse(rolloutManager.isFreeTrialActive())
        assertEquals("control", rolloutManager.getVariant("mmf-and-mvp-free14-trial-17-4"))

        assigned["mmf-and-mvp-free14-trial-17-4"] = "14_days_free"
        assertTrue(rolloutManager.isFreeTrialActive())

        // The override "control" wins over the assigned "14_days_free", and displayableRollouts
        // reports that override as the effective variant.
        rolloutManager.applyOverride("mmf-and-mvp-free14-trial-17-4", "control")
        assertFalse(rolloutManager.isFreeTrialActive())
        assertEquals("control", rolloutManager.displayableRollouts.first { it.rolloutName == "mmf-and-mvp-free14-trial-17-4" }.effectiveVariant)

        rolloutManager.clearOverride("mmf-and-mvp-free14-trial-17-4")
        assertTrue(rolloutManager.isFreeTrialActive())
    }

    @Test
    fun anUnsupportedOverrideIsRefusedAndAnUnsetValueIsNoMatch() {
        // The rollout is present with no value: the SDK returns a variant, but its null value
        // matches nothing, so no feed ad is shown.
        assigned["mmf-and-ads-feed-300x250"] = null
        assertFalse(rolloutManager.shouldShowFeedAd())

        // "30_days_free" is refused with one warning, and with no trial variant assigned the trial
        // stays off.
        rolloutManager.applyOverride("mmf-and-mvp-free14-trial-17-4", "30_days_free")
        assertFalse(rolloutManager.isFreeTrialActive())
        assertEquals(1, warnings.size)

        // The analytics user properties report every assigned rollout, an unset value as "null".
        rolloutManager.trackRolloutUserProperties()
        // Only the feed-ad rollout is assigned, so a single map is reported, holding one entry
        // whose null value becomes the string "null".
        assertEquals(listOf(mapOf<String, Any?>("mmf-and-ads-feed-300x250" to "null")), userProperties)
    }

    @Test
    fun theEnglishOnlyVariantHidesWorkoutsInOtherLanguages() {
        assigned["mmf-and-gym-wkos-en-only"] = "enabled-v1"
        assigned["mmf-and-exercise-videos"] = "enabled-v1"
        // Both rollouts are "enabled-v1", yet under German both answers are false; under US
        // English both become true.
        Locale.setDefault(Locale.GERMANY)
        assertFalse(rolloutManager.shouldShowWorkouts())
        assertFalse(rolloutManager.shouldShowExerciseDemoVideos())

        Locale.setDefault(Locale.US)
        assertTrue(rolloutManager.shouldShowWorkouts())
        assertTrue(rolloutManager.shouldShowExerciseDemoVideos())
    }
}
