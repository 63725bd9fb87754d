package com.velvadex.android.activity.debugsettings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.navigationdrawer.NavigationMenuItem
import com.velvadex.android.activity.settings.SettingsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.commands.deeplink.DeepLinkLocation
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.debug.DebugSettingsFragment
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
 * The debug deep links screen as the app opens it: for a signed-in user, settings' build version tapped nine times
 * opens the debug settings, whose deep links entry lists the app's links, each coloured by its router; tapping the settings
 * link (inside-app mode, the switch's default) routes it as the app routes its own links, and the host opens on the settings screen.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class DeeplinksTestScreenTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSettingsLinkTappedOnTheDeepLinksScreenOpensSettings() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "deeplinks@example.com"
                password = "s3cret"
                firstName = "Dee"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("deeplinks@example.com", "s3cret").isSuccess)

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            NavigationMenuItem.SettingsMenuItem().onClick(host)
            val buildVersion = { host.findViewById<TextView>(R.id.settingsBuildVersion) }
            assertTrue(waitFor { buildVersion() != null })
            repeat(9) { buildVersion().performClick() }
            assertTrue(waitFor { host.contentFragment is DebugSettingsFragment })

            buttons((host.contentFragment as DebugSettingsFragment).requireView()).single { it.text == "Deep links" }.performClick()
            val list = { host.findViewById<ListView>(android.R.id.list) }
            assertTrue(waitFor { host.contentFragment is DeeplinksTestFragment && list()?.adapter != null })

            // The settings link's row, as the list shows it (after its header of id fields).
            val link = DeepLinkLocation.DeeplinkPrefix + "settings"
            val position = list().headerViewsCount + DeeplinksTestConstants.DEEP_LINKS_LIST.indexOfFirst { it.deeplink == link }
            val row = list().adapter.getView(position, null, list())
            assertEquals(link, row.findViewById<TextView>(R.id.deeplinks_test_list_item_text).text.toString())
            // Green: a router takes the link and is enabled for links from inside the app.
            assertEquals(Color.GREEN, (row.background as ColorDrawable).color)
            // A long press copies the row's link.
            assertTrue(list().onItemLongClickListener.onItemLongClick(list(), row, position, list().adapter.getItemId(position)))
            assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
            list().performItemClick(row, position, list().adapter.getItemId(position))

            // The link is routed as the app routes its own links: the host it starts shows the settings screen.
            var activity: Activity = host
            val opened = waitFor {
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                }
                activity !== host && (activity as? HostActivity)?.contentFragment is SettingsFragment
            }
            assertTrue(PhoneStart.screen(activity).toString(), opened)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
