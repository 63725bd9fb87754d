package com.velvadex.android.activity.friend

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.login.LoginIntroFragment
import com.velvadex.android.activity.login.view.LoginFragment
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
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
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer
import unnamed.FriendshipManager
import unnamed.FriendshipStatus

/**
 * The drawer's friends screen (FriendListFragment), opened from the host's navigation drawer for a signed-in user as the
 * app starts: it lists the user's friend that the local web API (stubs/phone-server) holds, its add button's search
 * suggests the others and finds them by name, and a request sent from the results is accepted by its receiver, who
 * signs in on the phone after the user signs out. The accounts keep a new account's privacy (private) until their user
 * shares the profile with friends in the privacy settings: a private profile's list shows none (FriendListViewModel).
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class FriendsScreenTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** The drawer's entry of that title (scrolled to, as a user scrolls the drawer), tapped. */
    private fun tapDrawerEntry(host: HostActivity, title: String) {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        for (position in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
            drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
            entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == title }
            if (entry != null) break
        }
        var clickable: View = entry!!.findViewById(R.id.nav_menu_text)
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper in 100 ms steps (frames come only as the clock moves) until [done], up to 20 s. */
    private fun runUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The shown list row whose name reads [name]. */
    private fun row(host: HostActivity, name: String): View? {
        fun find(view: View): View? = when {
            view is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return host.findViewById<View>(R.id.content_frame)?.let(::find)
    }

    /** The signed-in user shares the profile with friends: Settings, Privacy, Profile, "My Friends", OK. */
    private fun shareProfileWithFriends(host: HostActivity, userManager: UserManager) {
        tapDrawerEntry(host, "Settings")
        runUntil { host.findViewById<View>(R.id.privacy) != null }
        host.findViewById<View>(R.id.privacy).performClick()
        runUntil { host.findViewById<View>(R.id.profile_sharing) != null }
        host.findViewById<View>(R.id.profile_sharing).performClick()
        val options = { host.contentFragment!!.childFragmentManager.findFragmentByTag("privacySettingsFragment") as DialogFragment? }
        runUntil { options()?.dialog?.isShowing == true }
        val dialog = options()!!.requireDialog()
        val levels = dialog.findViewById<ListView>(R.id.privacy_listview)
        levels.performItemClick(levels.adapter.getView(1, null, levels), 1, 1L)
        dialog.findViewById<View>(android.R.id.button1).performClick()
        runUntil { PhoneStart.screen(host).any { it.endsWith(": My Friends") } }
        assertEquals(Privacy.PrivacyLevel.FRIENDS, userManager.currentUser.profilePrivacy.level)
    }

    private fun waitFor(host: HostActivity, text: String) {
        val until = System.currentTimeMillis() + 20_000
        while (PhoneStart.screen(host).none { it.endsWith(text) } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theDrawersFriendsEntryListsTheUsersFriendAndARequestFoundByNameIsAccepted() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // Lena and Lenny signed up and use the app on their phones.
            for (name in listOf("Lena", "Lenny")) {
                UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
                UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                    email = "${name.lowercase()}@example.com"
                    password = "s3cret"
                    firstName = name
                })
                UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
                assertTrue(UserLoginProcess(authenticationManager, userManager).process("${name.lowercase()}@example.com", "s3cret").isSuccess)
            }
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "friends@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("friends@example.com", "s3cret").isSuccess)
            val annRef = userManager.currentUserRef
            // Bea signed up on another phone; Ann accepted her friend request.
            val bea = server.addUser(JsonObject().apply {
                addProperty("first_name", "Bea")
                addProperty("last_name", "Lund")
                add("profile_photo", JsonObject().apply { addProperty("medium", "http://127.0.0.1:1/bea_medium.jpg") })
            })
            server.befriend(userManager.currentUserRef.id, bea)
            server.addUser(JsonObject().apply {
                addProperty("first_name", "Cas")
                addProperty("last_name", "Berg")
                add("profile_photo", JsonObject().apply { addProperty("medium", "http://127.0.0.1:1/cas_medium.jpg") })
            })

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            shareProfileWithFriends(host, userManager)
            tapDrawerEntry(host, "Friends")

            assertTrue(host.supportFragmentManager.fragments.any { it is FriendListFragment })
            waitFor(host, ": Bea Lund")
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).any { it.endsWith(": Bea Lund") })

            // Its add button opens the friend search, whose suggested tab suggests Cas, not Bea, already a friend.
            host.findViewById<View>(R.id.fab).performClick()
            waitFor(host, ": Cas Berg")
            assertTrue(host.supportFragmentManager.fragments.any { it is FriendSearchFragment })
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).any { it.endsWith(": Cas Berg") })
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).none { it.endsWith(": Bea Lund") })

            // Its invite tab's search finds users by name on the web API: Lena and Lenny, who use the app on their phones.
            host.tabLayout.getTabAt(1)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            host.findViewById<EditText>(R.id.friendSearchText).setText("Len")
            host.findViewById<View>(R.id.lFriendSearchBar).performClick()
            runUntil { host.contentFragment is FriendServerSearchFragment && row(host, "Lenny") != null }
            assertTrue(host.contentFragment is FriendServerSearchFragment)
            val found = PhoneStart.screen(host)
            assertTrue(found.toString(), found.containsAll(listOf("name: Lena", "name: Lenny")))
            assertTrue(found.toString(), found.none { it.endsWith(": Bea Lund") || it.endsWith(": Cas Berg") })
            // The results are the search's own screen: the friend search's tabs left with it.
            assertEquals(View.GONE, host.tabLayout.visibility)

            // Ann asks Lena to be friends: her row's add button sends the request, which the row then shows as sent.
            row(host, "Lena")!!.findViewById<View>(R.id.accept).performClick()
            runUntil { row(host, "Lena")?.findViewById<View>(R.id.pending_check_mark)?.isShown == true }
            assertTrue(row(host, "Lena")!!.findViewById<View>(R.id.pending_check_mark).isShown)
            // Back from the results shows the friend search again, with its tabs.
            host.onBackPressed()
            runUntil { host.contentFragment is FriendSearchFragment && host.tabLayout.visibility == View.VISIBLE }
            assertTrue(host.contentFragment is FriendSearchFragment)
            assertEquals(View.VISIBLE, host.tabLayout.visibility)

            // Ann signs out in the settings; Lena signs in on this phone.
            tapDrawerEntry(host, "Settings")
            runUntil { host.findViewById<View>(R.id.logoutButton) != null }
            host.findViewById<View>(R.id.logoutButton).performClick()
            runUntil { host.contentFragment is LoginIntroFragment }
            ShadowChoreographer.setPaused(true)
            host.findViewById<View>(R.id.landing_button_log_in).performClick()
            runUntil { host.contentFragment is LoginFragment }
            host.findViewById<EditText>(R.id.login_field_email).setText("lena@example.com")
            host.findViewById<EditText>(R.id.login_field_password).setText("s3cret")
            host.findViewById<View>(R.id.login_button_log_in).performClick()
            runUntil { userManager.currentUser?.firstName == "Lena" && host.contentFragment is RecordFragment }
            ShadowChoreographer.setPaused(false)

            // Her private profile's list shows no request; once she shares her profile with friends it shows Ann's, she
            // accepts it, and each is the other's friend.
            tapDrawerEntry(host, "Friends")
            runUntil { host.findViewById<View>(R.id.empty_view)?.isShown == true }
            assertTrue(host.findViewById<View>(R.id.empty_view).isShown && row(host, "Ann") == null)
            shareProfileWithFriends(host, userManager)
            tapDrawerEntry(host, "Friends")
            runUntil { row(host, "Ann")?.findViewById<View>(R.id.accept)?.isShown == true }
            row(host, "Ann")!!.findViewById<View>(R.id.accept).performClick()
            runUntil { row(host, "Ann") != null && row(host, "Ann")!!.findViewById<View>(R.id.accept).isShown.not() }
            assertTrue(PhoneStart.screen(host).toString(), row(host, "Ann")!!.findViewById<View>(R.id.accept).isShown.not())
            val friends = fromGraph<FriendshipManager>("provideFriendshipManagerProvider")
            fun friendsOf(user: EntityRef<User>) = friends.fetchFriendshipList(FriendshipListRef.getBuilder()
                .setUser(user).setStatus(FriendshipStatus.ACTIVE).build()).all.map { it.fromUserEntityRef.id }
            assertEquals(listOf(annRef.id), friendsOf(userManager.currentUserRef))
            assertTrue(userManager.currentUserRef.id in friendsOf(annRef))
        } finally {
            ShadowChoreographer.setPaused(false)
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
