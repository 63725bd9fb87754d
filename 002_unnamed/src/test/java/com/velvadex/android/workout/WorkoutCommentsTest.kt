/*
 * Checks, by driving the whole app under Robolectric, the comment flow under a saved workout.
 * Posting a comment lists it and raises the shown count to one; deleting it from its long-press
 * menu empties the list again. Holding a finger on a comment opens that menu and does not open a
 * ProfileFragment. Each test starts a local PhoneServer and registers and logs in its own user. It
 * sets that user's profile privacy to friends, saves a workout with aggregates only, and then
 * reaches the workout's details through the Workouts drawer entry. The helpers keep no state:
 * fromGraph reads the generated dependency graph, waitFor idles the main looper until a condition
 * holds, tap and tapDrawerEntry click views by text, and comments reads the rows of the comment
 * list.
 */
package com.velvadex.android.workout

import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fennora.baselayer.component.edittext.MultiLineInputField
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import com.velvadex.android.activity.components.CommentsViewNew
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import phoneserver.PhoneServer
import unnamed.ActivityTypeManager
import unnamed.WorkoutManager2

/**
 * A workout's comments (the workout details' social section, CommentsViewNew): a comment written in the social bar's
 * comment row and posted is listed under the workout, and the user can delete it again.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutCommentsTest {

    /**
     * The cast to Provider<T> is unchecked; a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        // Provider fields of the generated component are private and reached by reflection; a
        // wrong name throws NoSuchFieldException.
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Up to 30 seconds of wall-clock polling, with the main looper idled and a 20 ms sleep each
     * round so background work can finish. On timeout it just returns, and the caller's next check
     * fails instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The first clickable view holding the shown text [text], tapped. */
    private fun tap(root: View, text: String) {
        // Depth-first; a view that is not VISIBLE is skipped together with its children. The match
        // uses endsWith, despite the doc line, so "Hill run" also matches a row reading "Sat: Hill
        // run".
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(text)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The !! throws when no text matches. The walk climbs to the nearest ancestor that has a
        // click listener, and the cast fails if it runs past the view tree.
        var clickable: View = find(root)!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        // Runs the work the click posted before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapDrawerEntry(host: HostActivity, title: String) {
        // The drawer opens without animation; a one-second idle lets it settle.
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        // The RecyclerView only has children for rows on screen, so each position is scrolled into
        // view and the list is measured and laid out again. Only then are its rows searched for an
        // exact match with the title.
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
        // If no row held the title, entry is null and the !! throws.
        tap(entry!!, title)
    }

    /** The comments that the workout's comments list shows, one text a row. */
    private fun comments(host: HostActivity): List<String> {
        // Returns an empty list when the comments view is missing or not shown, so callers can
        // poll it before the details appear. Each row is assumed to contain a workoutCommentText
        // view.
        val view = host.findViewById<CommentsViewNew>(R.id.comments_view) ?: return emptyList()
        if (!view.isShown) return emptyList()
        val list = view.findViewById<LinearLayout>(R.id.commentsList)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.workoutCommentText).text.toString() }
    }

    @Test
    fun aPostedCommentIsListedUnderTheWorkout() {
        // The finally block always logs out and stops the server.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            // Logging out before and after creating the user leaves no session, so the login below
            // is the one that counts.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "comments@example.com"
                password = "s3cret"
                firstName = "Cy"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("comments@example.com", "s3cret").isSuccess)
            // Cy shares his profile with his friends (a private profile may not comment).
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // apply changes the current user object in place and passes that same object to
            // updateUser.
            userManager.updateUser(userManager.currentUser.apply { setProfilePrivacy(Privacy.PrivacyLevel.FRIENDS) })
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            // No time series is set; the workout has only 2000 m in 720 s of active time.
            workouts.saveOrUpdate(workouts.newBuilder().setName("Easy run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L))
                .setAggregates(WorkoutAggregatesImpl().apply { distanceTotal = 2000.0; activeTimeTotal = 720.0 }).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // Requests an activity type refresh; the wait below holds the test until the run's
            // type resolves, before the list is opened.
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Easy run") } }
            tap(host.findViewById(R.id.workout_list), "Easy run")

            // The social bar's comment button opens the comment row; the comment written there is posted.
            waitFor { host.findViewById<View>(R.id.comment_button)?.isShown == true }
            // The list must be empty before posting, so the single comment checked later can only
            // come from this post.
            assertEquals(emptyList<String>(), comments(host))
            // The comment row is opened by the click and becomes visible only after the idle runs
            // the posted work.
            host.findViewById<View>(R.id.comment_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(host.findViewById<View>(R.id.postCommentRow).isShown)
            host.findViewById<MultiLineInputField>(R.id.socialCommentField).textInputEditText!!.setText("Nice pace!")
            host.findViewById<View>(R.id.socialPostCommentButton).performClick()

            // The post goes through the server, so the test waits for a row instead of checking
            // right after the click.
            waitFor { comments(host).isNotEmpty() }
            assertEquals(listOf("Nice pace!"), comments(host))
            // The count line on screen must read ": 1 comment"; on failure the message shows all
            // screen lines.
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).any { it.endsWith(": 1 comment") })

            // A long press on the user's own comment offers its deletion; deleted, it is no longer listed.
            host.findViewById<LinearLayout>(R.id.commentsList).getChildAt(0).performLongClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The menu's click listener is called directly with the delete item, just as a tap on
            // that item would call it.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete_comment))
            // Deletion also goes through the server, so the test waits until the count reads ": 0
            // comments".
            waitFor { PhoneStart.screen(host).any { it.endsWith(": 0 comments") } }
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).any { it.endsWith(": 0 comments") })
            assertEquals(emptyList<String>(), comments(host))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun holdingACommentOffersItsMenuWithoutOpeningTheCommentersProfile() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // This test uses its own ANDROID_ID value, user and workout name, separate from the
            // first test.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-141")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "hold@example.com"
                password = "s3cret"
                firstName = "Hal"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("hold@example.com", "s3cret").isSuccess)
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            userManager.updateUser(userManager.currentUser.apply { setProfilePrivacy(Privacy.PrivacyLevel.FRIENDS) })
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Hill run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L))
                .setAggregates(WorkoutAggregatesImpl().apply { distanceTotal = 2000.0; activeTimeTotal = 720.0 }).build())

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Hill run") } }
            tap(host.findViewById(R.id.workout_list), "Hill run")
            // Same path as the first test: open the comment row, post one comment and wait until
            // it is listed.
            waitFor { host.findViewById<View>(R.id.comment_button)?.isShown == true }
            host.findViewById<View>(R.id.comment_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            host.findViewById<MultiLineInputField>(R.id.socialCommentField).textInputEditText!!.setText("Steep one")
            host.findViewById<View>(R.id.socialPostCommentButton).performClick()
            waitFor { comments(host).isNotEmpty() }

            // The user's finger held on the comment past the long-press time, then lifted: the comment's menu, and
            // no profile opened over the workout.
            val row = host.findViewById<LinearLayout>(R.id.commentsList).getChildAt(0)
            // The same down time is used for both events so that they form one gesture; the touch
            // lands at the row's centre with no meta state.
            val down = SystemClock.uptimeMillis()
            row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.width / 2f, row.height / 2f, 0))
            // Idling for longer than the long-press timeout lets the view's pending long-press
            // check fire while the finger is still down. The extra 500 ms is a margin.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500L))
            // The lift comes after the long press, so any click handling that the up event still
            // triggers is covered by the check below.
            row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.width / 2f, row.height / 2f, 0))
            // Gives a second for any fragment transaction posted by the gesture to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNotNull(ShadowPopupMenu.getLatestPopupMenu())
            // On failure, the message lists the simple class names of all current fragments.
            assertTrue(host.supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(),
                host.supportFragmentManager.fragments.none { it is ProfileFragment })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
