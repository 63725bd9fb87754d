/*
 * Runs one signed-in app start against a PhoneServer that lives for the test. It creates an
 * account through the identity SDK and signs in with a UserLoginProcess built from the app's own
 * component. It then turns the record screen-on setting on and launches from the launcher. The
 * checks cover the activity class, the screen text, the window's keep-screen-on flag and the
 * BaseFragment log tag. The finally block logs out and stops the server even when an assertion
 * fails.
 */
package com.velvadex.android.activity.record

import android.provider.Settings
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.prefs.RecordSettingsStorage
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import phoneserver.PhoneServer

@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RecordScreenStartTest {

    /**
     * Reads the named private provider field of the application's generated component by
     * reflection, so tests share the app's own instances. A misspelled name throws
     * NoSuchFieldException. The cast is unchecked, so a wrong T fails only where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * A signed-in start shows the record screen, whose controllers (built with the host activity as their context)
     * register and resume without error: the "screen on" record setting keeps the host's window on.
     */
    @Test
    fun theRecordScreensControllersRegisterWithTheHostActivity() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Gives the device a fixed ANDROID_ID before any account or sign-in call.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-38")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "record@example.com"
                password = "s3cret"
                firstName = "Rec"
            })
            // Logging out again after creating the account makes the sign-in below start from
            // signed out.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            // T is Any here, so the cast to UserManager happens at this line.
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            val login = UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
            assertTrue(login.process("record@example.com", "s3cret").isSuccess)
            // Set before launch, so the flag is already stored when the host shows the record
            // screen.
            fromGraph<RecordSettingsStorage>("recordSettingsStorageProvider").setScreenOn(true)

            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30)
            assertEquals(HostActivity::class.java, activity.javaClass)
            val screen = PhoneStart.screen(activity)
            // The screen text reads as "id: text" lines, and the whole list is the failure
            // message.
            assertTrue(screen.toString(), screen.contains("recordActionButton: Start workout"))
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            // Any log entry under this tag counts as an error. Each one is rendered as its message
            // plus its throwable.
            val errors = ShadowLog.getLogsForTag("BaseFragment").map { it.msg + ": " + it.throwable }
            assertTrue(errors.toString(), errors.isEmpty())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
