/*
 * Checks the forced update screen: with the US default locale and localized messages in
 * MessageManager, launching AppUpdate with cleared-task flags shows the English message, labels
 * its button from resources, and a click starts a view intent for the store app.
 */
package com.velvadex.android.activity.appupdate

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.versionstatus.MessageManager
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocalizedMessages

/**
 * The forced update screen as config.ForceUpdate opens it: it shows the server's update message in the user's
 * language, and its button sends the user to the store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @Test
    fun showsTheServersMessageAndOpensTheStore() {
        // The expected text is the en entry rather than the default, which rests on this locale
        // being set before the screen is built and reads the message.
        Locale.setDefault(Locale.US)
        MessageManager.setMessage(LocalizedMessages(default = "Update required", en = "Please update the app"))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // These flags make the screen the root of a new task, clearing whatever task was there.
        val intent = Intent(context, AppUpdate::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // setup() runs create, start and resume, so the views are bound before they are read.
        val screen = Robolectric.buildActivity(AppUpdate::class.java, intent).setup().get()

        assertEquals("Please update the app", screen.findViewById<TextView>(R.id.update_message).text.toString())
        val button = screen.findViewById<TextView>(R.id.forced_update_app)
        assertEquals(screen.getString(R.string.update_app), button.text.toString())

        button.performClick()
        // nextStartedActivity returns the next intent the activity started; if the click started
        // none it is null, and the next line throws rather than failing an assertion.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Naming the package sends the intent to the store app itself instead of any app that can
        // view the link.
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.milenex.android2", store.dataString)
    }
}
