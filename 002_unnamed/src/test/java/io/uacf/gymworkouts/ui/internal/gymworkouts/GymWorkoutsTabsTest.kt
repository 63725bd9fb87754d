/*
 * Checks the launcher and the workout tabs screen with the SDK set up from hand-written
 * implementations instead of a component. initSdk installs a non-premium user u1 and a callback
 * that records each opened screen's section. It also installs metric preferences, rollouts that
 * show recommended routines, and a service holding one routine, r1, named Leg day. Tests start
 * screens through GymWorkoutsLauncher and catch the started intents through the host's shadow. One
 * test first writes a saved premium routine into preferences, and another opens the entry point
 * dialog and picks a tab.
 */
package io.uacf.gymworkouts.ui.internal.gymworkouts

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.velvadex.android.activity.core.HostActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.DraftsRoutineManager
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsBridge
import unnamed.CachePolicy
import unnamed.EntryPointDialog
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.GymWorkoutsLauncher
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
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData

@RunWith(RobolectricTestRunner::class)
class GymWorkoutsTabsTest {

    private val events = mutableListOf<String>()
    /**
     * Records the name of every reported event.
     */
    private val analytics = object : AnalyticsBridge {
        override fun reportEvent(eventName: String, attributes: Any?) { events += eventName }
    }
    /**
     * Filled by notifyScreenOpened, with a null section stored as an empty string.
     */
    private val openedScreens = mutableListOf<String>()

