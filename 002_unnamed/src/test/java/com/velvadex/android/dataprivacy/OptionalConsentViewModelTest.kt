/*
 * Runs the optional consent view model against a local PhoneServer that publishes two consents for
 * DE: a required, accepted one and an optional one with status false. Before the view model is
 * built, the identity SDK is initialized and logged out. The consents manager gets a consent SDK
 * aimed at the server's base URL, the user identity SDK and a user creation model manager. The
 * view model comes from its generated factory with that manager, an OptionalConsentStore and
 * default dispatchers. Only the optional consent is expected back, and a save of it should return
 * false with the store's location ads flag still false.
 */
package com.velvadex.android.dataprivacy

import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.velvadex.android.activity.dataprivacy.OptionalConsentViewModel_Factory
import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.DefaultDispatcherProvider

/**
 * The optional consent prompt: it lists the optional consents the user has not answered yet, and
 * when accepting them cannot be saved (nobody is signed in to the identity service) it says so and
 * location-based ads stay unconsented.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OptionalConsentViewModelTest {
    /**
     * The server starts when the test instance is built and JUnit builds one instance per test
     * method, so each test gets its own server, which stop() shuts down.
     */
    private val webApi = PhoneServer.start().apply {
        consents().publish("DE", null, """{"id":"tos","status":true,"isRequired":true}""",
            """{"id":"personalized_ads","title":"Ads","status":false,"isRequired":false}""")
    }

    @After
    fun stop() {
        webApi.stop()
    }

    @Test
    fun theUnansweredOptionalConsentsAreListedAndAFailedSaveLeavesThemUnconsented() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        // logout runs after initializeSdk because the session SDK is read from the manager that
        // call set up.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val manager = DataPrivacyConsentsManager().apply {
            consentSdk = HttpConsentServiceSdk(webApi.baseUrl())
            uacfUserIdentitySdk = UacfIdentitySdkManager.getUserIdentitySdk()
            userCreationModelManager = UserCreationModelManager()
        }
        val store = OptionalConsentStore(context)
        val viewModel = OptionalConsentViewModel_Factory.newInstance(manager, store, DefaultDispatcherProvider())

        // Both calls run inside runBlocking so the test thread waits for them. Only ids are
        // compared, so the title and status fields play no part in this check.
        assertEquals(listOf("personalized_ads"), runBlocking { viewModel.fetchConsents() }.map { it.id })

        assertFalse(runBlocking { viewModel.sendConsentsToServer(hashMapOf("personalized_ads" to true)) })
        assertFalse(store.locationBasedAdsConsented)
    }
}
