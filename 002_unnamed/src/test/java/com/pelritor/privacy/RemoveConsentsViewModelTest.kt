/*
 * Checks that the remove-consents view model turns each screen event into its matching one-shot
 * effect, in the order the events were sent. It also checks that the analytics it was given
 * receives the screen name and a single button event. A recording FeatureAnalytics is passed in. A
 * collector is started on the main dispatcher before any event is sent. The main looper is then
 * drained, so every queued emission reaches the list before the assertions read it.
 */
package com.pelritor.privacy

import android.os.Looper
import com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel_Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FeatureAnalytics
import unnamed.RemoveConsentsEffect
import unnamed.RemoveConsentsEvent

/** The Remove Consent Choices screen turns each tap into its effect, and reports the help tap. */
@RunWith(RobolectricTestRunner::class)
class RemoveConsentsViewModelTest {

    @Test
    fun eachEventGivesItsEffectAndTheHelpTapIsTracked() {
        // Holds screen names as plain strings and events as name-to-attributes pairs, so one list
        // keeps the order of both kinds of call.
        val tracked = mutableListOf<Any>()
        val analytics = object : FeatureAnalytics {
            override fun trackScreen(screenName: String) { tracked += screenName }
            override fun trackEvent(eventName: String, attributes: Map<String, Any>) { tracked += eventName to attributes }
            override fun setUserProperties(properties: Map<String, Any?>) {}
        }
        val viewModel = RemoveConsentsViewModel_Factory.newInstance(analytics)
        val effects = mutableListOf<RemoveConsentsEffect>()
        // The immediate main dispatcher starts collecting at once, so the collector is already
        // subscribed when the first onEvent call runs.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.effects.collect { effects += it } }

        viewModel.onEvent(RemoveConsentsEvent.ConfirmRemoveEvent)
        viewModel.onEvent(RemoveConsentsEvent.ExportHelpTapped)
        viewModel.onEvent(RemoveConsentsEvent.BackEvent)
        // Runs everything posted to the main looper, so effects delivered through it land in the
        // list before the scope is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(
            listOf(RemoveConsentsEffect.ConfirmRemoveEffect, RemoveConsentsEffect.ExportHelpEffect, RemoveConsentsEffect.BackEffect),
            effects
        )
        // Only two entries are expected: the screen name and one button_tapped event for the help
        // tap, so confirm and back must add no analytics calls.
        assertEquals(
            listOf("privacy_center_consents_remove", "button_tapped" to mapOf("button_name" to "export_data_help", "screen_name" to "help")),
            tracked
        )
    }
}
