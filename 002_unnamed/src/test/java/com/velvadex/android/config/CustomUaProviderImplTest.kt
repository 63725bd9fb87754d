package com.velvadex.android.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.auth.ClientId
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.config.environment.EnvironmentAlignmentHelper
import io.uacf.identity.sdk.UacfIdentitySdkManager
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer

/**
 * The SDK provider as the app's module makes it (ApplicationModule.provideUaProvider: CustomUaProviderImpl over the app's URL
 * builder, client id, OkHttp client and AuthenticationManager, which is handed the provider's user manager), against the local
 * web API (stubs/phone-server): an account signs in and the provider's user manager answers it as the current user.
 */
@RunWith(RobolectricTestRunner::class)
class CustomUaProviderImplTest {

    private lateinit var server: PhoneServer
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = PhoneServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun anAccountSignsInAndTheProvidersUserManagerAnswersItAsTheCurrentUser() {
        val accounts = LocalAccounts(context, executor, "provider_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        val client = OkHttpClient()
        val urlBuilder = CustomUrlBuilder(UacfSdkConfig(context, ClientId(), client, EnvironmentAlignmentHelper(), Provider { AnalyticsManager() }))
        val provider = CustomUaProviderImpl(context, urlBuilder, ClientId(), client, accounts.authenticationManager)
        accounts.authenticationManager.initUserManager(provider.userManager)

        val result = UserLoginProcess(accounts.authenticationManager, provider.userManager).process("runner@example.com", "s3cret")

        assertTrue(result.isSuccess)
        val link = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }
        assertEquals(link.domainUserId, provider.userManager.currentUser!!.ref.id)
    }
}
