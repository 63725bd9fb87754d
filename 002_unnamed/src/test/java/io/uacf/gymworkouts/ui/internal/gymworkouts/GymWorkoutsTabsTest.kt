package io.uacf.gymworkouts.ui.internal.gymworkouts

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsBridge
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionServiceSdk
import unnamed.GymWorkoutsLauncher
import unnamed.GymWorkoutsUiSdkCallback
import unnamed.GymWorkoutsViewModel
import unnamed.InjectorHolder
import unnamed.PrivacyLevel
import unnamed.RolloutManager2
import unnamed.RoutineShareConfig
import unnamed.SdkHolder
import unnamed.SdkInitParams
import unnamed.UserPreferences
import unnamed.UserProvider
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData

@RunWith(RobolectricTestRunner::class)
class GymWorkoutsTabsTest {

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsBridge {
        override fun reportEvent(eventName: String, attributes: Any?) { events += eventName }
    }
    private val openedScreens = mutableListOf<String>()

    @Before
    fun initSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val user = object : UserProvider {
            override fun getUacfUserId() = "u1"
            override fun getCurrentUserId() = "u1"
            override fun isUserPremium() = false
            override fun isTrialAvailable() = false
        }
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
        val rollouts = object : RolloutManager2 {
            override fun shouldShowRecommendedRoutines() = true
            override fun shouldShowRecommendedLogWorkoutFlow() = false
            override fun shouldShowExerciseVideos() = false
            override fun shouldShowEditDuration() = false
        }
        SdkHolder.setInitParams(SdkInitParams(null, app, user, FitnessSessionServiceSdk("http://localhost/"), analytics, callback,
            UacfStyleProvider(), emptyMap(), prefs, rollouts))
        InjectorHolder.sdkComponent = null
    }

    @Test
    fun theLauncherOpensTheTabsScreenWithItsExploreAndRoutinesTabs() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GymWorkoutsLauncher().openWorkoutTabs(host)
        val intent = shadowOf(host).nextStartedActivity

        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Explore", "Routines"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf(activityClass.name), openedScreens)
    }

    @Test
    fun aViewModelIsInjectedFromTheComponentWhenItIsMade() {
        val viewModel = GymWorkoutsViewModel()

        assertSame(analytics, viewModel.eventsCallback)
        assertSame(SdkHolder.uacfGymWorkoutsUiSdkInitParams.userProvider, viewModel.userProvider)
    }
}
