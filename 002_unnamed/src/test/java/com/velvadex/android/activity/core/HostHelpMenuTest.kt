/*
 * Drives the real app against a local PhoneServer, from a signed-in account, through the drawer's
 * Help row, to the help menu and then Contact Support. openHelpMenu does the shared part. It
 * creates an account through the identity SDK and signs in through UserLoginProcess, using objects
 * that fromGraph takes out of the app's Hilt graph, then launches the host from the launcher and
 * clicks Help. Each test starts the server first, and in finally it logs out and stops the server.
 * Tests poll with waitFor because the main looper runs only when the test runs it, while other
 * threads keep working.
 */
package com.velvadex.android.activity.core

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.velvadex.android.support.ZendeskCreateTicketFragment
import com.velvadex.android.support.ZendeskMenuFragment
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import phoneserver.PhoneServer
import zendesk.support.Request
import zendesk.support.Support

/**
 * The app's own Application class, so generatedComponent() in the helpers returns its graph.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class HostHelpMenuTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, trying children in
     * index order. Returns null when nothing matches.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** From the launcher, for an account made on another phone and signed in before, to the drawer's help menu. */
    private fun openHelpMenu(email: String): HostActivity {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Fixes ANDROID_ID before any identity call, so every step below runs for one device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
        // Logging out both before and after the creation means the sign-in below starts with no
        // session, whatever an earlier test or the creation itself left behind.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
        // The user manager's provider is read as Any and cast afterwards, rather than read through
        // the generic type.
        val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
        assertTrue(UserLoginProcess(authenticationManager, userManager).process(email, "s3cret").isSuccess)

        // The cast fails at once if the launch does not end on the host.
        val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
        // Passing false opens the drawer without animation, so no frames need to run before its
        // list is there.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        val drawer = activity.findViewById<RecyclerView>(R.id.navigation_drawer)
        // RecyclerView binds only the rows it shows, so the list is scrolled to its last row,
        // where Help must be for findText to reach it. The one-second idle lets the scroll and
        // layout run.
        drawer.scrollToPosition(drawer.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var row = findText(drawer, "Help")
        // The matched TextView is a label; climbing parents finds the row that carries the click
        // listener. If no ancestor has one, row ends as null and the !! below throws.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // The fragment swap can take several looper turns, so this polls rather than idling once.
        // The extra second lets the menu settle before the class check.
        waitFor { activity.contentFragment is ZendeskMenuFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ZendeskMenuFragment::class.java, activity.contentFragment?.javaClass)
        return activity
    }

    /**
     * Polls condition for up to 20 seconds, running the main looper's due tasks and then sleeping
     * 20 ms so work on other threads can finish. On timeout it returns quietly, and the caller's
     * next assertion reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A signed-in user's host (started from the launcher, injected in full) opens its drawer; the drawer's help entry
     * shows the help menu (ZendeskMenuFragment) with its sections in the host's content, whose Contact Support opens the
     * support chat (the messaging SDK's, for a user whose phone speaks English).
     */
    @Test
    fun theDrawersHelpEntryOpensTheHelpMenu() {
        // Started before anything else; finally logs out and stops it, so a failure leaves neither
        // a session nor a running server behind.
        val server = PhoneServer.start()
        try {
            val activity = openHelpMenu("help@example.com")
            // The checks below look for resource id names and for entries ending in ': Join Beta'.
            // The list's toString is the failure message, so a miss prints the whole screen.
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.containsAll(listOf("help_cell_contact_support", "help_cell_join_beta",
                "help_cell_export_data", "help_cell_delete_account")))
            assertTrue(screen.toString(), screen.any { it.endsWith(": Join Beta") })

            activity.findViewById<View>(R.id.help_cell_contact_support).performClick()
            // shownFrom is compared by identity, so only a chat opened from this very host counts.
            waitFor { zendesk.android.Zendesk.instance.messaging.shownFrom === activity }
            assertSame(activity, zendesk.android.Zendesk.instance.messaging.shownFrom)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * For a user whose phone speaks another language, Contact Support opens the ticket form: a ticket without a
     * description is refused, one with it is sent to the help centre.
     */
    @Test
    @Config(qualifiers = "fr")
    fun contactSupportSendsATicketWithItsDescription() {
        val server = PhoneServer.start()
        try {
            val activity = openHelpMenu("ticket@example.com")
            activity.findViewById<View>(R.id.help_cell_contact_support).performClick()
            // With the fr qualifier, Contact Support swaps in the ticket form instead of opening
            // the chat.
            waitFor { activity.contentFragment is ZendeskCreateTicketFragment }
            val issue = activity.findViewById<EditText>(R.id.issue_text)

            // Sending with an empty description must set the field's error and leave the form in
            // place.
            activity.findViewById<View>(R.id.sendEmail).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Please describe the issue.", issue.error?.toString())
            assertTrue(activity.contentFragment is ZendeskCreateTicketFragment)

            issue.setText("The map does not load")
            activity.findViewById<View>(R.id.sendEmail).performClick()
            // Waits until the latest dialog is a showing AlertDialog, then reads its title through
            // appcompat's alertTitle id.
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val sent = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Request sent", sent.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
            var tickets: List<Request>? = null
            // Reads the user's requests back through the support SDK. onError leaves tickets null,
            // so the wait times out and tickets!! throws.
            Support.INSTANCE.provider().requestProvider().getAllRequests(object : ZendeskCallback<List<Request>>() {
                override fun onSuccess(result: List<Request>) { tickets = result }
                override fun onError(error: ErrorResponse) {}
            })
            waitFor { tickets != null }
            // Matches by prefix, so text that follows the typed words in the stored description
            // does not fail the check.
            assertTrue(tickets!!.toString(), tickets!!.any { it.description.startsWith("The map does not load") })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
