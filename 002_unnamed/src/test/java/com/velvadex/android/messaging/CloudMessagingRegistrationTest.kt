/*
 * Signs a user up and in through the identity SDK against a local server. It then runs
 * CloudMessagingRegisterTask with a RegisterNotificationsProcess built for that user and a mocked
 * FirebaseMessaging, and finally lists the server's notification registrations with the same
 * bearer token. An earlier run of the process with no user is shown to send nothing, because the
 * list must hold exactly one entry.
 */
package com.velvadex.android.messaging

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.user.SignedInUserManager
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.auth.login.RegisterNotificationsProcess
import io.uacf.core.app.UacfBaseSDKConfig
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.AuthenticationProvider
import unnamed.AuthenticationType
import unnamed.BaseUrlBuilder
import unnamed.DispatcherProvider

/**
 * The start's Cloud Messaging registration (CloudMessagingRegisterTask): the signed-in user's device token goes to the local web API
 * (stubs/phone-server) as a notification registration; with no one signed in nothing is sent. No token service answers on
 * the host, so the device's token is the one this test has Cloud Messaging hand out.
 */
@RunWith(RobolectricTestRunner::class)
class CloudMessagingRegistrationTest {

    /**
     * Set in setUp before the identity SDK is initialised, and stopped after each test.
     */
    private lateinit var server: PhoneServer

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // The identity SDK is configured for each test with a fixed app id and client values and
        // the PRODUCTION environment type.
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            ApplicationProvider.getApplicationContext(), UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        // Logs out first, so no session left in the SDK by an earlier test carries into this one.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theSignedInUsersDeviceTokenIsRegisteredAndNothingIsSentWhenSignedOut() {
        // Creates the account on the local server before logging in with the same credentials.
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
        })
        // The login returns the access token that auth below puts on every request.
        val token = UacfIdentitySdkManager.getUserSessionIdentitySdk().loginWithAppCredentials("runner@example.com", "s3cret")
        // The user id comes from the cached user's single MMF account link, and single fails if
        // there is no such link or more than one.
        val userId = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks
            .single { it.domain == UacfUserAccountDomain.MMF }.domainUserId
        // Only the self link is set, and its href is what the registration's user field is
        // expected to hold.
        val user = UserImpl().apply { setLink("self", Link("/v7.2/user/$userId/", userId)) }
        val auth = object : AuthenticationProvider {
            // Every request type gets the same bearer header, and the other members do nothing.
            override fun addAuthentication(builder: Request.Builder, type: AuthenticationType) = builder.header("Authorization", "Bearer $token")
            override fun isAuthenticated() = true
            override fun onLogout() {}
            override fun refreshToken(requestNanos: Long) {}
        }

        val firebaseMessaging = mock(FirebaseMessaging::class.java)
        `when`(firebaseMessaging.token).thenReturn(Tasks.forResult("device-token-1"))

        // With no signed-in user the process returns null, and the final count of one shows that
        // this call stored nothing.
        assertNull(RegisterNotificationsProcess(firebaseMessaging, SignedInUserManager { null }, OkHttpClient(), auth)
            .process("APP LOAD"))
        // These are real dispatchers. Under Robolectric, work posted to Main runs only while the
        // test idles the main looper, which the loop below does.
        val task = CloudMessagingRegisterTask(object : DispatcherProvider {
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val default: CoroutineDispatcher = Dispatchers.Default
        }).apply {
            registerNotificationsProcessProvider = Provider {
                RegisterNotificationsProcess(firebaseMessaging, SignedInUserManager { user }, OkHttpClient(), auth)
            }
            // The location string is the same one passed to the direct process call above.
            setLocation("APP LOAD")
        }
        task.execute()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the task's scope is no longer active or ten seconds pass, whichever comes
        // first, and the checks below run either way.
        while (task.scope.isActive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Lists registrations at the base URL held in the BaseUrlBuilder property, with the user's
        // bearer header.
        val list = OkHttpClient().newCall(auth.addAuthentication(Request.Builder()
            .url(System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY) + "/v7.2/notification_registration/"),
            AuthenticationType.USER).build()).execute().body!!.string()
        val kept = JsonParser.parseString(list).asJsonObject["_embedded"].asJsonObject["notification_registrations"].asJsonArray
        // Exactly one registration is expected: the mocked token, sent as a firebase_android
        // client and tied to the user's self href.
        assertEquals(1, kept.size())
        val registration = kept[0].asJsonObject
        assertEquals("device-token-1", registration["client_identifier"].asString)
        assertEquals("firebase_android", registration["client_type"].asString)
        assertEquals("/v7.2/user/$userId/", registration["user"].asString)
    }
}
