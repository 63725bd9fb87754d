/*
 * Tests the activity that shows the consent SDK's preferences, against the shared Didomi singleton
 * under Robolectric. Each test resets that singleton and builds a fresh consent SDK wrapper, and
 * it calls reinitialize only after the activity exists, so the activity must wait for the SDK to
 * become ready. The first test expects the preferences to show once, even across a pause and
 * resume, and expects their dismissal to finish the activity. The second expects nothing to be
 * shown for an activity that was destroyed before the SDK became ready.
 */
package com.pelritor.privacy

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl_Factory
import com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore_Factory
import io.didomi.sdk.Didomi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DidomiAuthProvider
import unnamed.FeatureLogger

/** The privacy choices screen waits for the consent SDK, shows its preferences once, and closes with them. */
@RunWith(RobolectricTestRunner::class)
class DidomiActivityTest {
    /**
     * Every logger call is dropped.
     */
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }

    @Test
    fun preferencesWaitForTheSdkAndClosingThemFinishesTheScreen() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val consentSdk = DidomiConsentSdkImpl_Factory.newInstance(
            logger,
            object : DidomiAuthProvider { override fun fetchUserAuth() = null },
            DidomiRegionOverrideStore_Factory.newInstance(application),
        )
        // Clears the singleton's state, so visible preferences or readiness from an earlier test
        // cannot carry over.
        Didomi.getInstance().reset()

        // Injected by the graph through its Hilt base, as the app starts it.
        val controller = Robolectric.buildActivity(DidomiActivity::class.java)
        val activity = controller.setup().get()
        // Before the SDK is ready, the created activity shows no preferences.
        assertFalse(Didomi.getInstance().isPreferencesVisible)

        // Readiness comes from reinitialize with region "US" and no user auth; the preferences are
        // visible right after this call, with no looper idling.
        consentSdk.reinitialize(application, "US", null)
        assertTrue(consentSdk.isReady())
        assertTrue(Didomi.getInstance().isPreferencesVisible)
        // A pause and resume must not open a second dialog: exactly one shown dialog is still
        // showing.
        controller.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })

        ShadowDialog.getLatestDialog().dismiss()
        // Advances the main looper by 200 ms, so the work posted by the dismissal runs, including
        // finishing the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(Didomi.getInstance().isPreferencesVisible)
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun aScreenLeftBeforeTheSdkIsReadyGetsNoPreferences() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val consentSdk = DidomiConsentSdkImpl_Factory.newInstance(
            logger,
            object : DidomiAuthProvider { override fun fetchUserAuth() = null },
            DidomiRegionOverrideStore_Factory.newInstance(application),
        )
        Didomi.getInstance().reset()

        // The activity passes through its whole lifecycle before readiness, so the later ready
        // signal has no screen to show the preferences on.
        Robolectric.buildActivity(DidomiActivity::class.java).setup().pause().stop().destroy()

        consentSdk.reinitialize(application, "US", null)
        assertTrue(consentSdk.isReady())
        assertFalse(Didomi.getInstance().isPreferencesVisible)
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
