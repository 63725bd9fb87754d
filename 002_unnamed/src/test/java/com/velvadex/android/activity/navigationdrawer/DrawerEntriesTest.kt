package com.velvadex.android.activity.navigationdrawer

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelritor.routes.presentation.RoutesActivity
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateViewModel
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.util.Calendar
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import phoneserver.PhoneServer
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.KeyBuilder
import unnamed.PrivacyLevel
import unnamed.UserManager2
import unnamed.WorkoutManager2
import com.ua.zenvenix.workout.WorkoutAggregatesImpl

/**
 * A signed-in user's drawer entries open their screens with their view models from the graph: the header, which
 * names them, their profile (with their name, when they joined and the totals of their workouts), Log Workout the
 * workout edit screen in the host (its layout's rows; its Save shows the saved workout's details), Training Plans the
 * plans screen (its layout composed of the offered program, whose custom plan, named and signed up for, names My Plan's
 * header; its session, started and recorded, is completed) and Routes the routes screen.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class DrawerEntriesTest {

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

    /** Waits, as the user does, until the top screen shows the [lines]. */
    private fun showing(shown: MutableList<ActivityController<out Activity>>, vararg lines: String) {
        val until = System.currentTimeMillis() + 20_000
        while (!PhoneStart.screen(shown.last().get()).containsAll(lines.toList()) && System.currentTimeMillis() < until) {
            PhoneStart.play(shown, "wait 0.5")
        }
        assertTrue(PhoneStart.screen(shown.last().get()).toString(), PhoneStart.screen(shown.last().get()).containsAll(lines.toList()))
    }

    /** An account made on another phone, signed in as the login screen signs it in. */
    private fun signIn(email: String, firstName: String) {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-31")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            this.firstName = firstName
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process(email, "s3cret").isSuccess)
    }

    @Test
    fun theHeaderLogWorkoutTrainingPlansAndRoutesEntriesOpenTheirScreens() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            signIn("drawer@example.com", "Dee")
            // A run recorded since the user joined (the profile totals count from the day they joined), saved through the app's workout store.
            val workouts = fromGraph<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Evening run").setStartTime(Date())
                .setAggregates(WorkoutAggregatesImpl().apply { distanceTotal = 5000.0; activeTimeTotal = 1800.0; metabolicEnergyTotal = 1_255_200.0 })
                .build())
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // The drawer's header names the user, and opens their profile with their totals since they joined.
            host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).contains("navDrawerUserName: Dee"))
            host.findViewById<View>(R.id.profileButton).performClick()
            var until = System.currentTimeMillis() + 20_000
            while (PhoneStart.screen(host).none { it == "profileAllWorkouts: 1" } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val profile = PhoneStart.screen(host)
            assertTrue(profile.toString(), profile.containsAll(listOf("profile_name: Dee", "profileAllWorkouts: 1", "profileAllWorkoutsLabel: Workouts",
                "profileAllDistanceLabel: Distance", "profileAllTimeLabel: Duration", "profileAllCaloriesLabel: Calories",
                "member_since: Member since ${Calendar.getInstance().get(Calendar.YEAR)}")))
            assertTrue(profile.toString(), profile.none { it.matches(Regex("profileAll(Distance|Time|Calories): (0[^,]*)?")) })

            // The edit screen sets its privacy spinner again from its listener: a device reports only a changed selection,
            // where Robolectric's spinner reports each setSelection at once unless told to select as a device does.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            try {
                tapDrawerEntry(host, "Log Workout")
            } finally {
                System.clearProperty("robolectric.useRealSpinnerSelection")
            }
            assertTrue(host.supportFragmentManager.fragments.any { it is WorkoutEditFragment })
            val edit = PhoneStart.screen(host)
            assertTrue(edit.toString(), edit.containsAll(listOf("title: Activity type", "save_workout_button: Save")))
            // Its Save leaves the form for the saved workout's details; the app stays open.
            host.findViewById<View>(R.id.save_workout_button).performClick()
            until = System.currentTimeMillis() + 20_000
            while (PhoneStart.screen(host).none { it == "workout_details_title: Run" } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).contains("workout_details_title: Run") && !host.isFinishing)
            assertTrue(host.supportFragmentManager.fragments.none { it is WorkoutEditFragment })

            tapDrawerEntry(host, "Training Plans")
            val plans = host.supportFragmentManager.fragments.first { it is TrainingPlanEmptyStateCreateFragment }
            val plansModel = ViewModelProvider(plans)[TrainingPlanEmptyStateViewModel::class.java]
            until = System.currentTimeMillis() + 20_000
            while (plansModel.composedLayout.value == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The program that the web API's data file offers (stubs/phone-server/catalogue.json).
            assertEquals("Custom Plan", plansModel.composedLayout.value!!.carousels.single().offerings.single().name)

            tapDrawerEntry(host, "Routes")
            val next = shadowOf(app).nextStartedActivity
            assertEquals(RoutesActivity::class.java.name, next.component!!.className)
            until = System.currentTimeMillis() + 20_000
            val routes: Activity = Robolectric.buildActivity(RoutesActivity::class.java, next).setup().get()
            while (PhoneStart.screen(routes).none { it == "routes_list_status: No routes yet" } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(PhoneStart.screen(routes).toString(), PhoneStart.screen(routes).contains("routes_list_status: No routes yet"))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * Log Workout's Activity type row opens Choose Activity: a type of its Top tab, then one under a category of its All
     * tab, is the row's type, and the workout saves under it.
     */
    @Test
    fun logWorkoutsActivityTypeIsPickedFromChooseActivitysTopAndAllTabs() {
        val server = PhoneServer.start()
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            signIn("types@example.com", "Tia")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            listOf("drawer", "tapText Log Workout", "tap activity_type").forEach { PhoneStart.play(shown, it) }
            showing(shown, "activity_type_name: Walk")
            PhoneStart.play(shown, "tapText Walk")
            showing(shown, "subtitle: Walk")
            listOf("tap activity_type", "tapText All", "tapText Run").forEach { PhoneStart.play(shown, it) }
            showing(shown, "activity_type_name: Interval Run", "(no id): Run")
            listOf("tapText Interval Run", "text input_name#0 5").forEach { PhoneStart.play(shown, it) }
            showing(shown, "subtitle: Interval Run")
            PhoneStart.play(shown, "tap save_workout_button")
            showing(shown, "workout_details_title: 5.00 km Interval Run")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /** Choose Activity left and opened again (the user leaves the app and comes back) lists each type once. */
    @Test
    fun chooseActivityListsEachTypeOnceAfterTheUserComesBack() {
        val server = PhoneServer.start()
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            signIn("again@example.com", "Ada")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            listOf("drawer", "tapText Log Workout", "tap activity_type").forEach { PhoneStart.play(shown, it) }
            showing(shown, "activity_type_name: Walk")
            listOf("relaunch", "tapText Search", "text search_src_text interval").forEach { PhoneStart.play(shown, it) }
            showing(shown, "activity_type_name: Interval Run")
            val screen = PhoneStart.screen(shown.last().get())
            assertEquals(screen.toString(), 1, screen.count { it == "activity_type_name: Interval Run" })
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * Log Workout's 5 km run of half an hour, its calories typed, then Walk picked in Choose Activity: the name,
     * not typed, follows the new type, the calories stay, and the workout saves under that name.
     */
    @Test
    fun logWorkoutsNameFollowsTheTypePickedAfterTheRunIsTyped() {
        val server = PhoneServer.start()
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            signIn("walk@example.com", "Wes")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            listOf("drawer", "tapText Log Workout", "text input_name#0 5", "tap input_name#1", "text android:numberpicker_input#1 30",
                "tapText OK", "text input_name#5 320").forEach { PhoneStart.play(shown, it) }
            showing(shown, "tet: 5.00 km Run", "input_name: 320")
            PhoneStart.play(shown, "tap activity_type")
            showing(shown, "activity_type_name: Walk")
            PhoneStart.play(shown, "tapText Walk")
            showing(shown, "subtitle: Walk", "tet: 5.00 km Walk", "input_name: 320")
            PhoneStart.play(shown, "tap save_workout_button")
            showing(shown, "workout_details_title: 5.00 km Walk")
            listOf("drawer", "scroll navigation_drawer 13", "tapText Workouts").forEach { PhoneStart.play(shown, it) }
            showing(shown, "title: 5.00 km Walk")
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * Gym Workouts opens the user's routines, none yet; Create Routine builds one on the routine details screen of an
     * exercise picked from the maker's catalogue, its sets' reps typed on the number pad (a tap on a set's cell), named in its
     * info (a tap on its title row), and once it is saved it is listed under its name and opens with those reps. The user's
     * steps as PhoneStart plays them.
     */
    @Test
    fun gymWorkoutsCreateRoutineBuildsARoutineOfAnExerciseWithTypedSetsThatIsListedOnceSaved() {
        val server = PhoneServer.start()
        try {
            signIn("gym@example.com", "Gail")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            fun showing(vararg lines: String) = showing(shown, *lines)

            listOf("drawer", "tapText Gym Workouts", "wait 2", "tapText Routines").forEach { PhoneStart.play(shown, it) }
            showing("gymworkouts_toolbar_title: Workout Routines", "(no id): No routines yet", "createRoutineButton: Create Routine")
            listOf("tap createRoutineButton", "tap addExerciseButton").forEach { PhoneStart.play(shown, it) }
            showing("txtExercisesRowItemTitle: Squat")
            listOf("tapText Squat", "tap btnComplete").forEach { PhoneStart.play(shown, it) }
            showing("exerciseName: Squat", "setNumber: 1", "(no id): 0", "estimatedDuration: 1:00")
            // The set's cell shows the number pad: 1, 2 and its Next; then a second set's 8. The totals follow them.
            listOf("tapText 0", "tapText 1", "tapText 2", "tapText Next").forEach { PhoneStart.play(shown, it) }
            showing("(no id): 12")
            listOf("tapText Add set", "tapText 12", "tapText 8", "tapText Next").forEach { PhoneStart.play(shown, it) }
            showing("setNumber: 2", "(no id): 12", "(no id): 8", "estimatedDuration: 2:40")
            listOf("tap routineInfo", "text routine_name_edit Leg Day", "tapText Done").forEach { PhoneStart.play(shown, it) }
            showing("routine_name: Leg Day", "exerciseName: Squat")
            listOf("tapText Done", "tap coachmark_continue").forEach { PhoneStart.play(shown, it) }
            showing("txtRoutineRowItemTitle: Leg Day", "txtRoutineRowItemDuration: 2:40")
            PhoneStart.play(shown, "tapText Leg Day")
            showing("routine_name: Leg Day", "stat_text: 12", "stat_text: 8")
            PhoneStart.play(shown, "back")
            showing("txtRoutineRowItemTitle: Leg Day")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * A routine of weighted sets, saved on another phone (two sets of 10 squats at 50 kg): Gym Workouts' Routines list it
     * with the weight it lifts, 1,000 kg, and its details' stats show the same total volume.
     */
    @Test
    fun aRoutineOfWeightedSetsShowsTheVolumeItLiftsListedAndInItsDetails() {
        val server = PhoneServer.start()
        try {
            signIn("volume@example.com", "Vic")
            val owner = fromGraph<UserManager2>("provideUserManagerProvider").currentUser.id
            fun set() = UacfTemplateSegment(KeyBuilder.createUniqueKey(UacfTemplateSegment), "Squat", null, 60, "squat", null,
                listOf(UacfRepetitionsStatTarget(10), UacfLoadStatTarget(50f)))
            FitnessSessionServiceSdk(server.baseUrl()).updateTemplate(FitnessSessionTemplateBuilder().apply {
                setName("Heavy Legs")
                setOwnerId(owner)
                setPrivacyLevel(PrivacyLevel.PRIVATE)
                addSegmentOfType(UacfTemplateSegmentGroup(KeyBuilder.createUniqueKey(UacfTemplateSegmentGroup), "Squat", null, null, listOf(set(), set())))
            }.build())
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)

            listOf("drawer", "tapText Gym Workouts", "wait 2", "tapText Routines").forEach { PhoneStart.play(shown, it) }
            showing(shown, "txtRoutineRowItemTitle: Heavy Legs", "txtRoutineRowItemVolume: 1,000.0 kg")
            PhoneStart.play(shown, "tapText Heavy Legs")
            showing(shown, "exerciseName: Squat", "totalVolume: 1,000.0 kg")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /** Gym Workouts' Explore: the web API's brand routine opens in Routine Details with its sets' reps. */
    @Test
    fun gymWorkoutsExploreOpensTheBrandRoutineWithItsSetsReps() {
        val server = PhoneServer.start()
        try {
            signIn("explore@example.com", "Eve")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            listOf("drawer", "tapText Gym Workouts", "wait 2").forEach { PhoneStart.play(shown, it) }
            showing(shown, "title_text: Full Body Starter")
            PhoneStart.play(shown, "tapText Full Body Starter")
            showing(shown, "routineTitle: Full Body Starter", "exerciseName: Squats")
            fun sets() = PhoneStart.screen(shown.last().get()).filter { it.startsWith("exerciseName") || it.startsWith("stat_text") }
            assertEquals(listOf("exerciseName: Squats", "stat_text: 12", "stat_text: 12"), sets().take(3))
            val rows = shown.last().get().findViewById<RecyclerView>(R.id.routineDetailsRecyclerView).adapter!!.itemCount
            PhoneStart.play(shown, "scroll routineDetailsRecyclerView ${rows - 1}")
            assertEquals(listOf("exerciseName: Push-Ups", "stat_text: 10"), sets().takeLast(2))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * A routine's Log, Log now: the log screen shows the routine's session (its name, exercise and sets with their typed
     * reps), its Log Workout the save screen of a workout of the routine's name, whose Save sends the reps in the workout's
     * fitness session and shows its details over the Record screen; the drawer's Workouts list it once sent to the web API.
     * The user's steps as PhoneStart plays them.
     */
    @Test
    fun aRoutineLoggedNowIsSavedAsAWorkoutOfItsNameAndListed() {
        val server = PhoneServer.start()
        try {
            signIn("log@example.com", "Lou")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            fun showing(vararg lines: String) = showing(shown, *lines)

            listOf("drawer", "tapText Gym Workouts", "wait 2", "tapText Routines", "tap createRoutineButton", "tap addExerciseButton")
                .forEach { PhoneStart.play(shown, it) }
            showing("txtExercisesRowItemTitle: Squat")
            listOf("tapText Squat", "tap btnComplete", "tapText 0", "tapText 1", "tapText 2", "tapText Next", "tap routineInfo",
                "text routine_name_edit Leg Day", "tapText Done").forEach { PhoneStart.play(shown, it) }
            showing("routine_name: Leg Day")
            // Done; the user reads the privacy coachmark a while (the routine screen under it keeps its draft every 10 s), Continue.
            PhoneStart.play(shown, "tapText Done")
            showing("coachmark_continue: Continue")
            listOf("wait 10", "tap coachmark_continue").forEach { PhoneStart.play(shown, it) }
            showing("txtRoutineRowItemTitle: Leg Day")
            // The options' popup menu's Log, then the dialog's Log now.
            listOf("tap optionsButton", "row Log", "wait 0.5", "tap android:button1").forEach { PhoneStart.play(shown, it) }
            showing("workout_name: Leg Day", "(no id): Squat", "(no id): 1   12 reps", "log_workout_button: Log Workout")
            val logButton = shown.last().get().findViewById<View>(R.id.log_workout_button)
            repeat(40) { if (!logButton.isEnabled) PhoneStart.play(shown, "wait 0.5") }
            PhoneStart.play(shown, "tap log_workout_button")
            showing("subtitle: Workout", "tet: Leg Day", "save_workout_button: Save workout")
            // Its Save keeps the session and the workout, whose details show.
            PhoneStart.play(shown, "tap save_workout_button")
            showing("workout_details_title: Leg Day")
            val reps = server.fitnessSessions().single().getAsJsonObject("fitness_session").getAsJsonObject("segment_tree")
                .getAsJsonArray("children")[0].asJsonObject.getAsJsonArray("children")
                .map { it.asJsonObject.getAsJsonArray("stat_targets")?.get(0)?.asJsonObject?.getAsJsonObject("target")?.get("value")?.asString }
            assertEquals(listOf("12"), reps)
            // Back from them: the Record screen, the default home shown under them (the saved routine's draft is gone).
            PhoneStart.play(shown, "back")
            showing("recordActionButton: Start workout")
            // The app's worker sends it to the web API; the drawer's Workouts list it under the routine's name.
            val host = shown.last().get() as HostActivity
            val until = System.currentTimeMillis() + 60_000
            do {
                tapDrawerEntry(host, "Workouts")
                PhoneStart.play(shown, "wait 2")
            } while (!PhoneStart.screen(host).contains("title: Leg Day") && System.currentTimeMillis() < until)
            assertTrue(PhoneStart.screen(host).toString(), PhoneStart.screen(host).contains("title: Leg Day"))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * A routine's Log, Edit, then log: its details' Done logs it at once while it is as saved; back in them, a set
     * added, Done asks to keep the changes, whose Save shows the log screen with both sets; its Log Workout the save screen.
     */
    @Test
    fun aRoutineEditedThenLoggedShowsItsEditedSets() {
        val server = PhoneServer.start()
        try {
            signIn("edit@example.com", "Eda")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            fun showing(vararg lines: String) = showing(shown, *lines)

            listOf("drawer", "tapText Gym Workouts", "wait 2", "tapText Routines", "tap createRoutineButton", "tap addExerciseButton")
                .forEach { PhoneStart.play(shown, it) }
            showing("txtExercisesRowItemTitle: Squat")
            listOf("tapText Squat", "tap btnComplete", "tap routineInfo", "text routine_name_edit Leg Day", "tapText Done")
                .forEach { PhoneStart.play(shown, it) }
            showing("routine_name: Leg Day")
            listOf("tapText Done", "tap coachmark_continue").forEach { PhoneStart.play(shown, it) }
            showing("txtRoutineRowItemTitle: Leg Day")
            listOf("tap optionsButton", "row Log", "wait 0.5", "tap android:button3").forEach { PhoneStart.play(shown, it) }
            showing("routine_name: Leg Day", "add_set_button: Add set")
            PhoneStart.play(shown, "tapText Done")
            showing("workout_name: Leg Day", "(no id): 1", "log_workout_button: Log Workout")
            PhoneStart.play(shown, "back")
            showing("routine_name: Leg Day", "add_set_button: Add set")
            PhoneStart.play(shown, "tapText Add set")
            showing("setNumber: 2")
            // Done asks to keep the changes (its dialog's Save).
            listOf("tapText Done", "wait 1", "tapText Save").forEach { PhoneStart.play(shown, it) }
            showing("workout_name: Leg Day", "(no id): 1", "(no id): 2", "log_workout_button: Log Workout")
            val logButton = shown.last().get().findViewById<View>(R.id.log_workout_button)
            repeat(40) { if (!logButton.isEnabled) PhoneStart.play(shown, "wait 0.5") }
            PhoneStart.play(shown, "tap log_workout_button")
            showing("tet: Leg Day", "save_workout_button: Save workout")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * Training Plans' Custom Plan, named by its user and signed up for through its schedule: My Plan shows its session
     * under a header that names the plan. The session's Start opens the record screen set for its activity; the run
     * recorded there and saved leaves the session completed.
     */
    @Test
    fun aNamedCustomPlanSignedUpForIsNamedInMyPlansHeaderAndItsSessionStartedAndRecordedIsCompleted() {
        val server = PhoneServer.start()
        try {
            signIn("plan@example.com", "Pat")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            // The record screen's requests allowed and its upgrade offer left, as record.txt does.
            listOf("allow", "wait 2", "allow", "wait 2", "back", "tapText Don't remind me", "wait 2").forEach { PhoneStart.play(shown, it) }
            tapDrawerEntry(shown.last().get() as HostActivity, "Training Plans")
            showing(shown, "(no id): Custom Plan")
            PhoneStart.play(shown, "tapText Custom Plan")
            showing(shown, "activity_type: Run")
            listOf("text tp_title_edit_text Morning miles", "tap next_button").forEach { PhoneStart.play(shown, it) }
            showing(shown, "done_button: OK")
            PhoneStart.play(shown, "tap done_button")
            showing(shown, "tp_header_title: Morning miles", "tp_session_status: PLANNED")
            PhoneStart.play(shown, "tap tp_session_start")
            showing(shown, "header_title: Run", "recordActionButton: Start workout")
            listOf("tap recordActionButton", "gps 52.0 13.0 20", "tap recordActionButton", "hold holdToFinishButton 2").forEach { PhoneStart.play(shown, it) }
            showing(shown, "save_workout_button: Save workout")
            PhoneStart.play(shown, "tap save_workout_button")
            showing(shown, "workout_details_show_all_data")
            listOf("tap tabbar_tab_dashboard", "tapText My Plan").forEach { PhoneStart.play(shown, it) }
            showing(shown, "tp_session_status: COMPLETED")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * A phone that kept the training plan database of the app's earlier version (its tables, at the database's
     * version 8): the Custom Plan signed up for shows under its name in My Plan.
     */
    @Test
    fun aPlanSignedUpForOnAPhoneWithTheEarlierTrainingPlanDatabaseShowsInMyPlan() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("training_plan.db").apply { parentFile!!.mkdirs() }, null).use { db ->
                listOf("CREATE TABLE IF NOT EXISTS `dynamic_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `long_day` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `program_href` TEXT NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))",
                    "CREATE TABLE IF NOT EXISTS `tp_session` (`planId` INTEGER NOT NULL, `status` TEXT NOT NULL, `notification_reminder` INTEGER, `notification_reminder_time` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` TEXT, `workout` TEXT, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `href` TEXT NOT NULL, PRIMARY KEY(`planId`))",
                    "CREATE TABLE IF NOT EXISTS `recurring_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))",
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f4ba97b47903645b127dd5042fb8a0')")
                    .forEach { db.execSQL(it) }
                db.version = 8
            }
            signIn("plan-kept@example.com", "Pat")
            val shown = PhoneStart.launched(PhoneStart.launcher()!!, 30)
            ShadowChoreographer.setPaused(true)
            listOf("allow", "wait 2", "allow", "wait 2", "back", "tapText Don't remind me", "wait 2").forEach { PhoneStart.play(shown, it) }
            tapDrawerEntry(shown.last().get() as HostActivity, "Training Plans")
            showing(shown, "(no id): Custom Plan")
            PhoneStart.play(shown, "tapText Custom Plan")
            showing(shown, "activity_type: Run")
            listOf("text tp_title_edit_text Morning miles", "tap next_button").forEach { PhoneStart.play(shown, it) }
            showing(shown, "done_button: OK")
            PhoneStart.play(shown, "tap done_button")
            showing(shown, "tp_header_title: Morning miles", "tp_session_status: PLANNED")
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