    @Before
    fun initSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A user who is neither premium nor offered a trial.
        val user = object : UserProvider {
            override fun getUacfUserId() = "u1"
            override fun getCurrentUserId() = "u1"
            override fun isUserPremium() = false
            override fun isTrialAvailable() = false
        }
        // Every callback method except notifyScreenOpened does nothing or returns null.
        val callback = object : GymWorkoutsUiSdkCallback {
            override fun showLogWorkoutScreen(fitnessSessionBuilder: FitnessSessionBuilder?, attemptLogRouteInsteadOfWorkout: Boolean) {}
            override fun getRoutineShareUrl(clubId: String?, title: String?): RoutineShareConfig? = null
            override fun workoutPlanTaskCompleted(workout: FitnessSessionBuilder?, incomingWorkoutData: WorkoutPlanData?) {}
            override fun openHome() {}
            override fun showSignUpScreen(signupCTAAfterWorkout: Boolean) {}
            override fun showUpgradeToPremium(routineId: String?) {}
            override fun notifyScreenOpened(intent: Intent?, uacfSection: String?) { openedScreens += uacfSection.orEmpty() }
            override fun showFeedbackFormForGymWorkoutsFeature() {}
        }
        val prefs = object : UserPreferences {
            override fun getDefaultSessionPrivacy() = PrivacyLevel.PRIVATE
            override fun getDisplayMeasurementSystem() = MeasurementSystem.METRIC
            override fun getUserWeight() = 70.0
        }
        // Recommended routines are on, while the log workout flow, exercise videos and duration
        // editing are off.
        val rollouts = object : GymWorkoutsRolloutManager {
            override fun shouldShowRecommendedRoutines() = true
            override fun shouldShowRecommendedLogWorkoutFlow() = false
            override fun shouldShowExerciseVideos() = false
            override fun shouldShowEditDuration() = false
        }
        // The service holds one routine, r1.
        val service = object : FitnessSessionServiceSdk("http://localhost/") {
            // Any id other than r1 yields null. r1 is built with the name Leg day and owner u1,
            // the same id as the user.
            override fun getFitnessSessionTemplate(id: String, cachePolicy: CachePolicy): UacfFitnessSessionTemplate? =
                if (id == "r1") FitnessSessionTemplateBuilder().apply { setName("Leg day"); setOwnerId("u1") }.build() else null
        }
        // The DIALOG_DEFAULT_BUTTON style sets the colour that the entry point test expects on the
        // dialog's button.
        SdkHolder.setInitParams(SdkInitParams(null, app, user, service, analytics, callback,
            UacfStyleProvider(textStyles = mutableMapOf(UacfTextStyle.TextStyleKind.DIALOG_DEFAULT_BUTTON to
                UacfTextStyle(textColor = android.R.color.holo_blue_dark))), emptyMap(), prefs, rollouts))
        // Clears any component that an earlier setup stored in InjectorHolder.
        InjectorHolder.sdkComponent = null
    }

    @Test
    fun theLauncherOpensTheTabsScreenWithItsExploreAndRoutinesTabs() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The launcher only starts an intent, and the host's shadow keeps it without opening
        // anything.
        GymWorkoutsLauncher().openWorkoutTabs(host)
        val intent = shadowOf(host).nextStartedActivity

        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Explore", "Routines"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The opened screen reported its class name as the section, exactly once.
        assertEquals(listOf(activityClass.name), openedScreens)
    }

    @Test
    fun theLauncherOpensARoutineByIdInTheScreenItsKindAsksFor() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launcher = GymWorkoutsLauncher()

        val details = launcher.createRoutineDetailsIntent(app, "r1")
        val plans = launcher.createPlansIntent(app, "r1")
        // Idling the main looper lets the work posted for r1 finish before RoutineDetailsCache is
        // read below.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RoutineDetailsActivity::class.java.name, details.component!!.className)
        // Both screens share the mode key, with a different RoutineEntryPoint in each.
        assertEquals(RoutineEntryPoint.ROUTINE_DETAILS, details.getSerializableExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE))
        assertEquals(PlansRoutineDetailsActivity::class.java.name, plans.component!!.className)
        assertEquals(RoutineEntryPoint.PLAN_ROUTINE_DETAILS, plans.getSerializableExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE))
        assertEquals("Leg day", RoutineDetailsCache.getFitnessSessionTemplateBuilder().value!!.templateBuilder.getName())
    }

    @Test
    fun launchingOpensAPremiumRoutineSavedBeforeSignUpOnceAndTheTabsAfterIt() {
        // The host is created but not set up, since it only needs to start intents and provide the
        // preferences.
        val host = Robolectric.buildActivity(HostActivity::class.java).get()
        // The preferences file is named after DraftsRoutineManager's class, and the key holds r1
        // as a routine saved before sign-up. commit writes before the launcher reads it.
        host.getSharedPreferences(DraftsRoutineManager.javaClass.simpleName, 0).edit().putString("PREMIUM_ROUTINE_KEY", "r1").commit()
        val launcher = GymWorkoutsLauncher()

        launcher.launchFromActivity(host)
        val first = nextStarted(host)
        // The second launch goes to the tabs, so the saved routine opens only once.
        launcher.launchFromActivity(host)
        val second = nextStarted(host)

        assertEquals(RoutineDetailsActivity::class.java.name, first.component!!.className)
        assertEquals(GymWorkoutsTabsActivity::class.java.name, second.component!!.className)
    }

    /** The routine is fetched off the main thread, so the main looper is idled until a screen starts. */
    private fun nextStarted(host: Activity): Intent {
        // Up to 200 rounds of 10 milliseconds each. The return inside the inline repeat returns
        // from nextStarted itself.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(host).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no screen started")
    }

    @Test
    fun anEntryPointLaunchAsksWhereToGoInTheHostsButtonColourAndOpensTheChosenTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The extra_from_entry_point flag is what makes the tabs screen show the entry point
        // dialog.
        val args = GymWorkoutsLauncher.buildArgs(null, null).apply { putBoolean("extra_from_entry_point", true) }
        val activity = Robolectric.buildActivity(GymWorkoutsTabsActivity::class.java,
            GymWorkoutsTabsActivity.createIntent(app, args)).setup().get()
        // Idling commits the dialog's fragment transaction so that it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(EntryPointDialog.TAG) as EntryPointDialog
        val routines = dialog.requireView().findViewById<Button>(R.id.entry_point_routines)
        // The Routines button takes the host's DIALOG_DEFAULT_BUTTON text colour.
        assertEquals(ContextCompat.getColor(app, android.R.color.holo_blue_dark), routines.currentTextColor)

        // Picking Routines selects the my routines page and dismisses the dialog, and idling lets
        // both settle.
        routines.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GymWorkoutsTabsFragment.MY_ROUTINES_TAB, activity.findViewById<ViewPager>(R.id.gymWorkoutsViewPager).currentItem)
        assertNull(activity.supportFragmentManager.findFragmentByTag(EntryPointDialog.TAG))
    }
}
