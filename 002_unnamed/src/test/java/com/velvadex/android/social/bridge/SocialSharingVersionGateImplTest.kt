/*
 * The share-screen gate built by SocialSharingVersionGateImpl_Factory answers true only when
 * "mmf-and-social-sharing-version" is assigned "v3". The fake SDK returns a variant for that
 * rollout alone. Its value reads the `assigned` field when it is called, so changing the field
 * switches the gate's answer without rebuilding the manager or the gate.
 */
package com.velvadex.android.social.bridge

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.rollout.RolloutOverridePreferences
import javax.inject.Provider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UacfVariantSdk
import unnamed.VariantInfo

/**
 * The workout share screen opens its improved version only when the sharing-version rollout assigns "v3"; the gate
 * comes from the first commit's factory over the app's RolloutManager.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSharingVersionGateImplTest {
    /**
     * Null stands for a variant with no value, which the gate treats as not enabled.
     */
    private var assigned: String? = null

    private val rolloutManager = RolloutManager().apply {
        val context = ApplicationProvider.getApplicationContext<Context>()
        uacfVariantSdk = object : UacfVariantSdk {
            override fun variant(rolloutName: String) = if (rolloutName == "mmf-and-social-sharing-version") variant() else null
            override fun allVariants() = listOf(variant())
        }
        // Cleared so no stored override can take precedence over `assigned`.
        overridePreferences = RolloutOverridePreferences(context).apply { clearAll() }
        this.context = context
    }

    private fun variant() = object : VariantInfo {
        override fun name() = "mmf-and-social-sharing-version"
        override fun value() = assigned
        override fun version() = 1
        override fun index() = 0
        override fun trackEvent() = true
    }

    @Test
    fun improvedSharingOnlyForTheV3Variant() {
        val gate = SocialSharingVersionGateImpl_Factory.create(Provider { rolloutManager }).get()

        // The gate is off for a null value and for "v2"; only "v3" turns it on.
        assertFalse(gate.isImprovedSharingEnabled())
        assigned = "v2"
        assertFalse(gate.isImprovedSharingEnabled())
        assigned = "v3"
        assertTrue(gate.isImprovedSharingEnabled())
    }
}
