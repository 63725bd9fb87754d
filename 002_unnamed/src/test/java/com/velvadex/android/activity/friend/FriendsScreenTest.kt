package com.velvadex.android.activity.friend

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.ua.zenvenix.friendship.FriendshipListRef
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.user.User
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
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
import phoneserver.PhoneServer
import unnamed.FriendshipManager
import unnamed.FriendshipStatus

/**
 * The drawer's friends screen (FriendListFragment), opened from the host's navigation drawer for a signed-in user as the
 * app starts: it lists the user's friend that the local web API (stubs/phone-server) holds.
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

    private fun waitFor(host: HostActivity, text: String) {
        val until = System.currentTimeMillis() + 20_000
        while (PhoneStart.screen(host).none { it.endsWith(text) } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theDrawersFriendsEntryListsTheUsersFriend() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "friends@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("friends@example.com", "s3cret").isSuccess)
            // Ann shares her profile with her friends (saved as the privacy settings screen saves it).
            userManager.updateUser(userManager.currentUser.apply { setProfilePrivacy(Privacy.PrivacyLevel.FRIENDS) })
            // Bea signed up on another phone; Ann accepted her friend request.
            val bea = server.addUser(JsonObject().apply {
                addProperty("first_name", "Bea")
                addProperty("last_name", "Lund")
                add("profile_photo", JsonObject().apply { addProperty("medium", "http://127.0.0.1:1/bea_medium.jpg") })
            })
            server.befriend(userManager.currentUserRef.id, bea)
            val cas = server.addUser(JsonObject().apply {
                addProperty("first_name", "Cas")
                addProperty("last_name", "Berg")
                add("profile_photo", JsonObject().apply { addProperty("medium", "http://127.0.0.1:1/cas_medium.jpg") })
            })

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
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

            // Its invite tab's search finds users by name on the web API.
            host.findViewById<ViewPager>(R.id.pager).currentItem = 1
            shadowOf(Looper.getMainLooper()).idle()
            host.findViewById<EditText>(R.id.friendSearchText).setText("lund")
            host.findViewById<View>(R.id.lFriendSearchBar).performClick()
            waitFor(host, ": Bea Lund")
            assertTrue(host.supportFragmentManager.fragments.any { it is FriendServerSearchFragment })
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).any { it.endsWith(": Bea Lund") })
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).none { it.endsWith(": Cas Berg") })

            // A request that Ann sends Cas (through the app's friendship manager) is pending in Cas's list, from Ann.
            val friendships = fromGraph<FriendshipManager>("provideFriendshipManagerProvider")
            val casRef = LinkEntityRef<User>(cas, "/v7.2/user/$cas/")
            friendships.createFriendship(friendships.newFriendshipRequest(casRef, ""))
            val pending = friendships.fetchFriendshipList(FriendshipListRef.getBuilder().setUser(casRef).setStatus(FriendshipStatus.PENDING).build()).all
            assertEquals(listOf(userManager.currentUserRef.id), pending.map { it.fromUserEntityRef.id })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
