package com.velvadex.android.activity.core

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.support.ZendeskMenuFragment
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class HostHelpMenuTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /**
     * A signed-in user's host (started from the launcher, injected in full) opens its drawer; the drawer's help entry
     * shows the help menu (ZendeskMenuFragment) with its sections in the host's content.
     */
    @Test
    fun theDrawersHelpEntryOpensTheHelpMenu() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "help@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("help@example.com", "s3cret").isSuccess)

            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            val drawer = activity.findViewById<RecyclerView>(R.id.navigation_drawer)
            drawer.scrollToPosition(drawer.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var row = findText(drawer, "Help")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()

            val until = System.currentTimeMillis() + 20_000
            while (activity.contentFragment !is ZendeskMenuFragment && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(ZendeskMenuFragment::class.java, activity.contentFragment?.javaClass)
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.containsAll(listOf("help_cell_contact_support", "help_cell_join_beta",
                "help_cell_export_data", "help_cell_delete_account")))
            assertTrue(screen.toString(), screen.any { it.endsWith(": Join Beta") })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
