/*
 * Plays each scenario as a user would through PhoneStart: a new account is signed in, the app is
 * launched, and steps such as taps, typed text and waits are passed as strings to PhoneStart.play.
 * PhoneStart.play works on the list of shown activity controllers. showing() polls the screen's
 * text lines until all expected lines appear, and workoutsListing() reopens the drawer's Workouts
 * until the list shows a given line. Every test starts a PhoneServer and, in finally, clears the
 * spinner property, logs out and stops the server. shown must be set, by logRun or by the test
 * itself, before any step is played.
 */
package com.velvadex.android.activity.workout

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer

/**
 * A run logged from the drawer's Log Workout (5 km, its half hour set in the Duration dialog), as PhoneStart plays the
 * user's steps: the feed's Edit workout changes it (its activity type too, picked in Choose Activity), the details'
 * Delete workout deletes it.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class WorkoutEditTest {

    /**
     * Controllers of the activities shown, newest last; set when the app is launched and passed to
     * every PhoneStart.play call.
     */
    private lateinit var shown: MutableList<ActivityController<out Activity>>

    /**
     * The text lines of the topmost activity.
     */
    private fun screen() = PhoneStart.screen(shown.last().get())

    private fun play(vararg steps: String) = steps.forEach { PhoneStart.play(shown, it) }

    /** Waits until the screen shows each line. */
    private fun showing(vararg lines: String) {
        val until = System.currentTimeMillis() + 30_000
        // Each round plays a half-second wait step, so the screen is rechecked about twice a
        // second for up to 30 s.
        while (!screen().containsAll(lines.toList()) && System.currentTimeMillis() < until) play("wait 0.5")
        // The screen's lines are the failure message.
        assertTrue(screen().toString(), screen().containsAll(lines.toList()))
    }

    /** An account made on another phone, signed in; the app started and the run logged. */
    private fun logRun(email: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets the device id the app reads before the account is made.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-79")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            firstName = "Ivo"
        })
        // Logged out again so that no session remains and sign-in goes through the app's
        // UserLoginProcess.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        val graph = (context as BaseApplication).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
        assertTrue(login.process(email, "s3cret").isSuccess)
        shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
        // Pauses the choreographer, and the next line turns on real spinner selection; each test
        // clears that property in finally.
        ShadowChoreographer.setPaused(true)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Types 5 into the distance field; the duration field then opens a picker whose second
        // input takes 30, OK closes it, and the workout is saved.
        play("drawer", "tapText Log Workout", "text input_name#0 5", "tap input_name#1", "text android:numberpicker_input#1 30", "tapText OK",
            "tap save_workout_button")
        // 30:00 over 5.00 km gives a pace of 6:00 min/km.
        showing("workout_details_title: 5.00 km Run", "workout_details_stats: Distance: 5.00 km\nDuration: 30:00\nPace: 6:00 min/km")
    }

    /** The user opens the drawer's Workouts again until it lists the line (the app's worker sends what was saved). */
    private fun workoutsListing(line: String) {
        val until = System.currentTimeMillis() + 60_000
        // Each round opens the drawer, scrolls it to entry 13, taps Workouts and waits 2 s, for up
        // to 60 s in all.
        do { play("drawer", "scroll navigation_drawer 13", "tapText Workouts", "wait 2") } while (line !in screen() && System.currentTimeMillis() < until)
        assertTrue(screen().toString(), line in screen())
    }

    @Test
    fun theFeedsEditWorkoutChangesTheWorkout() {
        val server = PhoneServer.start()
        try {
            logRun("edit@example.com")
            // "Only me" narrows the feed to the user's own workouts.
            play("tap tabbar_tab_activity_feed", "tapText Only me")
            showing("(no id): 5.00 km Run")
            // A long press on the feed item brings up the row holding Edit workout.
            play("longpress 5.00 km Run", "row Edit workout")
            // The form shows the workout itself, as an edit.
            showing("(no id): Edit Workout", "tet: 5.00 km Run", "input_name: 5.00", "input_name: 30:00")
            // Renames the workout, types 250 into the sixth input field (the calories), then opens
            // the activity type picker.
            play("text workout_name Harbour loop", "text input_name#5 250", "tap activity_type")
            showing("activity_type_name: Walk")
            // The form made again after Choose Activity keeps the name and calories typed.
            play("tapText Walk")
            showing("subtitle: Walk", "tet: Harbour loop", "input_name: 250")
            // The distance becomes 6, so the pace later reads 5:00 min/km: 30:00 over 6.00 km.
            play("text input_name#0 6", "tap save_workout_button")
            // Once sent, the drawer's Workouts, its details and the feed show it once, under its new name.
            workoutsListing("title: Harbour loop")
            // Exactly one title line means the edit replaced the workout rather than adding a
            // second one.
            assertEquals(screen().toString(), 1, screen().count { it.startsWith("title: ") })
            play("tapText Harbour loop")
            showing("workout_details_title: Harbour loop",
                "workout_details_stats: Distance: 6.00 km\nDuration: 30:00\nPace: 5:00 min/km\nCalories: 250 kcal")
            play("tap tabbar_tab_activity_feed")
            showing("(no id): Harbour loop")
            // No item still carries the old "km Run" name.
            assertTrue(screen().toString(), screen().none { it.endsWith("km Run") })
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun theEditsActivityTypeRowChangesTheWorkoutsType() {
        val server = PhoneServer.start()
        try {
            logRun("edittype@example.com")
            play("tap tabbar_tab_activity_feed", "tapText Only me")
            showing("(no id): 5.00 km Run")
            play("longpress 5.00 km Run", "row Edit workout")
            // The edit form starts on the workout's own type, Run.
            showing("(no id): Edit Workout", "subtitle: Run")
            play("tap activity_type")
            showing("activity_type_name: Ride")
            play("tapText Ride")
            showing("subtitle: Ride")
            play("tap save_workout_button")
            // Once sent, the drawer's Workouts list it as a ride, and its details say so.
            workoutsListing("title: 5.00 km Ride")
            play("tapText 5.00 km Ride")
            showing("workout_details_title: 5.00 km Ride")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun aSpeedTypedInKilometresPerHourIsSavedAsThatSpeed() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-79")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                this.email = "speed@example.com"
                password = "s3cret"
                firstName = "Ivo"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("speed@example.com", "s3cret").isSuccess)
            // Launches and prepares the screen as logRun does, but types a speed before saving.
            shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            // 5 km in half an hour, its speed then typed as 12 km/h (5:00 min/km).
            play("drawer", "tapText Log Workout", "text input_name#0 5", "tap input_name#1", "text android:numberpicker_input#1 30", "tapText OK",
                "text input_name#4 12", "tap save_workout_button")
            // From 5 km in 30 minutes alone the pace would be 6:00 min/km; the 12 km/h typed into
            // the fifth input gives 60 / 12 = 5:00 min/km, while distance and duration stay as
            // entered.
            showing("workout_details_title: 5.00 km Run", "workout_details_stats: Distance: 5.00 km\nDuration: 30:00\nPace: 5:00 min/km")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun theDetailsDeleteWorkoutDeletesIt() {
        val server = PhoneServer.start()
        try {
            logRun("delete@example.com")
            workoutsListing("title: 5.00 km Run")
            play("tapText 5.00 km Run")
            showing("workout_details_title: 5.00 km Run")
            // More options opens a menu, its Delete workout row asks for confirmation, and
            // android:button1 is the dialog's positive button.
            play("tapText More options", "row Delete workout", "tap android:button1")
            // Back on the list, which holds it no more.
            showing("(no id): No workouts yet")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
