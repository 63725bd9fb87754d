package com.ua.zenvenix.gear

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfAppId
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearEntityManager
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearJsonParser
import com.ua.zenvenix.gear.user.UserGearJsonWriter
import com.ua.zenvenix.gear.user.UserGearListJsonParser
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.gear.user.UserGearNetworkStore
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.queue.PendingAmplitudeEventStore
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.user.UserLocationStore
import io.uacf.core.app.UacfBaseSDKConfig
import io.uacf.identity.sdk.UacfIdentitySdkInitParams
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.io.InputStreamReader
import java.util.EnumSet
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.AutoCompleteType
import unnamed.AutocompleteTable
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.DispatcherProvider
import unnamed.GsonProvider
import unnamed.UserManagerImpl
import unnamed.UserRepository2

/**
 * The shoe home's gear read (PopulateShoeHomeTask) against the local web API (stubs/phone-server): a signed-in
 * user's gear, saved with its shoe's device address, comes back through the SDK's gear manager in the user's list.
 */
@RunWith(RobolectricTestRunner::class)
class UserGearListTest {

    private val server = PhoneServer.start()
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun aSignedInUsersShoeGearIsListedWithItsDeviceAddress() {
        val context: Context = ApplicationProvider.getApplicationContext()
        UacfIdentitySdkManager.initializeSdk(UacfIdentitySdkInitParams.Builder(UacfBaseSDKConfig(
            context, UacfAppId.VELVADEX, "1.0", "client-id", "client-secret",
            "velvadex://client-id", UacfBaseSDKConfig.EnvironmentType.PRODUCTION, OkHttpClient())).build())
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val dispatchers = object : DispatcherProvider {
            override val main: CoroutineDispatcher = Dispatchers.Main
            override val io: CoroutineDispatcher = Dispatchers.IO
            override val default: CoroutineDispatcher = Dispatchers.Default
        }
        val authenticationManager = AuthenticationManager(
            UacfIdentitySdkManager.getUserSessionIdentitySdk(), UacfIdentitySdkManager.getUserIdentitySdk(),
            UacfIdentitySdkManager.getTokenIdentitySdk(), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, UserLocationStore(context),
            Provider { throw UnsupportedOperationException() }, Provider { AnalyticsManager() },
            PendingAmplitudeEventStore(context), Provider { throw UnsupportedOperationException() },
            Provider { throw UnsupportedOperationException() }, dispatchers)
        val users = UserRepository2(OkHttpClient(), authenticationManager, BaseUrlBuilder(),
            { GsonProvider.getGson().fromJson(InputStreamReader(it, Charsets.UTF_8), UserImpl::class.java) },
            { user, out -> out.write(GsonProvider.getGson().toJson(user).toByteArray()) }, null)
        val userManager = UserManagerImpl(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, 0), null, null, users, executor,
            authenticationManager, null, context.getSharedPreferences("gear_test", Context.MODE_PRIVATE),
            AutocompleteTable(context), EnumSet.noneOf(AutoCompleteType::class.java))
        authenticationManager.initUserManager(userManager)
        assertTrue(UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "s3cret").isSuccess)

        // The user gear repository as the SDK's provider builds it, the gear manager over it.
        val userGear = UserGearEntityManager(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGearNetworkStore(OkHttpClient(), authenticationManager, BaseUrlBuilder(), UserGearListJsonParser(),
                UserGearJsonParser(), UserGearJsonWriter()), executor)
        userGear.create(UserGearImpl().apply { deviceAddress = "00:11:22:33:44:55" })
        userGear.create(UserGearImpl())

        val page = GearManagerImpl(userGear).fetchUserGearList(
            UserGearListRef.getBuilder().setUser(userManager.currentUserRef).build(), CachePolicy.NETWORK_ELSE_CACHE)

        assertEquals(listOf("00:11:22:33:44:55", null), page.all.map { (it as UserGearImpl).deviceAddress })
    }
}
