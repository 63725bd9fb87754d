/*
 * Drives the change-password screen end to end against an HTTP server running inside the test.
 * setUp starts the server, points the identity SDK's OkHttp client at it and logs out. Each test
 * then logs in and submits the password through PasswordFragment, whose PasswordViewModel comes
 * from a test factory that records the reported events. The server answers each path with canned
 * JSON and records every request, so the tests can check which calls were made. The last test
 * instead opens the screen through showChangePasswordFlow and checks the activity it starts.
 */
package io.uacf.thumbprint.ui.internal.password

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.thumbprint.ui.R
import io.uacf.thumbprint.ui.databinding.ActivityChangePasswordBinding
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.EmailFlowSdk
import unnamed.IdentityViewModelFactory
import unnamed.ViewModelFactories
import java.net.InetSocketAddress
import java.util.Date

/**
 * The change-password screen as its activity shows it: the request goes through the password
 * identity SDK to a small identity API on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {

    /**
     * Each server request, recorded as "METHOD path body"; the server writes from its own thread,
     * and those writes are guarded by synchronized(calls).
     */
    private val calls = mutableListOf<String>()
    /**
     * Event names reported through the view model's callback, in the order they arrive.
     */
    private val events = mutableListOf<String>()
    /**
     * One fixed 32-byte HMAC key both signs the id token and is served in the JWK set, so the
     * token's signature checks out against /jwks.json.
     */
    private val serverKey = ByteArray(32) { (it * 11 + 3).toByte() }
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Both JWKs are HS256 keys with kid "k1", each built from its own fixed 32 bytes in
        // base64url; the first is served from /clientKeys and the second from /jwks.json.
        val clientKey = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(ByteArray(32) { it.toByte() })}"}"""
        val serverJwk = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(serverKey)}"}"""
        // The id token's only claim is subject "42", the same id as the /users/42 path that the
        // change request is checked against.
        val idToken = SignedJWT(JWSHeader(JWSAlgorithm.HS256), JWTClaimsSet.Builder().subject("42").build())
            .apply { sign(MACSigner(serverKey)) }.serialize()
        // Port 0 lets the system pick a free port, which is read back after start; a backlog of 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(calls) { calls += "${exchange.requestMethod} ${exchange.requestURI.path} $body" }
            var status = 200
            // For an authorization_code grant, /oauth/token returns user tokens together with the
            // id token; for any other grant it returns a client token. Any path without its own
            // answer gets "{}".
            val answer = when (exchange.requestURI.path) {
                "/oauth/token" -> if (body.contains("grant_type=authorization_code"))
                    """{"access_token":"user-token","refresh_token":"refresh-token","expires_in":3600,"id_token":"$idToken"}"""
                else """{"access_token":"client-token","expires_in":3600,"token_type":"bearer"}"""
                "/clientKeys" -> """{"_embedded":{"clientKeys":[{"clientId":"client-id","key":$clientKey}]}}"""
                "/jwks.json" -> """{"keys":[$serverJwk]}"""
                "/oauth/authorize" -> {
                    // The 302 hands the authorization code back through the app's redirect scheme
                    // and has no body.
                    status = 302
                    exchange.responseHeaders.add("Location", "velvadex://client-id?code=code-7")
                    ""
                }
                "/users/42" -> """{"userId":42}"""
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer that no body follows, which the empty redirect
            // needs; otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val port = server.address.port
        // The interceptor rewrites each request's scheme, host and port to the local server and
        // keeps path and query, so the SDK's test-environment URLs all land here.
        val toLocalApi = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION, toLocalApi)).build())
        // Logging out clears any session left over from an earlier test.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
    }

    @After
    fun tearDown() {
        // stop(0) closes the server without waiting for exchanges still in progress.
        server.stop(0)
    }

    /** Shows the screen in an activity laid out as the change-password activity, and submits the password. */
    private fun submitOnScreen(password: String, done: (AppCompatActivity) -> Boolean): AppCompatActivity {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Set before the fragment is created so that its PasswordViewModel can come from here,
        // with the real password SDK; both reportEvent overloads record only the event name.
        ViewModelFactories.setFactory(object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                PasswordViewModel(application, UacfIdentitySdkManager.getPasswordIdentitySdk(), object : UacfClientEventsCallback {
                    override fun reportEvent(eventName: String, payload: Any?) { events += eventName }
                    override fun reportEvent(eventName: String, payload: Any?, timestamp: Date) { events += eventName }
                }))!!
        })
        // A plain AppCompatActivity takes the AppCompat theme before setup, then the
        // change-password layout and the fragment in its root container.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val binding = ActivityChangePasswordBinding.inflate(controller.get().layoutInflater)
        controller.get().setContentView(binding.root)
        val fragment = PasswordFragment()
        // commitNow adds the fragment at once, so requireView() below already has a view.
        controller.get().supportFragmentManager.beginTransaction().add(binding.changePasswordRootLayout.id, fragment).commitNow()

        fragment.requireView().findViewById<EditText>(R.id.change_password_input).setText(password)
        fragment.requireView().findViewById<Button>(R.id.change_password_submit).performClick()
        // The request may finish on another thread, so the loop drains the main looper every 10 ms
        // until the condition holds or 10 s pass, then returns the activity either way.
        val end = System.currentTimeMillis() + 10_000
        while (!done(controller.get()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return controller.get()
    }

    @Test
    fun theChangePasswordScreenSetsThePasswordAndCloses() {
        // The login runs its token and key requests against the local server, which answers with
        // the id token whose subject is 42.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")

        val activity = submitOnScreen("n3w-secret") { it.isFinishing }

        assertTrue(activity.isFinishing)
        // The last recorded call must be a PATCH to /users/42 whose body holds the new password;
        // the string also serves as the failure message.
        val change = synchronized(calls) { calls.last() }
        assertTrue(change, change.startsWith("PATCH /users/42 ") && change.contains("\"password\":\"n3w-secret\""))
        assertEquals(listOf("password_changed"), events)
    }

    @Test
    fun anEmptyPasswordIsRefusedWithAnErrorDialog() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")
        // Counting calls beforehand shows that an empty password sends no request at all.
        val callsBefore = calls.size

        // Waits for any dialog to appear instead of waiting for the activity to finish.
        val activity = submitOnScreen("") { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Something went wrong. Please try again later.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The screen stays open and only the failure event is reported.
        assertFalse(activity.isFinishing)
        assertEquals(callsBefore, calls.size)
        assertEquals(listOf("password_change_failed"), events)
    }

    @Test
    fun theSdkOpensTheChangePasswordScreenInItsOwnActivity() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")
        // Clears the private static "instance" by reflection, dropping any factory left from
        // another test before initialize runs.
        IdentityViewModelFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EmailFlowSdk.initialize(UacfThumbprintUiSdkInitParamsForNewIdentity.Builder()
            .setApplication(ApplicationProvider.getApplicationContext())
            .setUserIdentitySdk(UacfIdentitySdkManager.getUserIdentitySdk())
            .setVerificationIdentitySdk(UacfIdentitySdkManager.getVerifierIdentitySdk())
            .setPasswordIdentitySdk(UacfIdentitySdkManager.getPasswordIdentitySdk()).build())
        val settings = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

        // Robolectric records the intent that showChangePasswordFlow starts from settings, and
        // building ChangePasswordActivity from it checks that the screen inflates its input field.
        EmailFlowSdk.retrieveEmailFlowSdkInstance().showChangePasswordFlow(settings)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()
        assertTrue(activity.findViewById<EditText>(R.id.change_password_input) != null)
    }
}
