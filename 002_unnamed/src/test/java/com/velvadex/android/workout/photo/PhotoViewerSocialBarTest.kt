/*
 * Drives the workout photo viewer end to end against a local server. A helper pulls bindings out
 * of the application's generated component by reflection. The test signs a new user in, saves a
 * workout, likes its activity story, then opens the viewer with that story and checks the social
 * bar. Order matters: sign-in comes before the save and the like, and the story is fetched after
 * the like so its count includes it. The finally block logs out and stops the server even when an
 * assertion fails.
 */
package com.velvadex.android.workout.photo

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.workout.WorkoutImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.ui.widget.ActivityStorySocialBar
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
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
import unnamed.PhotoViewerArgs
import unnamed.PhotoViewerContract
import unnamed.WorkoutManager2

/**
 * The workout photo viewer, opened on a saved run's story through the app's PhotoViewerContract after the app's start:
 * the graph injects it, and its social bar (ActivityStorySocialBar, made by SocialBarHostImpl) shows the story as the
 * signed-in user liked it.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PhotoViewerSocialBarTest {

    /**
     * Reads the private field of that name from the generated component, which holds a
     * javax.inject Provider, and returns the provider's instance. A misspelled name throws
     * NoSuchFieldException. The cast can't check T, so a wrong type only fails where the caller
     * uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun theViewerShowsTheStorysSocialBarWithItsLike() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Puts a fixed value under the secure Android id setting, so the device id the app
            // reads is known for this test.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-18")
            // Logging out before creating the user clears any session left in the identity SDK's
            // static state by an earlier test.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "photos@example.com"
                password = "s3cret"
                firstName = "Pia"
            })
            // The second logout ends any session left by creating the user, so the app's own
            // UserLoginProcess is what signs in next.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            // Asserting isSuccess stops the test here if sign-in fails, instead of failing later
            // at the story lookup.
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("photos@example.com", "s3cret").isSuccess)
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            // The workout starts one hour ago (3,600,000 ms before now). The saved result carries
            // the activity story reference used below.
            val saved = workouts.saveOrUpdate(workouts.newBuilder().setName("Photo run").setActivityType(ActivityTypeRef("16", "/v7.2/activity_type/16/"))
                .setStartTime(Date(System.currentTimeMillis() - 3_600_000L)).build())
            // The launched activity is the context the viewer's intent is built from.
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30)

            // The run's story, as the workout details load it, liked by the user.
            val stories = fromGraph<ActivityStoryManager>("provideActivityStoryManagerProvider")
            // The cast and the !! fail the test if the saved workout has no story reference.
            val ref = (saved as WorkoutImpl).activityStoryRef!!
            // The like is created synchronously, so the story read on the next line already counts
            // it.
            stories.createLikeSync(ref, null)
            val story = stories.getActivityStory(ref) as ActivityStoryImpl
            // One like shows the story handed to the viewer was read after the like, which the
            // pressed description checked below relies on.
            assertEquals(1, story.getLikeCount())

            val intent = PhotoViewerContract().createIntent(host, PhotoViewerArgs(story, saved.getRef(), emptyList(), emptyList(),
                listOf("file:///photo.jpg"), false, null, null))
            // setup() takes the viewer with this intent through create, start and resume.
            val viewer = Robolectric.buildActivity(WorkoutPhotoViewerActivity::class.java, intent).setup().get()
            // Runs whatever the viewer posted to the main thread during setup, so the views are
            // checked in their settled state.
            shadowOf(Looper.getMainLooper()).idle()

            val bar = viewer.findViewById<View>(R.id.workout_photo_viewer_social_bar)
            // isShown holds only if the bar and all its ancestors are visible.
            assertTrue(bar is ActivityStorySocialBar && bar.isShown)
            val like = bar.findViewById<ImageButton>(R.id.like_button)
            // The pressed content description is how the test sees that the user's like reached
            // the bar.
            assertEquals(app.getString(R.string.likeButtonPressedContentDescription), like.contentDescription)
            // The run is the user's own: its share button shows.
            assertTrue(bar.findViewById<View>(R.id.share_button).isShown)
        } finally {
            // Keeps this user's session out of the static SDK state that later tests start from.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
