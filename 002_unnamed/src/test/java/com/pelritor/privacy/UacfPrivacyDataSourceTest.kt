/*
 * Tests the privacy data source against a consent service served over HTTP by a local server. Each
 * test builds a fresh data source through dataSource(). Every coroutine dispatcher is Unconfined,
 * so the source's work runs on the caller's thread, and its ISO code comes from a lambda that a
 * test can suspend. Reads go through the state flow's first value. Signup acceptance goes through
 * acceptAllConsents, which writes into the shared UserCreationModelManager. The published consent
 * list holds awkward entries on purpose: an id padded with spaces, a blank id, an empty title, and
 * a content URL.
 */
package com.pelritor.privacy

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource_Factory
import com.velvadex.android.dataprivacy.SignupConsentAcceptanceStore_Factory
import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import io.uacf.identity.sdk.model.UacfUser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.DispatcherProvider
import unnamed.FeatureLogger
import unnamed.GdprIsoCodeSource
import unnamed.UserIdentitySdk

/** The privacy centre's data source reads and accepts consents through the consent service (the local web API's, stubs/phone-server). */
@RunWith(RobolectricTestRunner::class)
class UacfPrivacyDataSourceTest {
    // The service has consents for the US only, which answer for the device's region too.
    private val server = PhoneServer.start().apply {
        // These four entries set the expected results: the padded id comes back trimmed, the blank
        // id is dropped, the empty title falls back to the id, and the terms entry is left out of
        // the settings list.
        consents().publish("US", """{"id":"tos","title":"Terms","status":false,"isRequired":true}""",
            """{"id":" sensitive ","title":"","status":true,"isRequired":true,"contentSummary":"Process data"}""",
            """{"id":"  ","title":"Blank","status":false,"isRequired":false}""",
            """{"id":"transfer","title":"Transfer","status":false,"isRequired":true,"contentUrl":"https://example.invalid/t"}""")
    }
    /**
     * Holds the consents that signup acceptance writes, so the last test can read them back.
     */
    private val signup = UserCreationModelManager()

    @After
    fun stop() = server.stop()

    /**
     * The ISO code defaults to lowercase "de". The first test expects the service to be asked for
     * "DE", so the source upper-cases it before the request.
     */
    private fun dataSource(isoCode: suspend () -> String = { "de" }) = UacfPrivacyDataSource_Factory.newInstance(
        HttpConsentServiceSdk(server.baseUrl()),
        object : UserIdentitySdk {
            // No cached user, so the source takes the signed-out path. The update call is never
            // expected here and throws if it is reached.
            override fun getCachedUser(): UacfUser? = null
            override fun updateAccountLink(user: UacfUser, link: Any) = error("no user is signed in")
        },
        object : DispatcherProvider {
            // Unconfined dispatchers keep all the source's coroutine work on the runBlocking
            // thread, so there is no other thread to wait for.
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        },
        object : GdprIsoCodeSource {
            override suspend fun getIsoCode() = isoCode()
        },
        SignupConsentAcceptanceStore_Factory.newInstance(signup),
        object : FeatureLogger {
            override fun debug(tag: String, message: String) {}
            override fun info(tag: String, message: String) {}
            override fun warn(tag: String, message: String, throwable: Throwable?) {}
            override fun error(tag: String, message: String, throwable: Throwable?) {}
            override fun reportError(tag: String, message: String, throwable: Throwable?) {}
        },
    )

    @Test
    fun settingsComeFromTheConsentServiceForTheIsoCodeOfTheSignedOutDevice() = runBlocking {
        val settings = dataSource().state.first()

        // Exactly one request is made, with the upper-cased code, although only US consents are
        // published.
        assertEquals(listOf<String?>("DE"), server.consents().asked())
        // Of the four published entries, only two come back: "tos" and the blank id are filtered
        // out, and " sensitive " is trimmed.
        assertEquals(listOf("sensitive", "transfer"), settings.consents.map { it.consentId })
        assertEquals(listOf("sensitive", "Transfer"), settings.consents.map { it.title })
        assertEquals(listOf(true, false), settings.consents.map { it.isGranted })
        assertEquals("https://example.invalid/t", settings.consents[1].contentUrl)
        // The region is marked as default, which is consistent with the answer coming from the
        // consents published for US rather than for DE.
        assertEquals(true, settings.countryRegion.isDefault)
    }

    @Test
    fun settingsReadWhileTheServiceIsDownAreReadAgainOnceItIsBack() = runBlocking {
        val source = dataSource()
        // While the service is down, the first read yields the two built-in default consents
        // instead of failing.
        server.consents().setAvailable(false)
        assertEquals(listOf("sensitive_data_processing_default", "transfer_outside_country_default"), source.state.first().consents.map { it.consentId })
        server.consents().setAvailable(true)

        // A second read on the same source reaches the service again, so the fallback result was
        // not kept as the final state.
        assertEquals(listOf("sensitive", "transfer"), source.state.first().consents.map { it.consentId })
    }

    @Test
    fun aReadCancelledWhileItWaitsIsReadAgainByTheNextCollector() = runBlocking {
        val waiting = CompletableDeferred<Unit>()
        // The ISO-code lambda suspends until waiting completes, which keeps the first read in
        // progress.
        val source = dataSource { waiting.await(); "de" }
        // The Unconfined launch runs the read up to the suspension, and then cancelAndJoin cancels
        // it while it waits.
        launch(Dispatchers.Unconfined) { source.state.first() }.cancelAndJoin()
        waiting.complete(Unit)

        // The next collector starts a new read and gets the service's consents, so the cancelled
        // read left no stale or empty state behind.
        assertEquals(listOf("sensitive", "transfer"), source.state.first().consents.map { it.consentId })
    }

    @Test
    fun signupAcceptanceKeepsTheTermsAndEveryConsentLocally() = runBlocking {
        dataSource().acceptAllConsents(isSignupFlow = true)

        // Unlike the settings list, signup acceptance keeps "tos" and the untrimmed " sensitive "
        // id and skips only the blank one. The keys come out in publish order.
        assertEquals(listOf("tos", " sensitive ", "transfer"), signup.acceptedConsents.keys.toList())
    }
}
