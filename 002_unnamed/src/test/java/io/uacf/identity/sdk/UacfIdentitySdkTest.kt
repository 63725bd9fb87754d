/*
 * Runs the identity SDK through UacfIdentitySdkManager against a loopback HttpServer that records
 * each request and answers according to its path. An OkHttpClient interceptor moves every request
 * to that server, changing only its scheme, host and port. setUp starts the server, initializes
 * the SDK with that client, and logs out so no earlier session remains. The tests check the
 * ordered recorded calls, their headers and bodies, and the tokens and user the SDK has cached.
 */
package io.uacf.identity.sdk

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.crypto.MACVerifier
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.sun.net.httpserver.HttpServer
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.contentProvider.UacfIdentityContentProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The identity SDK as the app sets it up, against a small identity API on this machine: the app's
 * OkHttpClient sends every call there.
 */
@RunWith(RobolectricTestRunner::class)
class UacfIdentitySdkTest {

    /**
     * One request as the server saw it. The path includes the query string, and authorization is
     * null when no header was sent.
     */
    private class Call(val method: String, val path: String, val authorization: String?, val body: String)

    private val calls = mutableListOf<Call>()
    /**
     * Two distinct 32-byte HMAC keys, computed from the index. The client key is published at
     * /clientKeys and checks the credentials JWT the SDK sends; the server key signs id tokens and
     * is published at /jwks.json.
     */
    private val clientKey = ByteArray(32) { (it * 7 + 1).toByte() }
    private val serverKey = ByteArray(32) { (it * 11 + 3).toByte() }

    /**
     * JWK JSON for a symmetric HS256 key, holding the bytes in base64url form.
     */
    private fun key(bytes: ByteArray) = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(bytes)}"}"""

    /**
     * An HS256 JWT whose subject is the user id, signed with the server key.
     */
    private fun idToken(userId: String) = SignedJWT(JWSHeader(JWSAlgorithm.HS256), JWTClaimsSet.Builder().subject(userId).build())
        .apply { sign(MACSigner(serverKey)) }.serialize()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The request is recorded before the answer is built, so calls.size below already
            // counts this request.
            calls += Call(exchange.requestMethod, exchange.requestURI.toString(),
                exchange.requestHeaders.getFirst("Authorization"), body)
            var status = 200
            // A token request with the authorization code "code-7" gets user tokens and an id
            // token for user 42. Any other token request is treated as a client token request and
            // numbered by the call count at that point: on a first call, size is 1, giving
            // "client-token-1".
            val answer = when (exchange.requestURI.path) {
                "/oauth/token" -> if (body.contains("grant_type=authorization_code") && body.contains("code=code-7"))
                    """{"access_token":"user-token","refresh_token":"refresh-token","expires_in":3600,"id_token":"${idToken("42")}"}"""
                else """{"access_token":"client-token-${calls.size}","expires_in":3600,"token_type":"bearer"}"""
                "/clientKeys" -> """{"_embedded":{"clientKeys":[{"clientId":"client-id","key":${key(clientKey)}}]}}"""
                "/jwks.json" -> """{"keys":[${key(serverKey)}]}"""
                "/oauth/authorize" -> {
                    // The authorize step redirects to the app's redirect URI with code-7, which
                    // the code branch of /oauth/token accepts.
                    status = 302
                    exchange.responseHeaders.add("Location", "velvadex://client-id?code=code-7")
                    ""
                }
                "/users/42" -> """{"userId":42}"""
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // An empty answer, as in the redirect, is sent with no body.
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            // use closes the body stream, which also ends the exchange.
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val local = okhttp3.HttpUrl.Builder().scheme("http").host("127.0.0.1").port(server.address.port).build()
        val toLocalApi = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()

        // The redirect URI here has the same scheme and host as the Location header above. The
        // client carrying the interceptor is passed as the last argument.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION, toLocalApi)).build())
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun passwordResetSendsTheEmailWithANewClientToken() {
        UacfIdentitySdkManager.getPasswordIdentitySdk().resetPassword("runner@example.com", null, null)

        assertEquals(listOf("POST /oauth/token", "POST /password_reset?operation=initiate&app_name=VELVADEX"),
            calls.map { "${it.method} ${it.path}" })
        assertTrue(calls[0].body, calls[0].body.contains("grant_type=client_credentials"))
        // The reset call carries the client token issued by the first call.
        assertEquals("Bearer client-token-1", calls[1].authorization)
        assertTrue(calls[1].body, calls[1].body.contains("\"email\":\"runner@example.com\""))
    }

    @Test
    fun signingInWithAppCredentialsCachesTheTokenAndTheUser() {
        val token = UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")

        assertEquals("user-token", token)
        // User 42 is the subject of the id token, and /users/42 returns that user.
        assertEquals(42L, UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userId)
        assertEquals("user-token", UacfIdentitySdkManager.getTokenIdentitySdk().getCachedUserToken())
        // The credentials query parameter is URL-decoded, then parsed as a JWT and checked against
        // the client key.
        val credentials = URLDecoder.decode(calls.single { it.path.startsWith("/oauth/authorize") }.path
            .substringAfter("credentials=").substringBefore('&'), "UTF-8")
        val jwt = SignedJWT.parse(credentials)
        assertTrue(jwt.verify(MACVerifier(clientKey)))
        assertEquals("runner", jwt.jwtClaimsSet.getStringClaim("username"))
    }

    @Test
    fun theSignedInUserChangesTheirEmail() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")

        UacfIdentitySdkManager.getVerifierIdentitySdk().changeEmail("new@example.com")

        val change = calls.last()
        assertEquals("POST /profiles/42/emails/change", "${change.method} ${change.path}")
        assertEquals("Bearer user-token", change.authorization)
        assertTrue(change.body, change.body.contains("\"newEmail\":\"new@example.com\"") && change.body.contains("\"appName\":\"VELVADEX\""))
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeAnyCall() {
        // The address is validated before any network call, so the exception comes with an empty
        // call list.
        try {
            UacfIdentitySdkManager.getPasswordIdentitySdk().resetPassword("not-an-address", null, null)
            fail()
        } catch (e: UacfApiException) {
            assertEquals("invalid_email_address", e.message)
        }
        assertTrue(calls.isEmpty())
    }

    @Test
    fun aSecondCallReusesTheCachedClientToken() {
        val passwords = UacfIdentitySdkManager.getPasswordIdentitySdk()

        passwords.resetPassword("runner@example.com", null, null)
        passwords.resetPassword("walker@example.com", null, null)

        // Only one token request is made for both resets, and the second reset reuses
        // client-token-1.
        assertEquals(listOf("/oauth/token", "/password_reset", "/password_reset"), calls.map { it.path.substringBefore('?') })
        assertEquals("Bearer client-token-1", calls[2].authorization)
        assertEquals("client-token-1", UacfIdentitySdkManager.getTokenIdentitySdk().getCachedClientToken())
    }

    /**
     * A provider subclass that fills in the app id, so the content provider can be set up in the
     * test.
     */
    class VelvadexIdentityProvider : UacfIdentityContentProvider() {
        override val appId = UacfAppId.VELVADEX
    }

    @Test
    fun theContentProviderGivesNoUserToACallerWithoutAKnownSignature() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")
        val provider = Robolectric.setupContentProvider(VelvadexIdentityProvider::class.java, "io.uacf.identity.provider.velvadex")

        val cursor = provider.query(Uri.parse("content://io.uacf.identity.provider.velvadex/users"), null, null, null, null)

        // Although a user is signed in, the test caller has none of the accepted app signatures,
        // so the cursor is empty.
        assertEquals(0, cursor!!.count)
    }
}
