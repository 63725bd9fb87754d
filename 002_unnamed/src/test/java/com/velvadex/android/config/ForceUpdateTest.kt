/*
 * Runs the forced-update check end to end against the phone server's version status service, with
 * the rollout flag forced on through override preferences. checkAppAge builds the check from its
 * generated factory and may return before the service answers, so startedActivity polls the shadow
 * application for a started activity. A newer published release starts the update screen as a new,
 * cleared task and stores the locale's message in MessageManager, which stopServer clears so it
 * can't carry into the next test.
 */
package com.velvadex.android.config

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.activity.appupdate.AppUpdate
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.rollout.RolloutOverridePreferences
import com.velvadex.android.versionstatus.MessageManager
import com.velvadex.android.versionstatus.VersionStatusManager
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.DefaultDispatcherProvider
import unnamed.UnauthenticatedRetrofitClient
import unnamed.VersionStatusRepository

/**
 * The app's version check, while the forced-upgrade rollout is on: a newer release on the version status service opens
 * the update screen with the release's message; the installed release opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The lowercased app name is the key the tests publish version statuses under.
     */
    private val appName = context.getString(R.string.app_name).lowercase()
    private lateinit var server: PhoneServer

    @Before
    fun startServer() {
        // With the US locale the en message is the one expected from MessageManager.
        Locale.setDefault(Locale.US)
        server = PhoneServer.start()
    }

    @After
    fun stopServer() {
        server.stop()
        MessageManager.setMessage(null)
    }

    private fun checkAppAge() {
        // CustomUrlBuilder gets null here; the version calls go through the unauthenticated
        // client.
        val urls = CustomUrlBuilderProviderImpl(CustomUrlBuilder(null))
        val client = UnauthenticatedRetrofitClient(OkHttpClient(), NetworkConnectionStatusProviderImpl(context))
        val versionStatusManager = VersionStatusManager(VersionStatusRepository(client, urls))
        val rolloutManager = RolloutManager().apply {
            this.context = this@ForceUpdateTest.context
            // Earlier overrides are cleared first so only the forced-upgrade override applies.
            overridePreferences = RolloutOverridePreferences(context).apply { clearAll() }
            applyOverride("mmf-and-forced-upgrade-check", "enabled")
        }
        ForceUpdate_Factory.newInstance(context, versionStatusManager, rolloutManager, DefaultDispatcherProvider()).checkAppAge()
    }

    /**
     * The check runs in the background: the activity it starts, waited for up to ten seconds; with none expected, once
     * the service has answered and the app has had a second to read the answer.
     */
    private fun startedActivity(expected: Boolean): Intent? {
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Ten seconds in nanoseconds: 10 × 1,000,000,000.
        val deadline = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < deadline && application.peekNextStartedActivity() == null) {
            // When no activity is expected, the wait ends one second after the server has served a
            // status instead of running out the full ten seconds.
            if (!expected && server.versionStatuses().served() > 0) {
                Thread.sleep(1000)
                break
            }
            Thread.sleep(20)
        }
        // nextStartedActivity takes the intent off the queue; null means nothing was started.
        return application.nextStartedActivity
    }

    @Test
    fun aNewerReleaseOpensTheUpdateScreenWithItsMessage() {
        server.versionStatuses().publish(appName, "99.0.0", mapOf("default" to "Update now", "en" to "Please update the app"))

        checkAppAge()
        val started = startedActivity(expected = true)!!
        assertEquals(AppUpdate::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
        assertEquals("Please update the app", MessageManager.getMessageForLocale(context))
    }

    @Test
    fun theInstalledReleaseOpensNothing() {
        // Published at the installed release, so the check finds nothing newer to update to.
        server.versionStatuses().publish(appName, "26.10.1", mapOf("default" to "Update now"))

        checkAppAge()
        assertNull(startedActivity(expected = false))
    }
}
