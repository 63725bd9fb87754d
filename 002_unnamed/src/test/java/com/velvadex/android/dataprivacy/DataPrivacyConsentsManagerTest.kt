package com.velvadex.android.dataprivacy

import com.sun.net.httpserver.HttpServer
import com.velvadex.android.registration.UserCreationModelManager
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The consents the user still has to answer, read from a consent service on the loopback address:
 * the status is fetched once and kept until it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DataPrivacyConsentsManagerTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var statusRequests = 0
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var manager: DataPrivacyConsentsManager

    @Before
    fun start() {
        server.createContext("/consents/status") { exchange ->
            statusRequests++
            val body = """{"isoCode":"DE","hasAccepted":false,"consents":[
                {"id":"tos","status":true,"isRequired":true},
                {"id":"privacy","status":false,"isRequired":true},
                {"id":"personalized_ads","status":false,"isRequired":false}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        manager = DataPrivacyConsentsManager().apply {
            consentSdk = HttpConsentServiceSdk("http://127.0.0.1:${server.address.port}")
            userCreationModelManager = UserCreationModelManager()
        }
    }

    @After
    fun stop() {
        background.shutdownNow()
        server.stop(0)
    }

    private fun <T> inBackground(work: () -> T): T = background.submit<T> { work() }.get()

    @Test
    fun unansweredConsentsAreSplitIntoRequiredAndOptionalAndTheStatusIsKeptUntilCleared() {
        assertEquals(listOf("privacy"), inBackground { manager.requiredUnacceptedContents }!!.map { it.id })
        assertEquals(listOf("personalized_ads"), inBackground { manager.optionalUnacceptedConsents }!!.map { it.id })
        assertEquals(1, statusRequests)

        manager.clearCachedConsentStatus()
        inBackground { manager.requiredUnacceptedContents }

        assertEquals(2, statusRequests)
    }
}
