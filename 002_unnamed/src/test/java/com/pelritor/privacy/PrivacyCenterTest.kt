/*
 * Tests the privacy centre's main view model, both inside its activity and on its own, over a fake
 * data source whose settings flow each test supplies. The viewModel helper builds a fresh
 * repository and view model for each call. In the activity test, the model is placed in the
 * activity's ViewModelProvider before setup, so the activity uses it. Analytics calls and bus
 * events are recorded into lists and compared whole, so order and extra entries matter. Idling the
 * main looper after construction lets the view model's loading finish before its state is read.
 */
package com.pelritor.privacy

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl_Factory
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import com.pelritor.privacy.domain.model.PrivacySettings
import com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase_Factory
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase_Factory
import com.pelritor.privacy.presentation.PrivacyCenterActivity
import com.pelritor.privacy.presentation.PrivacyCenterActivity_MembersInjector
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl_Factory
import com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore_Factory
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel_Factory
import com.velvadex.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CountryChangeResult
import unnamed.CountryCode
import unnamed.CountryRegion
import unnamed.DidomiAuthProvider
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.NavigationDestination
import unnamed.NavigationEventBus
import unnamed.PrivacyCenterEvent
import unnamed.PrivacyCenterState

/** The privacy centre shows the settings' country and hands its taps on to the privacy choices and the navigation bus. */
@RunWith(RobolectricTestRunner::class)
class PrivacyCenterTest {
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
    /**
     * Screen names, and (event name, attributes) pairs, in call order, kept in one list.
     */
    private val events = mutableListOf<Any>()
    private val analytics = object : FeatureAnalytics {
        override fun trackScreen(screenName: String) { events += screenName }
        override fun trackEvent(eventName: String, attributes: Map<String, Any>) { events += eventName to attributes }
        override fun setUserProperties(properties: Map<String, Any?>) {}
    }
    /**
     * Shared by the view models and the activity; the activity test collects it to see navigation.
     */
    private val bus = NavigationEventBus()
    private val consentSdk = DidomiConsentSdkImpl_Factory.newInstance(
        logger,
        object : DidomiAuthProvider { override fun fetchUserAuth() = null },
        DidomiRegionOverrideStore_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>()),
    )

    /**
     * The settings flow is a constructor argument, so a test can pass a steady state or a flow
     * that throws when collected.
     */
    private class Source(override val state: Flow<PrivacySettings>) : PrivacyDataSource {
        override suspend fun acceptAllConsents(isSignupFlow: Boolean) {}
        override suspend fun getAvailableCountries() = listOf(CountryRegion(CountryCode.UNITED_STATES, true))
        // Returns all flags false, with the requested region's ISO code.
        override suspend fun updateCountryRegion(countryRegion: CountryRegion) =
            CountryChangeResult(false, false, false, countryRegion.code.isoCode)
    }

    /**
     * Each call makes a new repository and view model over the given source; all of them share the
     * bus, analytics and consent SDK fields.
     */
    private fun viewModel(source: PrivacyDataSource): PrivacyCenterMainViewModel {
        val repository = PrivacyRepositoryImpl_Factory.newInstance(source, logger)
        return PrivacyCenterMainViewModel_Factory.newInstance(
            GetPrivacySettingsUseCase_Factory.newInstance(repository),
            UpdateCountryRegionUseCase_Factory.newInstance(repository),
            GetAvailableCountriesUseCase(repository),
            bus, analytics, logger, consentSdk,
        )
    }

    @Test
    fun theScreenShowsTheCountryAndOpensThePrivacyChoices() {
        val settings = PrivacySettings(CountryRegion(CountryCode.UNITED_STATES, true))
        val controller = Robolectric.buildActivity(PrivacyCenterActivity::class.java)
        val activity = controller.get()
        PrivacyCenterActivity_MembersInjector.create({ bus }, { logger }, { consentSdk }).injectMembers(activity)
        val model = viewModel(Source(MutableStateFlow(settings)))
        // Storing the model in the activity's ViewModelProvider before setup makes the activity's
        // own lookup return it.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = model as T
        })[PrivacyCenterMainViewModel::class.java]
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The country shows as "Country/region: " followed by the ISO code.
        assertEquals("Country/region: US", activity.findViewById<TextView>(R.id.privacy_center_country).text.toString())
        val navigated = mutableListOf<Any>()
        // Main.immediate starts the collector at once, so collection is active before the clicks
        // below.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { bus.eventFlow.collect { navigated += it } }
        activity.findViewById<TextView>(R.id.privacy_center_privacy_policy).performClick()
        activity.findViewById<TextView>(R.id.privacy_center_privacy_choices).performClick()
        // Idles so the work posted by the click handlers runs before the collector is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        // Only the privacy policy tap goes through the bus; the privacy choices tap starts
        // DidomiActivity directly instead.
        assertEquals(listOf<Any>(NavigationDestination.Settings.PrivacyPolicy), navigated)
        assertEquals(DidomiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The screen view comes first, then one button_tapped event for privacy choices; the
        // policy tap adds no analytics entry.
        assertEquals(
            listOf("privacy_center", "button_tapped" to mapOf("screen_name" to "privacy_center", "button_name" to "privacy_choices")),
            events,
        )
        // A back press on the centre finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * A flow that throws when collected becomes an Error state carrying the exception's message.
     * Picking the current country, US with a different flag, and confirming changes nothing.
     */
    @Test
    fun aFailingSettingsLoadShowsTheErrorAndPickingTheCurrentCountryAsksNothing() {
        val failing = viewModel(Source(flow { throw IllegalStateException("offline") }))
        // Idling runs the loading that construction started.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offline", (failing.state.value as PrivacyCenterState.Error).message)

        val settings = PrivacySettings(CountryRegion(CountryCode.UNITED_STATES, true))
        val loaded = viewModel(Source(MutableStateFlow(settings)))
        shadowOf(Looper.getMainLooper()).idle()
        // The code matches the current US region, so selecting it and confirming leaves the
        // settings unchanged, with no dialog and no update in progress.
        loaded.onEvent(PrivacyCenterEvent.CountrySelected(CountryRegion(CountryCode.UNITED_STATES, false)))
        loaded.onEvent(PrivacyCenterEvent.ConfirmCountryChange)
        val state = loaded.state.value as PrivacyCenterState.PrivacySettingsSuccess
        assertEquals(settings, state.privacySettings)
        assertEquals(false, state.showCountryChangeDialog)
        assertEquals(false, state.isUpdatingCountry)
    }

    /**
     * The available countries arrive after the settings, and they must still end up in the success
     * state.
     */
    @Test
    fun theCountriesLoadedAfterTheSettingsReachTheShownState() {
        val settings = PrivacySettings(CountryRegion(CountryCode.UNITED_STATES, true))
        val model = viewModel(Source(MutableStateFlow(settings)))
        shadowOf(Looper.getMainLooper()).idle()
        val state = model.state.value as PrivacyCenterState.PrivacySettingsSuccess
        assertEquals(listOf(CountryRegion(CountryCode.UNITED_STATES, true)), state.availableCountries)
    }
}
