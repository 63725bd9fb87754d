/*
 * Checks that a saved run with a track and a photo on its story shows a two-page media pager in
 * its details, photo first and map card second. It also checks that a tap on the photo starts the
 * photo viewer with that one photo. The setup order matters: the workout is saved, then its story
 * is fetched and given a photo attachment, and the story update must complete before the app is
 * launched and the run is opened from the drawer. Only after that does the test inspect the pager
 * and record the viewer intent.
 */
package com.velvadex.android.workout

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.PhotoAttachmentImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutDistanceEntryImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.ActivityStoryManager
import unnamed.ActivityTypeManager
import unnamed.WorkoutManager2

/**
 * The workout details' map-and-photos pager: a saved run with its track whose story holds a photo shows the photo and
 * the map card as the pages of its row (WorkoutDetailsMapAndPhotoViewHolder), and a tap on the photo opens the photo
 * viewer (WorkoutPhotoViewerActivity) on the run's photos.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutPhotosPagerTest {

    /**
     * Takes a generated Provider field out of the application's component by reflection and
     * returns the object it provides. The field name must match exactly.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Pumps the main looper every 20 ms until the condition holds or 30 seconds pass. Callers must
     * check afterward, since a timeout is not reported here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Unlike the helpers in the other tests, the matched drawer row is clicked directly rather
     * than through a text search inside it.
     */
    private fun tapDrawerEntry(host: HostActivity, title: String) {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        var entry: View? = null
        // Each position is scrolled to, and the drawer is measured and laid out at its own size so
        // the row there is bound before its nav_menu_text is compared with the title.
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
        // Throws if no row matched the title.
        entry!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The clickable view holding the shown text that ends with [text] under [root]. */
    private fun clickableWithText(root: View, text: String): View {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().endsWith(text)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The !! fails when no visible text matches; the loop climbs parents until a view with a
        // click listener is found.
        var clickable: View = find(root)!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        return clickable
    }

    @Test
    fun aRunsPhotoAndMapArePagesAndThePhotoOpensTheViewer() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-43")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "pager@example.com"
                password = "s3cret"
                firstName = "Pat"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("pager@example.com", "s3cret").isSuccess)
            // A run with its track (a position a minute), and a photo on its story.
            val timeSeries = WorkoutTimeSeriesImpl()
            // Six minutes, each with one distance entry and one position entry. Latitude rises by
            // 0.0018 per minute from 51.5 while longitude stays at -0.12.
            for (minute in 0..5) {
                timeSeries.add(WorkoutDistanceEntryImpl(minute * 60.0, minute * 200.0))
                timeSeries.add(WorkoutPositionEntryImpl(minute * 60.0, 51.5 + minute * 0.0018, -0.12, 20.0))
            }
            val aggregates = WorkoutAggregatesImpl().apply {
                // 1000 m in 300 s, matching the last distance entry (5 × 200 m at 5 × 60 s).
                distanceTotal = 1000.0
                activeTimeTotal = 300.0
                elapsedTimeTotal = 300.0
                speedAvg = 1000.0 / 300.0
            }
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            // The saved result is cast to WorkoutImpl to read its activity story ref. The !!
            // requires the saved workout to carry one.
            val saved = workouts.saveOrUpdate(workouts.newBuilder().setName("Photo run").setActivityType(run)
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).setAggregates(aggregates).setTimeSeries(timeSeries).build()) as WorkoutImpl
            val stories = fromGraph<ActivityStoryManager>("provideActivityStoryManagerProvider")
            val story = stories.getActivityStory(saved.activityStoryRef!!) as ActivityStoryImpl
            // Gson builds a single photo attachment, with status ready and a small image URL, from
            // JSON. It replaces the story's attachments.
            story.setAttachments(listOf(Gson().fromJson("""{"type": "photo", "status": "ready", "uri": "https://photos.example/1.jpg",
                "image_url": {"small": "https://photos.example/1-small.jpg"}}""", PhotoAttachmentImpl::class.java)))
            var updated = false
            // The update reports through a callback. The flag is set whatever the callback's
            // arguments are, and the wait holds the launch until that callback has run.
            stories.updateActivityStory(story) { _, _ -> updated = true }
            waitFor { updated }

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // The foreground refresh runs here so the run's activity type resolves before the
            // workouts list is opened.
            fromGraph<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val activityTypes = fromGraph<ActivityTypeManager>("providesActivityTypeManagerProvider")
            waitFor { activityTypes.getActivityType(run) != null }
            tapDrawerEntry(host, "Workouts")
            waitFor { PhoneStart.screen(host).any { it.endsWith(": Photo run") } }
            clickableWithText(host.findViewById(R.id.workout_list), "Photo run").performClick()

            // The row's pages: the photo first, then the map card.
            fun pager() = host.findViewById<ViewGroup>(R.id.workout_details_container_media)?.findViewById<RecyclerView>(R.id.horizontalRecycler)
            // Waits until the adapter holds two pages and at least one of them is attached.
            waitFor { (pager()?.adapter?.itemCount ?: 0) == 2 && pager()!!.childCount > 0 }
            val pager = pager()!!
            assertEquals(2, pager.adapter!!.itemCount)
            // The first attached child is the position 0 page, which is the photo, since nothing
            // has been scrolled yet.
            val photoPage = pager.getChildAt(0)
            assertTrue(photoPage.findViewById<View>(R.id.cover_photo).visibility == View.VISIBLE)
            // findViewById on the pager searches all of its attached pages, so the map view counts
            // once the second page is bound.
            pager.scrollToPosition(1)
            waitFor { pager.findViewById<View>(R.id.map_view) != null }
            assertTrue(pager.findViewById<View>(R.id.map_view) != null)

            // A tap on the photo opens the viewer on the run's photo and story.
            pager.scrollToPosition(0)
            waitFor { pager.findViewById<View>(R.id.cover_photo) != null }
            (pager.findViewById<View>(R.id.cover_photo).parent as View).performClick()
            // The viewer intent is recorded rather than started; its remote attachment list must
            // hold exactly the one photo added to the story.
            val viewerIntent = shadowOf(host).nextStartedActivity
            assertEquals(WorkoutPhotoViewerActivity::class.java.name, viewerIntent.component?.className)
            assertEquals(1, viewerIntent.getParcelableArrayListExtra<android.os.Parcelable>("EXTRA_REMOTE_ATTACHMENTS")!!.size)
            // The recorded intent is used to build and set up the viewer, and one idle lets its
            // views settle before the social bar is checked.
            val viewer = Robolectric.buildActivity(WorkoutPhotoViewerActivity::class.java, viewerIntent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(viewer.findViewById<View>(R.id.workout_photo_viewer_social_bar).isShown)
        } finally {
            // Ends the session and stops the server even after a failed assertion.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
