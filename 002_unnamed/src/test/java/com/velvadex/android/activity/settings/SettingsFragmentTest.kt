package com.velvadex.android.activity.settings

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.navigationdrawer.NavigationMenuItem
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * The settings screen, opened by the host drawer's settings entry for a signed-in user: a switch of its own (speed
 * override), flipped, is kept, and shown again when the screen is built anew in a restarted host.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class SettingsFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Opens the settings screen as the drawer's entry does and waits for its speed override switch. */
    private fun openSettings(host: HostActivity): SettingSwitchItem {
        NavigationMenuItem.SettingsMenuItem().onClick(host)
        val until = System.currentTimeMillis() + 15_000
        while (host.findViewById<SettingSwitchItem>(R.id.speedOverride) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return host.findViewById(R.id.speedOverride)
    }

    @Test
    fun aSettingsToggleIsKeptAfterARestart() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-18")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "settings@example.com"
                password = "s3cret"
                firstName = "Sam"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("settings@example.com", "s3cret").isSuccess)

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            val before = openSettings(host).isChecked()
            host.findViewById<SettingSwitchItem>(R.id.speedOverride).toggle()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(!before, fromGraph<RecordSettingsStorage>("recordSettingsStorageProvider").isSpeedOverride)

            // The app restarted: a new host, whose settings screen is built anew from what was kept.
            host.finish()
            val again = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            assertEquals(!before, openSettings(again).isChecked())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
