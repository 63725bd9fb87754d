/*
 * Drives the privacy centre activity under Robolectric with hand-built dependencies to test its
 * data consents screen. The open helper injects the activity's members and builds both view models
 * over one repository on a fake Source. It places them in the activity's ViewModelProvider before
 * setup, so the activity's own lookups return these instances. Source records what accept-all and
 * country updates receive, and the tests assert on those lists and on the screen names sent to the
 * analytics stub. After each click the main looper is idled, so work posted to it finishes before
 * the assertions run.
 */
package com.pelritor.privacy

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl_Factory
import com.pelritor.privacy.domain.datasource.PrivacyDataSource
import com.pelritor.privacy.domain.model.PrivacySettings
import com.pelritor.privacy.domain.usecase.AcceptAllConsentsUseCase_Factory
import com.pelritor.privacy.domain.usecase.GetAvailableCountriesUseCase
import com.pelritor.privacy.domain.usecase.GetPrivacySettingsUseCase_Factory
import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase_Factory
import com.pelritor.privacy.presentation.PrivacyCenterActivity
import com.pelritor.privacy.presentation.PrivacyCenterActivity_MembersInjector
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl_Factory
import com.pelritor.privacy.presentation.didomi.DidomiRegionOverrideStore_Factory
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel_Factory
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel_Factory
import com.velvadex.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConsentStatus
import unnamed.CountryChangeResult
import unnamed.CountryCode
import unnamed.CountryRegion
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.NavigationEventBus
import unnamed.DidomiAuthProvider

/**
 * A "data_consents/..." start opens the data consents screen: the required flow accepts only once every consent is
 * switched on, then returns to the main screen; leaving it with a pending country change rolls the country back.
 */
