package com.velvadex.android.activity.goals

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.goals.create.CreateGoalViewModel
import com.velvadex.android.activity.goals.model.GoalType
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer

/**
 * The create goal screen's view model as the app hands it out: the host's Hilt view model factory over the graph
 * (GoalsRepository over the SDK provider's goal stores and the app's user manager). A signed-in account's goal is saved
 * on the local web API (stubs/phone-server).
 */
@RunWith(RobolectricTestRunner::class)
class CreateGoalFromHostTest {

    @Test
    fun aGoalBuiltWithTheHostsViewModelIsSaved() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A device has an Android id, which the app's requests carry (X-Device-ID).
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            // Signed up on the local web API, then signed in through the app's own login process (the graph's, over its
            // authentication and user managers, which the app made as it started).
            // An earlier test's session (the identity SDK's statics) is ended first, as a fresh process starts.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "runner@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("runner@example.com", "s3cret").isSuccess)
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

            val viewModel = ViewModelProvider(activity)[CreateGoalViewModel::class.java]
            viewModel.initModel(null, AppConfig.AppType.RUN, false)
            viewModel.updateGoalType(GoalType.WORKOUTS)
            viewModel.createGoal()

            val until = System.currentTimeMillis() + 10_000
            while (viewModel.goalCreated.value == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(true, viewModel.goalCreated.value)
        } finally {
            server.stop()
        }
    }
}
