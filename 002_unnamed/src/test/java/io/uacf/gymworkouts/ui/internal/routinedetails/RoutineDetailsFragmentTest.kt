/*
 * Drives RoutineDetailsActivity under Robolectric to check the routine details fragment in its
 * viewing and editing modes and its draft handling. Before each test, SDK init params are
 * installed with in-test providers whose log-workout callback appends to loggedWorkouts, and the
 * injector component is cleared. Every test seeds RoutineDetailsCache with a copy of a template,
 * launches the activity with a RoutineEntryPoint extra, and flushes pending fragment transactions
 * before reading the fragment in R.id.content. The draft tests read through the
 * FitnessSessionServiceSdk instance held by SdkHolder, which points at a localhost address that
 * nothing answers.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchActivity
import unnamed.AnalyticsBridge
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.InjectorHolder
import unnamed.PrivacyLevel
import unnamed.GymWorkoutsRolloutManager
import unnamed.RoutineEntryPoint
import unnamed.RoutineShareConfig
import unnamed.SdkHolder
import unnamed.SdkInitParams
import unnamed.UserPreferences
import unnamed.UserProvider

/** The routine details screen's job: it shows the opened routine with Log workout, which hands the routine to the log screen. */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsFragmentTest {

    /**
     * Every builder handed to showLogWorkoutScreen lands here. JUnit creates a new test instance
     * per test method, so the list starts empty in each test and its size counts the log requests
     * made by that test alone.
     */
    private val loggedWorkouts = mutableListOf<FitnessSessionBuilder?>()

    @Before
    fun initSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both ids are "u1", the same id the tests set as the owner of the templates they open.
        val user = object : UserProvider {
            override fun getUacfUserId() = "u1"
            override fun getCurrentUserId() = "u1"
            override fun isUserPremium() = false
            override fun isTrialAvailable() = false
        }
        val callback = object : GymWorkoutsUiSdkCallback {
            // This is the only callback with a side effect, so the first test detects Log workout
            // purely by the growth of loggedWorkouts.
            override fun showLogWorkoutScreen(fitnessSessionBuilder: FitnessSessionBuilder?, attemptLogRouteInsteadOfWorkout: Boolean) {
                loggedWorkouts += fitnessSessionBuilder
            }
            override fun getRoutineShareUrl(clubId: String?, title: String?): RoutineShareConfig? = null
            override fun workoutPlanTaskCompleted(workout: FitnessSessionBuilder?, incomingWorkoutData: WorkoutPlanData?) {}
            override fun openHome() {}
            override fun showSignUpScreen(signupCTAAfterWorkout: Boolean) {}
            override fun showUpgradeToPremium(routineId: String?) {}
            override fun notifyScreenOpened(intent: Intent?, uacfSection: String?) {}
            override fun showFeedbackFormForGymWorkoutsFeature() {}
        }
        val prefs = object : UserPreferences {
            override fun getDefaultSessionPrivacy() = PrivacyLevel.PRIVATE
            override fun getDisplayMeasurementSystem() = MeasurementSystem.METRIC
            override fun getUserWeight() = 70.0
        }
        // Fixed flags keep the screen's optional features the same in every run: recommended
        // routines on, and recommended log flow, exercise videos and edit duration off.
        val rollouts = object : GymWorkoutsRolloutManager {
            override fun shouldShowRecommendedRoutines() = true
            override fun shouldShowRecommendedLogWorkoutFlow() = false
            override fun shouldShowExerciseVideos() = false
            override fun shouldShowEditDuration() = false
        }
        val analytics = object : AnalyticsBridge {
            override fun reportEvent(eventName: String, attributes: Any?) {}
        }
        // The screens inject from the component that these params feed, so the params must be
        // installed before any activity is built.
        SdkHolder.setInitParams(SdkInitParams(null, app, user, FitnessSessionServiceSdk("http://localhost/"), analytics, callback,
            UacfStyleProvider(), emptyMap(), prefs, rollouts))
        // Clearing the component means no component built from an earlier test's params is reused
        // here.
        InjectorHolder.sdkComponent = null
    }

    @Test
    fun showsTheOpenedRoutineAndLogsItFromLogWorkout() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Seeds the cache with a copy of an owned template named "Leg day". The draft tests below
        // expect the stored name "Leg day (Copy)".
        RoutineDetailsCache.startCopyOfTemplate(FitnessSessionTemplateBuilder().apply { setName("Leg day"); setOwnerId("u1") }.build())
        val intent = Intent(context, RoutineDetailsActivity::class.java)
            .putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, RoutineEntryPoint.ROUTINE_DETAILS)
        // setup() runs the activity through create, start and resume. The fragment transaction may
        // still be pending afterwards, which is why the next line flushes it.
        val activity = Robolectric.buildActivity(RoutineDetailsActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as RoutineDetailsFragment

        val action = fragment.requireView().findViewById<Button>(R.id.addExerciseButton)
        // In ROUTINE_DETAILS mode the shared action button is visible and reads "Log workout". The
        // second test shows the same button id starting exercise search once the screen is
        // editing.
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Log workout", action.text.toString())

        // The click's work may be posted, so the main looper is idled before counting. Exactly one
        // builder must reach the callback.
        action.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, loggedWorkouts.size)
    }

    @Test
    fun editFromTheMenuSwitchesTheScreenToEditingWhereTheActionAddsExercises() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        RoutineDetailsCache.startCopyOfTemplate(FitnessSessionTemplateBuilder().apply { setName("Leg day"); setOwnerId("u1") }.build())
        val intent = Intent(context, RoutineDetailsActivity::class.java)
            .putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, RoutineEntryPoint.ROUTINE_DETAILS)
        val activity = Robolectric.buildActivity(RoutineDetailsActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.executePendingTransactions()
        val details = activity.supportFragmentManager.findFragmentById(R.id.content) as RoutineDetailsFragment

        // After this menu selection, the content fragment is looked up again, because the
        // assertion expects the fragment found there to report FROM_EXISTING_ROUTINE_EDIT.
        details.onOptionsItemSelected(RoboMenuItem(64001))
        activity.supportFragmentManager.executePendingTransactions()
        // This reads R.id.content again instead of reusing `details`, since the assertion is made
        // on whatever fragment the transaction left there.
        val editing = activity.supportFragmentManager.findFragmentById(R.id.content) as RoutineDetailsFragment
        assertEquals(RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT, editing.getRoutineDetailsMode())

        // In edit mode the same button id starts ActivitySearchActivity. The started intent is
        // read back from the activity's shadow.
        editing.requireView().findViewById<Button>(R.id.addExerciseButton).performClick()
        assertEquals(ActivitySearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aRoutineBeingEditedIsAutoSavedAsTheDraftTheRoutinesListFindsUntilItIsCleared() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        RoutineDetailsCache.startCopyOfTemplate(FitnessSessionTemplateBuilder().apply { setName("Leg day"); setOwnerId("u1") }.build())
        val intent = Intent(context, RoutineDetailsActivity::class.java)
            .putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT)
        val activity = Robolectric.buildActivity(RoutineDetailsActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as RoutineDetailsFragment
        // This is the same sdk instance that was installed in initSdk, so drafts saved by the
        // screen are visible here.
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams.fitnessSessionServiceSdk
        // Right after opening there is no draft yet. Saving only happens once the main looper has
        // advanced.
        assertNull(runBlocking { sdk.getUnsavedDraft() })

        // Idling the main looper for 10 seconds of virtual time runs any delayed auto-save task.
        // Afterwards the draft holds the copied name and counts as restorable.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("Leg day (Copy)", runBlocking { sdk.getUnsavedDraft() }?.name)
        assertEquals(true, DraftsRoutineManager.hasRestorableDraft(sdk))

        // viewModel is cast to RoutineDetailsFragmentViewModel to reach clearCachedRoutine. That
        // call must also remove the stored draft.
        runBlocking { (fragment.viewModel as RoutineDetailsFragmentViewModel).clearCachedRoutine() }
        assertNull(runBlocking { sdk.getUnsavedDraft() })
    }

    @Test
    fun anEditedRoutineWhoseSaveFailsKeepsItsDraft() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // This pre-sets the flag that GymWorkoutsPrivacyCoachmarkDialogActivity writes when it
        // opens (see RoutineDetailsHostTest), so this screen starts as if the coachmark had
        // already been shown.
        context.getSharedPreferences("GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("COACHMARK_HAS_BEEN_SHOWN", true).commit()
        RoutineDetailsCache.startCopyOfTemplate(FitnessSessionTemplateBuilder().apply { setName("Leg day"); setOwnerId("u1") }.build())
        val intent = Intent(context, RoutineDetailsActivity::class.java)
            .putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT)
        val activity = Robolectric.buildActivity(RoutineDetailsActivity::class.java, intent).setup().get()
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as RoutineDetailsFragment
        val sdk = SdkHolder.uacfGymWorkoutsUiSdkInitParams.fitnessSessionServiceSdk
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(true, DraftsRoutineManager.hasRestorableDraft(sdk))

        // Done: the service (nothing answers at localhost) does not save the routine.
        fragment.onOptionsItemSelected(RoboMenuItem(64002))
        // The loop polls for up to 3 seconds, idling the looper and sleeping 10 ms per turn, and
        // stops early if the draft disappears. With a failed save it runs to the deadline.
        val end = System.currentTimeMillis() + 3_000
        while (DraftsRoutineManager.hasRestorableDraft(sdk) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        // The draft still carries the copied name after the save attempt.
        assertEquals("Leg day (Copy)", runBlocking { sdk.getUnsavedDraft() }?.name)
    }
}
