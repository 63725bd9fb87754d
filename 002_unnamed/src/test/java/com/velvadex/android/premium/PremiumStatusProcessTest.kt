package com.velvadex.android.premium

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The signed-in user's premium status, fetched by the graph's PremiumStatusProcess from the premium status service
 * (the local web API): unpaid as the service answers for every user, paid once the service says the user has paid.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumStatusProcessTest {

    private val server = PhoneServer.start()
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @After
    fun stop() {
        server.stop()
    }

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun theFetchedStatusIsUnpaidUntilTheServiceSaysTheUserHasPaid() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        // An earlier test's session (the identity SDK's statics) is ended first, as a fresh process starts.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("runner@example.com", "s3cret").isSuccess)
        val user = fromGraph<UserManager2>("provideUserManagerProvider").currentUser
        val premiumManager = fromGraph<PremiumManager>("premiumManagerProvider")
        val process = fromGraph<PremiumStatusProcess>("premiumStatusProcessProvider")

        runBlocking { process.fetchPremiumStatus(user) }
        assertFalse(premiumManager.isPremiumFeatureEnabled)

        server.premiumStatuses().setPaid(user.id, 30)
        runBlocking { process.fetchPremiumStatus(user) }
        assertTrue(premiumManager.isPremiumFeatureEnabled)
    }
}