@RunWith(RobolectricTestRunner::class)
class DataConsentsTest {
    /**
     * Every logger call is dropped, because these tests assert on the data source and the views,
     * not on logs.
     */
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }
    /**
     * Screen names in the order trackScreen receives them; the first test checks that the main
     * screen's name ends up here.
     */
    private val screens = mutableListOf<String>()
    private val analytics = object : FeatureAnalytics {
        override fun trackScreen(screenName: String) { screens += screenName }
        override fun trackEvent(eventName: String, attributes: Map<String, Any>) {}
        override fun setUserProperties(properties: Map<String, Any?>) {}
    }
    /**
     * The same bus instance goes to the activity and to both view models, so events a view model
     * posts can reach the activity.
     */
    private val bus = NavigationEventBus()
    /**
     * Consent SDK built with an auth provider that returns no user auth, and with a region
     * override store on the test application context.
     */
    private val consentSdk = DidomiConsentSdkImpl_Factory.newInstance(
        logger,
        object : DidomiAuthProvider { override fun fetchUserAuth() = null },
        DidomiRegionOverrideStore_Factory.newInstance(ApplicationProvider.getApplicationContext<Application>()),
    )

    /**
     * Fake data source: its settings start with the United States region (flag true) and two
     * consents, and it records each write call instead of storing anything.
     */
    private class Source : PrivacyDataSource {
        // One entry per acceptAllConsents call, holding its isSignupFlow flag; an empty list means
        // accept-all never ran.
        val accepted = mutableListOf<Boolean>()
        // Each region passed to updateCountryRegion, in call order.
        val regions = mutableListOf<CountryRegion>()
        override val state = MutableStateFlow(
            PrivacySettings(
                CountryRegion(CountryCode.UNITED_STATES, true),
                listOf(consent("sensitive"), consent("transfer")),
            )
        )
        override suspend fun acceptAllConsents(isSignupFlow: Boolean) { accepted += isSignupFlow }
        override suspend fun getAvailableCountries() = listOf(CountryRegion(CountryCode.UNITED_STATES, true))
        override suspend fun updateCountryRegion(countryRegion: CountryRegion): CountryChangeResult {
            regions += countryRegion
            // Returns all three flags false and echoes the requested region's ISO code.
            return CountryChangeResult(false, false, false, countryRegion.code.isoCode)
        }

        // The title "Consent <id>" is what each switch shows, as the first test asserts.
        private fun consent(id: String) = ConsentStatus(id, "Consent $id", false, null, "Text of $id", null)
    }

    /**
     * The activity is built but not yet created, so injection and view models are in place before
     * setup runs onCreate through onResume.
     */
    private fun open(source: Source, startDestination: String): PrivacyCenterActivity {
        // The route string goes in the "start_destination" extra of the launching intent.
        val intent = Intent().putExtra("start_destination", startDestination)
        val controller = Robolectric.buildActivity(PrivacyCenterActivity::class.java, intent)
        // get returns the instance without calling onCreate, which leaves room for the injection
        // below.
        val activity = controller.get()
        // Injects the bus, logger and consent SDK, each through a lambda that acts as its
        // provider.
        PrivacyCenterActivity_MembersInjector.create({ bus }, { logger }, { consentSdk }).injectMembers(activity)
        // Both view models share this one repository over the same fake source.
        val repository = PrivacyRepositoryImpl_Factory.newInstance(source, logger)
        val models = mapOf<Class<*>, ViewModel>(
            DataConsentsViewModel::class.java to DataConsentsViewModel_Factory.newInstance(
                GetPrivacySettingsUseCase_Factory.newInstance(repository),
                AcceptAllConsentsUseCase_Factory.newInstance(repository),
                UpdateCountryRegionUseCase_Factory.newInstance(repository),
                analytics, bus, logger,
            ),
            PrivacyCenterMainViewModel::class.java to PrivacyCenterMainViewModel_Factory.newInstance(
                GetPrivacySettingsUseCase_Factory.newInstance(repository),
                UpdateCountryRegionUseCase_Factory.newInstance(repository),
                GetAvailableCountriesUseCase(repository),
                bus, analytics, logger, consentSdk,
            ),
        )
        // The factory hands out the prebuilt instance for the requested class; getValue throws for
        // any class that is not in the map.
        val provider = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = models.getValue(modelClass) as T
        })
        // Requesting each class now stores its instance in the activity's ViewModelStore, so the
        // lookups made during onCreate return it.
        models.keys.forEach { provider[it.asSubclass(ViewModel::class.java)] }
        controller.setup()
        // Runs the posted main-thread work, so the settings have reached the screen before the
        // test reads any view.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Keeps only the Switch children of the consents list, in layout order; any other child views
     * are skipped.
     */
    private fun switches(activity: PrivacyCenterActivity): List<Switch> {
        val list = activity.findViewById<LinearLayout>(R.id.data_consents_list)
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<Switch>()
    }

    /**
     * With only one of the two consents on, Continue stays disabled and clicking it accepts
     * nothing. Once both are on, Continue accepts with isSignupFlow false, and the main screen
     * replaces the consents list.
     */
    @Test
    fun theRequiredFlowAcceptsOnceEveryConsentIsOnThenShowsTheMainScreen() {
        val source = Source()
        val activity = open(source, "data_consents/true/true/none/false/false/false")
        assertEquals(listOf("Consent sensitive", "Consent transfer"), switches(activity).map { it.text.toString() })
        val continueButton = activity.findViewById<TextView>(R.id.data_consents_continue)
        assertFalse(continueButton.isEnabled)

        // Switching on the first consent alone must leave Continue disabled.
        switches(activity)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(continueButton.isEnabled)
        // A click on the disabled button must not reach acceptAllConsents.
        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Boolean>(), source.accepted)

        switches(activity)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(continueButton.isEnabled)
        activity.findViewById<TextView>(R.id.data_consents_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one accept-all call, flagged false for isSignupFlow.
        assertEquals(listOf(false), source.accepted)
        // The country row exists and the consents list is gone, so the main screen has replaced
        // the data consents screen.
        assertNotNull(activity.findViewById<TextView>(R.id.privacy_center_country))
        assertNull(activity.findViewById<LinearLayout>(R.id.data_consents_list))
        assertTrue("privacy_center_consents" in screens)
    }

    /**
     * Opened with a route that carries USA: a back press must send one region update, accept
     * nothing and finish the activity.
     */
    @Test
    fun leavingWithAPendingCountryChangeRollsTheCountryBackAndTheSignupFlowFinishes() {
        val source = Source()
        val activity = open(source, "data_consents/false/false/USA/true/false/false")

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // The rollback sends the United States with flag false, which differs from the source's
        // starting region only in that flag.
        assertEquals(listOf(CountryRegion(CountryCode.UNITED_STATES, false)), source.regions)
        assertEquals(emptyList<Boolean>(), source.accepted)
        assertTrue(activity.isFinishing)
    }
}
