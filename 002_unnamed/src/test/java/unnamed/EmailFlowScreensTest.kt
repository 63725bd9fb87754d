/*
 * Drives the change-email and email-verification fragments, and the flow's navigator activity,
 * under Robolectric against an in-process HTTP server that answers in place of the identity API.
 * setUp starts the server and routes every OkHttp request to it through an interceptor. It then
 * initializes the identity SDK with that client, logs out and logs in again, and installs a
 * view-model factory that builds ChangeEmailViewModel and records reported event names. show hosts
 * a fragment in a themed AppCompatActivity, and waitFor idles the main looper until a condition
 * holds or ten seconds pass. Every request is logged to calls so tests can check which endpoints
 * were hit.
 */
package unnamed

import android.os.Looper
import android.text.style.ClickableSpan
import android.text.Spanned
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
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
import io.uacf.thumbprint.ui.config.screen.UacfChangeEmailConfig
import io.uacf.thumbprint.ui.config.screen.UacfEmailVerificationConfig
import io.uacf.thumbprint.ui.internal.email.EmailFlowNavigatorActivity
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkInitParamsForNewIdentity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.util.Date

/**
 * The email flow's two screens on the change-email view model, against a small identity API on
 * this machine whose user has an unverified primary email.
 */
@RunWith(RobolectricTestRunner::class)
class EmailFlowScreensTest {

    /**
     * Each entry is method, path and body. The server thread writes it and the test thread reads
     * it, so both sides lock the list.
     */
    private val calls = mutableListOf<String>()
    /**
     * Event names from either reportEvent overload of the view model's callback.
     */
    private val events = mutableListOf<String>()
    /**
     * Signs the ID token and is served at /jwks.json, so the SDK can check that token's signature.
     */
    private val serverKey = ByteArray(32) { (it * 7 + 5).toByte() }
    private lateinit var server: HttpServer
    /**
     * Status for any path ending in /emails/change; a test sets 429 before showing the screen.
     */
    private var changeStatus = 200

