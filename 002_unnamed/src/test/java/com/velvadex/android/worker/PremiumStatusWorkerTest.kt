/*
 * Starts a local PhoneServer, uses the test WorkManager with the app's own WorkerFactory, creates
 * and signs in a user through the identity SDK and UserLoginProcess, marks that user as paid on
 * the server, then launches the app. The test polls until the start has enqueued the unique
 * premium_status work. It checks that premium is still off, meets the work's constraints, and
 * polls until the work finishes. The finally block logs out and stops the server even if an
 * assertion fails.
 */
package com.velvadex.android.worker

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.premium.PremiumManager
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * A signed-in start enqueues the premium status refresh (MmfWorkManager's start-up work); once online, WorkManager has
 * the app's WorkerFactory make PremiumStatusWorker, which reads the user's status from the local web API: a user the
 * web API says has paid gets the premium features.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PremiumStatusWorkerTest {

    /**
     * Uses reflection to read a private provider field of the generated component by name and
     * calls get on it. A misspelled field name throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun theStartRefreshesAPaidUsersPremiumStatusOnceOnline() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // The synchronous executor runs workers on the calling thread. The app's factory is
            // the one that can build PremiumStatusWorker.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
            // Logs out before creating the user so that no earlier session is left over.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "paid@example.com"
                password = "s3cret"
                firstName = "Pia"
            })
            // Logs out again so that the sign-in below goes through UserLoginProcess.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("paid@example.com", "s3cret").isSuccess)
            // The server marks the signed-in user's id as paid, so the worker's later read finds a
            // paid status.
            server.premiumStatuses().setPaid(userManager.currentUser!!.id, 30)
            val premiumManager = fromGraph<PremiumManager>("premiumManagerProvider")

            PhoneStart.launch(PhoneStart.launcher()!!, 30)

            val workManager = WorkManager.getInstance(app)
            // The deadline is 20 s for the enqueue. The wait for the work to finish below gets
            // another 20 s on top.
            val until = System.currentTimeMillis() + 20_000
            var waiting = workManager.getWorkInfosForUniqueWork("premium_status").get().singleOrNull()
            while (waiting == null) {
                assertTrue("the start enqueues the refresh", System.currentTimeMillis() < until)
                Thread.sleep(20)
                waiting = workManager.getWorkInfosForUniqueWork("premium_status").get().singleOrNull()
            }
            assertEquals(WorkInfo.State.ENQUEUED, waiting.state)
            // Before the constraints are met, the worker has not run, so premium must still be
            // off.
            assertFalse(premiumManager.isPremiumFeatureEnabled)

            // Meeting the constraints lets the test driver run the work.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(waiting.id)
            while (!workManager.getWorkInfoById(waiting.id).get()!!.state.isFinished) {
                assertTrue("the refresh ends", System.currentTimeMillis() < until + 20_000)
                Thread.sleep(20)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(waiting.id).get()!!.state)
            // Only the worker's run can have turned premium on, since it was off just before.
            assertTrue(premiumManager.isPremiumFeatureEnabled)
        } finally {
            // Logs out so that the signed-in session does not carry over into other tests.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
