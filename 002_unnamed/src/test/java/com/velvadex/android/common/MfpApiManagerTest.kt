/*
 * Checks the link manager built from a signed-in SDK provider against a local phone server, which
 * each test instance starts and tearDown stops. The test signs an account up, logs it in through
 * UserLoginProcess, and posts a connection with a token to the internal remote connection
 * endpoint. Only then does it build MfpApiManager, so the first status check finds the link on the
 * server. The token is read back from the manager's private preferences, and the disconnect is
 * checked both locally (the check flag resets) and on the server (a fresh list no longer names the
 * link's type).
 */
package com.velvadex.android.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.myfitnesspal.android.sdk.MyFitnessPal
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.ClientId
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.CustomUaProviderImpl
import com.velvadex.android.config.UacfSdkConfig
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.AuthenticationType

/**
 * The MyFitnessPal link as ApplicationModule.provideMfpApiManager makes it (the SDK provider's remote connection manager and
 * user manager), against the local web API: the first status check caches the link's token, and a disconnect (the logout's
 * UserSettingsHelper.onLogout) deletes the link on the server and forgets the check.
 */
@RunWith(RobolectricTestRunner::class)
class MfpApiManagerTest {

    private val server = PhoneServer.start()
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val accounts = LocalAccounts(context, executor, "mfp_test")

    @After
    fun tearDown() {
        server.stop()
        // shutdownNow drops any tasks still queued on the executor handed to the account store, so
        // none outlive the test.
        executor.shutdownNow()
    }

    /**
     * Adds the signed-in user's authentication, fails the test on any non-2xx answer and returns
     * the body; use closes the response either way, and the !! fails the test if no authenticated
     * builder comes back.
     */
    private fun call(request: Request.Builder): String =
        OkHttpClient().newCall(accounts.authenticationManager.addAuthentication(request, AuthenticationType.USER)!!.build()).execute()
            .use { assertTrue(it.isSuccessful); it.body!!.string() }

    /**
     * The same endpoint serves the POST that creates the link and the GET that lists the user's
     * links.
     */
    private val connections = System.getProperty("zenvenix.api.base_url") + "/v7.2/remoteconnectioninternal/"

    @Test
    fun theLinksTokenIsCachedOnceAndADisconnectDeletesTheLink() {
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        val client = OkHttpClient()
        val urlBuilder = CustomUrlBuilder(UacfSdkConfig(context, ClientId(), client, EnvironmentAlignmentHelper(), Provider { AnalyticsManager() }))
        val provider = CustomUaProviderImpl(context, urlBuilder, ClientId(), client, accounts.authenticationManager)
        accounts.authenticationManager.initUserManager(provider.userManager)
        assertTrue(UserLoginProcess(accounts.authenticationManager, provider.userManager).process("runner@example.com", "s3cret").isSuccess)
        // The link has to exist on the server before fetchInitialStatusIfNeeded runs, or the first
        // check would find nothing to cache.
        call(Request.Builder().url(connections).post("""{"type":"myfitnesspal","access_token":"mfp-token"}""".toRequestBody("application/json".toMediaType())))
        val mfp = MfpApiManager(context, provider.remoteConnectionInternalManager, MyFitnessPal("velvadex"), provider.userManager)

        assertFalse(mfp.connectionStatusHasBeenChecked())
        assertTrue(mfp.fetchInitialStatusIfNeeded())
        assertTrue(mfp.connectionStatusHasBeenChecked())
        // The cached token is read straight from the mfpApiPrefs file under the accessToken key.
        assertEquals("mfp-token", context.getSharedPreferences("mfpApiPrefs", Context.MODE_PRIVATE).getString("accessToken", null))

        mfp.disconnect()
        assertFalse(mfp.connectionStatusHasBeenChecked())
        // A fresh authenticated GET of the list, whose body must no longer contain the link's
        // type.
        assertFalse(call(Request.Builder().url(connections)).contains("myfitnesspal"))
    }
}