    @Before
    fun setUp() {
        // An HS256 JWK served from /clientKeys for client-id.
        val clientKey = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(ByteArray(32) { it.toByte() })}"}"""
        val serverJwk = """{"kty":"oct","alg":"HS256","use":"sig","kid":"k1","k":"${Base64URL.encode(serverKey)}"}"""
        // The ID token's subject 42 matches the /users/42 route below.
        val idToken = SignedJWT(JWSHeader(JWSAlgorithm.HS256), JWTClaimsSet.Builder().subject("42").build())
            .apply { sign(MACSigner(serverKey)) }.serialize()
        // Port 0 lets the system pick a free port, which is read back after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(calls) { calls += "${exchange.requestMethod} ${exchange.requestURI.path} $body" }
            var status = 200
            if (exchange.requestURI.path.endsWith("/emails/change")) status = changeStatus
            // The authorization-code grant gets user tokens plus the ID token, and any other grant
            // gets a client token. Authorize redirects to the app's redirect URI with a code. The
            // user record has one primary email that is not verified, and any other path gets an
            // empty JSON object.
            val answer = when (exchange.requestURI.path) {
                "/oauth/token" -> if (body.contains("grant_type=authorization_code"))
                    """{"access_token":"user-token","refresh_token":"refresh-token","expires_in":3600,"id_token":"$idToken"}"""
                else """{"access_token":"client-token","expires_in":3600,"token_type":"bearer"}"""
                "/clientKeys" -> """{"_embedded":{"clientKeys":[{"clientId":"client-id","key":$clientKey}]}}"""
                "/jwks.json" -> """{"keys":[$serverJwk]}"""
                "/oauth/authorize" -> {
                    status = 302
                    exchange.responseHeaders.add("Location", "velvadex://client-id?code=code-7")
                    ""
                }
                "/users/42" -> """{"userId":42,"profileEmails":{"isEmailVerified":false,"emails":[{"email":"runner@example.com","primary":true,"verified":false}]}}"""
                else -> "{}"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer there is no body, as for the empty 302 answer.
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val port = server.address.port
        // Rewrites scheme, host and port while keeping the path, so whatever host the SDK's
        // environment names, the request reaches the local server.
        val toLocalApi = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            application, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.TEST_INTEGRATION, toLocalApi)).build())
        // Logging out first clears any session the static SDK still holds from an earlier test
        // before logging in through the local token endpoint.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner", "s3cret")
        // Every view model requested through ViewModelFactories is a ChangeEmailViewModel built on
        // the SDK's user and verifier clients; modelClass.cast throws if another type is asked
        // for.
        ViewModelFactories.setFactory(object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
                ChangeEmailViewModel(application, UacfIdentitySdkManager.getUserIdentitySdk(),
                    UacfIdentitySdkManager.getVerifierIdentitySdk(), object : UacfClientEventsCallback {
                        override fun reportEvent(eventName: String, payload: Any?) { events += eventName }
                        override fun reportEvent(eventName: String, payload: Any?, timestamp: Date) { events += eventName }
                    }))!!
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun show(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, since AppCompat views need an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        // This layout supplies the container id that the fragment is added to.
        controller.get().setContentView(io.uacf.thumbprint.ui.R.layout.activity_email_verification)
        // commitNow makes the fragment's view exist when show returns, so requireView works at
        // once.
        controller.get().supportFragmentManager.beginTransaction()
            .add(io.uacf.thumbprint.ui.R.id.email_verification_root_layout, fragment).commitNow()
        return controller.get()
    }

    private fun waitFor(done: () -> Boolean) {
        // The ten-second cap bounds the loop, which alternates running queued main-thread work
        // with short sleeps for the network threads.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the first logged request whose text contains part, or null.
     */
    private fun call(part: String) = synchronized(calls) { calls.firstOrNull { it.contains(part) } }

    @Test
    fun theChangeEmailScreenSendsTheNewAddressAndTellsTheUserToCheckTheInbox() {
        val fragment = ChangeEmailFragment.newInstance(null, UacfChangeEmailConfig.Builder().build())
        show(fragment)
        val view = fragment.requireView()
        val button = view.findViewById<Button>(R.id.change_email_button)

        view.findViewById<EditText>(R.id.new_email).setText("new@example.com")
        view.findViewById<EditText>(R.id.retype_email).setText("new@example.com")
        // Idling lets the text watchers run, and they enable the button once both fields match.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        // Waits for the dialog that the assertions below expect to report the request's outcome.
        waitFor { ShadowDialog.getLatestDialog() != null }

        val change = call("/emails/change")
        // The message carries the whole call log, so a failure shows what was actually sent.
        assertTrue("$calls", change != null && change.startsWith("POST ") && change.contains("new@example.com"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Check your inbox to verify your new email.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theChangeEmailScreenRefusesTheCurrentAddress() {
        val fragment = ChangeEmailFragment.newInstance(null, UacfChangeEmailConfig.Builder().build())
        show(fragment)
        val view = fragment.requireView()

        // The same address as the server's current primary email.
        view.findViewById<EditText>(R.id.new_email).setText("runner@example.com")
        view.findViewById<EditText>(R.id.retype_email).setText("runner@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<Button>(R.id.change_email_button).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This is already your email.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No change request was sent: the current address is refused before any API call.
        assertEquals(null, call("/emails/change"))
    }

    @Test
    fun tooManyChangesAreToldApartFromOtherFailures() {
        // Every /emails/change call now answers 429.
        changeStatus = 429
        val fragment = ChangeEmailFragment.newInstance(null, UacfChangeEmailConfig.Builder().build())
        show(fragment)
        val view = fragment.requireView()

        view.findViewById<EditText>(R.id.new_email).setText("new@example.com")
        view.findViewById<EditText>(R.id.retype_email).setText("new@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<Button>(R.id.change_email_button).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Too many attempts. Try again later.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The button is enabled again after the failure, so the user can retry.
        assertTrue(view.findViewById<Button>(R.id.change_email_button).isEnabled)
    }

    @Test
    fun aRetypedAddressThatDiffersKeepsTheButtonDisabled() {
        val fragment = ChangeEmailFragment.newInstance(null, UacfChangeEmailConfig.Builder().build())
        show(fragment)
        val view = fragment.requireView()

        view.findViewById<EditText>(R.id.new_email).setText("new@example.com")
        // The two addresses differ only in letter case, and that alone keeps the button disabled,
        // so the match is case-sensitive.
        view.findViewById<EditText>(R.id.retype_email).setText("New@example.com")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, view.findViewById<Button>(R.id.change_email_button).isEnabled)
        // On a mismatch, the retype field's tag holds the cancel icon resource.
        assertEquals(R.drawable.ic_cancel, view.findViewById<EditText>(R.id.retype_email).tag)
    }

    @Test
    fun theVerificationScreenSendsTheEmailShowsTheAddressAndResendsOnTheLink() {
        val fragment = EmailVerificationFragment.newInstance(null,
            UacfEmailVerificationConfig(UacfEmailVerificationConfig.UacfEmailVerificationConfigBuilder(), 0))
        show(fragment)
        // Showing the screen sends the verification email by itself; the wait ends once that
        // request is logged.
        waitFor { call("/emails/verify") != null }

        assertTrue("$calls", call("/emails/verify")!!.startsWith("POST "))
        val view = fragment.requireView()
        assertEquals("runner@example.com", view.findViewById<TextView>(R.id.emailVerification_email).text.toString())

        val detail = view.findViewById<TextView>(R.id.emailVerification_detailText)
        // single() fails unless the detail text holds exactly one clickable span, the resend link.
        val link = (detail.text as Spanned).getSpans(0, detail.text.length, ClickableSpan::class.java).single()
        link.onClick(detail)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.contains("link_clicked"))
        val snackbarText = view.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The snackbar is found from the window's root view rather than the fragment's own views.
        assertEquals("Verification email sent", snackbarText.text.toString())
    }

    @Test
    fun theVerificationScreenShowsTheChangeScreenOnceAfterAPauseAndResume() {
        val fragment = EmailVerificationFragment.newInstance(null, null)
        val activity = show(fragment)
        var shown = 0
        fragment.onEditEmailButtonClickListener = OnEditEmailButtonClickListener { shown++ }
        // Capping the fragment at STARTED pauses it and raising it to RESUMED resumes it, which is
        // the pause-and-resume cycle under test.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()

        (fragment.viewModel.currentStateData as MutableLiveData).value = ChangeEmailState.CLICKED_CHANGE_EMAIL_LINK

        // Setting the state once after the cycle must reach the listener exactly once.
        assertEquals(1, shown)
    }

    @Test
    fun theSdkOpensTheFlowOnTheVerificationScreenWhoseEditButtonShowsTheChangeScreen() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Clears the factory's static instance by reflection, so initialize builds one from these
        // params instead of reusing an earlier test's.
        IdentityViewModelFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EmailFlowSdk.initialize(UacfThumbprintUiSdkInitParamsForNewIdentity.Builder().setApplication(application)
            .setUserIdentitySdk(UacfIdentitySdkManager.getUserIdentitySdk())
            .setVerificationIdentitySdk(UacfIdentitySdkManager.getVerifierIdentitySdk())
            .setPasswordIdentitySdk(UacfIdentitySdkManager.getPasswordIdentitySdk()).build())

        // Any set-up activity serves as the launcher; its shadow captures the flow's intent
        // instead of starting it.
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchEmailFlow(launcher, HashMap<Any, Any>(), HashMap<Any, Any>())
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(EmailFlowNavigatorActivity::class.java.name, intent.component!!.className)
        // Starts the captured intent by hand, which runs the navigator activity.
        val activity = Robolectric.buildActivity(EmailFlowNavigatorActivity::class.java, intent).setup().get()
        waitFor { call("/emails/verify") != null }
        val fragments = activity.supportFragmentManager
        // Launched with empty maps, the navigator shows the verification screen first.
        assertTrue(fragments.findFragmentById(io.uacf.thumbprint.ui.R.id.email_verification_root_layout) is EmailVerificationFragment)

        activity.findViewById<View>(R.id.emailVerification_editButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentById(io.uacf.thumbprint.ui.R.id.email_verification_root_layout) is ChangeEmailFragment)

        // Back returns to the verification screen, so the edit button's transaction was on the
        // back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentById(io.uacf.thumbprint.ui.R.id.email_verification_root_layout) is EmailVerificationFragment)
    }
}
