/*
 * Launches RoutineDetailsActivity and GymWorkoutsPrivacyCoachmarkDialogActivity under Robolectric
 * to check how the details fragment is hosted, how sections switch and return, when exercise
 * videos may start, and what result codes the coachmark returns. Before each test, SDK params are
 * installed with dynamic-proxy stubs for the interfaces the tests don't exercise, and the injector
 * component is cleared. openDetails builds the details intent with its raw extra keys. shown()
 * flushes pending transactions before reading R.id.content, so every lookup sees the fragment left
 * by the latest switch.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.internal.brightcove.ExerciseVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import java.lang.reflect.Proxy
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import unnamed.FitnessSessionServiceSdk
import unnamed.InjectorHolder
import unnamed.PrivacyLevel
import unnamed.RoutineEntryPoint
import unnamed.SdkHolder
import unnamed.SdkInitParams
import unnamed.UserPreferences

/** The routine details hosts: the details activity and its sections, the video launcher, the privacy coachmark. */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsHostTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The stub is a java.lang.reflect.Proxy implementing T whose handler answers every call by
     * return type: false for primitive boolean, "" for String, and null for anything else.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) { java.lang.Boolean.TYPE -> false; String::class.java -> ""; else -> null }
        } as T

    @Before
    fun initSdk() {
        // Unlike the other params, preferences get a real object so screens read PRIVATE privacy,
        // metric units and a weight of 70.0.
        val prefs = object : UserPreferences {
            override fun getDefaultSessionPrivacy() = PrivacyLevel.PRIVATE
            override fun getDisplayMeasurementSystem() = MeasurementSystem.METRIC
            override fun getUserWeight() = 70.0
        }
        // The screens inject from the component that the SDK's init params feed
        SdkHolder.setInitParams(SdkInitParams(null, context, stub(), FitnessSessionServiceSdk("http://localhost/"), stub(), stub(),
            UacfStyleProvider(), emptyMap(), prefs, stub()))
        InjectorHolder.sdkComponent = null
    }

    private fun openDetails(): RoutineDetailsActivity {
        // The nested Bundle under "extra_data_key" carries tab 1. opensHostingTheDetailsFragment
        // expects both that tab and the entry-point flag to appear in the details fragment's
        // arguments.
        val intent = Intent(context, RoutineDetailsActivity::class.java)
            .putExtra("key_routine_details_mode", RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT)
            .putExtra("extra_from_entry_point", true)
            .putExtra("extra_data_key", Bundle().apply { putInt("GYM_WORKOUTS_SELECTED_TAB", 1) })
        return Robolectric.buildActivity(RoutineDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * The pending transactions are executed first, because showSection and the Done handlers may
     * only have scheduled their fragment change.
     */
    private fun RoutineDetailsActivity.shown() =
        supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.content) }

    @Test
    fun opensHostingTheDetailsFragment() {
        val activity = openDetails()
        val details = activity.shown() as RoutineDetailsFragment
        // The activity reports back the mode it was launched with.
        assertEquals(RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT, activity.getRoutineDetailsMode())
        assertTrue(details.requireArguments().getBoolean("extra_from_entry_point"))
        assertEquals(1, details.requireArguments().getInt("GYM_WORKOUTS_SELECTED_TAB"))
    }

    @Test
    fun sectionsOpenOverTheDetailsAndDoneReturnsToThem() {
        val activity = openDetails()
        val details = activity.shown()

        // Each section replaces the details fragment, and Done returns. assertSame requires the
        // very same details instance to be shown again, not a recreated one.
        activity.showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_INFO_VIEW)
        val info = activity.shown() as RoutineInfoFragment
        info.onOptionsItemSelected(RoboMenuItem(R.id.edit_text_fragment_done))
        assertSame(details, activity.shown())

        activity.showSection(RoutineDetailsActivity.RoutineDetailsSection.EXERCISE_INSTRUCTIONS)
        val instructions = activity.shown() as ExerciseInstructionsFragment
        instructions.onOptionsItemSelected(RoboMenuItem(R.id.edit_text_fragment_done))
        assertSame(details, activity.shown())

        activity.showSection(RoutineDetailsActivity.RoutineDetailsSection.MODIFY_STAT)
        val stats = activity.shown() as ModifyStatsFragment
        stats.onOptionsItemSelected(RoboMenuItem(R.id.edit_text_fragment_done))
        assertSame(details, activity.shown())
    }

    @Test
    fun exerciseVideoOpensOnlyWithANetwork() {
        val activity = openDetails()
        // With Robolectric's default active network, the call starts ExerciseVideoActivity with
        // the id under "key_video_id".
        activity.playExerciseVideo("video-7")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ExerciseVideoActivity::class.java.name, started.component!!.className)
        assertEquals("video-7", started.getStringExtra("key_video_id"))

        // Clearing the active network info makes the second call start nothing and show an
        // AlertDialog instead.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.playExerciseVideo("video-7")
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun privacyCoachmarkAnswersItsButtonsAndBack() {
        // Each call builds a fresh coachmark activity with focus coordinates 40 and 60, so the
        // three checks below don't share state.
        fun open() = Robolectric.buildActivity(
            GymWorkoutsPrivacyCoachmarkDialogActivity::class.java,
            Intent(context, GymWorkoutsPrivacyCoachmarkDialogActivity::class.java)
                .putExtra("VIEW_TO_FOCUS_X_POS", 40f).putExtra("VIEW_TO_FOCUS_Y_POS", 60f)
        ).setup().get()

        val edit = open()
        // Just opening the coachmark stores COACHMARK_HAS_BEEN_SHOWN as true.
        assertTrue(context.getSharedPreferences("GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS", Context.MODE_PRIVATE)
            .getBoolean("COACHMARK_HAS_BEEN_SHOWN", false))
        // Edit privacy finishes the activity with result code 1, continue gives code 2, and back
        // finishes with RESULT_CANCELED.
        edit.findViewById<android.view.View>(R.id.coachmark_edit_privacy).performClick()
        assertTrue(edit.isFinishing)
        assertEquals(1, shadowOf(edit).resultCode)

        val proceed = open()
        proceed.findViewById<android.view.View>(R.id.coachmark_continue).performClick()
        assertEquals(2, shadowOf(proceed).resultCode)

        val back = open()
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }
}
