/*
 * Signs a new user in, publishes a challenge whose dates span the present, opens
 * ChallengeHomeFragment in HostActivity, then reads the texts of the Compose cards in its
 * FeaturedChallengeFragment child, polling the main looper until the title appears. The reading
 * goes from the home fragment's child fragments to the featured fragment's view, to the first
 * ComposeView in it, to its semantics tree.
 */
package com.velvadex.android.activity.challenge.challengehome

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer

/**
 * A challenge that the maker features on the challenges service (the local web API, stubs/phone-server) is listed in
 * the challenge home's Featured section (its Compose cards) when the home opens as the drawer opens it.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedChallengesTest {

    @Test
    fun aFeaturedChallengeIsListedInTheFeaturedSection() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Set before the login below, which calls the web API.
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            // Ends any earlier session, then a second logout after the account is created leaves
            // sign-in to UserLoginProcess.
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
            // Truncated to whole seconds, so toString() has no fraction (such as 12:00:00Z);
            // starting a day back and ending thirty days ahead keeps the challenge current
            // whenever the test runs.
            val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
            server.challenges().publish(JsonObject().apply {
                addProperty("id", 2718)
                addProperty("title", "Spring Ride")
                addProperty("description", "Ride 100 km this month")
                addProperty("start_date_time", now.minus(1, ChronoUnit.DAYS).toString())
                addProperty("end_date_time", now.plus(30, ChronoUnit.DAYS).toString())
                addProperty("challenge_type", "brand")
            })

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
            fun featuredTexts(): List<String> {
                // A depth-first search that returns the first ComposeView; a null view or a leaf
                // gives null.
                fun composeIn(view: View?): ComposeView? = view as? ComposeView
                    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeIn(group.getChildAt(it)) } }
                // Stays empty until the home is the content fragment and its featured child has a
                // view.
                val section = composeIn((host.contentFragment as? ChallengeHomeFragment)?.childFragmentManager?.fragments
                    ?.filterIsInstance<FeaturedChallengeFragment>()?.firstOrNull()?.view) ?: return emptyList()
                // The ComposeView's first child is taken as the Compose root, which gives access
                // to its semantics tree.
                val root = section.getChildAt(0) as? RootForTest ?: return emptyList()
                // With merging off, each text node's strings are read separately; a node without
                // text gives none.
                return root.semanticsOwner.getAllSemanticsNodes(false)
                    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            }
            val until = System.currentTimeMillis() + 20_000
            while ("Spring Ride" !in featuredTexts() && System.currentTimeMillis() < until) {
                // idleFor advances the looper clock 20 ms and runs due tasks; the sleep gives the
                // network threads real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertTrue("the featured challenge listed: ${featuredTexts()}", "Spring Ride" in featuredTexts())
            // Checked only after the title has been found, so the card has already loaded.
            assertTrue("Ride 100 km this month" in featuredTexts())
        } finally {
            server.stop()
        }
    }
}
