/*
 * Runs EmailUpdateTask directly against an in-process HTTP server that answers the identity SDK's
 * token, key, authorize and user requests, then checks the last request sent. The test wires the
 * server's routes and rewrites every OkHttp request to reach it. It then initializes the SDK and
 * logs in through the local token endpoint, so the task runs with a signed-in user whose ID token
 * names user 42. Each request is recorded as method with URI, Authorization header and body.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.sun.net.httpserver.HttpServer
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * The change-email screen's update task, run as its view model runs it, against a small identity
 * API on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class EmailUpdateTaskTest {

    /**
     * The server's handler thread adds to this list; the test reads it only after call() has
     * returned.
     */
    private val calls = mutableListOf<Triple<String, String?, String>>()
    /**
     * Served from /clientKeys for client-id as an HS256 JWK.
     */
    private val clientKey = ByteArray(32) { (it * 7 + 1).toByte() }
    /**
     * Signs the ID token and is published at /jwks.json, so the token's signature can be checked.
     */
    private val serverKey = ByteArray(32) { (it * 11 + 3).toByte() }
    /**
     * Port 0 lets the system pick a free port, which is read back after start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    private fun key(bytes: ByteArray) = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(bytes)}"}"""

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theUpdateTaskAsksTheIdentityApiToChangeTheSignedInUsersEmail() {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            calls += Triple("${exchange.requestMethod} ${exchange.requestURI}", exchange.requestHeaders.getFirst("Authorization"), body)
            var status = 200
            val answer = when (exchange.requestURI.path) {
                "/oauth/token" -> if (body.contains("grant_type=authorization_code")) {
                    val idToken = SignedJWT(JWSHeader(JWSAlgorithm.HS256), JWTClaimsSet.Builder().subject("42").build())
                        .apply { sign(MACSigner(serverKey)) }.serialize()
                    """{"access_token":"user-token","refresh_token":"refresh-token","expires_in":3600,"id_token":"$idToken"}"""
                } else """{"access_token":"client-token","expires_in":3600,"token_type":"bearer"}"""
                "/clientKeys" -> """{"_embedded":{"clientKeys":[{"clientId":"client-id","key":${key(clientKey)}}]}}"""
                "/jwks.json" -> """{"keys":[${key(serverKey)}]}"""
                "/oauth/authorize" -> {
                    // A 302 whose Location is the app's redirect URI carries the code that the
                    // login's code exchange then sends.
                    status = 302
                    exchange.responseHeaders.add("Location", "velvadex://client-id?code=code-7")
                    ""
                }
                "/users/42" -> """{"userId":42}"""
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 means no body, as for the empty redirect.
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val port = server.address.port
        val toLocalApi = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())
        }.build()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION, toLocalApi)).build())
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")

        // call() runs on the test thread, so the request has finished when it returns.
        val result = EmailUpdateTask(UacfIdentitySdkManager.getVerifierIdentitySdk(), "new@example.com").call()

        assertEquals(true, result)
        // The last recorded request is the task's own, sent after the login's requests.
        val (request, authorization, body) = calls.last()
        // The path uses user id 42, taken from the ID token's subject.
        assertEquals("POST /profiles/42/emails/change", request)
        // Carries the user token from the code exchange, not the client token.
        assertEquals("Bearer user-token", authorization)
        assertTrue(body, body.contains("\"newEmail\":\"new@example.com\""))
    }
}
