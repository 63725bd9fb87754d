package com.velvadex.android.activity.settings.workoutsettings

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/** The record screen's header opens the workout (record) settings, whose view model the graph makes. */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RecordSettingsTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun theRecordHeaderOpensTheRecordSettings() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-40")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "recset@example.com"
                password = "s3cret"
                firstName = "Set"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            val login = UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
            assertTrue(login.process("recset@example.com", "s3cret").isSuccess)

            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30) as androidx.fragment.app.FragmentActivity
            activity.findViewById<View>(R.id.header_layout).performClick()
            var shown: WorkoutSettingsFragment? = null
            val until = System.currentTimeMillis() + 20_000
            while (shown?.view == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                shown = activity.supportFragmentManager.fragments.filterIsInstance<WorkoutSettingsFragment>().firstOrNull()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), shown?.view != null && shown!!.viewModel().workoutSettingsModuleList.size() > 0)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    private fun WorkoutSettingsFragment.viewModel(): WorkoutSettingsViewModel =
        WorkoutSettingsFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(this).let { (it as Lazy<*>).value as WorkoutSettingsViewModel }
}
