/*
 * Points DataPrivacyConsentsManager at the PhoneServer's consent service, publishes three
 * consents, and counts how often the status is requested. Each manager call runs on one background
 * thread through inBackground, which blocks the test thread until the result is ready.
 */
package com.velvadex.android.dataprivacy

import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * The consents the user still has to answer, read from the consent service of the local web API (stubs/phone-server):
 * the status is fetched once and kept until it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DataPrivacyConsentsManagerTest {
    private val server = PhoneServer.start()
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var manager: DataPrivacyConsentsManager

    @Before
    fun start() {
        // tos is accepted, privacy is required but not accepted, and personalized_ads is optional
        // and not accepted. Each expected list therefore holds only the unaccepted consent of its
        // kind.
        server.consents().publish("DE", null, """{"id":"tos","status":true,"isRequired":true}""",
            """{"id":"privacy","status":false,"isRequired":true}""", """{"id":"personalized_ads","status":false,"isRequired":false}""")
        manager = DataPrivacyConsentsManager().apply {
            consentSdk = HttpConsentServiceSdk(server.baseUrl())
            userCreationModelManager = UserCreationModelManager()
        }
    }

    @After
    fun stop() {
        background.shutdownNow()
        server.stop()
    }

    /**
     * get waits for the task and rethrows any failure wrapped in ExecutionException, so a failing
     * call fails the test.
     */
    private fun <T> inBackground(work: () -> T): T = background.submit<T> { work() }.get()

    @Test
    fun unansweredConsentsAreSplitIntoRequiredAndOptionalAndTheStatusIsKeptUntilCleared() {
        assertEquals(listOf("privacy"), inBackground { manager.requiredUnacceptedContents }!!.map { it.id })
        assertEquals(listOf("personalized_ads"), inBackground { manager.optionalUnacceptedConsents }!!.map { it.id })
        // Two reads and one request: the second read uses the status kept from the first.
        assertEquals(1, server.consents().asked().size)

        manager.clearCachedConsentStatus()
        inBackground { manager.requiredUnacceptedContents }

        // After clearing, the next read asks the server again, which brings the count to two.
        assertEquals(2, server.consents().asked().size)
    }
}
